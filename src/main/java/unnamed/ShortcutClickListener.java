/*
 * Item-click handler whose kind selects one of two jobs, with owner and data cast to different
 * types for each. Kind 0 forwards a click in an alert dialog's list to the params' item listener,
 * then dismisses the dialog unless cancelable is set. Any other kind turns the tapped Shortcut
 * into an intent for StartServiceActivity and wraps it with a name and an icon. It then either
 * returns the result as the activity result or asks the launcher to pin it, and finally closes the
 * task.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import eu.galsano.ubktouch.model.Shortcut;
import eu.galsano.ubktouch.service.LauncherShortcuts;
import eu.galsano.ubktouch.service.StartServiceActivity;

import java.util.ArrayList;

public final class ShortcutClickListener implements AdapterView.OnItemClickListener {
    public final Object owner;
    public final Object data;
    public final int kind;

    public ShortcutClickListener(Object owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long mask) {
                switch(this.kind) {
                    case 0: {
                        // Here owner must be an AlertDialogParams and data an
                        // AlertDialogController, or the casts throw ClassCastException.
                        AlertDialogParams dlgParams = (AlertDialogParams)owner;
                        DialogInterface.OnClickListener itemClickListener = dlgParams.itemClickListener;
                        itemClickListener.onClick(((AlertDialogController)data).dialog, position);
                        // When cancelable is true, the dialog stays open after the listener runs.
                        if (!dlgParams.cancelable) {
                            ((AlertDialogController)data).dialog.dismiss();
                        }
                        break;
                    }
                    default: {
                        LauncherShortcuts activity = (LauncherShortcuts)owner;
                        // position indexes this list directly, so the list order must match the
                        // adapter's order. A position past its end makes get throw
                        // IndexOutOfBoundsException.
                        ArrayList launcherShortcuts = (ArrayList)data;
                        String libelle =  ((Shortcut)launcherShortcuts.get(position)).libelle;
                        String action = ((Shortcut)launcherShortcuts.get(position)).action;
                        int num = ((Shortcut)launcherShortcuts.get(position)).num;

                        Intent intent = new Intent(
                                activity,
                                StartServiceActivity.class);
                        // The trigger enable and disable actions carry a fixed gravity of LEFT and
                        // trigger number 2 instead of the action number. Every other action
                        // carries the shortcut's num.
                        if (!"eu.galsano.accessibilityservice.action.SHRTCT_UBK_ENABLE_TRIGGER".equals(action)
                                && !"eu.galsano.accessibilityservice.action.SHRTCT_UBK_DISABLE_TRIGGER".equals(action)) {
                            intent.putExtra(
                                    "eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", num);
                        } else {
                            intent.putExtra(
                                    "eu.galsano.ubktouch.INTENT_EXTRA_TRIGGER_GRAVITY", "LEFT");
                            intent.putExtra(
                                    "eu.galsano.ubktouch.INTENT_EXTRA_TRIGGER_NUM", 2);
                        }
                        // The shortcut's action string becomes the intent action, which
                        // StartServiceActivity receives together with the extras set above.
                        intent.setAction(action);

                        // Legacy shortcut extras hold the inner intent, the label and the icon
                        // bitmap.
                        Intent shortcutIntent = new Intent();
                        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
                        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, libelle);
                        // The icon is drawn at 129 dp and converted to a bitmap. It is then scaled
                        // without filtering to an h-by-h square, where h is the platform app icon
                        // size.
                        int h = (int) activity.getResources().getDimension(android.R.dimen.app_icon_size);
                        Bitmap bitmap = Bitmap.createScaledBitmap(GraphicUtil.getBitmapFromDrawable(GraphicUtil.getShortcutIcon(
                                                activity,
                                                action,
                                                num,
                                        AppUtil.dpToPixels(129))),
                                h,
                                h,
                                false);
                        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);

                        // When isCreateShortcut is true, the result intent goes back to the
                        // caller. Otherwise a pin request uses the id action + num, so action A
                        // with num 5 gives A5, and one action with different nums gets distinct
                        // ids.
                        if (activity.isCreateShortcut) {
                            activity.setResult(Activity.RESULT_OK, shortcutIntent);
                        } else {
                            ShortcutManagerCompat.requestPinShortcut(activity, new ShortcutInfoCompat.Builder(activity, action + num)
                                    .setShortLabel(libelle).setIntent(intent).setIcon(IconCompat.createWithBitmap(bitmap)).build(), null);
                        }
                        // Runs on both paths, so any result set above is delivered as the activity
                        // finishes.
                        activity.finishAndRemoveTask();
                        break;
                    }
                }
    }
}
