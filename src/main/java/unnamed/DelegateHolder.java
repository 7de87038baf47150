/*
 * Adapts one object to many callback interfaces: the final type code picks the branch each
 * callback runs and decides what target is cast to, so a holder works only for the callbacks its
 * type was built for. The Locale and Class constructors fix the type at 23 and 24, while the
 * (type, target) constructor accepts any code. Type 24 also sets up a process-wide reflective
 * allocator in the two static fields, which newInstance later uses to create objects of the target
 * class. The preference, click, seek-bar and permission callbacks cast target to a settings screen
 * or activity and update its preferences, dialogs and permission buttons.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.SpannedString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.ClickIconListener;
import eu.galsano.preference.IndicatorSeekBarPreference;
import eu.galsano.preference.SeekLiveValueListener;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class DelegateHolder implements InstanceFactory, ActionCallback, ClickIconListener, PreferenceClickListener, Preference.OnPreferenceChangeListener, ChangeCallback, SeekLiveValueListener {
    /**
     * Reflective handle to ObjectInputStream's declared newObject(Class, Class). Because it is
     * volatile, a thread that reads it as non-null also sees the objectFactory written before it.
     */
    public static volatile Method newObjectMethod;
    /**
     * Stream instance that newObjectMethod is invoked on, shared by all holders and replaced each
     * time the lazy setup block runs.
     */
    public static SafeObjectInputStream objectFactory;

    /**
     * Selects the behaviour of callback, onPreferenceChange and onChanged, and stays fixed for the
     * holder's life.
     */
    public final int type;

    /**
     * Callback subject. Its runtime type must match what the callbacks for this type cast it to,
     * or they throw ClassCastException.
     */
    public Object target;




    /**
     * Wraps a non-null Locale under type 23.
     */
    public DelegateHolder(Locale locale) {
        this.type = 23;
        if (locale == null) {
            ServiceCall.throwIllegal("Locale must not be null");
            // Reached only if throwIllegal returns. throw null then raises NullPointerException,
            // so no holder is ever built around a null locale.
            throw null;
        }
        target = locale;
    }

    public DelegateHolder(Class<?> clazz) {
        // Type 24 holders are the ones newInstance works with, since target is the class to
        // instantiate.
        this.type = 24;
        target = clazz;
        // Initialised lazily without locking, so two first constructions on different threads can
        // both run this block. The method is published last, once it is accessible and the factory
        // is ready, so a thread that sees it set can use it.
        if (newObjectMethod == null) {
            try {
                // getDeclaredMethod needs the exact parameter list, here two Class parameters.
                Class[] classes = new Class[]{Class.class, Class.class};

                // getDeclaredMethod also finds non-public methods, which is why setAccessible is
                // needed before the method can be invoked.
                Method method = ObjectInputStream.class.getDeclaredMethod("newObject", classes);
                method.setAccessible(true);
                // Creating the stream can throw IOException, which is handled below. The stream is
                // built before the method is published.
                objectFactory = new SafeObjectInputStream();
                newObjectMethod = method;
            } catch (RuntimeException e) {
                // Each failure is passed to Logger4.rethrow. The throw null after it runs only if
                // that call returns, turning the failure into a NullPointerException.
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

    /**
     * General constructor; nothing checks that type fits target's class.
     */
    public DelegateHolder(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Locks on this, paired with setDelegate. The cast throws ClassCastException when target holds
     * something other than an Analytics.
     */
    public synchronized Analytics getDelegate() {
        return (Analytics) this.target;
    }

    /**
     * Replaces target under the same lock as getDelegate. type is unchanged, so the other
     * callbacks will cast this new object.
     */
    public synchronized void setDelegate(Analytics delegate) {
        this.target = delegate;
    }

    @Override
    public void callback() {
        // Type 8 opens the write-settings screen from the permissions fragment's activity. Every
        // other type expects a TipsFragment target.
        switch (this.type) {
            case 8:
                NodeUtils.openWriteSettings(((PermissionsFragment) target).requireActivity(), false);
                break;
            default:
                ((TipsFragment) target).showTip();
        }
    }

    @Override
    public Object newInstance() {
        try {
            // Invokes newObject on objectFactory with the target class and Object.class, then
            // Class.cast checks that the result is an instance of target. newObjectMethod is set
            // only by the Class constructor, so if no such holder exists yet, invoke on null
            // throws NullPointerException, which is caught as a RuntimeException.
            return ((Class)this.target).cast(newObjectMethod.invoke(objectFactory, ((Class)this.target), Object.class));
        } catch (RuntimeException e) {
            // null is returned only if rethrow returns normally.
            Logger4.rethrow(e);
            return null;
        } catch (IllegalAccessException e) {
            Logger4.rethrow(e);
            return null;
        } catch (InvocationTargetException e) {
            Logger4.rethrow(e);
            return null;
        }
    }

    @Override
    public boolean onClick() {
        // target must be an Activity.
        Activity context = ((Activity) target);

        // Inside the settings activity, the purchase query runs directly. From any other activity,
        // the settings activity is started instead.
        if (context instanceof ActivitySettingsMain) {
            ((ActivitySettingsMain) context).queryProPurchase();
        } else {
            Intent buyProIntent = new Intent(context, ActivitySettingsMain.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task, so the settings activity
            // starts as the root of a fresh task.
            buyProIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // The receiving activity sees this action string on its intent.
            buyProIntent.setAction("BUY_PRO_VERSION_ACTION");
            context.startActivity(buyProIntent);
        }

        // Always reports the click as handled.
        return true;
    }

    /**
     * Mirrors the seek bar's live value in its summary, so newVal 42 shows "42". target must be
     * the IndicatorSeekBarPreference itself.
     */
    @Override
    public void onChange(String key, int newVal) {
        ((IndicatorSeekBarPreference) target).setSummary(String.valueOf(newVal));
    }

    /**
     * target is a DispatchTask whose own target is the edges settings fragment, and both casts
     * must hold.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        ((ActivitySettingsMain) ((EdgesSettingsFragment) ((DispatchTask) target).target).requireActivity()).enableAppStart();

        // Returns false, so the click is not marked as consumed.
        return false;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Case order does not matter in a switch. Types 17, 18 and 19 still reach their own
        // branches, and default, placed in the middle, catches every type other than 9, 11, 17, 18
        // and 19.
        switch (this.type) {
            case 9:
                // Type 9 defers entirely to the shared handler, whose result decides whether the
                // change is kept.
                return ToastUtils.handlePreferenceChange(((SettingsFragment) target).requireActivity(), preference, newValue);
            case 11:
                // Only the navbar-mode switch gets special handling; any other key is saved
                // straight away.
                if (preference.getKey().equals(AppSettings.NAVBAR_MODE.getKey())) {
                    SwitchPreference navigationPreference = (SwitchPreference) ((NavbarSettingsFragment)this.target).findPreference(AppSettings.NAVBAR_MODE.getKey());

                    if (navigationPreference != null) {
                        // newValue is unboxed as a Boolean, so a null or non-Boolean value throws.
                        if ((Boolean)newValue) {
                            navigationPreference.setSummary(StringResources.navigation_bar_state_summary_on);

                            // The two confirm listeners differ only in their last argument, 0 or
                            // 1, and both get this holder and the changed preference.
                            NavbarConfirmListener okListener = new NavbarConfirmListener(this, preference, 0);

                            NavbarConfirmListener okWithoutNotificationListener = new NavbarConfirmListener(this, preference, 1);

                            // The cancel callback and the cancel listener both receive the switch
                            // found by key.
                            MultiHolder2 cancelCallback = new MultiHolder2(this, 1, navigationPreference);
                            NavbarCancelListener cancelWithoutNotificationListener = new NavbarCancelListener(this, navigationPreference);

                            // All dialog texts are resolved from string resources before the
                            // dialog is shown, and the message is wrapped in a SpannedString.
                            String title = ((NavbarSettingsFragment)this.target).getString(StringResources.warning_navbar_hide_title);
                            String message = ((NavbarSettingsFragment)this.target).getString(StringResources.warning_navbar_hide_summary);
                            SpannedString warningSpanned = new SpannedString(message);
                            String warningMesg = ((NavbarSettingsFragment)this.target).getString(StringResources.navbar_hide_ok_with_notification);
                            String negativeBtnText = ((NavbarSettingsFragment)this.target).getString(StringResources.cancel);
                            String neutralBtnText = ((NavbarSettingsFragment)this.target).context.getString(StringResources.navbar_hide_ok_without_notification);
                            
                            // Nothing is saved in this branch; only the off branch and other keys
                            // call savePreference.
                            ToastUtils.showDialog(((NavbarSettingsFragment)this.target).requireActivity(), title, warningSpanned, warningMesg, okListener, negativeBtnText, cancelCallback, neutralBtnText, okWithoutNotificationListener, null, cancelWithoutNotificationListener);
                        } else {
                            // Switching off needs no confirmation: the summary updates and the
                            // value is saved at once.
                            navigationPreference.setSummary(StringResources.navigation_bar_state_summary_off);
                            ((ActivitySettingsMain)((NavbarSettingsFragment)this.target).requireActivity()).savePreference(newValue, preference.getKey());
                        }
                    }
                } else {
                    ((ActivitySettingsMain)((NavbarSettingsFragment)this.target).requireActivity()).savePreference(newValue, preference.getKey());
                }

                // Every type 11 path returns true, including when the switch is not found, so the
                // framework accepts the new value.
                return true;
            default:
                // Vibration screen: each FOLLOW_SYSTEM switch is paired with its own PERIOD seek
                // bar, and a matching key passes newValue to toggleSeekBarState for that bar.
                if (preference.getKey().equals(AppSettings.MENU_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
                    VibrationSettingsFragment.toggleSeekBarState((VibrationSettingsFragment)this.target, AppSettings.MENU_LONG_PRESS_VIBRATE_PERIOD, newValue);
                }

                if (preference.getKey().equals(AppSettings.MENU_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
                    VibrationSettingsFragment.toggleSeekBarState((VibrationSettingsFragment)this.target, AppSettings.MENU_SHORT_PRESS_VIBRATE_PERIOD, newValue);
                }

                if (preference.getKey().equals(AppSettings.TRIGGER_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
                    VibrationSettingsFragment.toggleSeekBarState((VibrationSettingsFragment)this.target, AppSettings.TRIGGER_LONG_PRESS_VIBRATE_PERIOD, newValue);
                }

                if (preference.getKey().equals(AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
                    VibrationSettingsFragment.toggleSeekBarState((VibrationSettingsFragment)this.target, AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_PERIOD, newValue);
                }

                if (preference.getKey().equals(AppSettings.TRIGGER_DOUBLE_CLICK_VIBRATE_FOLLOW_SYSTEM.getKey())) {
                    VibrationSettingsFragment.toggleSeekBarState((VibrationSettingsFragment)this.target, AppSettings.TRIGGER_DOUBLE_CLICK_VIBRATE_PERIOD, newValue);
                }

                if (preference.getKey().equals(AppSettings.CURSOR_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
                    VibrationSettingsFragment.toggleSeekBarState((VibrationSettingsFragment)this.target, AppSettings.CURSOR_LONG_PRESS_VIBRATE_PERIOD, newValue);
                }

                if (preference.getKey().equals(AppSettings.CURSOR_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
                    VibrationSettingsFragment.toggleSeekBarState((VibrationSettingsFragment)this.target, AppSettings.CURSOR_SHORT_PRESS_VIBRATE_PERIOD, newValue);
                }

                if (preference.getKey().equals(AppSettings.RECENT_APPS_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
                    VibrationSettingsFragment.toggleSeekBarState((VibrationSettingsFragment)this.target, AppSettings.RECENT_APPS_LONG_PRESS_VIBRATE_PERIOD, newValue);
                }

                if (preference.getKey().equals(AppSettings.RECENT_APPS_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
                    VibrationSettingsFragment.toggleSeekBarState((VibrationSettingsFragment)this.target, AppSettings.RECENT_APPS_SHORT_PRESS_VIBRATE_PERIOD, newValue);
                }

                if (preference.getKey().equals(AppSettings.RECENT_APPS_DOUBLE_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey())) {
                    VibrationSettingsFragment.toggleSeekBarState((VibrationSettingsFragment)this.target, AppSettings.RECENT_APPS_DOUBLE_PRESS_VIBRATE_PERIOD, newValue);
                }

                // After the pairing checks, every key, matched or not, goes through the shared
                // handler, which supplies the return value.
                return ToastUtils.handlePreferenceChange(((VibrationSettingsFragment)this.target).requireActivity(), preference, newValue);
            case 17:
                if (preference.getKey().equals(AppSettings.SLIDER_ORIENTATION.getKey())) {
                    // The value is compared with the String "0", so newValue must be a String. "0"
                    // picks the horizontal entry list, and any other value picks the vertical one.
                    boolean isHorizontal = newValue.equals("0");

                    // Both position preferences always get the same entry list.
                    if (isHorizontal) {
                        ((SliderSettingsFragment)this.target).sliderButtonPositionPreference.setEntries(ArrayResourceIds.slider_button_position_entries);
                        ((SliderSettingsFragment)this.target).sliderButtonPositionVerticalPreference.setEntries(ArrayResourceIds.slider_button_position_entries);
                    } else {
                        ((SliderSettingsFragment)this.target).sliderButtonPositionPreference.setEntries(ArrayResourceIds.slider_button_position_vertical_entries);
                        ((SliderSettingsFragment)this.target).sliderButtonPositionVerticalPreference.setEntries(ArrayResourceIds.slider_button_position_vertical_entries);
                    }
                }

                return ToastUtils.handlePreferenceChange(((SliderSettingsFragment)this.target).requireActivity(), preference, newValue);
            case 18:
                // Keys on this screen carry the triggerId as a suffix, so each check rebuilds the
                // full key; for example, base "abc" with trigger 2 gives "abc2".
                if (preference.getKey().equals(AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getKey() + ((GestureSettingsFragment)this.target).triggerId)) {
                    // The listener runs before the new value is stored, so the changed value comes
                    // from newValue and its partner is read from preferences.
                    int waitingTimeSecondary = AppSettings.SECONDARY_ACTION_DISTANCE.getIntForTrigger(((GestureSettingsFragment)this.target).preferences, ((GestureSettingsFragment)this.target).triggerId);
                    // Casting Object to int unboxes an Integer, and any other type throws
                    // ClassCastException. After the update, the edge warning shows whenever the
                    // new edge distance is non-zero.
                    int waitingTimeEdge = (int)newValue;
                    ((GestureSettingsFragment)this.target).updateSecondaryDistance(waitingTimeSecondary, waitingTimeEdge);
                    ((GestureSettingsFragment)this.target).edgeSwipeWarningPref.setVisible(waitingTimeEdge != 0);
                }

                // Same pairing in reverse: the new secondary distance goes with the stored edge
                // distance, and the edge warning is not touched here.
                if (preference.getKey().equals(AppSettings.SECONDARY_ACTION_DISTANCE.getKey() + ((GestureSettingsFragment)this.target).triggerId)) {
                    int waitingTimeSecondary = (int)newValue;
                    int waitingTimeEdge = (int)AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getIntForTrigger(((GestureSettingsFragment)this.target).preferences, ((GestureSettingsFragment)this.target).triggerId);
                    ((GestureSettingsFragment)this.target).updateSecondaryDistance(waitingTimeSecondary, waitingTimeEdge);
                }

                // A waiting time of 0 disables auto trigger and hides its warning. Otherwise the
                // warning follows the stored auto-trigger flag, so 500 with the flag on shows it.
                if (preference.getKey().equals(AppSettings.SECONDARY_ACTION_WAITING_TIME.getKey() + ((GestureSettingsFragment)this.target).triggerId)) {
                    int waitingTimeSecondary = (int)newValue;
                    ((GestureSettingsFragment)this.target).autoTriggerPref.setEnabled(waitingTimeSecondary != 0);

                    if (waitingTimeSecondary == 0) {
                        ((GestureSettingsFragment)this.target).autoTriggerWarningPref.setVisible(false);
                    } else {
                        boolean autoTrigger = AppSettings.SECONDARY_ACTION_AUTO_TRIGGER.getBooleanForTrigger(((GestureSettingsFragment)this.target).preferences, ((GestureSettingsFragment)this.target).triggerId);
                        ((GestureSettingsFragment)this.target).autoTriggerWarningPref.setVisible(autoTrigger);
                    }
                }

                // Here the new flag drives the warning directly, since the stored flag still holds
                // the old value.
                if (preference.getKey().equals(AppSettings.SECONDARY_ACTION_AUTO_TRIGGER.getKey() + ((GestureSettingsFragment)this.target).triggerId)) {
                    boolean autoTrigger = (boolean)newValue;
                    ((GestureSettingsFragment)this.target).autoTriggerWarningPref.setVisible(autoTrigger);
                }

                // Both the summary text and the icon follow the new follow-touch flag.
                if (preference.getKey().equals(AppSettings.ANIMATION_FOLLOW_TOUCH.getKey() + ((GestureSettingsFragment)this.target).triggerId)) {
                    boolean followTouch = (boolean)newValue;

                    if (followTouch) {
                        ((GestureSettingsFragment)this.target).followTouchPref.setSummary(StringResources.animation_follow_touch_summary_on);
                    } else {
                        ((GestureSettingsFragment)this.target).followTouchPref.setSummary(StringResources.animation_follow_touch_summary_off);
                    }

                    ((GestureSettingsFragment)this.target).updateFollowTouchIcon(((GestureSettingsFragment)this.target).followTouchPref, followTouch);
                }

                return ToastUtils.handlePreferenceChange(((GestureSettingsFragment)this.target).requireActivity(), preference, newValue);
            case 19:
                // Same pattern as type 18, applied to the secondary action screen with
                // updateSecondaryActionState and without the follow-touch handling.
                if (preference.getKey().equals(AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getKey() + ((SecondaryActionSettingsFragment)this.target).triggerId)) {
                    int waitingTime = AppSettings.SECONDARY_ACTION_DISTANCE.getIntForTrigger(((SecondaryActionSettingsFragment)this.target).preferences, ((SecondaryActionSettingsFragment)this.target).triggerId);
                    int waitingTimeEdge = (int)newValue;
                    ((SecondaryActionSettingsFragment)this.target).updateSecondaryActionState(waitingTime, waitingTimeEdge);
                    ((SecondaryActionSettingsFragment)this.target).edgeSwipeWarningPref.setVisible(waitingTimeEdge != 0);
                }

                if (preference.getKey().equals(AppSettings.SECONDARY_ACTION_DISTANCE.getKey() + ((SecondaryActionSettingsFragment)this.target).triggerId)) {
                    int waitingTime = (int)newValue;
                    int waitingTimeEdge = (int)AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getIntForTrigger(((SecondaryActionSettingsFragment)this.target).preferences, ((SecondaryActionSettingsFragment)this.target).triggerId);
                    ((SecondaryActionSettingsFragment)this.target).updateSecondaryActionState(waitingTime, waitingTimeEdge);
                }

                if (preference.getKey().equals(AppSettings.SECONDARY_ACTION_WAITING_TIME.getKey() + ((SecondaryActionSettingsFragment)this.target).triggerId)) {
                    int waitingTime = (int)newValue;
                    ((SecondaryActionSettingsFragment)this.target).autoTriggerPref.setEnabled(waitingTime != 0);

                    if (waitingTime == 0) {
                        ((SecondaryActionSettingsFragment)this.target).autoTriggerWarningPref.setVisible(false);
                    } else {
                        boolean autoTrigger = AppSettings.SECONDARY_ACTION_AUTO_TRIGGER.getBooleanForTrigger(((SecondaryActionSettingsFragment)this.target).preferences, ((SecondaryActionSettingsFragment)this.target).triggerId);
                        ((SecondaryActionSettingsFragment)this.target).autoTriggerWarningPref.setVisible(autoTrigger);
                    }
                }

                return ToastUtils.handlePreferenceChange(((SecondaryActionSettingsFragment)this.target).requireActivity(), preference, newValue);
        }
    }

    @Override
    public void onChanged(boolean isGranted) {
        // Every type takes the host fragment from a PermissionSettingsListener target and
        // refreshes that screen once a permission result arrives in isGranted.
        PermissionSettingsFragment pFragment = null;
        switch (type) {
            // Type 12 ignores isGranted. It only refreshes the accessibility buttons and re-runs
            // onCreatePreferences with a null saved state.
            case 12:
                pFragment = ((PermissionSettingsListener) target).host;

                pFragment.refreshAccessibilityButtons();
                pFragment.onCreatePreferences(null);
                break;
            case 13:
                pFragment = ((PermissionSettingsListener) target).host;

                // If root permission not granted, switch it off
                if (!isGranted) {
                    // The switch is unchecked before root is disabled, and only when the switch
                    // exists; if it is missing, nothing is disabled.
                    SwitchPreference rootPermissionPrefSw = (SwitchPreference) pFragment.findPreference(AppSettings.ROOT_PERMISSION_SWITCH.getKey());

                    if (rootPermissionPrefSw != null) {
                        rootPermissionPrefSw.setChecked(false);
                        PermissionSettingsFragment.disableRootPermission(pFragment);
                    }
                }

                pFragment.refreshAccessibilityButtons();
                pFragment.onCreatePreferences(null);
                break;
            case 14:
                pFragment = ((PermissionSettingsListener) target).host;

                // Loading ends first in either outcome, so the secure buttons leave their busy
                // state before they are refreshed.
                pFragment.secureButtons.setLoading(false);
                if (!isGranted) {
                    UbkUtil.showToastResource(pFragment.requireContext(), StringResources.root_rights_fail, 0);
                }
                // Type 14 refreshes the buttons but does not re-run onCreatePreferences.
                pFragment.refreshSecureButtons();

                pFragment.refreshAccessibilityButtons();
                break;
            case 15:
                pFragment = ((PermissionSettingsListener) target).host;

                pFragment.secureButtons.setLoading(false);
                if (!isGranted) {
                    UbkUtil.showToastResource(pFragment.requireContext(), StringResources.root_rights_fail, 0);
                    // Unlike type 14, a failure here also turns root permission off.
                    PermissionSettingsFragment.disableRootPermission(pFragment);
                } else {
                    // On success the permission state is edited and replaced by a new
                    // PermissionSnapshot with storage permission set.
                    PermissionState permissionState2 = pFragment.permissionState.toBuilder();
                    // Only writeSecureSettingsGranted changes. The new snapshot is assigned before
                    // the refresh calls below, so they read it.
                    permissionState2.writeSecureSettingsGranted = true;
                    pFragment.permissionState = new PermissionSnapshot(permissionState2);
                }
                pFragment.refreshSecureButtons();

                pFragment.refreshAccessibilityButtons();
                break;
            default:
                // Any other type behaves like type 12.
                pFragment = ((PermissionSettingsListener) target).host;

                pFragment.refreshAccessibilityButtons();
                pFragment.onCreatePreferences(null);
                break;
        }
    }
}
