/*
 * Inflates a preference screen from resource and key arguments, then puts up to two banners at its
 * top. The first is a tip chosen from SettingsTips. The second, on the main settings screen only,
 * is a support prompt gated by install age, open count, snooze state and recent events. onCreate
 * reads tipPrefix, which only onCreatePreferences assigns. The purchase state is cached in
 * supportAvailable so that onResume can rebuild the screen when it changes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.SupportPreference;
import eu.galsano.preference.TipsPreference;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.App;
import eu.galsano.ubktouch.ui.settings.SettingsTips;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TipsFragment extends BasePreferenceFragment {

    public String title;
    public String tipPrefix;
    public SharedPreferences prefs;
    public int dimension;
    public int gravity;

    public int triggerId;
    public int uiId;
    public int actionId;
    public int resId;
    public String rootKey;
    /**
     * Null until updateSupportState first runs, so onResume skips its comparison when no arguments
     * were supplied.
     */
    public Boolean supportAvailable;

    public void handleAction(String action) {
    }

    public void refresh() {
    }

    /**
     * True when the helper holds purchase info or reports a purchase; onResume compares the live
     * state against this snapshot.
     */
    public void updateSupportState() {
        PurchaseVerifier appHelper = App.appHelper;
        supportAvailable = appHelper.purchaseInfo != null || appHelper.purchased;
    }

    @Override
    public final void onCreatePreferences() {
        context = getContext();

        // Without arguments nothing is inflated and supportAvailable stays null. Missing ids
        // default to -1, and resId defaults to 0 through getInt.
        if (getArguments() != null) {
            dimension = AppUtil.dpToPixels(36);

            triggerId = getArguments().getInt("PREFERENCES_ID_TRIGGER", -1);
            uiId = getArguments().getInt("PREFERENCES_ID_UI", -1);
            actionId = getArguments().getInt("PREFERENCES_ID_ACTION", -1);
            resId = getArguments().getInt("PREFERENCES_RES_ID");
            rootKey = getArguments().getString("PREFERENCES_ROOT_KEY");
            tipPrefix = getArguments().getString("PREFERENCES_NAME");
            gravity = PreferencesUtil.getIndexedIntWithDefault(AppSettings.EDGE_GRAVITY, triggerId, -1);

            setPreferencesFromResource(resId, rootKey);

            // The file name must be set before getSharedPreferences, so that prefs and the
            // inherited preferences field both point at that named file.
            getPreferenceManager().setSharedPreferencesName("eu.galsano.ubktouch.prefs");
            preferences = prefs = getPreferenceManager().getSharedPreferences();

            updateSupportState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only fresh creations count as opens, not restores. The counter stops at 15, the same
        // threshold the prompt check below requires.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("PREFERENCES_TITLE");
        } else if (context != null) {
            SharedPreferences supportPrefs = context.getApplicationContext()
                    .getSharedPreferences("SupportPrompt", Context.MODE_PRIVATE);
            int opens = supportPrefs.getInt("screen_opens", 0);
            if (opens < 15) {
                supportPrefs.edit().putInt("screen_opens", opens + 1).apply();
            }
        }

        // Also runs on restore; tipPrefix must be non-null here or equals throws.
        showTip();

        if (tipPrefix.equals("SETTINGS_MAIN") && context != null &&
                getPreferenceScreen() != null && findPreference("support_prompt") == null) {

            Context ctx = this.context;
            SharedPreferences sp = MathUtil.getSupportPrefs(ctx);
            long now = System.currentTimeMillis();
            long installTime = 0;
            try {
                PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                installTime = pi.firstInstallTime;
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            // 604800000 ms is seven days. If the package lookup fails, installTime stays 0, so the
            // age equals the current epoch time and counts as mature.
            boolean installMature = (now - installTime) >= 604800000L;
            boolean enoughOpensCheck = sp.getInt("screen_opens", 0) >= 15;
            boolean recurringActive = sp.getBoolean("recurring_active", false);
            boolean snoozed = now < sp.getLong("snoozed_until", 0);
            boolean alreadyShownToday = sp.getInt("last_shown_day", -1) == MathUtil.getCurrentDay();

            if (installMature && enoughOpensCheck && !recurringActive
                    && !snoozed && !alreadyShownToday) {

                SharedPreferences tipPrefs = ctx.getApplicationContext()
                        .getSharedPreferences("TipPrefs", Context.MODE_PRIVATE);
                // Events are stored as a JSON array of objects with t, p and r, where an r of 1
                // means true. A malformed element stops parsing there and keeps the earlier
                // events; an unparsable string yields none.
                List<SupportEvent> events = new ArrayList<>();
                String json = tipPrefs.getString("support_events", null);
                if (json != null) {
                    try {
                        JSONArray arr = new JSONArray(json);
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject o = arr.getJSONObject(i);
                            events.add(new SupportEvent(o.getLong("t"), o.getString("p"),
                                    o.optInt("r", 0) == 1));
                        }
                    } catch (JSONException ignored) {
                    }
                }
                long lastEvt = 0;
                for (SupportEvent e : events) lastEvt = Math.max(lastEvt, e.timeMillis);
                // 7776000000 ms is 90 days. With no stored events, lastEvt stays 0 and the prompt
                // is allowed.
                boolean anyEventLast90d = lastEvt != 0 && now - lastEvt < 7776000000L;

                if (!anyEventLast90d) {
                    SupportPreference promptPref = new SupportPreference(this.context);
                    promptPref.setTitle(StringResources.support_prompt_title);
                    promptPref.setSummary(StringResources.support_prompt_summary);
                    promptPref.setIcon(DrawableResources.ic_launcher_36dp);
                    promptPref.setSupportButtonText(StringResources.support_prompt_button);
                    promptPref.setDismissButtonText(StringResources.support_prompt_button_dismiss);
                    promptPref.setSupportListener(new SupportDismissListener(this));
                    // Order -1 puts the prompt ahead of entries with a non-negative order.
                    promptPref.setOrder(-1);
                    getPreferenceScreen().addPreference(promptPref);

                    SharedPreferences statePref = MathUtil.getSupportPrefs(this.context);
                    // Each display increments ignored_displays. Reaching 5 resets it to 0 and
                    // snoozes for 1209600000 ms (14 days), so a stored 4 triggers the snooze on
                    // this display.
                    int count = statePref.getInt("ignored_displays", 0) + 1;
                    boolean snooze = count >= 5;
                    // last_shown_day is written on every display, which blocks the prompt while
                    // MathUtil.getCurrentDay returns the same value.
                    SharedPreferences.Editor e = statePref.edit()
                            .putInt("last_shown_day", MathUtil.getCurrentDay());
                    if (snooze)
                        e.putInt("ignored_displays", 0)
                                .putLong("snoozed_until", System.currentTimeMillis() + 1209600000L);
                    else
                        e.putInt("ignored_displays", count);
                    e.apply();
                }
            }
        }
    }

    public final void showTip() {
        Context ctx = context;
        String prefix = tipPrefix;
        String ver = "";
        SharedPreferences sp = PreferencesUtil.getPrefs(ctx);
        SettingsTips target = null;

        // On the main screen, a what's-new tip for the installed version wins. Dots become
        // underscores, so versionName x.y looks for WHATS_NEW_x_y, or WHATS_NEW_CURSOR_x_y when
        // FLAVOR_CURSOR is set. A failed lookup leaves an empty version, which matches only a
        // constant named exactly by the prefix.
        if (prefix.equals("SETTINGS_MAIN")) {
            try {
                ver = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                ver = "";
            }
            String v = ver.replaceAll("\\.", "_");
            String flavorPrefix = UbikiTouchUtil.FLAVOR_CURSOR ? "WHATS_NEW_CURSOR_" : "WHATS_NEW_";
            SettingsTips[] values = SettingsTips.values();
            for (SettingsTips tip : values) {
                // A tip qualifies while its own key is unset or true in prefs; the first match in
                // enum order is taken.
                if (tip.toString().equals(flavorPrefix + v) && sp.getBoolean(tip.toString(), true)) {
                    target = tip;
                    break;
                }
            }
        }

        // Otherwise the first constant in declaration order whose name starts with this screen's
        // prefix and whose flag is still true is used.
        if (target == null) {
            for (SettingsTips tip : SettingsTips.values()) {
                if (tip.toString().startsWith(prefix) && sp.getBoolean(tip.toString(), true)) {
                    target = tip;
                    break;
                }
            }
        }

        // Resource fields of -1 are skipped. The key is the enum name, the same key whose flag was
        // checked above.
        if (target != null) {
            TipsPreference plugInfo = new TipsPreference(context);
            if (target.titleResId != -1) plugInfo.setTitle(target.titleResId);
            if (target.summaryResId != -1) plugInfo.setSummary(target.summaryResId);
            if (target.icon != -1) plugInfo.setIcon(target.icon);
            plugInfo.setKey(target.toString());
            getPreferenceScreen().addPreference(plugInfo);
            plugInfo.setOrder(-1);
            plugInfo.setClickLeftButtonListener(new DelegateHolder(22, this));
            plugInfo.setOnPreferenceClickListener(new MultiHolder2(this, 2, target));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the purchase state has changed since the snapshot, the screen is cleared and
        // re-inflated from the original arguments. The snapshot is then refreshed, so this runs
        // once per change.
        if (supportAvailable != null) {
            PurchaseVerifier appHelper = App.appHelper;
            if (supportAvailable != (appHelper.purchaseInfo != null || appHelper.purchased)) {
                Bundle bundle = requireArguments();
                setPreferenceScreen(null);
                setPreferencesFromResource(bundle.getInt("PREFERENCES_RES_ID"), bundle.getString("PREFERENCES_ROOT_KEY"));
                updateSupportState();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; a restored instance also skips the open counter.
        outState.putString("PREFERENCES_TITLE", title);
    }
}
