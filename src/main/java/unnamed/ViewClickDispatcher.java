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
 * One click listener shared by many views. kind picks the branch and the type that target is cast
 * to. A kind that does not match its target's type throws ClassCastException on click. Any kind
 * not listed falls to the default branch, which expects a Toolbar.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int registryPayload = this.kind;
        // Set to 0 only in the navigation-menu branch, when the menu should not be rebuilt; no
        // other branch reads it.
        int shouldUpdate = 1;
        switch (registryPayload) {
            // AlertDialog buttons
            case 3: {
                AlertDialogController controller = (AlertDialogController) this.target;
                Message m = null;
                if (view == controller.buttonPositive && controller.buttonPositiveMessage != null) {
                    // Message.obtain copies the stored message, so the stored one stays intact and
                    // the same button can send again on a later click.
                    m = Message.obtain(controller.buttonPositiveMessage);
                } else if (view == controller.buttonNegative && controller.buttonNegativeMessage != null) {
                    m = Message.obtain(controller.buttonNegativeMessage);
                } else if (view == controller.buttonNeutral && controller.buttonNeutralMessage != null) {
                    m = Message.obtain(controller.buttonNeutralMessage);
                }
                if (m != null) m.sendToTarget();
                // Sent on every click, after any button message, even when the clicked view
                // matches no button.
                controller.buttonHandler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            }
            case 16: {
                TutorialFragment6 fragment = (TutorialFragment6) this.target;
                // Disabled before the countdown starts, so a further tap cannot start a second
                // timer while this one runs.
                fragment.viewHolder.iconView.setEnabled(false);
                ItemViewHolder4 vh = fragment.viewHolder;
                new CountdownTextTimer(fragment, vh.subtitleView, vh.iconView).start();
                break;
            }
            case 15: {
                TutorialFragment4 fragment = (TutorialFragment4) this.target;
                ItemViewHolder holder = fragment.viewHolder;
                // The button is disabled at once; the runnable runs 150 ms later on the main
                // thread.
                holder.button.setEnabled(false);
                ItemViewHolder currentHolder = fragment.viewHolder;
                TextView badge = currentHolder.badge;
                Button button = currentHolder.button;
                (new Handler(Looper.getMainLooper())).postDelayed(
                        new FlingRunnable(fragment, badge, button, 1), 150L);
                break;
            }
            case 17: {
                NavigationMenuItemView itemView1 = (NavigationMenuItemView) view;
                NavigationMenuController presenter = (NavigationMenuController) this.target;
                NavigationItemAdapter adapter = presenter.adapter;
                // updatesPending stays true across the item action and the check-state change. It
                // is cleared before updateMenu runs.
                if (adapter != null) adapter.updatesPending = true;
                MenuItemData itemData = itemView1.getItemData();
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

            case 18:
                ((Preference) this.target).performClick();
                break;
            case 13:
                UbkUtil.showToastResource(((SecurePermissionFragment) this.target)
                        .requireContext(), 2131952683, 1);
                break;
            case 5:
                ((ComponentHolder) this.target).release();
                break;
            case 14:
                Toast.makeText(((PermissionFragment) this.target)
                        .context, 2131952852, Toast.LENGTH_SHORT).show();
                break;
            case 0:
                ((ToolbarDelegate) this.target).collapse();
                break;
            case 4:
                ((CursorAnimationState) this.target).handleClick();
                break;
            case 1: {
                NavDrawerToggle toggle = (NavDrawerToggle) this.target;
                if (toggle.updateDescription) {
                    DrawerLayout drawerLayout1 = toggle.drawerLayout;
                    int lockMode = drawerLayout1.getDrawerLockMode(8388611);
                    boolean visible = drawerLayout1.isDrawerVisible(8388611);
                    // A visible drawer is closed unless its lock mode is 2; with lock mode 2
                    // control reaches the open branch instead. Lock mode 1 blocks opening.
                    if (visible && lockMode != 2) {
                        drawerLayout1.closeDrawer(8388611);
                    } else if (lockMode != 1) {
                        drawerLayout1.openDrawer(8388611);
                    }
                } else {
                    // When updateDescription is false the click goes to listener, or is dropped if
                    // listener is null.
                    View.OnClickListener listener = toggle.listener;
                    if (listener != null) listener.onClick(view);
                }
                break;
            }
            case 6:
                ((BottomSheetBehavior) this.target).setState(4);
                break;
            case 2: {
                Intent intent = ((FaqButton) this.target).intent;
                // With no intent, the command text is copied to the clipboard. A different toast
                // reports that no clipboard service was available.
                if (intent == null) {
                    ClipboardManager clipboard =
                            (ClipboardManager) view.getContext().getSystemService("clipboard");
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText(
                                "ADB COMMAND", "adb shell pm grant eu.galsano.ubktouch android.permission.WRITE_SECURE_SETTINGS"));
                        UbkUtil.showToastResource(view.getContext(), 2131951696, 1);
                    } else {
                        UbkUtil.showToastResource(view.getContext(), 2131953245, 1);
                    }
                } else if (intent.resolveActivity(view.getContext()
                        .getPackageManager()) == null) {
                    // Shown when no activity can handle the intent; calling startActivity then
                    // would throw ActivityNotFoundException.
                    Toast.makeText(view.getContext(), 2131952625, 0).show();
                } else {
                    view.getContext().startActivity(intent);
                }
                break;
            }
            // Cases 7 to 10 throw IllegalStateException if the fragment is detached, and
            // ClassCastException unless its host is ActivityAdb.
            case 7:
                ((ActivityAdb) ((IntroSlideFragment) this.target).requireActivity()).goToNextPage();
                break;
            case 8:
                ((ActivityAdb) ((IntroSlideFragment2) this.target).requireActivity()).goToNextPage();
                break;
            case 9:
                ((ActivityAdb) ((OnboardingSlideFragment) this.target).requireActivity()).goToNextPage();
                break;
            case 10:
                ((ActivityAdb) ((PermissionSlideFragment) this.target).requireActivity()).goToNextPage();
                break;
            case 11: {
                CursorSettingsFragment csf = (CursorSettingsFragment) this.target;
                // The about dialog is requested before onPreferencesReady runs.
                UbkUtil.showAboutDialog(csf.requireActivity());
                csf.onPreferencesReady();
                break;
            }
            case 12:
                UbkUtil.showAboutDialog(((EdgeTriggerPrefsFragment) this.target).requireActivity());
                break;
            default: {
                Toolbar toolbar = (Toolbar) this.target;
                // Nothing is collapsed when there is no presenter or no expanded item.
                toolbar.collapseActionView();
                break;
            }
        }
    }
}
