package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import eu.galsano.preference.AdvancedColorPreference;
import eu.galsano.preference.AdvancedListPreference;
import eu.galsano.preference.AdvancedPreference;
import eu.galsano.preference.AdvancedSwitchPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarPreference;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.model.CustomApplicationInfo;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared helpers: toasts, dialogs, preference bindings and text parsing.
 */
public final class ToastUtils {

    /**
     * The string a picked action is stored under: a native action's name, an app's component
     * after the APP_INFO_ prefix or a saved broadcast's id after the BROADCAST_INFO_ prefix, which
     * UbkUtil.unflattenMenuAction reads back and deleting the broadcast looks for.
     */
    public static String getLabel(ItemInfo item) {
        if (item instanceof PieActionItem) {
            return UbkUtil.flattenMenuAction((PieActionItem) item);
        }
        if (item instanceof ActionSource) {
            return "APP_INFO_" + ((ActionSource) item).componentName.flattenToString();
        }
        return null;
    }

    /** First group of the first match of regex in text, or null. */
    public static String extractMatch(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** Task label of one "dumpsys activity recents" entry (its TaskDescription), or null. */
    public static String extractLabel(String recentEntry) {
        return extractMatch(recentEntry, "TaskDescription Label: (.*?) Icon");
    }

    public static void show(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void show(int duration, Context context, String text) {
        Toast.makeText(context, text, duration).show();
    }

    /** Grants a runtime permission through the root shell; the callback gets whether it went through. */
    public static void grantViaRoot(String packageName, String permission, ChangeCallback callback) {
        RootShell.execute("pm grant " + packageName + " " + permission).addCallback(result -> callback.onChanged(result.getResult()));
    }

    /** Revokes a runtime permission through the root shell; the callback gets whether it went through. */
    public static void revokeViaRoot(String packageName, String permission, ClickCallback callback) {
        RootShell.execute("pm revoke " + packageName + " " + permission).addCallback(result -> callback.onResult(result.getResult()));
    }

    /** Sets this package's WRITE_SETTINGS app op ("allow" or "deny") through the root shell. */
    public static void setAppOpsMode(String packageName, String mode, ChangeCallback callback) {
        RootShell.execute("appops set " + packageName + " WRITE_SETTINGS " + mode).addCallback(result -> callback.onChanged(result.getResult()));
    }

    /** Grants a runtime permission through the Shizuku user service. */
    public static void grantViaShizuku(String packageName, String permission, ChangeCallback callback) {
        ShizukuUserServiceManager.getInstance().dispatch(new ShizukuPolicyRequest(packageName, permission, callback, 0), true);
    }

    /**
     * Offers the Pro version: the hub opens with BUY_PRO_VERSION_ACTION and starts the purchase
     * query there.
     */
    public static void openFromActivity(FragmentActivity activity) {
        Intent intent = new Intent(activity, ActivitySettingsMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setAction("BUY_PRO_VERSION_ACTION");
        activity.startActivity(intent);
    }

    /**
     * A row that opens something: a tap runs action. lockListener answers taps while the row is
     * deactivated. A missing preference is skipped.
     */
    public static void setupClick(AdvancedPreference preference, Runnable action, View.OnClickListener lockListener) {
        if (preference != null) {
            preference.setOnPreferenceClickListener(new RunnableClickListener(action));
        }
    }

    /** A switch showing the stored value of a global setting; changes go to listener. */
    public static void setupSwitch(AdvancedSwitchPreference preference, AppSettings setting, SharedPreferences preferences, Preference.OnPreferenceChangeListener listener, View.OnClickListener lockListener) {
        if (preference != null) {
            preference.setChecked(preferences.getBoolean(setting.getKey(), (Boolean) setting.getDefaultValue()));
            preference.setOnPreferenceChangeListener(listener);
        }
    }

    /** A list showing the stored value of a global setting; changes go to listener. */
    public static void setupList(AdvancedListPreference preference, AppSettings setting, SharedPreferences preferences, Preference.OnPreferenceChangeListener listener, View.OnClickListener lockListener) {
        if (preference != null) {
            Object value = preferences.getAll().get(setting.getKey());
            preference.setValue(String.valueOf(value != null ? value : setting.getDefaultValue()));
            preference.setOnPreferenceChangeListener(listener);
        }
    }

    /**
     * The per-trigger forms: the preference takes the key of trigger triggerId (the setting's key
     * followed by the id), so a change is saved and sent under that key.
     */
    public static void bindSeekBarPreference(IndicatorSeekBarPreference preference, int triggerId, AppSettings setting, SharedPreferences preferences, Preference.OnPreferenceChangeListener listener, View.OnClickListener lockListener) {
        if (preference != null) {
            preference.setKey(setting.getKey() + triggerId);
            preference.setInitialValue(setting.getIntForTrigger(preferences, triggerId));
            preference.setOnPreferenceChangeListener(listener);
        }
    }

    public static void bindColorPreference(AdvancedColorPreference preference, int triggerId, AppSettings setting, SharedPreferences preferences, Preference.OnPreferenceChangeListener listener, View.OnClickListener lockListener) {
        if (preference != null) {
            preference.setKey(setting.getKey() + triggerId);
            preference.saveValue(setting.getIntForTrigger(preferences, triggerId));
            preference.setOnPreferenceChangeListener(listener);
        }
    }

    public static void bindSwitchPreference(AdvancedSwitchPreference preference, int triggerId, AppSettings setting, SharedPreferences preferences, Preference.OnPreferenceChangeListener listener, View.OnClickListener lockListener) {
        if (preference != null) {
            preference.setKey(setting.getKey() + triggerId);
            preference.setChecked(setting.getBooleanForTrigger(preferences, triggerId));
            preference.setOnPreferenceChangeListener(listener);
        }
    }

    /**
     * A row of a trigger's page that opens another page: it takes the key of trigger triggerId,
     * follows the preference dependencyKey (none when null) and sends taps to listener.
     */
    public static void bindLinkPreference(AdvancedPreference preference, int triggerId, String dependencyKey, Preference.OnPreferenceClickListener listener) {
        if (preference != null) {
            preference.setKey(preference.getKey() + triggerId);
            if (dependencyKey != null) {
                preference.setDependency(dependencyKey);
            }
            preference.setOnPreferenceClickListener(listener);
        }
    }

    /** A slot that needs the Pro version: says so and offers it. */
    public static void showActionUnavailable(FragmentActivity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.feature_is_available_in_pro_version)
                .setPositiveButton(R.string.pro_hint_button, (dialog, which) -> openFromActivity(activity))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Stores a changed preference of the hub and sends it to the service; the change is always
     * accepted.
     */
    public static boolean handlePreferenceChange(FragmentActivity activity, Preference preference, Object newValue) {
        ((ActivitySettingsMain) activity).savePreference(newValue, preference.getKey());
        return true;
    }

    /**
     * A dialog with up to three buttons; a tap runs that button's callback (a null one only closes
     * the dialog), and onCancel runs when the dialog is cancelled. view, when given, is shown
     * under the message.
     */
    public static AlertDialog showDialog(FragmentActivity activity, String title, CharSequence message, String positiveText, ActionCallback positive, String negativeText, ActionCallback negative, String neutralText, ActionCallback neutral, View view, ActionCallback onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setView(view)
                .setPositiveButton(positiveText, (dialog, which) -> { if (positive != null) positive.onClick(); })
                .setNegativeButton(negativeText, (dialog, which) -> { if (negative != null) negative.onClick(); })
                .setNeutralButton(neutralText, (dialog, which) -> { if (neutral != null) neutral.onClick(); });
        if (onCancel != null) {
            builder.setOnCancelListener(dialog -> onCancel.onClick());
        }
        return builder.show();
    }

    /**
     * The global forms used by the recent apps and slider pages; listener and lockListener come
     * in either order.
     */
    public static void bindSeekBar(IndicatorSeekBarPreference preference, AppSettings setting, SharedPreferences preferences, Preference.OnPreferenceChangeListener listener, View.OnClickListener lockListener) {
        CompatHelper.bindSeekBarPreference(preference, setting, preferences, listener);
    }

    public static void bindSwitchPreference(AdvancedSwitchPreference preference, AppSettings setting, SharedPreferences preferences, View.OnClickListener lockListener, Preference.OnPreferenceChangeListener listener) {
        setupSwitch(preference, setting, preferences, listener, lockListener);
    }

    public static void bindListPreference(AdvancedListPreference preference, AppSettings setting, SharedPreferences preferences, Preference.OnPreferenceChangeListener listener, View.OnClickListener lockListener) {
        setupList(preference, setting, preferences, listener, lockListener);
    }

    public static void bindListPreference(AdvancedListPreference preference, AppSettings setting, SharedPreferences preferences, View.OnClickListener lockListener, Preference.OnPreferenceChangeListener listener) {
        setupList(preference, setting, preferences, listener, lockListener);
    }

    public static void bindColorPreference(AdvancedColorPreference preference, AppSettings setting, SharedPreferences preferences, View.OnClickListener lockListener, Preference.OnPreferenceChangeListener listener) {
        CompatHelper.bindColorPreference(preference, setting, preferences, listener);
    }

    /** A row that opens a page: taps go to listener. */
    public static void bindClickAction(AdvancedPreference preference, Preference.OnPreferenceClickListener listener, View.OnClickListener lockListener) {
        if (preference != null) {
            preference.setOnPreferenceClickListener(listener);
        }
    }

    /** A row that runs action on a tap and reports changes to listener. */
    public static void bindPreference(AdvancedPreference preference, Runnable action, Preference.OnPreferenceChangeListener listener) {
        if (preference != null) {
            preference.setOnPreferenceClickListener(new RunnableClickListener(action));
            preference.setOnPreferenceChangeListener(listener);
        }
    }

    /**
     * The action stored as text (see getLabel and serialize): a native action's name, an app
     * (APP_INFO_ and its component), a shortcut (SHORTCUT_INFO_ and its intent) or a saved
     * broadcast (BROADCAST_INFO_ and its id); null when the text names nothing that is here.
     */
    public static ItemInfo findItem(Context context, String text, boolean loadIcon) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        if (text.startsWith("BROADCAST_INFO_")) {
            return ActivityPermissions.findById(text.substring("BROADCAST_INFO_".length()));
        }
        if (text.startsWith("APP_INFO_")) {
            ComponentName component = ComponentName.unflattenFromString(text.substring("APP_INFO_".length()));
            CustomApplicationInfo info = component == null ? null : AppUtil.getCustomApplicationInfo(context, component.getPackageName());
            return info == null ? null : AppInfoLoader.toPieActionApp(context, info, AppUtil.dpToPixels(36), loadIcon);
        }
        if (text.startsWith("SHORTCUT_INFO_")) {
            try {
                Intent intent = Intent.parseUri(text.substring("SHORTCUT_INFO_".length()), 0);
                ShortcutItem item = new ShortcutItem();
                item.setIntent(intent);
                item.componentName = intent.getComponent();
                item.label = ShortcutItem.resolveLabel(context, item.intent);
                return item;
            } catch (java.net.URISyntaxException e) {
                return null;
            }
        }
        try {
            return MenuActionNative.valueOf(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The text a shortcut is stored under: its intent, with the app that picked it. */
    public static String serialize(ShortcutItem item) {
        if (item.intent == null) {
            return null;
        }
        Intent intent = new Intent(item.intent);
        if (item.shortcutComponent != null) {
            intent.putExtra("eu.galsano.ubktouch.extra.SHORTCUT_PICKER", item.shortcutComponent.flattenToString());
        }
        return "SHORTCUT_INFO_" + intent.toUri(0);
    }

    /** Runs an action on a preference tap. */
    public static final class RunnableClickListener implements Preference.OnPreferenceClickListener {
        public final Runnable action;

        public RunnableClickListener(Runnable action) {
            this.action = action;
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            action.run();
            return true;
        }
    }

    /** Writes a secure setting through the root shell. */
    public static void putStringSetting(String key, String value, ShellResultCallback callback) {
        RootShell.execute("settings put secure " + key + " " + value).addCallback(callback);
    }
}
