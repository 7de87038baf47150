/*
 * Handles long clicks for two kinds of target, chosen by type. Type 0 turns on logging from the
 * main settings screen: it asks the accessibility service to clear old logs, saves the flag, shows
 * a toast, sends the service a request to manage logs carrying true, and then restarts the
 * activity. Any other type shows the hint of a color panel.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.jaredrummler.android.colorpicker.ColorPanelView;

import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

/**
 * Listener de clic long partagé ; {@code type} choisit le comportement
 * appliqué à {@code target}.
 */
public final class SettingsLongClickListener
        implements View.OnLongClickListener {
    public final Object target;
    public final int type;

    public SettingsLongClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Type 0 expects an ActivitySettingsMain target and any other value a ColorPanelView;
        // a mismatched target throws ClassCastException.
        switch (type) {
            case 0: {
                ActivitySettingsMain main = (ActivitySettingsMain) target;
                // Acts only while logging is off. If it is already on, the long click does
                // nothing.
                if (!Prefs.readBoolean("LOG_ENABLE", false)) {
                    AppUtil.startServiceWrapper(main, new Intent(main, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action.ACTION_CLEAR_LOGS"));
                    PreferencesUtil.writePreference(null, "LOG_ENABLE", Boolean.TRUE, false);
                    UbkUtil.showToastResource(main, R.string.log_enabled, Toast.LENGTH_LONG);
                    AppUtil.startServiceWrapper(main, new Intent(main, AccessibleService.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", true).setAction("eu.galsano.accessibilityservice.action.ACTION_MANAGE_LOGS"));
                    // Restarting with the same intent after finish() rebuilds the screen under the
                    // new LOG_ENABLE value.
                    Intent intent = main.getIntent();
                    main.finish();
                    main.startActivity(intent);

                }
                // Returning false reports the long click as not consumed, even when logging was
                // just enabled.
                return false;
            }
            default: {
                ColorPanelView s = (ColorPanelView) this.target;
                s.showHint();
                // Returning true consumes the long click once the hint is shown.
                return true;
            }
        }
    }

}
