/*
 * Handles broadcasts for the settings activity, with type choosing one of two roles. Type 0 reacts
 * to the app's setting actions. It updates the navigation header switch, forwards the action to
 * whichever settings fragment is on top of the activity's fragmentStack, or navigates. It can also
 * replace the top fragment with the edge settings screen. Any other type waits for the
 * accessibility-enabled broadcast and restarts the activity in a fresh task. Each check asks
 * fragmentStack for its current fragment, so fragment work always targets the screen that is
 * showing when the broadcast arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.ArrayList;

public final class SettingsReceiver extends BroadcastReceiver {
    public final int type;
    public final ActivitySettingsMain activity;

    public SettingsReceiver(ActivitySettingsMain activitySettingsMain, int type) {
        this.type = type;
        this.activity = activitySettingsMain;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Fragment currentFragment;
        switch (type) {
            // The action checks are separate ifs rather than else-ifs, but an intent has only one
            // action, so at most one of them matches.
            case 0:

                ActivitySettingsMain activitySettingsMain = this.activity;
                String action = intent.getAction();
                // A service start shows the header switch as checked and records TRUE. The top
                // fragment is then told with a null action if it is the edges or permissions
                // screen. The lookup is repeated before each check, so the second check sees the
                // fragment as it is after the first handleAction.
                if ("eu.galsano.ubktouch.setting.ACTION_SERVICE_LAUNCHED".equals(action)) {
                    View view = activitySettingsMain.navHeadSwitch;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        activitySettingsMain.navHeadSwitch.setChecked(true);
                    }
                    activitySettingsMain.userChoiceApplied = Boolean.TRUE;
                    currentFragment = activitySettingsMain.fragmentStack.currentFragment();
                    if (currentFragment instanceof EdgesSettingsFragment) {
                        ((TipsFragment) currentFragment).handleAction(null);
                    }
                    currentFragment = activitySettingsMain.fragmentStack.currentFragment();
                    if (currentFragment instanceof PermissionSettingsFragment) {
                        ((TipsFragment) currentFragment).handleAction(null);
                    }
                }
                // The mirror of the launched case: the switch is shown unchecked and FALSE is
                // recorded.
                if ("eu.galsano.ubktouch.setting.ACTION_SERVICE_STOPPED".equals(action)) {
                    View view2 = activitySettingsMain.navHeadSwitch;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                        activitySettingsMain.navHeadSwitch.setChecked(false);
                    }
                    activitySettingsMain.userChoiceApplied = Boolean.FALSE;
                    currentFragment = activitySettingsMain.fragmentStack.currentFragment();
                    if (currentFragment instanceof EdgesSettingsFragment) {
                        ((TipsFragment) currentFragment).handleAction(null);
                    }
                    currentFragment = activitySettingsMain.fragmentStack.currentFragment();
                    if (currentFragment instanceof PermissionSettingsFragment) {
                        ((TipsFragment) currentFragment).handleAction(null);
                    }
                }
                if ("eu.galsano.ubktouch.setting.ACTION_INAPP_UPDATE".equals(action)) {
                    SettingsActivityHolder controller = ExperimentBuckets.controller;
                    activitySettingsMain.refreshUi();
                }
                if ("eu.galsano.ubktouch.setting.ACTION_MISSING_PERMISSIONS".equals(action)) {
                    activitySettingsMain.navigateTo(SettingsPage.SETTINGS_PERMISSIONS, false);
                }
                // Notification, navbar and custom-action broadcasts are passed on with their
                // action string, and only when the top fragment is the matching screen type.
                // Otherwise they are dropped.
                if ("eu.galsano.ubktouch.setting.ACTION_REFRESH_NOTIFICATION_PREF".equals(action) && (activitySettingsMain.fragmentStack.currentFragment() instanceof SettingsFragment)) {
                    ((TipsFragment) activitySettingsMain.fragmentStack.currentFragment()).handleAction(action);
                }
                // An edit-edge request is passed to the edges screen or the trigger screen,
                // whichever is on top.
                if ("eu.galsano.ubktouch.setting.ACTION_EDIT_EDGE_FROM_INTENT".equals(action)) {
                    if (activitySettingsMain.fragmentStack.currentFragment() instanceof EdgesSettingsFragment) {
                        ((TipsFragment) activitySettingsMain.fragmentStack.currentFragment()).handleAction(action);
                    }
                    if (activitySettingsMain.fragmentStack.currentFragment() instanceof TriggerSettingsFragment) {
                        ((TipsFragment) activitySettingsMain.fragmentStack.currentFragment()).handleAction(action);
                    }
                }
                if ("eu.galsano.ubktouch.setting.ACTION_TOGGLE_NAVBAR".equals(action) && (activitySettingsMain.fragmentStack.currentFragment() instanceof SettingsFragment)) {
                    ((TipsFragment) activitySettingsMain.fragmentStack.currentFragment()).handleAction(action);
                }
                if ("eu.galsano.ubktouch.setting.ACTION_SHOW_NAVBAR".equals(action) && (activitySettingsMain.fragmentStack.currentFragment() instanceof SettingsFragment)) {
                    ((TipsFragment) activitySettingsMain.fragmentStack.currentFragment()).handleAction(action);
                }
                if ("eu.galsano.ubktouch.setting.ACTION_HIDE_NAVBAR".equals(action) && (activitySettingsMain.fragmentStack.currentFragment() instanceof SettingsFragment)) {
                    ((TipsFragment) activitySettingsMain.fragmentStack.currentFragment()).handleAction(action);
                }
                if ("eu.galsano.ubktouch.setting.ACTION_CUSTOM_ACTIONS_UPDATED".equals(action) && (activitySettingsMain.fragmentStack.currentFragment() instanceof CustomActionsFragment)) {
                    ((TipsFragment) activitySettingsMain.fragmentStack.currentFragment()).handleAction(action);
                }
                if ("eu.galsano.ubktouch.setting.ACTION_OPEN_EDGE_SETTINGS".equals(action)) {
                    // If the extra is missing, the trigger id is -1. It is written onto the shared
                    // SETTINGS_EDGE constant, so it stays there for later uses of that page.
                    int intExtra = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", -1);
                    SettingsPage edgeScreen = SettingsPage.SETTINGS_EDGE;
                    edgeScreen.triggerId = intExtra;
                    View bottomSheet = activitySettingsMain.findViewById(ViewIds4.bottom_sheet);
                    if (bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    // The top fragment's ids are turned back into a page. A result of null, or a
                    // different page, means a replacement is needed.
                    TipsFragment fragment = (TipsFragment) activitySettingsMain.fragmentStack.currentFragment();
                    SettingsPage screen = SettingsPage.fromValues(fragment.resId, fragment.triggerId, fragment.uiId, fragment.actionId);
                    // Replace the shown screen with the edge settings unless it is already displayed
                    if (screen == null || !screen.equals(edgeScreen)) {
                        activitySettingsMain.closeSearch();
                        FragmentStack fragmentStack = activitySettingsMain.fragmentStack;
                        TipsFragment newFragment = edgeScreen.createFragment(activitySettingsMain);
                        // The top fragment is replaced in place rather than stacked on. Its
                        // fragment is removed and its last tag is dropped, and the new fragment is
                        // added under a fresh tag. For example, tags [a, b] become [a, c].
                        ArrayList arrayList = fragmentStack.tags;
                        FragmentTransaction transaction = fragmentStack.beginTransaction(fragmentStack.enterAnim);
                        Fragment currentFragment2 = fragmentStack.currentFragment();
                        if (currentFragment2 != null) {
                            transaction.remove(currentFragment2);
                        }
                        int size = arrayList.size();
                        if (size > 0) {
                            arrayList.remove(size - 1);
                        }
                        String nextTag = fragmentStack.nextTag();
                        transaction.add(fragmentStack.containerId, newFragment, nextTag);
                        // commitNow applies the change at once, so the fragment manager already
                        // holds the new fragment when the tag list is updated and
                        // updatePermissionState runs.
                        transaction.commitNow();
                        arrayList.add(nextTag);
                        fragmentStack.updatePermissionState();
                    }
                }
                return;
            default:

                // Starts the activity again in a cleared new task with no animation, passing on
                // the same action and the string extra.
                if ("ACCESSIBILITY_PERMISSIONS_JUST_ENABLED".equals(intent.getAction())) {
                    Intent intent3 = new Intent(this.activity, ActivitySettingsMain.class);
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent3.setAction("ACCESSIBILITY_PERMISSIONS_JUST_ENABLED");
                    intent3.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE"));
                    this.activity.startActivity(intent3);
                    return;
                }
        }
    }
}
