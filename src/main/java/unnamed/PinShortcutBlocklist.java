/*
 * Keeps a blocklist of picker component names in an MMKV store, along with a one-shot
 * pending/candidate pair that decides when a picker gets blocked. getPinOnlyShortcutActivities
 * lists the activities that answer the pin-shortcut confirmation intent, computing them once and
 * caching them in a static field. checkAndBlockPending and abortPicker consume the pending pair
 * and route into blockPicker, which adds to the list, records what was just blocked and why, and
 * starts the background task. Entries are flattened ComponentName strings, the same format the
 * cached set uses.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;

import java.util.HashSet;
import java.util.Set;

public abstract class PinShortcutBlocklist {
    public static PendingTask2 pendingPickerCheck;
    public static HashSet pinShortcutActivities;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Later calls return the cached set. Below API 26 the set stays empty, and if the query
     * throws, whatever was gathered before the failure is what gets cached.
     */
    public static synchronized Set getPinOnlyShortcutActivities(AccessibleService accessibleService) {
        HashSet hashSet2 = pinShortcutActivities;
        if (hashSet2 != null) {
            return hashSet2;
        }
        HashSet hashSet = new HashSet();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                for (ResolveInfo resolveInfo : accessibleService.getPackageManager().queryIntentActivities(new Intent("android.content.pm.action.CONFIRM_PIN_SHORTCUT"), 0)) {
                    ActivityInfo activityInfo = resolveInfo.activityInfo;
                    if (activityInfo != null) {
                        hashSet.add(new ComponentName(activityInfo.packageName, activityInfo.name).flattenToString());
                    }
                }
            } catch (RuntimeException e) {
                Logger2.tag("PinOnlyShortcutBlocklist").logWarning("Unable to query pin confirmation activities: %s", e);
            }
        }
        pinShortcutActivities = hashSet;
        return hashSet;
    }

    public static boolean checkAndBlockPending(ActivitySettingsChooseAction activitySettingsChooseAction) {
        MMKV openStore = openStore(activitySettingsChooseAction);
        String pendingPicker = openStore.decodeString("pending", null);
        String decodeString = openStore.decodeString("candidate", null);
        openStore.removeValueForKey("pending");
        openStore.removeValueForKey("candidate");
        // Both keys are removed before the check, so the pair is consumed whether or not it
        // matches. For example, pending and candidate both "a/.B" blocks "a/.B" and returns true,
        // while a null or different candidate returns false.
        if (pendingPicker == null || !pendingPicker.equals(decodeString)) {
            return false;
        }
        blockPicker(activitySettingsChooseAction, openStore, pendingPicker, 0);
        return true;
    }

    public static MMKV openStore(Context context) {
        // initStore must run before mmkvWithID opens the named store.
        PreferencesUtil.initStore(context);
        return MMKV.mmkvWithID("pin_only_shortcut_pickers");
    }

    public static void blockPicker(ContextWrapper contextWrapper, MMKV store, String picker, int reason) {
        addToBlocked(store, picker);
        store.encode("just_blocked_reason", reason);
        store.encode("just_blocked", picker);
        Logger2.tag("PinOnlyShortcutBlocklist").logInfo("Picker %s requests a pinned shortcut: hidden from the list", picker);
        AppUtil.startBackgroundTask(contextWrapper.getApplicationContext());
    }

    /**
     * Synchronized and copy-on-write: the stored set is copied before adding, and the store is
     * rewritten only when the component was not already present.
     */
    public static synchronized void addToBlocked(MMKV store, String component) {
        HashSet hashSet;
        Set<String> decodeStringSet = store.decodeStringSet("blocked", null);
        if (decodeStringSet != null) {
            hashSet = new HashSet(decodeStringSet);
        } else {
            hashSet = new HashSet();
        }
        if (hashSet.add(component)) {
            store.encode("blocked", hashSet);
        }
    }

    public static void hideComponent(ActivitySettingsChooseAction activitySettingsChooseAction, ComponentName componentName, int reason) {
        // A null component is ignored; otherwise, unlike blockPicker, nothing is recorded under
        // just_blocked or just_blocked_reason.
        if (componentName == null) {
            return;
        }
        addToBlocked(openStore(activitySettingsChooseAction), componentName.flattenToString());
        Logger2.tag("PinOnlyShortcutBlocklist").logInfo("Picker %s hidden from the list (reason %d)", componentName.flattenToShortString(), Integer.valueOf(reason));
        AppUtil.startBackgroundTask(activitySettingsChooseAction.getApplicationContext());
    }

    public static void abortPicker(AccessibleService accessibleService, MMKV store, String picker) {
        // The pending pair is cleared first, then the picker is blocked with reason 1
        // (checkAndBlockPending uses 0), and the broadcast is limited to this app's own package.
        store.removeValueForKey("pending");
        store.removeValueForKey("candidate");
        blockPicker(accessibleService, store, picker, 1);
        accessibleService.sendBroadcast(new Intent("eu.galsano.ubktouch.action.ABORT_SHORTCUT_PICKER").setPackage(accessibleService.getPackageName()));
    }
}
