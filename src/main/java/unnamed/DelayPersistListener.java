/*
 * Persists an integer delay preference chosen by kind: 0 is alt-tab, 1 is screenshot, and anything
 * else is the disable trigger. It then refreshes the adapter so the list shows the new value and
 * sends the value to the accessibility service. Every branch follows the same order: save,
 * refresh, start the service. Every branch returns true, so the value always counts as persisted.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.PersistValueListener;
import eu.galsano.ubktouch.service.AccessibleService;

public final class DelayPersistListener implements PersistValueListener {
    public final int kind;
    public final Activity activity;
    public final ChooseActionAdapter adapter;

    public DelayPersistListener(Activity activity, ChooseActionAdapter adapter, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final boolean persistInt(int value) {
        // Any kind other than 0 or 1 falls to the disable-trigger preference.
        switch (this.kind) {
            case 0:
                PreferencesUtil.setPreference(activity, AppSettings.DELAY_ALT_TAB, value);
                this.adapter.notifyDataSetChanged();
                // The intent carries the value under a fixed extra key and uses the preference key
                // as its action, so the three delays can be told apart by action.
                AppUtil.startServiceWrapper(this.activity,
                        new Intent(this.activity, (Class<?>) AccessibleService.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", value)
.setAction(AppSettings.DELAY_ALT_TAB.getKey()));
                return true;
            case 1:
                PreferencesUtil.setPreference(activity, AppSettings.DELAY_SCREENSHOT, value);
                this.adapter.notifyDataSetChanged();
                AppUtil.startServiceWrapper(this.activity,
                        new Intent(this.activity, (Class<?>) AccessibleService.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", value)
.setAction(AppSettings.DELAY_SCREENSHOT.getKey()));
                return true;
            default:
                PreferencesUtil.setPreference(activity, AppSettings.DELAY_DISABLE_TRIGGER, value);
                this.adapter.notifyDataSetChanged();
                AppUtil.startServiceWrapper(this.activity,
                        new Intent(this.activity, (Class<?>) AccessibleService.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", value)
.setAction(AppSettings.DELAY_DISABLE_TRIGGER.getKey()));
                return true;
        }
    }
}
