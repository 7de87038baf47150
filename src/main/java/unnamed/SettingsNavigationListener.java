/*
 * Keeps the settings navigation drawer in step with the settings screen. While the drawer settles
 * toward hidden, the listener finds the menu entry for the current page, checks it, and scrolls
 * the drawer list to it. When the drawer closes, it acts on the item stored in searchMenuItem and
 * then clears that field. The item either opens the about screen, opens search, or navigates to a
 * SettingsPage, with trigger-specific pages keyed by the trailing index of the item's label.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.ui.about.ActivityAbout;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class SettingsNavigationListener implements DrawerLayout.DrawerListener {

 public final ActivitySettingsMain activity;
 
 public SettingsNavigationListener(ActivitySettingsMain activityFragmentMain) {
  this.activity = activityFragmentMain;
 }

 /**
  * Slide progress is ignored; only settling and closing drive any work.
  */
 @Override
 public final void onDrawerSlide(View view, float f) {
 }

 @Override
 public final void onDrawerStateChanged(int newState) {
  // Only the settling state syncs, and only when no drawer is found or it is hidden.
  if (newState == DrawerLayout.STATE_SETTLING) {
   ActivitySettingsMain fragmentMain = activity;
   if (!fragmentMain.drawerLayout.isDrawerVisible(GravityCompat.START)) {
    // The current fragment must be a TipsFragment, because the cast fails otherwise.
    TipsFragment tips = (TipsFragment) fragmentMain.fragmentStack.currentFragment();
    // Maps the fragment's four ids to a page; when nothing matches, screen is null, and the list
    // just scrolls to the top after all items are unchecked.
    SettingsPage screen = SettingsPage.fromValues(tips.resId, tips.triggerId, tips.uiId, tips.actionId);
    fragmentMain.uncheckNavItems();
    if (screen != null) {
     final int targetId = screen.menuItemId;
     Menu menu = fragmentMain.navigationView.getMenu();
     Menu subMenu = null;
     int groupId = -1;
     // position counts rows in the drawer list, where submenu headers and group changes take extra
     // rows besides the items themselves.
     int position = 1;
     // Walk the menu counting list positions to find and scroll to the current screen's item
     for (int i = 0; i < menu.size(); i++) {
      if (menu.getItem(i).getSubMenu() != null) {
       if (menu.getItem(i).getSubMenu() != subMenu) {
        // The first submenu met advances one row and each later one advances two, before its items
        // are counted.
        position = subMenu == null ? position + 1 : position + 2;
        subMenu = menu.getItem(i).getSubMenu();
       }
      
       for (int j = 0; j < subMenu.size(); j++) {
        // These ids repeat per trigger, so the label's trailing index must also equal
        // screen.triggerId.
        if (targetId == R.id.navigation_settings_edge
                || targetId == R.id.navigation_settings_edge_trigger_appearance
                || targetId == R.id.navigation_settings_menu) {
         if (subMenu.getItem(j).getItemId() == targetId
                 && UbikiTouchUtil.getIndexAtEnd(fragmentMain.triggerLabels.get(subMenu.getItem(j))) == screen.triggerId) {
          // The scroll target is one past the counted position. Example: a match on the first
          // top-level item leaves position at 1, so the target is row 2.
          fragmentMain.drawerCallback.setTargetPosition(position + 1);
          fragmentMain.navLayoutManager.startSmoothScroll(fragmentMain.drawerCallback);
          subMenu.getItem(j).setChecked(true);
          return;
         }
        } else if (subMenu.getItem(j).getItemId() == targetId) {
         fragmentMain.drawerCallback.setTargetPosition(position + 1);
         fragmentMain.navLayoutManager.startSmoothScroll(fragmentMain.drawerCallback);
         subMenu.getItem(j).setChecked(true);
         return;
        }
        position++;
       }
      } else {
       // The first group sets groupId without adding rows; each later change of group id adds one
       // row.
       if (groupId != menu.getItem(i).getGroupId()) {
        if (groupId != -1) {
         position = position + 1;
        }
        groupId = menu.getItem(i).getGroupId();
       }
       if (menu.getItem(i).getItemId() == targetId) {
        fragmentMain.drawerCallback.setTargetPosition(position + 1);
        fragmentMain.navLayoutManager.startSmoothScroll(fragmentMain.drawerCallback);
        menu.getItem(i).setChecked(true);
        return;
       } else {
        position++;
       }
      }
     }
    }
    // Reached only when no item matched, since every match returns early.
    fragmentMain.navLayoutManager.scrollToPosition(0);
   }
  }
 }




    @Override
    public final void onDrawerOpened(View view) {

            }




 @Override
 public final void onDrawerClosed(View bottomSheet) {
  // searchMenuItem is set elsewhere when an item is picked; it is cleared at the end, so each pick
  // is handled once.
  ActivitySettingsMain fragmentMain = activity;
  fragmentMain.uncheckNavItems();
  MenuItem selected = fragmentMain.searchMenuItem;
  if (selected != null) {

              SettingsPage newDrawerItem = null;
    // The about and search items skip page navigation; newDrawerItem stays null for them.
    if (selected.getItemId() == R.id.navigation_about) {
    fragmentMain.startActivity(new Intent(fragmentMain, ActivityAbout.class));
    } else if (fragmentMain.searchMenuItem.getItemId() == R.id.navigation_settings_search) {
     fragmentMain.openSearch();
    } else {
     int nt;
     if (fragmentMain.searchMenuItem.getItemId() == R.id.navigation_settings_edge
             || fragmentMain.searchMenuItem.getItemId() == R.id.navigation_settings_edge_trigger_appearance
             || fragmentMain.searchMenuItem.getItemId() == R.id.navigation_settings_menu) {
      // Trigger-specific items share ids across triggers, so the trigger index comes from the
      // trailing number of the item's label in triggerLabels.
      int index = UbikiTouchUtil.getIndexAtEnd(fragmentMain.triggerLabels.get(fragmentMain.searchMenuItem));
      int selectedId = fragmentMain.searchMenuItem.getItemId();
                            if (selectedId == R.id.navigation_settings_edge) {
       // triggerId is written on the enum constant itself, so every holder of SETTINGS_EDGE sees
       // this index until the next write.
       newDrawerItem = SettingsPage.SETTINGS_EDGE;
       newDrawerItem.triggerId = index;
      } else if(selectedId == R.id.navigation_settings_edge_trigger_appearance) {
                               newDrawerItem = SettingsPage.EDGE_TRIGGER;
       newDrawerItem.triggerId = index;
      } else if(selectedId == R.id.navigation_settings_menu) {
       // The per-trigger CHOOSE_UI value picks the layout page: 1 gives the second UI, 2 gives the
       // third, and any other value gives the pie layout.
       nt = PreferencesUtil.getIndexedInt(AppSettings.CHOOSE_UI, index);
                                if (nt == 1) {
       newDrawerItem = SettingsPage.SECOND_UI_LAYOUT;
       newDrawerItem.triggerId = index;
      } else if(nt == 2) {
       newDrawerItem = SettingsPage.THIRD_UI_LAYOUT;
       newDrawerItem.triggerId = index;
      } else {
       newDrawerItem = SettingsPage.PIE_LAYOUT;
       newDrawerItem.triggerId = index;
      }
                            }
     } else {
      // Other items take the first SettingsPage whose menuItemId equals the item id; with no
      // match, newDrawerItem stays null and nothing is opened.
      int itemId = fragmentMain.searchMenuItem.getItemId();
      SettingsPage[] screens = SettingsPage.values();
      int length = screens.length;
      for (int i = 0; i < length; i++) {
       SettingsPage candidate = screens[i];
       if (candidate.menuItemId == itemId) {
        newDrawerItem = candidate;
                                    break;
       }
      }
     }

     // Opening an edge page marks EDGE_INITIALIZED true for that trigger index if it was still
     // false.
     if (fragmentMain.searchMenuItem.getItemId() == R.id.navigation_settings_edge) {
      if (!PreferencesUtil.getIndexedBoolean(AppSettings.EDGE_INITIALIZED, UbikiTouchUtil.getIndexAtEnd(fragmentMain.triggerLabels.get(fragmentMain.searchMenuItem)))) {
       AppSettings bollVar = AppSettings.EDGE_INITIALIZED;
       nt = UbikiTouchUtil.getIndexAtEnd(fragmentMain.triggerLabels.get(fragmentMain.searchMenuItem));
       PreferencesUtil.putIndexedSettingValue(fragmentMain, bollVar, nt, Boolean.TRUE);
      }
     }
                if (newDrawerItem != null ) {
                                    // Pages in excludedSettings are not opened directly; they are
                                    // passed to ExperimentBuckets.runByName with the page name and
                                    // two runnables built around this listener.
                                    if(ActivitySettingsMain.excludedSettings.contains(newDrawerItem)){
                                            ExperimentBuckets.runByName(
                                                    newDrawerItem.name(),
                                                    new TaskRunnable(this, 9, newDrawerItem),
                                                    new DispatchRunnable(4, this)
                                            );
                                    } else {
                                    fragmentMain.navigateTo(newDrawerItem, true);
                                    }
                                }
    }
   // Cleared only when an item was stored, after every branch has run.
   fragmentMain.searchMenuItem = null;
  }

 }
}
