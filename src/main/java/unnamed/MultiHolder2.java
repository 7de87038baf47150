package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreference;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.MenuUiListener;
import eu.galsano.preference.MenuUiPreference;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.SettingsTips;
import eu.galsano.ubktouch.ui.stats.TimeSavedActivity;

import java.io.ObjectInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves many roles: kind selects what first and second hold, and each method casts them
 * to the types its own kind's constructor stored, so calling a method meant for another kind fails
 * with ClassCastException.
 */
public final class MultiHolder2 implements MenuUiListener, ActionCallback, Preference.OnPreferenceClickListener, LifecycleHolder, FrameHandle, ValueSource, ValueProvider, Transformer, OnChartValueSelectedListener {
    public final int kind;
    public Object first;
    public Object second;

    public MultiHolder2(int i) {
        this.kind = i;
        switch (i) {
            case 12:
                this.first = new ItemRemover(new ItemHolder[16]);
                return;
            default:
                this.first = new CompactMap();
                this.second = new CompactMap();
                return;
        }
    }

    /**
     * Kind 27 loads saved events from "TipPrefs". A missing key gives an empty list; a bad entry
     * stops parsing but keeps the events read before it. Only r == 1 counts as rated.
     */
    public MultiHolder2(Context context, int i) {
        this.kind = i;
        switch (i) {
            case 6:
                this.first = context;
                this.second = null;
                return;
            case 16:
                this.first = context;
                return;
            case 27:
                SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("TipPrefs", 0);
                this.first = prefs;
                ArrayList<SupportEvent> arrayList = new ArrayList<>();
                String raw = prefs.getString("support_events", null);
                if (raw != null) {
                    try {
                        JSONArray arr = new JSONArray(raw);
                        for (int i2 = 0; i2 < arr.length(); i2++) {
                            JSONObject obj = arr.getJSONObject(i2);
                            arrayList.add(new SupportEvent(obj.getLong("t"), obj.getString("p"), obj.optInt("r", 0) == 1));
                        }
                    } catch (JSONException e) { }
                }
                this.second = arrayList;
                return;
            default:
                // Throws NullPointerException on a null context before any field is set.
                context.getClass();
                this.first = context.getApplicationContext();
                this.second = new AppContextHolder(context, 0);
                return;
        }
    }

    /**
     * Holds the reflective ObjectInputStream.newInstance(Class, boolean) together with its
     * arguments {cls, false}; newInstance() invokes it. A failed lookup is logged and construction
     * throws.
     */
    public MultiHolder2(Class cls) {
        this.kind = 15;
        Object[] objArr = {null, Boolean.FALSE};
        this.second = objArr;
        // The array is already stored in second, so filling it here also fills the stored
        // arguments.
        objArr[0] = cls;
        try {
            Method method = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Boolean.TYPE);
            this.first = method;
            method.setAccessible(true);
        } catch (RuntimeException | NoSuchMethodException e) {
            Logger4.logException(e);
            throw null;
        }
    }

    public MultiHolder2(Object obj) {
        this.kind = 11;
        this.second = obj;
        this.first = new ArrayList();
    }

    public MultiHolder2(Object obj, int i, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Kind 2 launches the tip intent and ignores launch failures. Other kinds lift the group's
     * limit to Integer.MAX_VALUE and repost the observer; removing it first leaves only one run
     * pending.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (this.kind) {
            case 2:
                TipsFragment tipsFragment = (TipsFragment) this.second;
                tipsFragment.updateSupportState();
                Intent intent = ((SettingsTips) this.first).intent;
                if (intent != null) {
                    try {
                        tipsFragment.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
                return false;
            default:
                ((PreferenceGroup) this.first).setInitialExpandedChildrenCount(Integer.MAX_VALUE);
                PreferenceGroupAdapter preferenceGroupAdapter = (PreferenceGroupAdapter) this.second;
                Handler handler = preferenceGroupAdapter.handler;
                DeferredRunnable changeObserver = preferenceGroupAdapter.changeObserver;
                handler.removeCallbacks(changeObserver);
                handler.post(changeObserver);
                return true;
        }
    }

    /**
     * Appends "cs=value"; String.valueOf turns a null value into "null". addParam(3, "size") adds
     * "size=3".
     */
    public void addParam(Object p, String cs) {
        int length = cs.length();
        String obj = String.valueOf(p);
        int length2 = obj.length();
        StringBuilder sb = new StringBuilder(length + 1 + length2);
        sb.append(cs);
        sb.append("=");
        sb.append(obj);
        ((ArrayList) this.first).add(sb.toString());
    }

    /**
     * Fetched lazily and cached in second. A null result is not cached, so the next call asks
     * again.
     */
    public AutofillManager getAutofillManager() {
        AutofillManager afm = (AutofillManager) this.second;
        if (afm == null) {
            AutofillManager systemService = ((Context) this.first).getSystemService(AutofillManager.class);
            if (systemService != null) {
                this.second = systemService;
                return systemService;
            }
            Logger4.logWarning("Could not locate AutofillManager from context");
            return null;
        }
        return afm;
    }

    /**
     * Walks children from pos toward count, count excluded, in either direction. A match on
     * baseFlags returns at once; otherwise the last child matching targetFlags is returned. A zero
     * flag value turns that test off.
     */
    public View findChildInRange(int pos, int count, int baseFlags, int targetFlags) {
        View found = null;
        ScrollState scrollState = (ScrollState) this.second;
        LayoutManagerAdapter adapter = (LayoutManagerAdapter) this.first;
        int rangeStart = adapter.getStartBound();
        int rangeEnd = adapter.getEndBound();
        int step = count > pos ? 1 : -1;
        while (pos != count) {
            View child;
            switch (adapter.mode) {
                case 0:
                    child = adapter.host.getChildAt(pos);
                    break;
                default:
                    child = adapter.host.getChildAt(pos);
                    break;
            }
            int childStart = adapter.getViewStart(child);
            int childEnd = adapter.getViewEnd(child);
            // The ScrollState is shared scratch, overwritten for every child and every call.
            scrollState.rangeStart = rangeStart;
            scrollState.rangeEnd = rangeEnd;
            scrollState.viewStart = childStart;
            scrollState.viewEnd = childEnd;
            if (baseFlags != 0) {
                scrollState.mask = baseFlags;
                if (scrollState.matchesMask()) {
                    return child;
                }
            }
            if (targetFlags != 0) {
                scrollState.mask = targetFlags;
                if (scrollState.matchesMask()) {
                    found = child;
                }
            }
            pos += step;
        }
        return found;
    }

    /**
     * The meta-data is read only once; if the service is not found, an empty map is cached and
     * never read again, so every name returns null.
     */
    public CctBackendFactory createBackendFactory(String str) {
        if (this.second == null) {
            Context context = (Context) this.first;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                ServiceInfo serviceInfo = null;
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA; without it serviceInfo.metaData comes
                    // back null.
                    serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                }
                if (serviceInfo != null) {
                    bundle = serviceInfo.metaData;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            Map map;
            if (bundle == null) {
                map = Collections.EMPTY_MAP;
            } else {
                // Maps each backend name listed under a "backend:<class>" meta-data key to that class name.
                HashMap<String, String> backends = new HashMap<>();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        // The -1 limit keeps trailing empty pieces; they and blank names are
                        // dropped below, so "a, ,b" yields a and b.
                        String[] names = ((String) value).split(",", -1);
                        for (String name : names) {
                            String trimmed = name.trim();
                            if (!trimmed.isEmpty()) {
                                // Strips the 8-character "backend:" prefix. A name listed under
                                // two keys maps to whichever key HashMap iterates last, and that
                                // order is not defined.
                                backends.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                map = backends;
            }
            this.second = map;
        }
        String str2 = (String) ((Map) this.second).get(str);
        if (str2 == null) {
            return null;
        }
        try {
            // Any failure to load or construct the class returns null instead of throwing.
            return (CctBackendFactory) Class.forName(str2).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            new StringBuilder("Class ").append(str2).append(" is not found.");
            return null;
        } catch (IllegalAccessException e) {
            new StringBuilder("Could not instantiate ").append(str2).append(".");
            return null;
        } catch (InstantiationException e) {
            new StringBuilder("Could not instantiate ").append(str2).append(".");
            return null;
        } catch (NoSuchMethodException e) {
            "Could not instantiate ".concat(str2);
            return null;
        } catch (InvocationTargetException e) {
            "Could not instantiate ".concat(str2);
            return null;
        }
    }

    @Override
    public void cancel() {
        if (!((AtomicFlag) this.second).compareAndSet(1, 1)) {
            ((Task) this.first).invoke();
        }
    }

    @Override
    public void onValueSelected(Entry pieEntry) {
        float total = ((PieChart) this.first).getData().getValueSum();
        TimeSavedActivity activity = (TimeSavedActivity) this.second;
        TextView detailText = activity.binding.detailText;
        String count = NumberFormat.getIntegerInstance().format((int) pieEntry.y);
        float fraction = pieEntry.y / total;
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        // Slices below one percent get a single decimal digit.
        percentFormat.setMaximumFractionDigits(fraction < 0.01f ? 1 : 0);
        detailText.setText(activity.getString(StringResources.chart_pie_detail, pieEntry.label, count, percentFormat.format(fraction)));
    }

    @Override
    public void onNothingSelected() {
        ((TimeSavedActivity) this.second).binding.detailText.setText(StringResources.chart_tap_hint);
    }

    /**
     * Works on a copy of the queue and clears the queue before visiting, so items queued during
     * the visit wait for the next drain; second is null meanwhile, so a nested call gets its own
     * buffer.
     */
    public void drainQueue() {
        ItemRemover itemRemover = (ItemRemover) this.first;
        Object[] objArr = itemRemover.items;
        int size = itemRemover.size;
        ArraysKt.p(objArr, ArrayUtils.comparator, size);
        ItemHolder[] itemHolderArr = (ItemHolder[]) this.second;
        // The buffer is reused when it holds at least size items; otherwise a new one of at least
        // 16 slots is made.
        if (itemHolderArr == null || itemHolderArr.length < size) {
            itemHolderArr = new ItemHolder[Math.max(16, size)];
        }
        this.second = null;
        for (int i = 0; i < size; i++) {
            ((Object[]) itemHolderArr)[i] = itemRemover.items[i];
        }
        itemRemover.clear();
        for (int i2 = size - 1; -1 < i2; i2--) {
            ItemHolder itemHolder = itemHolderArr[i2];
            itemHolder.getClass();
            if (itemHolder.pendingDraw) {
                invalidateTree(itemHolder);
            }
            // Emptying each slot after use keeps the reused buffer from holding on to items
            // between drains.
            itemHolderArr[i2] = null;
        }
        this.second = itemHolderArr;
    }

    /**
     * A holder with dirtyCount of zero or less is skipped along with its whole subtree; reaching
     * the logged return below also leaves pendingDraw set and the children unvisited.
     */
    public static void invalidateTree(ItemHolder holder) {
        if (holder.dirtyCount <= 0) {
            return;
        }
        if (holder.viewState.phase == NodeState.Idle && !holder.isMeasuring() && !holder.isLayoutRequested() && !holder.isHidden && holder.canDraw()) {
            // Walks the node chain while nodes carry the 0x100 flag.
            AbstractNode current = (AbstractNode) holder.nodes.head;
            if ((current.kindMask & 256) != 0) {
                for (; current != null; current = current.next) {
                    if ((current.childMask & 256) != 0) {
                        AbstractNode next = current;
                        while (next != null) {
                            if (!(next instanceof Handler2)) {
                                next = null;
                                continue;
                            }
                            Handler2 handler = (Handler2) next;
                            NodeUtils.propagateFlag(handler, 256);
                            handler.delegate.getClass();
                            Logger4.logError();
                            return;
                        }
                    }
                    if ((current.kindMask & 256) == 0) break;
                }
            }
        }
        holder.pendingDraw = false;
        ItemRemover children = holder.getChildren();
        Object[] objArr = children.items;
        int size = children.size;
        for (int r = 0; r < size; r++) {
            invalidateTree((ItemHolder) objArr[r]);
        }
    }

    /**
     * The first call allocates max(size, 10) + 1 slots, and later calls double the length until it
     * exceeds size; for example, length 11 with size 30 grows to 44. New slots hold -1 as the
     * empty marker.
     */
    public void ensureCapacity(int size) {
        int[] iArr = (int[]) this.first;
        if (iArr == null) {
            int[] arr = new int[Math.max(size, 10) + 1];
            this.first = arr;
            Arrays.fill(arr, -1);
            return;
        }
        int oldLen = iArr.length;
        if (size >= oldLen) {
            int newLen = oldLen;
            while (newLen <= size) {
                newLen *= 2;
            }
            int[] newArray = new int[newLen]; int[] arr2 = (int[]) this.first; System.arraycopy(arr2, 0, newArray, 0, arr2.length);
            this.first = newArray;
            int[] arr3 = (int[]) this.first; Arrays.fill(arr3, oldLen, arr3.length, -1);
        }
    }

    public void reset() {
        int[] arr = (int[]) this.first;
        if (arr != null) Arrays.fill(arr, -1);
        this.second = null;
    }

    /**
     * Removes size slots at rangeStart, shifting later slots down and refilling the tail with -1.
     * For example, rangeStart 2 and size 3 drop items at 2 to 4 and move an item at 7 to 4.
     */
    public void deleteGap(int rangeStart, int size) {
        Object first2 = (int[]) this.first;
        if (first2 == null || rangeStart >= ((int[]) this.first).length) return;
        int end = rangeStart + size;
        // Grows the array so that the copy source starting at end lies inside it.
        ensureCapacity(end);
        int[] sourceArray = (int[]) this.first;
        System.arraycopy(sourceArray, end, sourceArray, rangeStart, sourceArray.length - rangeStart - size);
        int[] clearArray = (int[]) this.first;
        Arrays.fill(clearArray, clearArray.length - size, clearArray.length, -1);
        List<IndexedItem> list = (ArrayList) this.second;
        if (list != null) {
            // Runs backwards so that removing by index does not skip the next entry.
            for (int i2 = list.size() - 1; i2 >= 0; i2--) {
                IndexedItem v = (IndexedItem) ((ArrayList) this.second).get(i2);
                int pos = v.position;
                if (pos >= rangeStart) {
                    if (pos < end) {
                        ((ArrayList) this.second).remove(i2);
                    } else {
                        v.position = pos - size;
                    }
                }
            }
        }
    }

    /**
     * Opens size empty slots at rangeStart; the last size slots of the grown array are pushed out
     * and lost. Items at or after rangeStart move up by size.
     */
    public void insertGap(int rangeStart, int size) {
        int[] cur;
        if (this.first == null || rangeStart >= ((int[]) this.first).length) return;
        int end = rangeStart + size;
        ensureCapacity(end);
        cur = (int[]) this.first;
        System.arraycopy(cur, rangeStart, cur, end, cur.length - rangeStart - size);
        cur = (int[]) this.first;
        Arrays.fill(cur, rangeStart, rangeStart + size, -1);
        List<IndexedItem> list = (ArrayList) this.second;
        if (list != null) {
            for (int i2 = list.size() - 1; i2 >= 0; i2--) {
                IndexedItem v = (IndexedItem) ((ArrayList) this.second).get(i2);
                int pos = v.position;
                if (pos >= rangeStart) {
                    v.position = pos + size;
                }
            }
        }
    }

    /**
     * Writes the same t, p and r (1 or 0) format that kind 27 reads. A JSONException stops the
     * loop and keeps what was written so far.
     */
    public String toJson() {
        JSONArray arr = new JSONArray();
        try {
            for (SupportEvent e : (ArrayList<SupportEvent>) this.second) {
                arr.put(new JSONObject().put("t", e.timeMillis).put("p", e.productId).put("r", e.recurring ? 1 : 0));
            }
        } catch (JSONException ignored) { }
        return arr.toString();
    }

    public int countMatching(String tid) {
        int count = 0;
        for (SupportEvent e : (ArrayList<SupportEvent>) this.second) {
            if (e.productId.equals(tid)) count++;
        }
        return count;
    }

    /**
     * Gold products count 3, silver 2, anything else 1; one gold and one unknown event give 4.
     */
    public int totalUnits() {
        int total = 0;
        for (SupportEvent e : (ArrayList<SupportEvent>) this.second) {
            switch (e.productId) {
                case "tip_gold_consumable":
                case "sub_gold_monthly":
                    total += 3;
                    break;
                case "tip_silver_consumable":
                case "sub_silver_monthly":
                    total += 2;
                    break;
                default:
                    total += 1;
            }
        }
        return total;
    }

    /**
     * Looks up the first item with this id in the other holder's list; an unknown id reads as
     * unchecked.
     */
    public boolean isChecked(long id) {
        List items = (List) ((MultiHolder2) this.second).first;
        int size = items.size();
        int i = 0;
        Object found;
        while (true) {
            if (i >= size) {
                found = null;
                break;
            }
            found = items.get(i);
            if (((SelectableItem) found).id == id) {
                break;
            }
            i++;
        }
        SelectableItem item = (SelectableItem) found;
        if (item != null) {
            return item.checked;
        }
        return false;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 7:
                return new BackendRegistry((Context) ((CollectionItemInfoSupplier) this.first).value, (Analytics) ((Accessor) this.second).get());
            default:
                return new ComposedObject(new DefaultTimeSource(), new PathMotion(), DefaultFactory.INSTANCE, (ModelHolder) ((LazyProvider) this.first).get(), (LazyProvider) this.second);
        }
    }

    /**
     * The inner source is always asked with null. A negative offset returns its values unchanged.
     */
    @Override
    public java.util.List getValues(Integer num) {
        java.util.List<?> values = ((ValueSource) this.first).getValues(null);
        ExecutionContext execContext = (ExecutionContext) this.second;
        int offset = execContext.offset;
        if (offset < 0) {
            return values;
        }
        int startPos = execContext.computeOffset(execContext.baseIndex, offset);
        return CollectionsKt.mpow(BitmapWriter.buildRange(execContext, num, offset, startPos), values);
    }

    @Override
    public Object newInstance() {
        try {
            // Any failure is logged and gives null.
            return ((Method) this.first).invoke(null, (Object[]) this.second);
        } catch (Exception e) {
            Logger4.logException(e);
            return null;
        }
    }

    @Override
    public Object apply2(Object obj2) {
        BinaryFunction binaryFunction = (BinaryFunction) this.first;
        return binaryFunction.invoke(null, obj2);
    }

    public boolean isViewInBounds(View view) {
        ScrollState frameDef = (ScrollState) this.second;
        LayoutManagerAdapter gridHelper = (LayoutManagerAdapter) this.first;
        int rangeStart = gridHelper.getStartBound();
        int rangeEnd = gridHelper.getEndBound();
        int viewStart = gridHelper.getViewStart(view);
        int viewEnd = gridHelper.getViewEnd(view);
        frameDef.rangeStart = rangeStart;
        frameDef.rangeEnd = rangeEnd;
        frameDef.viewStart = viewStart;
        frameDef.viewEnd = viewEnd;
        frameDef.mask = 24579;
        if (frameDef.matchesMask()) {
            return true;
        }
        return false;
    }

    public void notifyVisibilityChanged(View view, int rowId, boolean isVisible) {
        // notifyViewVisibilityChanged exists only from API 27.
        if (Build.VERSION.SDK_INT < 27) return;
        getAutofillManager().notifyViewVisibilityChanged(view, rowId, isVisible);
    }

    @Override
    public boolean isEnabled() {
        return ((ValueSource) this.first).isEnabled();
    }

    /**
     * Full opacity only when the preference is enabled and its stored value, defaulting to
     * CHOOSE_UI's default, equals this option.
     */
    @Override
    public void onBind(int prefValue, ImageView icon, TextView title) {
        MenuUiPreference pref = (MenuUiPreference) this.first;
        if (pref.isEnabled()) {
            int currentValue = PreferencesUtil.getIntCompat(((TriggerSettingsFragment) this.second).prefs, pref.getKey(), ((Integer) AppSettings.CHOOSE_UI.getDefaultValue()).intValue());
            if (currentValue == prefValue) {
                icon.setImageAlpha(255);
                title.setAlpha(1.0f);
                return;
            } else {
                icon.setImageAlpha(100);
                title.setAlpha(0.3f);
                return;
            }
        }
        icon.setImageAlpha(100);
        title.setAlpha(0.3f);
    }

    @Override
    public boolean onClick() {
        NavbarSettingsFragment fragment = (NavbarSettingsFragment) ((DelegateHolder) this.second).target;
        PreferencesUtil.putSettingValue(fragment.prefs.edit(), AppSettings.NAVBAR_MODE, Boolean.FALSE, true);
        SwitchPreference switchPref = (SwitchPreference) this.first;
        switchPref.setChecked(false);
        switchPref.setSummary(StringResources.navigation_bar_state_summary_off);
        return true;
    }

    /**
     * Values 0 to 2 enable the option preferences and also save through the activity. Values 3 and
     * 4 hand shouldSave to the callbacks; the value is written to prefs only if the flag is still
     * true afterwards.
     */
    @Override
    public void onClickImage(int prefValue) {
        final MenuUiPreference pref = (MenuUiPreference) this.first;
        final TriggerSettingsFragment fragment = (TriggerSettingsFragment) this.second;
        AtomicBoolean shouldSave = new AtomicBoolean(true);
        switch (prefValue) {
            case 0:
            case 1:
            case 2:
                Preference uiOptionsPref = fragment.menuUiPref;
                if (uiOptionsPref != null) {
                    uiOptionsPref.setEnabled(true);
                }
                Preference uiBehaviourPref = fragment.menuBehaviourPref;
                if (uiBehaviourPref != null) {
                    uiBehaviourPref.setEnabled(true);
                }
                Preference uiExtraPref = fragment.menuActionsLinkPref;
                if (uiExtraPref != null) {
                    uiExtraPref.setEnabled(true);
                }
                ((ActivitySettingsMain) fragment.requireActivity()).savePreference(prefValue, pref.getKey());
                break;
            case 3:
            case 4:
                ExperimentBuckets.runByKey("btn_export", new ComparableTag(this, pref, prefValue, 4), new TaskRunnable(this, 22, shouldSave));
                break;
        }
        if (shouldSave.get()) {
            fragment.prefs.edit().putInt(pref.getKey(), prefValue).apply();
        }
        // Runs for every value so the picker redraws.
        pref.refresh();
    }

    @Override
    public String toString() {
        int i = this.kind;
        if (i == 11) {
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.second.getClass().getSimpleName()).append('{');
            ArrayList<String> arrayList =  (ArrayList) this.first;
            int size2 = arrayList.size();
            for (int i2 = 0; i2 < size2; i2++) {
                sb.append((String) arrayList.get(i2));
                if (i2 < size2 - 1) {
                    sb.append(", ");
                }
            }
            return sb.append('}').toString();
        }
        if (i != 19) {
            return super.toString();
        }
        String str = "[ ";
        if (((StrengthVariable) this.first) != null) {
            for (int i3 = 0; i3 < 9; i3++) {
                str = str + ((StrengthVariable) this.first).computedValues[i3] + " ";
            }
        }
        return str + "] " + ((StrengthVariable) this.first);
    }

    /**
     * Checked in order: a "first_party" type is rejected first, then the product id (first) and
     * the product type (second) must be non-null.
     */
    public ProductQueryItem build() {
        if ("first_party".equals((String) this.second)) {
            ServiceCall.throwIllegal("Serialized doc id must be provided for first party products.");
            return null;
        } else if (((String) this.first) != null) {
            if ((String) this.second != null) {
                return new ProductQueryItem(this);
            }
            ServiceCall.throwIllegal("Product type must be provided.");
            return null;
        } else {
            ServiceCall.throwIllegal("Product id must be provided.");
            return null;
        }
    }

    /**
     * The flag starts at 0.
     */
    public MultiHolder2(Task task) {
        this.kind = 13;
        this.first = task;
        this.second = new AtomicFlag(0);
    }

    /**
     * colors and positions must be parallel lists of equal length; a shorter positions list or a
     * null entry throws.
     */
    public MultiHolder2(ArrayList colors, ArrayList positions) {
        this.kind = 3;
        int count = colors.size();
        this.first = new int[count];
        this.second = new float[count];
        for (int i = 0; i < count; i++) {
            ((int[]) this.first)[i] = (Integer) colors.get(i);
            ((float[]) this.second)[i] = (Float) positions.get(i);
        }
    }

    /**
     * Stops sit at 0 and 1.
     */
    public MultiHolder2(int s, int e) {
        this.kind = 3;
        this.first = new int[]{s, e};
        this.second = new float[]{0f, 1f};
    }

    /**
     * Stops sit at 0, 0.5 and 1.
     */
    public MultiHolder2(int s, int mid, int e) {
        this.kind = 3;
        this.first = new int[]{s, mid, e};
        this.second = new float[]{0f, 0.5f, 1f};
    }

    /**
     * z is ignored.
     */
    public MultiHolder2(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Only kind is set; both fields stay null.
     */
    public MultiHolder2(int i, boolean z) {
        this.kind = i;
    }

    /**
     * One ScrollState is reused as scratch by every scan; mask starts at 0.
     */
    public MultiHolder2(LayoutManagerAdapter adapter) {
        this.kind = 29;
        this.first = adapter;
        ScrollState state = new ScrollState();
        state.mask = 0;
        this.second = state;
    }

    /**
     * Copies entries in iteration order. A null or empty map leaves second null, not empty.
     */
    public MultiHolder2(LinkedHashMap map, ArrayHolder arrayHolder) {
        this.kind = 23;
        CompactMap copy = null;
        this.first = arrayHolder;
        if (map != null && !map.isEmpty()) {
            CompactMap arrayMap = new CompactMap(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) arrayMap.put(entry.getKey(), entry.getValue());
            copy = arrayMap;
        }
        this.second = copy;
    }

    public MultiHolder2(ValueHolder2 valueHolder) {
        this.kind = 19;
        this.second = valueHolder;
    }
}
