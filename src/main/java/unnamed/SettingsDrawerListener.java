/*
 * Reacts to drawer events in the settings activity. When the drawer opens, it carries out the menu
 * item the activity holds as pending and then clears it. When the state changes to 2 and the
 * drawer found by gravity is missing or not open, it checks the menu item of the current settings
 * screen and scrolls the navigation list to that item. Both paths read and write activity fields
 * directly, such as menuItem, menuTriggerMap, scrollListener and layoutManager. Slide and close
 * events are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.ui.about.ActivityAbout;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.SettingsScreen;

public final class SettingsDrawerListener implements DrawerListener {
    public final ActivitySettingsMain activity;

    public SettingsDrawerListener(ActivitySettingsMain activitySettingsMain) {
        this.activity = activitySettingsMain;
    }

    @Override // unnamed.DrawerListener
    public final void onDrawerSlide(View view, float slideOffset) {
    }

    @Override // unnamed.DrawerListener
    public final void onDrawerClosed(View view) {
    }

    @Override // unnamed.DrawerListener
    public final void onDrawerOpened(View view) {
        SettingsScreen settingsScreen;
        ActivitySettingsMain activitySettingsMain = this.activity;
        // Every open starts with no menu item checked, whether or not an item is pending.
        activitySettingsMain.uncheckAllMenuItems();
        // A null menuItem means nothing is pending, and the method does nothing more.
        MenuItem menuItem = activitySettingsMain.menuItem;
        if (menuItem != null) {
            if (menuItem.getItemId() == R.id.nav_about) {
                activitySettingsMain.startActivity(new Intent(activitySettingsMain, (Class<?>) ActivityAbout.class));
            } else if (activitySettingsMain.menuItem.getItemId() == R.id.nav_search) {
                activitySettingsMain.openSearchFragment();
            } else {
                // For gestures, UI and ring items the screen depends on a trigger index as well as
                // on the id; all other ids resolve by id alone and may yield null.
                if (activitySettingsMain.menuItem.getItemId() != R.id.nav_gestures && activitySettingsMain.menuItem.getItemId() != R.id.nav_ui && activitySettingsMain.menuItem.getItemId() != R.id.nav_ring) {
                    settingsScreen = SettingsScreen.get(activitySettingsMain.menuItem.getItemId());
                } else {
                    // The trigger index comes from the end of the string stored in menuTriggerMap
                    // for this item, read by UbikiTouchUtil.getIndexAtEnd.
                    int indexAtEnd = UbikiTouchUtil.getIndexAtEnd((String) activitySettingsMain.menuTriggerMap.get(activitySettingsMain.menuItem));
                    settingsScreen = SettingsScreen.get(activitySettingsMain.menuItem.getItemId(), indexAtEnd);
                    // The first visit to a gestures screen for an index sets EDGE_INITIALIZED for
                    // that index, so later visits skip the write.
                    if (activitySettingsMain.menuItem.getItemId() == R.id.nav_gestures && !PreferencesUtil.getIndexedBoolean(AppSettings.EDGE_INITIALIZED, indexAtEnd)) {
                        PreferencesUtil.putIndexedSettingValue(activitySettingsMain, AppSettings.EDGE_INITIALIZED, indexAtEnd, Boolean.TRUE);
                    }
                }
                if (settingsScreen != null) {
                    // Without pro enabled, custom action 2, custom action 3 and recent apps show
                    // the about dialog instead of navigating; a null screen does neither.
                    if (!activitySettingsMain.proEnabled && (settingsScreen.equals(SettingsScreen.SETTINGS_CUSTOM_ACTION_2) || settingsScreen.equals(SettingsScreen.SETTINGS_CUSTOM_ACTION_3) || settingsScreen.equals(SettingsScreen.SETTINGS_RECENT_APPS))) {
                        UbkUtil.showAboutDialog(activitySettingsMain);
                    } else {
                        activitySettingsMain.navigateTo(settingsScreen, true);
                    }
                }
            }
            // Clearing the pending item after handling it keeps a later open from repeating the
            // same navigation.
            activitySettingsMain.menuItem = null;
        }
    }

    @Override // unnamed.DrawerListener
    public final void onDrawerStateChanged(int newState) {
        // Only state 2 triggers the sync; all other states are ignored.
        if (newState == 2) {
            ActivitySettingsMain activitySettingsMain = this.activity;
            View drawerView = activitySettingsMain.drawerLayout.findDrawerWithGravity(8388611);
            // A missing drawer counts as not open, so the sync still runs.
            if (drawerView != null ? !DrawerUtil.isDrawerOpen(drawerView) : true) {
                // The current fragment is cast to BaseSettingsFragment, so any other fragment type
                // here throws ClassCastException; its four ids select the screen.
                BaseSettingsFragment baseSettingsFragment = (BaseSettingsFragment) activitySettingsMain.fragmentNavigator.getCurrent();
                SettingsScreen settingsScreen = SettingsScreen.get(baseSettingsFragment.resourceId, baseSettingsFragment.triggerId, baseSettingsFragment.uiId, baseSettingsFragment.actionId);
                activitySettingsMain.uncheckAllMenuItems();
                if (settingsScreen != null) {
                    // Walk the menu, counting list positions (headers and group dividers included),
                    // until the item of the current screen is found, then scroll to it
                    Menu menu = activitySettingsMain.navigationView.getMenu();
                    int menuIndex = 0;
                    int groupId = -1;
                    // position counts list rows from 1. The first submenu adds one row for its
                    // header, each later submenu adds two, and a new group among top-level items
                    // after the first adds one. Example: two plain items in one group sit at
                    // positions 1 and 2, then the first submenu raises position to 4, so its first
                    // item gives a scroll target of 5.
                    int position = 1;
                    SubMenu subMenu = null;
                    while (true) {
                        if (menuIndex >= menu.size()) {
                            break;
                        }
                        if (menu.getItem(menuIndex).getSubMenu() != null) {
                            if (menu.getItem(menuIndex).getSubMenu() != subMenu) {
                                if (subMenu == null) {
                                    position++;
                                } else {
                                    position += 2;
                                }
                                subMenu = menu.getItem(menuIndex).getSubMenu();
                            }
                            for (int itemIndex = 0; itemIndex < subMenu.size(); itemIndex++) {
                                // Gestures, UI and ring items can share an id, so a match also
                                // needs the trigger index from menuTriggerMap to equal the
                                // screen's trigger.
                                if (settingsScreen.getNavigationId() == R.id.nav_gestures || settingsScreen.getNavigationId() == R.id.nav_ui || settingsScreen.getNavigationId() == R.id.nav_ring) {
                                    if (subMenu.getItem(itemIndex).getItemId() == settingsScreen.getNavigationId() && UbikiTouchUtil.getIndexAtEnd((String) activitySettingsMain.menuTriggerMap.get(subMenu.getItem(itemIndex))) == settingsScreen.getIdTrigger()) {
                                        BaseSmoothScroller baseSmoothScroller = activitySettingsMain.scrollListener;
                                        // The scroll target is one past the counted position; the
                                        // item is checked and the walk stops at the first match.
                                        baseSmoothScroller.position = position + 1;
                                        activitySettingsMain.layoutManager.startSmoothScroll(baseSmoothScroller);
                                        subMenu.getItem(itemIndex).setChecked(true);
                                        return;
                                    }
                                } else if (subMenu.getItem(itemIndex).getItemId() == settingsScreen.getNavigationId()) {
                                    BaseSmoothScroller baseSmoothScroller2 = activitySettingsMain.scrollListener;
                                    baseSmoothScroller2.position = position + 1;
                                    activitySettingsMain.layoutManager.startSmoothScroll(baseSmoothScroller2);
                                    subMenu.getItem(itemIndex).setChecked(true);
                                    return;
                                }
                                position++;
                            }
                        } else {
                            if (groupId != menu.getItem(menuIndex).getGroupId()) {
                                if (groupId != -1) {
                                    position++;
                                }
                                groupId = menu.getItem(menuIndex).getGroupId();
                            }
                            if (menu.getItem(menuIndex).getItemId() == settingsScreen.getNavigationId()) {
                                BaseSmoothScroller baseSmoothScroller3 = activitySettingsMain.scrollListener;
                                baseSmoothScroller3.position = position + 1;
                                activitySettingsMain.layoutManager.startSmoothScroll(baseSmoothScroller3);
                                menu.getItem(menuIndex).setChecked(true);
                                return;
                            }
                            position++;
                        }
                        menuIndex++;
                    }
                }
                // Reached when the screen is null or no item matched: the list jumps to the top
                // instead of scrolling smoothly.
                activitySettingsMain.layoutManager.scrollToPosition(0);
            }
        }
    }
}
