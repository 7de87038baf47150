/*
 * Bundles several unrelated callbacks into one class whose behaviour is chosen by the integer
 * kind, with target holding the object each kind acts on. The constructors fix kind and target,
 * and each interface method casts target to the type it expects for that kind. onClick,
 * newInstance and onResult switch on kind. callback, accept, onChange and onPreferenceChange
 * ignore kind and use target directly. The Class constructor also sets up the shared static
 * reflection state that newInstance needs for kind 16, so that constructor must run before
 * newInstance is called with kind 16.
 */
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

public final class MultiTypeListener implements ActionCallback,
        ClickCallback, SeekLiveValueListener, OnPreferenceChangeListener, ClickIconListener,
        InstanceFactory, IndexedValueConsumer {
    /**
     * Shared by every kind-16 instance and set up once, by the first Class constructor call;
     * newInstance uses it as the receiver of the reflective call.
     */
    public static RestrictedObjectInputStream restrictedInputStream;
    /**
     * Stays null until a Class-based constructor has run; newInstance with kind 16 needs it set.
     */
    public static Method newObjectMethod;
    /**
     * Selects the branch in onClick, newInstance and onResult: 0, 6 and 7 (and any other value,
     * through default) for clicks, 16 for reflective allocation, 3, 4, 9 and 10 for permission
     * results, and 15 for the Locale constructor.
     */
    public final int kind;
    /**
     * Holds an object whose type depends on kind, such as an Activity, a Class, a Locale, an
     * ObjectInputStream or a listener wrapping a fragment; each method casts it without checking.
     */
    public Object target;

    public MultiTypeListener(Class cls) {
        this.kind = 16;
        this.target = cls;
        // The null check means the reflection lookup and stream creation happen only for the first
        // Class-based instance; later instances reuse the static fields.
        if (newObjectMethod == null) {
            // Instances are later allocated without a constructor through ObjectInputStream.newObject
            try {
                newObjectMethod = ObjectInputStream.class.getDeclaredMethod("newObject", Class.class, Class.class);
                newObjectMethod.setAccessible(true);
                restrictedInputStream = new RestrictedObjectInputStream();
            } catch (RuntimeException e) {
                Logger4.rethrow(e);
                throw null;
            } catch (NoSuchMethodException e) {
                Logger4.rethrow(e);
                throw null;
            } catch (IOException e) {
                Logger4.rethrow(e);
                throw null;
            }
        }
    }

    public MultiTypeListener(Locale locale) {
        this.kind = 15;
        if (locale == null) {
            // Rejects a null locale before it is stored, so kind 15 never holds a null target.
            ThrowHelper.throwIllegalArgument("Locale must not be null");
            throw null;
        }
        this.target = locale;
    }

    public MultiTypeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiTypeListener(int kind) {
        this.kind = kind;
        // A LinkedHashMap built with accessOrder true orders entries by last access rather than
        // insertion. Kind 24 gets no map and keeps a null target.
        if (kind != 24) {
            this.target = new LinkedHashMap(0, 0.75f, true);
        }
    }

    @Override
    public final boolean onClick() {
        // The default branch sits between cases 0 and 6, but every branch ends in break, so the
        // order has no effect. Kinds 6 and 7 and the default differ only in the code they pass to
        // DialogClickHandler (3, 4 and 5).
        switch (this.kind) {
            case 0:
                // For kind 0, target must be an Activity. It starts the settings screen with the
                // flags and action set on the intent below.
                Activity activity = (Activity) this.target;
                Intent intent = new Intent(activity, ActivitySettingsMain.class);
                intent.addFlags(268468224);
                intent.setAction("BUY_PRO_VERSION_ACTION");
                activity.startActivity(intent);
                break;
            default:
                // For every kind except 0, target must be a SettingsActionListener whose host
                // fragment supplies the context for the confirmation dialog.
                AlertDialogBuilder builder = new AlertDialogBuilder(((SettingsActionListener) this.target).host.requireContext(), 2132017172);
                builder.setMessage(2131951900);
                builder.setPositiveButton(android.R.string.yes, new DialogClickHandler(5, this));
                builder.create().show();
                break;
            case 6:
                AlertDialogBuilder builder2 = new AlertDialogBuilder(((SettingsActionListener) this.target).host.requireContext(), 2132017172);
                builder2.setMessage(2131951900);
                builder2.setPositiveButton(android.R.string.yes, new DialogClickHandler(3, this));
                builder2.create().show();
                break;
            case 7:
                AlertDialogBuilder builder3 = new AlertDialogBuilder(((SettingsActionListener) this.target).host.requireContext(), 2132017172);
                builder3.setMessage(2131951900);
                builder3.setPositiveButton(android.R.string.yes, new DialogClickHandler(4, this));
                builder3.create().show();
                break;
        }
        // Reports the click as handled for every kind.
        return true;
    }

    @Override
    public final Object newInstance() {
        switch (this.kind) {
            case 16:
                try {
                    Class cls = (Class) this.target;
                    // Calls the cached method on the shared stream with cls and Object.class as
                    // arguments, then checks the result with cls.cast. Every failure goes to
                    // Logger4.rethrow, and null comes back only if that call returns normally.
                    return cls.cast(newObjectMethod.invoke(restrictedInputStream, cls, Object.class));
                } catch (RuntimeException e) {
                    Logger4.rethrow(e);
                } catch (IllegalAccessException e) {
                    Logger4.rethrow(e);
                } catch (InvocationTargetException e) {
                    Logger4.rethrow(e);
                }
                return null;
            default:
                try {
                    // For any kind other than 16, target must be an ObjectInputStream, and each
                    // call reads the next object from it.
                    return ((ObjectInputStream) this.target).readObject();
                } catch (ClassNotFoundException e) {
                    // A missing class is passed to ThrowHelper.throwError with the prefix
                    // "ClassNotFoundException: ". Any other failure goes to Logger4.rethrow.
                    ThrowHelper.throwError(e.getMessage(), "ClassNotFoundException: ");
                } catch (Exception e) {
                    Logger4.rethrow(e);
                }
                return null;
        }
    }

    @Override
    public final void callback() {
        ((BasePreferenceFragment) this.target).showTips();
    }

    @Override
    public final void accept(int code, Object data) {
        // Codes 6 to 8 carry a Throwable as their data
        if (code == 6 || code == 7 || code == 8) {
            // For codes 6 to 8, a non-Throwable data value fails this cast, so setResultCode is
            // then not reached.
            Throwable error = (Throwable) data;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public final void onResult(boolean success) {
        switch (this.kind) {
            case 3:
                PermissionsFragment rootFragment = ((PermissionPrefClickHandler) this.target).fragment;
                // The isAdded check keeps requireContext from running on a detached fragment,
                // which would throw. On failure, kinds 3 and 4 show the same toast and reset root
                // permission, and they differ only in which button they refresh on success.
                if (rootFragment.isAdded()) {
                    if (!success) {
                        UbkUtil.showToastResource(rootFragment.requireContext(), 2131952856, 0);
                        rootFragment.resetRootPermission();
                    } else {
                        rootFragment.updateCallButton();
                    }
                }
                break;
            case 4:
                PermissionsFragment rootFragment2 = ((PermissionPrefClickHandler) this.target).fragment;
                if (rootFragment2.isAdded()) {
                    if (!success) {
                        UbkUtil.showToastResource(rootFragment2.requireContext(), 2131952856, 0);
                        rootFragment2.resetRootPermission();
                    } else {
                        rootFragment2.updateBluetoothButton();
                    }
                }
                break;
            case 9:
                SecurePermissionFragment securePermissionFragment = ((SecurePermissionListener) this.target).fragment;
                if (securePermissionFragment.isAdded()) {
                    if (!success) {
                        UbkUtil.showToastResource(securePermissionFragment.requireContext(), 2131952856, 0);
                        // Kind 9 stores the switch as off and clears the root flag in state; on
                        // success it sets the flag. Either way the buttons are refreshed, but only
                        // while the fragment is attached.
                        PreferencesUtil.setPreference(securePermissionFragment.requireContext(), AppSettings.ROOT_PERMISSION_SWITCH, Boolean.FALSE);
                        securePermissionFragment.state = FlagUtil.withRootGranted(securePermissionFragment.state, false);
                    } else {
                        securePermissionFragment.state = FlagUtil.withRootGranted(securePermissionFragment.state, true);
                    }
                    securePermissionFragment.updateButtons();
                    break;
                }
                break;
            case 10:
                PermissionFragment permissionFragment = ((SettingsPermissionListener) this.target).fragment;
                // Kind 10 has no attachment check. On failure it unchecks the root switch and
                // disables root permission, but only when findPreference returns a preference. It
                // then refreshes the accessibility buttons and title whatever the result.
                if (!success) {
                    SwitchPreference switchPreference = (SwitchPreference) permissionFragment.findPreference(AppSettings.ROOT_PERMISSION_SWITCH.getKey());
                    if (switchPreference != null) {
                        switchPreference.setChecked(false);
                        PermissionFragment.disableRootPermission(permissionFragment);
                    }
                }
                permissionFragment.updateAccessibilityButtons(permissionFragment.permissionState);
                permissionFragment.onTitleChanged(null);
                break;
            default:
                // Any other kind ignores success and only refreshes the accessibility buttons and
                // title.
                PermissionFragment permissionFragment2 = ((SettingsPermissionListener) this.target).fragment;
                permissionFragment2.updateAccessibilityButtons(permissionFragment2.permissionState);
                permissionFragment2.onTitleChanged(null);
                break;
        }
    }

    /**
     * The key is ignored, and the summary shows the raw value, so 40 becomes "40".
     */
    @Override
    public final void onChange(String key, int value) {
        ((IndicatorSeekBarPreference) this.target).setSummary(String.valueOf(value));
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        VibrationSettingsFragment vibrationSettingsFragment = (VibrationSettingsFragment) this.target;
        // Each follow-system switch is checked separately against its own key. A match toggles the
        // vibration-period seek bar paired with it, based on newValue.
        if (preference.getKey().equals(AppSettings.MENU_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
            VibrationSettingsFragment.toggleSeekBarState(vibrationSettingsFragment, AppSettings.MENU_LONG_PRESS_VIBRATE_PERIOD, newValue);
        }
        if (preference.getKey().equals(AppSettings.MENU_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
            VibrationSettingsFragment.toggleSeekBarState(vibrationSettingsFragment, AppSettings.MENU_SHORT_PRESS_VIBRATE_PERIOD, newValue);
        }
        if (preference.getKey().equals(AppSettings.TRIGGER_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
            VibrationSettingsFragment.toggleSeekBarState(vibrationSettingsFragment, AppSettings.TRIGGER_LONG_PRESS_VIBRATE_PERIOD, newValue);
        }
        if (preference.getKey().equals(AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
            VibrationSettingsFragment.toggleSeekBarState(vibrationSettingsFragment, AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_PERIOD, newValue);
        }
        if (preference.getKey().equals(AppSettings.TRIGGER_DOUBLE_CLICK_VIBRATE_FOLLOW_SYSTEM.getKey())) {
            VibrationSettingsFragment.toggleSeekBarState(vibrationSettingsFragment, AppSettings.TRIGGER_DOUBLE_CLICK_VIBRATE_PERIOD, newValue);
        }
        if (preference.getKey().equals(AppSettings.CURSOR_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
            VibrationSettingsFragment.toggleSeekBarState(vibrationSettingsFragment, AppSettings.CURSOR_LONG_PRESS_VIBRATE_PERIOD, newValue);
        }
        if (preference.getKey().equals(AppSettings.CURSOR_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
            VibrationSettingsFragment.toggleSeekBarState(vibrationSettingsFragment, AppSettings.CURSOR_SHORT_PRESS_VIBRATE_PERIOD, newValue);
        }
        if (preference.getKey().equals(AppSettings.RECENT_APPS_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
            VibrationSettingsFragment.toggleSeekBarState(vibrationSettingsFragment, AppSettings.RECENT_APPS_LONG_PRESS_VIBRATE_PERIOD, newValue);
        }
        if (preference.getKey().equals(AppSettings.RECENT_APPS_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
            VibrationSettingsFragment.toggleSeekBarState(vibrationSettingsFragment, AppSettings.RECENT_APPS_SHORT_PRESS_VIBRATE_PERIOD, newValue);
        }
        if (preference.getKey().equals(AppSettings.RECENT_APPS_DOUBLE_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
            VibrationSettingsFragment.toggleSeekBarState(vibrationSettingsFragment, AppSettings.RECENT_APPS_DOUBLE_PRESS_VIBRATE_PERIOD, newValue);
        }
        ((ActivitySettingsMain) vibrationSettingsFragment.requireActivity()).savePreference(newValue, preference.getKey());
        return true;
    }
}
