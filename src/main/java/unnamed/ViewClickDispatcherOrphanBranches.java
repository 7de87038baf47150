package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.Preference;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.NavigationMenuItemView;
import eu.galsano.ubktouch.model.faq.FaqButton;
import eu.galsano.ubktouch.ui.adb.ActivityAdb;

/**
 * Branches of ViewClickDispatcher that nothing builds and that cannot compile here: the
 * navigation menu's item click (17), a copy of the material navigation presenter's listener, whose
 * presenter and adapter classes exist nowhere under these names, the Pro offer of the older
 * settings page EdgeTriggerPrefsFragment (12), which nothing builds (TriggerSettingsFragment is its
 * live version), and a cursor animation click (4), whose CursorAnimationState exists nowhere.
 * Moved unchanged out of ViewClickDispatcher; this file stays out of the build.
 */
public abstract class ViewClickDispatcherOrphanBranches {
    public final void onClick(View view) {
        int registryPayload = this.kind;
        // Set to 0 only in the navigation-menu branch, when the menu should not be rebuilt; no
        // other branch reads it.
        int shouldUpdate = 1;
        switch (registryPayload) {
            case 4:
                ((CursorAnimationState) this.target).handleClick();
                break;
            case 12:
                UbkUtil.showAboutDialog(((EdgeTriggerPrefsFragment) this.target).requireActivity());
                break;
            case 17: {
                NavigationMenuItemView itemView1 = (NavigationMenuItemView) view;
                NavigationMenuController presenter = (NavigationMenuController) this.target;
                NavigationItemAdapter adapter = presenter.adapter;
                // updatesPending stays true across the item action and the check-state change. It
                // is cleared before updateMenu runs.
                if (adapter != null) adapter.updatesPending = true;
                androidx.appcompat.view.menu.MenuItemImpl itemData = itemView1.getItemData();
                boolean result = presenter.menu.performItemAction(itemData, presenter, 0);
                // The menu is rebuilt only for a checkable item whose action returned true.
                if (itemData != null && itemData.isCheckable() && result) {
                    presenter.adapter.setCheckedItem(itemData);
                } else {
                    shouldUpdate = 0;
                }
                NavigationItemAdapter adapter1 = presenter.adapter;
                if (adapter1 != null) adapter1.updatesPending = false;
                if (shouldUpdate != 0) presenter.updateMenu();
                break;
            }
        }
    }
}
