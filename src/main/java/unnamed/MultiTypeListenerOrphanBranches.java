package unnamed;

import android.app.Activity;
import android.content.Intent;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import androidx.profileinstaller.ProfileInstallReceiver;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.ClickIconListener;
import eu.galsano.preference.IndicatorSeekBarPreference;
import eu.galsano.preference.SeekLiveValueListener;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * MultiTypeListener's preference click, which only the older settings page MenuSettingsFragment
 * would build (its target wraps that page); nothing builds the page (EdgesSettingsFragment is its
 * live version) or a MultiTypeListener for this role, and the page cannot compile against the
 * live classes. Moved unchanged out of MultiTypeListener; this file stays out of the build.
 */
public abstract class MultiTypeListenerOrphanBranches {
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // target must be a DispatchRunnable wrapping a MenuSettingsFragment hosted by
        // ActivitySettingsMain. The flag is set before enabling accessibility. Returning false
        // leaves the click unhandled, so the preference's default click handling still runs.
        ActivitySettingsMain activity = (ActivitySettingsMain) ((MenuSettingsFragment) ((DispatchRunnable) this.target).payload).requireActivity();
        activity.userChoiceApplied = Boolean.TRUE;
        AccessibilityUtils.startAccessibleService(activity, true, false, false);
        return false;
    }
}
