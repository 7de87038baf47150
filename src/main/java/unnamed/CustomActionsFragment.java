/*
 * Settings screen for one custom action slot, picked by the action id in the fragment arguments.
 * It keeps a category of app entries in step with the stored PAPER_BOOK_ACTIONS list, and does so
 * on resume, on updateSupportState and on handleAction. It also shows the slot's default action
 * with an icon and summary resolved from a stored provider string. App icons come first from a
 * per-package file cache, then from launcher activities queried once and kept in
 * launcherActivities, then from other loaders, and any icon found that way is written back to the
 * cache. actionId2, set in onCreate, filters both the list and the default-action key.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;

import com.syvetor.model.Action;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomActionsFragment extends TipsFragment {
    /**
     * One listener instance is shared by both default-action preferences.
     */
    public final ActionChangeListener changeListener = new ActionChangeListener(this);
    /**
     * Slot id read from PREFERENCES_ID_ACTION; stays 0 when the fragment has no arguments, and is
     * shown to the user as actionId2 + 1.
     */
    public int actionId2;
    /**
     * Launcher activities, queried by the first icon lookup that misses the file cache and reused
     * afterwards; null means not yet queried.
     */
    public List launcherActivities = null;

    /**
     * Packs the preference resource, root key, action id and name into the arguments bundle, while
     * the title is set on the field directly and is not part of the bundle.
     */
    public static CustomActionsFragment newInstance(int preferencesResId, String name, int IdAction, String preferenceKey, String fragmentTitle) {
        Bundle args = new Bundle();
        args.putInt("PREFERENCES_RES_ID", preferencesResId);
        args.putString("PREFERENCES_ROOT_KEY", preferenceKey);
        args.putInt("PREFERENCES_ID_ACTION", IdAction);
        args.putString("PREFERENCES_NAME", name);
        CustomActionsFragment fragment = new CustomActionsFragment();
        fragment.title = fragmentTitle;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void handleAction(String key) {
        // The key is ignored; any handled action only triggers a list refresh.
        refreshCustomActionsList();
    }

    @Override
    public final void updateSupportState() {
        refreshCustomActionsList();
        Preference defaultAction = findPreference("CUSTOM_ACTION_DEFAULT_ACTION");
        if (defaultAction != null) {
            // Titles are numbered from one, so slot id 0 is shown as 1.
            defaultAction.setTitle(String.format(getString(StringResources.default_action_title), actionId2 + 1));
            defaultAction.setOnPreferenceChangeListener(this.changeListener);
            // The icon key carries the slot id, e.g. CUSTOM_ACTION_DEFAULT_ACTION_2 for slot 2.
            refreshDefaultIcon("CUSTOM_ACTION_DEFAULT_ACTION_" + actionId2);
            defaultAction.setOnPreferenceClickListener(new ActionPreferenceClickListener(this, defaultAction, 0));
        }
        Preference defaultAppAction = findPreference("APP_ACTION_DEFAULT_ACTION");
        if (defaultAppAction != null) {
            defaultAppAction.setTitle(String.format(getString(StringResources.default_action_by_app_title), actionId2 + 1));
            defaultAppAction.setOnPreferenceChangeListener(this.changeListener);
            defaultAppAction.setOnPreferenceClickListener(new ActionPreferenceClickListener(this, defaultAppAction, 1));
        }
    }

    /**
     * Reconciles the category with the stored action list. Stale app entries are removed, missing
     * ones are added, and a placeholder is added when the category is empty. preferenceCategory is
     * the category itself, so its count reflects each change.
     */
    public final void refreshCustomActionsList() {
        Logger2.tag("FragmentSettingsCustomActions").log("refreshCustomActionsList");
        PreferenceGroup actionsCategory = (PreferenceCategory) findPreference("CUSTOM_ACTION_MANAGER_CATEGORY");
        if (actionsCategory != null) {
            PreferenceGroup preferenceCategory = actionsCategory;
            ArrayList registeredActionsList = PreferencesUtil.readActionList("PAPER_BOOK_ACTIONS");
            // Sorting fixes the order in which the slot's actions receive their indices below.
            Collections.sort(registeredActionsList);
            HashMap registeredApps = new HashMap();
            // index counts only actions of this slot, so keys run 0, 1, 2 without gaps; e.g.
            // sorted slots [0, 1, 0] with actionId2 0 give keys 0 and 1, and each key later
            // becomes the preference order.
            int index = 0;
            for (Object o : registeredActionsList) {
                Action action = (Action) o;
                if (action.getNumAction() == actionId2) {
                    registeredApps.put(index, action);
                    index++;
                }
            }
            // Preferences without a key are app entries whose summary holds the package name
            ArrayList toRemove = new ArrayList();
            for (int i = 0; i < preferenceCategory.getPreferenceCount(); i++) {
                if (actionsCategory.getPreference(i).getKey() == null) {
                    String name = actionsCategory.getPreference(i).getSummary().toString();
                    boolean contains = false;
                    Iterator it = registeredApps.entrySet().iterator();
                    while (it.hasNext()) {
                        if (((Action) ((Map.Entry) it.next()).getValue()).getPackageName().equals(name)) {
                            contains = true;
                            break;
                        }
                    }
                    // Entries are collected and removed after the scan, since removing inside the
                    // index loop would shift later entries. The placeholder and limit-message
                    // entries also have no key and a summary matching no package, so they are
                    // dropped here and re-created below when still needed.
                    if (!contains) {
                        toRemove.add(actionsCategory.getPreference(i));
                    }
                }
            }
            if (toRemove.size() > 0) {
                Iterator it = toRemove.iterator();
                while (it.hasNext()) {
                    actionsCategory.removePreference((Preference) it.next());
                }
            }
            // Only actions with no entry already shown are kept, so a refresh does not add an app
            // twice.
            HashMap registeredApps2 = new HashMap();
            for (Map.Entry returnApp : (Set<Map.Entry>) registeredApps.entrySet()) {
                boolean contains2 = false;
                for (int i = 0; i < preferenceCategory.getPreferenceCount(); i++) {
                    if (actionsCategory.getPreference(i).getKey() == null && ((Action) returnApp.getValue()).getPackageName().equals(actionsCategory.getPreference(i).getSummary().toString())) {
                        contains2 = true;
                        break;
                    }
                }
                if (!contains2) {
                    registeredApps2.put((Integer) returnApp.getKey(), (Action) returnApp.getValue());
                }
            }
            // With add-order off, position follows the index passed to setOrder, so a re-added
            // entry lands at its sorted place instead of at the end.
            actionsCategory.setOrderingAsAdded(false);
            for (Iterator it = registeredApps2.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry pair = (Map.Entry) it.next();
                Preference actionPref = new Preference(this.context, null);
                actionPref.setOrder((Integer) pair.getKey());
                actionPref.setTitle(((Action) pair.getValue()).getAppName());
                // Entries whose index exceeds this returned limit get a limit message instead of
                // the package name; e.g. if it returns 2, indices 0 to 2 keep their package and
                // index 3 gets the message.
                int apps = ExperimentBuckets.pickIntBlend("max_c", 2, 996);
                if (((Integer) pair.getKey()).intValue() > apps) {
                    actionPref.setSummary(MessageFormat.format(AppUtil.getEscapedString(this.context, StringResources.free_version_limits_execution_for_x_app), 2));
                } else {
                    actionPref.setSummary(((Action) pair.getValue()).getPackageName());
                }
                actionsCategory.addPreference(actionPref);
                BitmapDrawable iconApp = null;
                String packageName = ((Action) pair.getValue()).getPackageName();
                // The cache file is named after the package inside the icons directory.
                File imgFile = new File(AppUtil.getIconDir(this.context, "icons").getPath(), packageName);
                if (!imgFile.exists()) {
                    // The launcher query runs at most once per fragment instance.
                    if (this.launcherActivities == null) {
                        PackageManager pm = this.context.getPackageManager();
                        Intent main = new Intent("android.intent.action.MAIN", null);
                        main.addCategory("android.intent.category.LAUNCHER");
                        this.launcherActivities = pm.queryIntentActivities(main, 0);
                    }
                    Drawable d = null;
                    Iterator it2 = this.launcherActivities.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        ResolveInfo resolveInfo = (ResolveInfo) it2.next();
                        if (resolveInfo != null) {
                            ApplicationInfo appInfo = resolveInfo.activityInfo.applicationInfo;
                            // Only an enabled application with the same package supplies the icon,
                            // and the first match wins.
                            if (appInfo != null && appInfo.packageName.equals(packageName) && appInfo.enabled) {
                                Drawable d2 = appInfo.loadIcon(this.context.getPackageManager());
                                d = d2;
                                break;
                            }
                        }
                    }
                    // Fallbacks in order: the icon of the AppIconCache action, then
                    // AppInfoLoader.loadIcon at this.dimension.
                    if (d == null) {
                        AppMenuAction loadIcon = AppIconCache.getAction(packageName);
                        if (loadIcon != null) {
                            d = loadIcon.icon;
                        } else {
                            Context context = this.context;
                            int i2 = this.dimension;
                            d = AppInfoLoader.loadIcon(context, new AppComponent(packageName), "icons", i2, false);
                        }
                    }
                    if (d != null) {
                        // The full icon is cached to imgFile so later refreshes take the decode
                        // branch, and the displayed copy is resized to a dimension-by-dimension
                        // square.
                        BitmapWriter.writeBitmap(AppInfoLoader.drawableToBitmap(d), imgFile);
                        Drawable iconApp2 = AppInfoLoader.resizeDrawable(d, this.context, this.dimension, this.dimension);
                        Logger2.tag("FragmentSettingsCustomActions").log("refreshCustomActionsList 2 iconsize %s", this.dimension);
                        iconApp = AppInfoLoader.resizeDrawable(iconApp2, this.context, this.dimension, this.dimension);
                    } else {
                        Logger2.tag("FragmentSettingsCustomActions").log("refreshCustomActionsList 3 iconsize %s", this.dimension);
                    }
                } else {
                    // Cache hit: the stored bitmap is decoded straight at the target dimension.
                    Drawable loadIcon2 = AppInfoLoader.decodeBitmapDrawable(this.context, imgFile.getPath(), this.dimension, this.dimension);
                    Logger2.tag("FragmentSettingsCustomActions").log("refreshCustomActionsList 1 iconsize %s %s", this.dimension, packageName);
                    iconApp = AppInfoLoader.resizeDrawable(loadIcon2, this.context, this.dimension, this.dimension);
                }
                if (iconApp != null) {
                    actionPref.setIcon(iconApp);
                } else {
                    // When no source yields an icon, the broken-image drawable is shown.
                    actionPref.setIcon(DrawableResources.ic_broken_image_36dp);
                }
                // Clicks go through MultiTypeHolder, which receives the entry's index and action
                // pair.
                actionPref.setOnPreferenceClickListener(new MultiTypeHolder(pair, 25, this, false));
            }
            // Checked after removals and additions, so the placeholder appears only when the slot
            // has no entries; being keyless with a non-package summary, it is removed again on the
            // next refresh.
            if (preferenceCategory.getPreferenceCount() == 0) {
                Preference preference2 = new Preference(this.context, null);
                preference2.setSummary(getString(StringResources.no_custom_action_currently_registered));
                preference2.setOnPreferenceClickListener(new ActionChangeListener(this));
                actionsCategory.addPreference(preference2);
            }
        }
    }

    /**
     * Always updates the CUSTOM_ACTION_DEFAULT_ACTION preference; defaultActionKey only selects
     * which stored provider string to resolve, NONE when unset. If an item icon exists, it is
     * tinted only when transparent and the item name becomes the summary. Otherwise a provider
     * containing APP_INFO_ or SHORTCUT_INFO_ gets its action icon untinted with the name, and any
     * other provider gets a tinted action icon with the item description.
     */
    public final void refreshDefaultIcon(String defaultActionKey) {
        Preference defaultAction = findPreference("CUSTOM_ACTION_DEFAULT_ACTION");
        if (defaultAction != null) {
            String defaultActionProvider = prefs.getString(defaultActionKey, "NONE");
            ItemInfo itemInfo = ToastUtils.findItem(this.context, defaultActionProvider, false);
            Drawable itemIcon = AppUtil.getItemIcon(this.context, itemInfo);
            if (itemIcon != null) {
                Drawable iconApp = AppInfoLoader.resizeDrawable(itemIcon, this.context, this.dimension, this.dimension);
                Logger2.tag("FragmentSettingsCustomActions").log("refreshIconAction 1 iconsize %s", this.dimension);
                Drawable iconApp2 = AppInfoLoader.resizeDrawable(iconApp, this.context, this.dimension, this.dimension);
                defaultAction.setIcon(iconApp2);
                // Transparent icons take the icons_tint colour, and opaque ones have any earlier
                // filter cleared.
                if (AppUtil.isDrawableTransparent(iconApp2)) {
                    defaultAction.getIcon().setTint(this.context.getColor(ColorResources.icons_tint));
                } else {
                    defaultAction.getIcon().setColorFilter(null);
                }
                defaultAction.setSummary(itemInfo.getName());
            } else if (defaultActionProvider.contains("APP_INFO_") || defaultActionProvider.contains("SHORTCUT_INFO_")) {
                Drawable iconAction = AppInfoLoader.getActionIcon(this.context, itemInfo);
                if (iconAction != null) {
                    Drawable iconAction2 = AppInfoLoader.resizeDrawable(iconAction, this.context, this.dimension, this.dimension);
                    Logger2.tag("FragmentSettingsCustomActions").log("refreshIconAction 2 iconsize %s", this.dimension);
                    defaultAction.setIcon(AppInfoLoader.resizeDrawable(iconAction2, this.context, this.dimension, this.dimension));
                    defaultAction.getIcon().setColorFilter(null);
                }
                defaultAction.setSummary(itemInfo.getName());
            } else {
                Drawable iconAction3 = AppInfoLoader.getActionIcon(this.context, itemInfo);
                if (iconAction3 != null) {
                    Drawable iconAction22 = AppInfoLoader.resizeDrawable(iconAction3, this.context, this.dimension, this.dimension);
                    Logger2.tag("FragmentSettingsCustomActions").log("refreshIconAction 3 iconsize %s %s", this.dimension, itemInfo.getDescription());
                    defaultAction.setIcon(AppInfoLoader.resizeDrawable(iconAction22, this.context, this.dimension, this.dimension));
                    defaultAction.getIcon().setTint(this.context.getColor(ColorResources.icons_tint));
                }
                defaultAction.setSummary(itemInfo.getDescription());
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode -1 is Activity.RESULT_OK; the returned data URI string is used as the
        // preference key that refreshDefaultIcon resolves.
        if (resultCode == -1 && requestCode == 13 && data.getData() != null) {
            refreshDefaultIcon(data.getData().toString());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read before super.onCreate, so the slot id is already set when the base class runs.
            this.actionId2 = getArguments().getInt("PREFERENCES_ID_ACTION");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on each resume picks up changes made while the screen was away.
        refreshCustomActionsList();
    }
}
