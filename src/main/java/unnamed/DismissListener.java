package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.SwitchPreference;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

/**
 * The field roles depend on mode. In mode 0 the target is the activity and the source is the
 * switch. In mode 1 the source is the fragment and the target is the preference. In mode 2 it is the
 * cancel button of the service's overlay dialog: the target is the service, the source the flow.
 */
public final class DismissListener implements DialogInterface.OnDismissListener, View.OnClickListener {

    public final Object target;
	public final Object source;
    public final int mode;

    public DismissListener(ActivitySettingsMain target, SwitchCompat source) {
	    this.mode = 0;
		this.target = target;
        this.source = source;
    }

    public DismissListener(SecurePermissionListener fragment, SwitchPreference pref) {
	    this.mode = 1;
		this.source = fragment;
		this.target = pref;
	}

    public DismissListener(BaseAccessibleService service, int flow) {
        this.mode = 2;
        this.target = service;
        this.source = flow;
    }

    /** Mode 3: the permission dialog; the handler gets how it ended (count[0]). */
    public DismissListener(OnIndexSelectedListener handler, int[] count) {
        this.mode = 3;
        this.target = handler;
        this.source = count;
    }

    /** Removes the service's overlay dialog. */
    @Override
    public final void onClick(View view) {
        BaseAccessibleService service = (BaseAccessibleService) target;
        if (service.actionDialog != null) {
            service.actionDialog.removeOverlay();
            service.actionDialog = null;
        }
    }

    @Override
	public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
	        // Every dismissal saves the switch's current checked state.
	        case 0 : PreferencesUtil.setPreference((ActivitySettingsMain) target, AppSettings.SKIP_PROTECTED_APP_CHECK, ((SwitchCompat) source).isChecked());
	        break;
	
	        case 3 : ((OnIndexSelectedListener) target).select(((int[]) source)[0]);
	        break;

	        // Runs 750 ms later on the looper of the thread that calls onDismiss.
	        default : new Handler().postDelayed(new DispatchRunnable(19, this), 750L);
	        break;
        }
    }
	
}
