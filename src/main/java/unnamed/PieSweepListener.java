package unnamed;

import android.content.Intent;

import java.util.List;

import eu.galsano.preference.PieSweepButtonListener;
import eu.galsano.preference.PreferenceConstants;
import eu.galsano.preference.model.ThumbValue;
import eu.galsano.ubktouch.service.AccessibleService;

/**
 * The sweep of a trigger's pie menu: the reset button restores the default angles; each moved
 * thumb stores the angle of its menu item, and the service reloads the angles of the trigger.
 */
public final class PieSweepListener implements PieSweepButtonListener {
    public final TriggerSettingsFragment fragment;

    public PieSweepListener(TriggerSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int id) {
        fragment.resetAngles();
    }

    @Override
    public void onSeek(List<ThumbValue> thumbs) {
        save(thumbs);
    }

    @Override
    public void onStopTrackingTouch(List<ThumbValue> thumbs) {
        save(thumbs);
    }

    private void save(List<ThumbValue> thumbs) {
        for (ThumbValue thumb : thumbs) {
            PreferencesUtil.writePreference(null, PreferenceConstants.PreferenceKey.ANGLE_IDENTIFIER.getPrefKey(fragment.triggerId, thumb.getId()), thumb.getValue(), false);
        }
        AppUtil.startServiceWrapper(fragment.requireContext(), new Intent(fragment.requireContext(), AccessibleService.class)
                .setAction("eu.galsano.accessibilityservice.action.RELOAD_ANGLES_PREF" + fragment.triggerId));
    }
}
