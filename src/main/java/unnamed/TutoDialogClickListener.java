/*
 * Dialog button handler for ActivityTuto. It applies the tutorial default preferences through the
 * activity's editor, dismisses the dialog, and then finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import eu.galsano.ubktouch.ui.intro.ActivityTuto;

public final class TutoDialogClickListener implements DialogInterface.OnClickListener {
    public final ActivityTuto activity;
    public final int kind;

    public TutoDialogClickListener(ActivityTuto activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
                // Both branches run the same three steps in the same order, so kind never changes
                // the outcome.
                switch(this.kind) {
                    case 0: {
                        PreferencesUtil.applyTutorialDefaults(activity.prefsEditor);
                        dialog.dismiss();
                        activity.finish();
                        break;
                    }
                    default: {
                        PreferencesUtil.applyTutorialDefaults(activity.prefsEditor);
                        dialog.dismiss();
                        activity.finish();
                        break;
                    }
                }
    }


}
