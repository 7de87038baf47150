/*
 * General holder with two untyped slots, first and second, whose meaning depends on which
 * constructor built the instance and which method is later called. Each method casts the slots to
 * the types it needs, so an instance must be built with slot contents that match the methods used
 * on it, or a ClassCastException follows. Some variants are lazy caches filled on first use (an
 * AutofillManager, a backend-name map); others hold state such as an int index array filled with
 * -1, support events kept as JSON in shared preferences, or gradient colors and positions. The
 * rest act as UI callbacks for preferences and a pie chart, reading fragments, activities and
 * preferences from the slots. Only the Context constructor and onPreferenceClick branch on kind.
 */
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

public final class MultiHolder2 implements MenuUiListener, ActionCallback, Preference.OnPreferenceClickListener, Transformer, OnChartValueSelectedListener {
    /**
     * Fixed at construction. Constructors with no explicit value use 11 (object plus list) or 3
     * (gradient arrays).
     */
    public final int kind;
    public Object first;
    public Object second;


    /**
     * Kinds 6 and 16 store the raw context with second null, the state the lazy lookups in
     * getAutofillManager and createBackendFactory start from. Kind 27 loads support events, and
     * any other kind keeps the application context plus an AppContextHolder.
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
                // Mode 0 is Context.MODE_PRIVATE; the preferences object stays in first.
                SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("TipPrefs", 0);
                this.first = prefs;
                ArrayList<SupportEvent> arrayList = new ArrayList<>();
                // A missing key leaves the event list empty rather than null.
                String raw = prefs.getString("support_events", null);
                if (raw != null) {
                    // A JSONException stops parsing: events read before the bad entry are kept and
                    // the rest are dropped. A missing "t" or "p" throws; "r" defaults to 0, so
                    // {"t":5,"p":"x"} becomes one non-recurring event.
                    try {
                        JSONArray arr = new JSONArray(raw);
                        for (int i2 = 0; i2 < arr.length(); i2++) {
                            JSONObject obj = arr.getJSONObject(i2);
                            // Only r == 1 counts as recurring; toJson writes 1 or 0, so a round
                            // trip keeps the flag.
                            arrayList.add(new SupportEvent(obj.getLong("t"), obj.getString("p"), obj.optInt("r", 0) == 1));
                        }
                    } catch (JSONException e) { }
                }
                this.second = arrayList;
                return;
            default:
                // Dereferences context so that a null context fails here with a
                // NullPointerException.
                context.getClass();
                this.first = context.getApplicationContext();
                this.second = new AppContextHolder(context, 0);
                return;
        }
    }

    /**
     * second keeps the given object; first is a fresh list that addParam appends to.
     */
    public MultiHolder2(Object obj) {
        this.kind = 11;
        this.second = obj;
        this.first = new ArrayList();
    }

    /**
     * Note the order: obj goes to second and obj2 to first.
     */
    public MultiHolder2(Object obj, int i, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (this.kind) {
            case 2:
                TipsFragment tipsFragment = (TipsFragment) this.second;
                tipsFragment.updateSupportState();
                // A null intent skips the launch, and any exception from startActivity, such as no
                // matching activity, is swallowed.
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
                // The library adapter's hierarchy-change call removes its pending sync and posts
                // it again.
                ((androidx.preference.PreferenceGroupAdapter) this.second).onPreferenceHierarchyChange(preference);
                return true;
        }
    }

    /**
     * Appends "name=value" to the list in first, using String.valueOf so a null value becomes
     * "null"; addParam(5, "id") adds "id=5". The builder is sized to the exact length, and a null
     * name throws on cs.length().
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
     * The service is looked up once and cached in second. A null result is not cached, so each
     * later call retries and logs again.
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
     * On the first call, builds a name-to-class map from the meta-data of this package's
     * TransportBackendDiscovery service (flag 128 is PackageManager.GET_META_DATA) and caches it
     * in second. It then creates the class mapped to str through its no-argument constructor. An
     * unknown name or a failed lookup or construction returns null.
     */
    public CctBackendFactory createBackendFactory(String str) {
        if (this.second == null) {
            Context context = (Context) this.first;
            BaseBundle bundle = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                ServiceInfo serviceInfo = null;
                if (packageManager != null) {
                    serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                }
                if (serviceInfo != null) {
                    bundle = serviceInfo.metaData;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            Map map;
            // When the service or its meta-data is missing, an empty map is cached, so later
            // lookups return null without querying the package manager again.
            if (bundle == null) {
                map = Collections.EMPTY_MAP;
            } else {
                // Maps each backend name listed under a "backend:<class>" meta-data key to that class name.
                HashMap<String, String> backends = new HashMap<>();
                for (String key : bundle.keySet()) {
                    Object value = bundle.get(key);
                    if (value instanceof String && key.startsWith("backend:")) {
                        // Key "backend:a.B" with value "cct, cct2" maps both "cct" and "cct2" to
                        // "a.B"; substring(8) strips the eight-character prefix. Blank pieces are
                        // skipped, and a name listed under two keys keeps whichever key the bundle
                        // iteration reaches last.
                        String[] names = ((String) value).split(",", -1);
                        for (String name : names) {
                            String trimmed = name.trim();
                            if (!trimmed.isEmpty()) {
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
            // asSubclass throws ClassCastException for a class that is not a CctBackendFactory,
            // and none of the handlers below catch it.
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
    public void onValueSelected(Entry pieEntry) {
        // Shows the slice label, its value truncated to an integer, and its share of the pie
        // total. For example, y = 2 of a 500 total gives fraction 0.004, shown with one decimal as
        // 0.4%, while y = 100 gives 20%.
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
     * Makes index size valid in the int array in first, with every new slot set to -1. The first
     * call allocates max(size, 10) + 1 entries. Later growth doubles the length until it exceeds
     * size: length 11 and size 30 go to 22, then 44, copying the first 11 entries and filling 11
     * to 43 with -1.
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
            // Only the new tail is filled, so the entries already stored survive the growth.
            int[] arr3 = (int[]) this.first; Arrays.fill(arr3, oldLen, arr3.length, -1);
        }
    }

    /**
     * Sets every slot to -1 without shrinking the array, and clears second.
     */
    public void reset() {
        int[] arr = (int[]) this.first;
        if (arr != null) Arrays.fill(arr, -1);
        this.second = null;
    }



    /**
     * Writes events in the same t/p/r shape that the kind-27 constructor parses. If a
     * JSONException occurs mid-loop, only the events written so far are returned.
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

    /**
     * Matches product ids exactly and case-sensitively; a null tid matches nothing.
     */
    public int countMatching(String tid) {
        int count = 0;
        for (SupportEvent e : (ArrayList<SupportEvent>) this.second) {
            if (e.productId.equals(tid)) count++;
        }
        return count;
    }

    /**
     * Weights each event: a gold tip or monthly counts 3, silver counts 2, and any other id counts
     * 1. One gold tip, one silver monthly and one unknown id give 3 + 2 + 1 = 6.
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

    @Override
    public Object apply2(Object obj2) {
        BinaryFunction binaryFunction = (BinaryFunction) this.first;
        return binaryFunction.invoke(null, obj2);
    }


    /**
     * The virtual-view overload of notifyViewVisibilityChanged exists only from API 27, so older
     * releases and a missing manager both do nothing.
     */
    public void notifyVisibilityChanged(View view, int rowId, boolean isVisible) {
        if (Build.VERSION.SDK_INT < 27) return;
        AutofillManager afm = getAutofillManager();
        if (afm == null) return;
        afm.notifyViewVisibilityChanged(view, rowId, isVisible);
    }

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
                ExperimentBuckets.runByKey("btn_export", new ActionTask(this, pref, prefValue, 4), new TaskRunnable(this, 22, shouldSave));
                break;
        }
        // Values outside 0 to 4 take neither branch and are stored directly; pref.refresh() runs
        // in every case.
        if (shouldSave.get()) {
            fragment.prefs.edit().putInt(pref.getKey(), prefValue).apply();
        }
        pref.refresh();
    }

    /**
     * first is the product id and second the product type. Checks run in order: type "first_party"
     * fails first, then a null id, then a null type. Each failure passes its message to
     * ServiceCall.throwIllegal and returns null if that call returns.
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
     * Colors go to first and stop positions to second, paired by index. positions must have at
     * least as many entries as colors, and null entries throw when unboxed.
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
     * Two colors with stops at 0 and 1.
     */
    public MultiHolder2(int s, int e) {
        this.kind = 3;
        this.first = new int[]{s, e};
        this.second = new float[]{0f, 1f};
    }

    /**
     * Three colors with the middle one at 0.5.
     */
    public MultiHolder2(int s, int mid, int e) {
        this.kind = 3;
        this.first = new int[]{s, mid, e};
        this.second = new float[]{0f, 0.5f, 1f};
    }

    /**
     * Unlike the three-argument constructor, obj goes to first and obj2 to second; z is not
     * stored.
     */
    public MultiHolder2(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Both slots stay null, so a later ensureCapacity allocates a fresh array, and reset leaves
     * first null.
     */
    public MultiHolder2(int i, boolean z) {
        this.kind = i;
    }



}
