/*
 * Runs one deferred UI action chosen by kind, reading owner, extra and code differently in each
 * branch. The branches handle a picked entry in the action chooser, build the per-app action list,
 * save a menu setting, attach a layout waiter to a floating menu, and make a trigger's overlay
 * window touchable. Each branch casts owner and extra to the types that its kind expects. Kinds
 * other than 0, 1, 4, 5 and 6 fall through the switch and do nothing.
 */
package unnamed;

import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import eu.galsano.preference.MenuUiPreference;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsDefaultAction;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class ActionTask implements Runnable {
    public final int kind;
    public final Object owner;
    /**
     * Secondary object: the picked item, a RecyclerView, a preference, a Point, or a weak
     * reference to a trigger.
     */
    public final Object extra;
    /**
     * Integer argument whose meaning depends on kind: the value checked by isWithinRange, a
     * selector index, a config value to save, or a menu map key.
     */
    public final int code;

    public ActionTask(Object owner, Object extra, int code, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.code = code;
    }

    /**
     * Sets the same fields as the other constructor with code and extra swapped; the separate
     * signatures let callers pass them in either order.
     */
    public ActionTask(Object owner, int code, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.code = code;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ShortcutIconClickListener listener = (ShortcutIconClickListener) owner;
                ItemInfo cursor = (ItemInfo) extra;
                // If the item fails the isWithinRange check against code, only a long toast is
                // shown and the branch ends.
                boolean supported = AppUtil.isWithinRange(cursor, code);
                ChooseActionAdapter p = listener.host;
                if (!supported) {
                    UbkUtil.showToastResource(p.getContext(), StringResources.feature_not_available_for_your_android_version, Toast.LENGTH_LONG);
                    break;
                } else {
                    boolean hasRoot = p.hasRoot;
                    ActivitySettingsChooseAction chooser = p.activity;
                    // The root and Shizuku checks run before type dispatch, so an item needing
                    // either access is refused with a toast whatever its type.
                    if (!hasRoot && cursor.isRoot()) {
                        UbkUtil.showToastResource(p.getContext(), StringResources.you_need_to_enable_root_access_in_permissions, Toast.LENGTH_LONG);
                    } else if (!p.hasShizuku && cursor.isShizuku()) {
                        UbkUtil.showToastResource(p.getContext(), StringResources.you_need_to_enable_shizuku_access_in_permissions, Toast.LENGTH_LONG);
                    } else if (cursor.getType() == -3) {
                        // Type -3 opens a themed list dialog of three player choices handled by
                        // ServiceToggleListener, and the chooser stays open.
                        ValueHolder4[] players = new ValueHolder4[]{
                                new ValueHolder4(chooser.getString(StringResources.generic_music_player), DrawableResources.ic_play_circle_filled_48dp, 0),
                                new ValueHolder4(chooser.getString(StringResources.google_play_music), DrawableResources.ic_player_playmusic, 0),
                                new ValueHolder4(chooser.getString(StringResources.poweramp), DrawableResources.ic_player_poweramp, 0)};
                        IconChoiceAdapter adapter = new IconChoiceAdapter(chooser, players, players, chooser, 1);
                        ContextThemeWrapper themed = new ContextThemeWrapper(chooser, ThemeIds.AppTheme);
                        AlertDialogBuilder builder = new AlertDialogBuilder(themed, 0);
                        String title = chooser.getString(StringResources.music_player_application);
                        ((AlertDialogParams) builder.payload).title = title;
                        builder.setAdapterItems(adapter, new ServiceToggleListener(chooser, p));
                        builder.show();
                        break;
                    } else if (cursor.getType() == -4) {
                        // Type -4 returns the fixed MENU_CURSOR_PREF URI as the result and closes
                        // the chooser without writing a preference here.
                        Intent d = new Intent();
                        d.setData(Uri.parse("MENU_CURSOR_PREF"));
                        chooser.setResult(Activity.RESULT_OK, d);
                        chooser.finish();
                    } else if (cursor.getType() == -5) {
                        BroadcastActionDialog dialog = new BroadcastActionDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", null);
                        dialog.setArguments(bundle);
                        dialog.show(chooser.getSupportFragmentManager(),
                                "BroadcastActionDialog");
                    } else if (cursor.getType() == 102) {
                        final ShortcutItem se = (ShortcutItem) cursor;
                        final ComponentName cn = ComponentName.unflattenFromString(se.componentName.flattenToString());
                        String pkg = cn.getPackageName();
                        String cls = cn.getClassName();
                        // A component in the persisted blocked set is ignored silently, with no
                        // picker and no toast.
                        Set blocked = PinShortcutBlocklist.openStore(chooser).decodeStringSet("blocked", null);
                        if (blocked != null && blocked.contains(new ComponentName(pkg, cls).flattenToString())) {
                            break;
                        }
                        Intent pin = new Intent();
                        pin.setComponent(cn);
                        pin.setAction(Intent.ACTION_CREATE_SHORTCUT);
                        try {
                            // Pending state goes into the store and onto the activity before
                            // startActivityForResult, so it already exists when the picker returns
                            // under request code 100; the candidate key is cleared first.
                            MMKV store = PinShortcutBlocklist.openStore(chooser);
                            store.removeValueForKey("candidate");
                            store.encode("pending_since", SystemClock.elapsedRealtime());
                            store.encode("pending", cn.flattenToString());
                            chooser.pendingPicker = cn;
                            chooser.pickerStartMillis = SystemClock.elapsedRealtime();
                            chooser.startActivityForResult(pin, 100);
                        } catch (Exception e) {
                            UbkUtil.showToastResource(p.getContext(),
                                    StringResources.unable_to_launch_this_shortcut_sorry_for_inconvenience,
                                    Toast.LENGTH_LONG);
                        }
                        break;
                    } else {
                        // The item's label is stored under the chooser's preference key, the
                        // accessibility service is started with that key as its intent action, and
                        // the key is returned as the result URI before finishing.
                        String name = ToastUtils.getLabel(cursor);
                        PreferencesUtil.putPreference(chooser, chooser.preferenceKey, name);
                        AppUtil.startServiceWrapper(chooser,
                                new Intent(chooser, AccessibleService.class)
                                        .setAction(chooser.preferenceKey));
                        Intent data = new Intent();
                        data.setData(Uri.parse(chooser.preferenceKey));
                        chooser.setResult(Activity.RESULT_OK, data);
                        chooser.finish();
                    }
                }
                break;
            case 1:
                ActivitySettingsChooseAppsDefaultAction a = (ActivitySettingsChooseAppsDefaultAction) owner;
                int which = code;
                RecyclerView rv = (RecyclerView) extra;
                // Loads the app cache synchronously and sorts it by the elements' natural order,
                // so they must be Comparable; the adapter gets a separate copy.
                ArrayList apps = new ArrayList<>(AppUtil.loadCacheSync(a, true).values());
                Collections.sort(apps);
                a.adapter = new AppActionSelector(a, new ArrayList<>(apps), which);
                // The adapter is assigned before the UI-thread runnable is queued, so the field is
                // already set when that runnable runs.
                a.runOnUiThread(new TaskRunnable(a, 8, rv));
                break;
            case 4:
                MultiHolder2 quad = (MultiHolder2) owner;
                MenuUiPreference menuUiPreference = (MenuUiPreference) extra;
                int configValue = code;
                TriggerSettingsFragment p2 = (TriggerSettingsFragment) quad.second;
                // Each of the three menu preferences may be null, so each is disabled only when
                // present.
                if (p2.menuUiPref != null) {
                    p2.menuUiPref.setEnabled(false);
                }
                if (p2.menuActionsLinkPref != null) {
                    p2.menuActionsLinkPref.setEnabled(false);
                }
                if (p2.menuBehaviourPref != null) {
                    p2.menuBehaviourPref.setEnabled(false);
                }
                // requireActivity throws if the fragment is detached, and the cast fails unless
                // the host is ActivitySettingsMain.
                ActivitySettingsMain m = (ActivitySettingsMain) p2.requireActivity();
                m.savePreference(configValue, menuUiPreference.getKey());
                break;
            case 5:
                MenuController mc = (MenuController) owner;
                int itemCount = code;
                Point docLocation = (Point) extra;
                // Reading the menu map and attaching the listener happen while holding the
                // controller's monitor, so they cannot interleave with other code that
                // synchronizes on it.
                synchronized (mc) {
                    try {
                        // The map may hold a null value, so a key that is missing or maps to null
                        // gets no waiter.
                        if (mc.menus.get().containsKey(itemCount)) {
                            TriggerBase pieMenu = mc.menus.get().get(itemCount);
                            if (pieMenu != null) {
                                pieMenu.addLayoutListener(
                                        new LayoutChangeWaiter(mc.accessService, itemCount, pieMenu, docLocation));
                            }
                        }
                    } catch (RuntimeException e) {
                        Logger2.tag("MenuController").logError(e);
                    }
                }
                break;
            case 6:
                LayoutChangeWaiter tgll = (LayoutChangeWaiter) owner;
                // The weak reference lets the trigger be collected; a cleared reference, or a key
                // no longer in the service's trigger map, skips the update.
                Reference<TriggerBase> trigger = (WeakReference<TriggerBase>) extra;
                int item = code;
                TriggerBase tpm = trigger.get();
                if (tpm != null && tgll.service.triggers.get().containsKey(item)) {
                    View rootView = tpm.anchor;
                    if (rootView != null) {
                        WindowManager.LayoutParams v = (WindowManager.LayoutParams) rootView.getLayoutParams();
                        // Clears FLAG_NOT_TOUCHABLE and sets FLAG_NOT_TOUCH_MODAL, so the overlay
                        // takes touches inside its bounds and lets outside ones pass. Example:
                        // flags 0x18 become (0x18 & ~0x10) | 0x20 = 0x28.
                        v.flags = (v.flags & ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                        AppUtil.updateViewSafely(tpm.windowManager, tpm.anchor, v);
                    }
                }
                break;
        }
    }
}
