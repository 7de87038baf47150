/*
 * Opens a confirmation dialog worded from the time_saved_reset strings, the same in both variants.
 * The only difference is the variant number handed to the ConfirmClickListener that runs on
 * confirm: variant 0 passes 0, and any other value passes 1. The cancel button gets no listener.
 */
package unnamed;

import android.view.View;

public final class ResetClickListener implements android.view.View.OnClickListener {
    public final int variant;
    public final eu.galsano.ubktouch.ui.stats.TimeSavedActivity activity;

    public ResetClickListener(final eu.galsano.ubktouch.ui.stats.TimeSavedActivity activity, final int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Every variant other than 0 falls to default.
        switch (variant) {
            default: {
                // Wrapping the activity in AppTheme styles the dialog with that theme, whatever
                // theme the activity itself uses.
                final android.view.ContextThemeWrapper wrapper = new android.view.ContextThemeWrapper(activity, ThemeIds.AppTheme);
                final AlertDialogBuilder dialogUtil = new AlertDialogBuilder(wrapper, 0);
                dialogUtil.setTitleRes(StringResources.time_saved_reset_title);
                dialogUtil.setMessage(StringResources.time_saved_reset_message);
                dialogUtil.setNegativeButtonAction(android.R.string.cancel, null);
                dialogUtil.setPositiveButtonAction(StringResources.time_saved_reset_confirm, new ConfirmClickListener(activity, 1));
                dialogUtil.show();
                break;
            }
            case 0: {
                final android.view.ContextThemeWrapper wrapper2 = new android.view.ContextThemeWrapper(activity, ThemeIds.AppTheme);
                final AlertDialogBuilder dialogUtil2 = new AlertDialogBuilder(wrapper2, 0);
                dialogUtil2.setTitleRes(StringResources.time_saved_reset_title);
                dialogUtil2.setMessage(StringResources.time_saved_reset_message);
                dialogUtil2.setNegativeButtonAction(android.R.string.cancel, null);
                dialogUtil2.setPositiveButtonAction(StringResources.time_saved_reset_confirm, new ConfirmClickListener(activity, 0));
                dialogUtil2.show();
                break;
            }
        }
    }
}
