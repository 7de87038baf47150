package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
        switch (this.kind) {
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
                TutoStep6Fragment fragment = (TutoStep6Fragment) this.target;
                // Disabled before the countdown starts, so a further tap cannot start a second
                // timer while this one runs.
                fragment.binding.button.setEnabled(false);
                FragmentTuto4Binding vh = fragment.binding;
                new CountdownTextTimer(fragment, vh.subtitleView, vh.button).start();
                break;
            }
            case 15: {
                RecordActionButtonFragment fragment = (RecordActionButtonFragment) this.target;
                FragmentTuto4Binding holder = fragment.binding;
                // The button is disabled at once; the runnable runs 150 ms later on the main
                // thread.
                holder.button.setEnabled(false);
                FragmentTuto4Binding currentHolder = fragment.binding;
                TextView badge = currentHolder.subtitleView;
                View button = currentHolder.button;
                (new Handler(Looper.getMainLooper())).postDelayed(
                        new FlingRunnable(fragment, badge, button, 1), 150L);
                break;
            }
            case 18:
                ((Preference) this.target).performClick();
                break;
            case 13:
                UbkUtil.showToastResource(((SecurePermissionFragment) this.target)
                        .requireContext(), 2131952683, Toast.LENGTH_LONG);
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
            case 6:
                ((BottomSheetBehavior) this.target).setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case 2: {
                Intent intent = ((FaqButton) this.target).intent;
                // With no intent, the command text is copied to the clipboard. A different toast
                // reports that no clipboard service was available.
                if (intent == null) {
                    ClipboardManager clipboard =
                            (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText(
                                "ADB COMMAND", "adb shell pm grant eu.galsano.ubktouch android.permission.WRITE_SECURE_SETTINGS"));
                        UbkUtil.showToastResource(view.getContext(), 2131951696, Toast.LENGTH_LONG);
                    } else {
                        UbkUtil.showToastResource(view.getContext(), 2131953245, Toast.LENGTH_LONG);
                    }
                } else if (intent.resolveActivity(view.getContext()
                        .getPackageManager()) == null) {
                    // Shown when no activity can handle the intent; calling startActivity then
                    // would throw ActivityNotFoundException.
                    Toast.makeText(view.getContext(), 2131952625, Toast.LENGTH_SHORT).show();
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
                ((ActivityAdb) ((UsbDebuggingFragment) this.target).requireActivity()).goToNextPage();
                break;
            case 9:
                ((ActivityAdb) ((AdbInstallSlideFragment) this.target).requireActivity()).goToNextPage();
                break;
            case 10:
                ((ActivityAdb) ((UsbSlideFragment) this.target).requireActivity()).goToNextPage();
                break;
            case 11: {
                CursorSettingsFragment fragment = (CursorSettingsFragment) this.target;
                // The about dialog is requested before onPreferencesReady runs.
                UbkUtil.showAboutDialog(fragment.requireActivity());
                fragment.onPreferencesReady();
                break;
            }
            default: {
                Toolbar toolbar = (Toolbar) this.target;
                // Nothing is collapsed when there is no presenter or no expanded item.
                toolbar.collapseActionView();
                break;
            }
        }
    }
}
