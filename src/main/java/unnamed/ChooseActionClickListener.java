/*
 * Handles clicks on one entry in the action chooser, reading the adapter's dimLocked flag,
 * activity and slot only when the click happens. Entries of type -2 ignore clicks. If dimLocked is
 * false and the entry's unlocked check passes, the about dialog is shown instead. Otherwise, with
 * a preference key it opens the choose-action settings screen for a result, passing a formatted
 * title, the dimLocked flag and the key; with a null key it shows a toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsDefaultAction;

import np.NPFog;

public final class ChooseActionClickListener implements View.OnClickListener {
    public final PieActionItem app;
    public final String key;
    public final ActionChooserAdapter state;

    public ChooseActionClickListener(ActionChooserAdapter actionChooserAdapter, PieActionItem pieActionItem, String str) {
        this.state = actionChooserAdapter;
        this.app = pieActionItem;
        this.key = str;
    }

    @Override
    public final void onClick(View view) {
        ActionChooserAdapter actionChooserAdapter = this.state;
        boolean z = actionChooserAdapter.dimLocked;
        ActivitySettingsChooseAppsDefaultAction activitySettingsChooseAppsDefaultAction = actionChooserAdapter.activity;
        PieActionItem pieActionItem = this.app;
        if (pieActionItem.getType() == -2) {
            return;
        }
        if (!z && pieActionItem.unlocked()) {
            UbkUtil.showAboutDialog(activitySettingsChooseAppsDefaultAction);
            return;
        }
        String str = this.key;
        if (str != null) {
            String string = activitySettingsChooseAppsDefaultAction.getString(NPFog.d(2131187384));
            Object[] objArr = new Object[2];
            objArr[0] = pieActionItem.getName();
            // The slot is shown one-based, so slot 0 appears as 1 in the title.
            objArr[1] = Integer.valueOf(actionChooserAdapter.slot + 1);

            String strFormat = String.format(string, objArr);
            Intent intentPutExtra = new Intent(activitySettingsChooseAppsDefaultAction, ActivitySettingsChooseAction.class)
                    .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE", strFormat)
                    .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_UNLOCKED", z)
                    .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", str);

            // Request code 14 tags the result when the settings screen returns.
            activitySettingsChooseAppsDefaultAction.startActivityForResult(intentPutExtra, 14);
            return;
        }
        UbkUtil.showToastResource(activitySettingsChooseAppsDefaultAction, 2131953254, 1);
    }
}
