/*
 * Lists the apps that AppRepository loads, sorted, and shows each app's name and icon next to the
 * default action stored for it. The stored action is read from the "eu.galsano.ubktouch.prefs"
 * shared preferences under a key built from the app's package name and the actionNum intent extra.
 * getActionInfo turns that stored string into an icon, a tint flag and a summary. Each row passes
 * the same key to an ActionClickListener. A RESULT_OK reply to request 14 redraws the rows so that
 * changed defaults appear.
 */
package eu.galsano.ubktouch.ui.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import b.b.a.C;
import b.k.f_2;
import b.w.ia;

import app.touch.core.ActionSerializer;
import app.touch.core.action.model.ActionItem;
import app.touch.core.action.model.apps.AppRepository;
import app.touch.core.databinding.ActivityAppsDefaultActionSettingsBinding;
import app.touch.core.ui.settings.ActionClickListener;

import eu.galsano.ubktouch.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ActivityAppsDefaultActionSettings extends AppCompatActivity {

    /**
     * Set in onCreate only when AppRepository returns a map; onActivityResult refreshes through
     * it.
     */
    public ActionAdapter adapter;

    /**
     * Draws one row per app; pro and actionNum come from the launching intent, and actionNum picks
     * which of an app's default-action slots the row reads.
     */
    public static class ActionAdapter extends ArrayAdapter<ActionItem> {
        public final ActivityAppsDefaultActionSettings activity;
        public final boolean pro;
        public final int iconSize;
        public final int actionNum;

        public ActionAdapter(ActivityAppsDefaultActionSettings activity, List<ActionItem> objects, boolean pro, int actionNum) {
            super(activity.getApplicationContext(), 0, objects);
            this.activity = activity;
            // Computed once and used as both width and height of the two icons in every row.
            iconSize = ia.a(36);
            this.pro = pro;
            this.actionNum = actionNum;
        }

        public static boolean isPro(ActionAdapter adapter) {
            return adapter.pro;
        }

        public static int getActionNum(ActionAdapter adapter) {
            return adapter.actionNum;
        }

        @Override
        public @NonNull
        View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View view = convertView;
            // Get the data item for this position
            final ActionItem action = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (view != null && action != null && view.getTag() != null && (int) view.getTag() != action.getType()) {
                view = null;
            }
            if (view == null) {
                view = activity.getLayoutInflater().inflate(R.layout.item_app_default_action, parent, false);
                if (action != null) {
                    view.setTag(action.getType());
                }
            }
            //If there's no data, do nothing else
            if (action == null) return view;

            final TextView action_label = view.findViewById(R.id.pie_shortcut_label);
            final TextView action_summary = view.findViewById(R.id.pie_shortcut_summary);
            final ImageView action_img = view.findViewById(R.id.pie_shortcut_img);

            String name = action.getName();
            // Populate the data into the template view using the data object
            action_label.setText(name);
            // Hidden by default and shown again only when a stored action other than "NONE" is
            // found, so recycled rows don't keep an old summary.
            action_summary.setVisibility(View.GONE);

            //Show app icon
            Drawable info;
            info = action.getIcon(getContext(), -1).drawable;
            Context context = getContext();
            int iconSize = this.iconSize;
            action_img.setImageDrawable(ia.a(info, context, iconSize, iconSize, true));

            ImageView icon = view.findViewById(R.id.action_img);
            // Cleared first so that a recycled row shows no icon from another app when this app
            // has no stored action.
            icon.setImageDrawable(null);
            String key = null;

            String serializedAction = ActionSerializer.serialize(action);

            Context context2 = view.getContext();
            if (serializedAction != null) {

                ComponentName cn;
                // Strips the APP_INFO_ marker and parses the rest as a flattened component, so a
                // serialized "APP_INFO_pkg/.Main" gives package "pkg". If the string doesn't
                // parse, key stays null for the click listener.
                cn = ComponentName.unflattenFromString(serializedAction.replace("APP_INFO_", ""));

                if (cn != null) {
                    //Get app default action
                    key = "APP_ACTION_DEFAULT_ACTION_" + cn.getPackageName() + "_NUM_" + actionNum;
                    ActionInfo actionInfo = getActionInfo(context2, key);
                    if (actionInfo != null) {
                        Drawable drawable = actionInfo.icon;
                        int size = iconSize;
                        icon.setImageDrawable(ia.a(drawable, getContext(), size, size, true));
                        // Resource-based icons are marked tinted and are passed to C.b with the
                        // icons_tint color. App and shortcut icons have any color filter removed
                        // from their drawable instead.
                        if (actionInfo.tinted) {
                            C.b(icon.getDrawable(), b.h.b.a_2.a(context2, R.color.icons_tint));
                        } else {
                            icon.getDrawable().setColorFilter(null);
                        }
                        //Hide summary
                        if (actionInfo.key.equals("NONE")) {
                            action_summary.setVisibility(View.GONE);
                        } else {
                            action_summary.setText(actionInfo.summary);
                            action_summary.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            //If not pro, draw disabled actions in gray
            if (!pro && action.isProOnly()) {

                //Text colors
                int color_disabled = b.h.b.a_2.a(view.getContext(), R.color.default_color_textview_disabled);
                action_label.setTextColor(color_disabled);
                action_summary.setTextColor(color_disabled);

                //Image colors
                color_disabled = b.h.b.a_2.a(view.getContext(), R.color.default_color_imageview_disabled);
                action_img.setColorFilter(color_disabled, PorterDuff.Mode.MULTIPLY);
                icon.setColorFilter(color_disabled, PorterDuff.Mode.MULTIPLY);

            } else {
                int color_enabled = b.h.b.a_2.a(view.getContext(), R.color.default_color_textview);
                action_label.setTextColor(color_enabled);
                action_summary.setTextColor(color_enabled);

                action_img.setColorFilter(null);
                icon.setColorFilter(null);

            }

            //Safe reference to a local variable inside a listener
            final String finalKey = key;
            // The listener gets the adapter, the item, the row and the preference key; the key is
            // null when the item doesn't serialize to a component name.
            view.setOnClickListener(new ActionClickListener(this, action, view, finalKey));

            return view;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 14 that carries a data Uri redraws the rows, and
        // each getView then rereads the stored defaults.
        if (resultCode == RESULT_OK && 14 == requestCode && data.getData() != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        ActivityAppsDefaultActionSettingsBinding binding = f_2.a(this, R.layout.activity_apps_default_action_settings);
        Toolbar toolbar = binding.appBar.toolbar;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().c(true);
            getSupportActionBar().d(true);
        }
        Intent intent = getIntent();
        toolbar.setTitle(getString(R.string.choose_action));
        toolbar.setSubtitle(intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE"));

        boolean pro = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_ISPRO", false);
        // -1 when the extra is absent, and it still becomes part of every preference key.
        int actionNum = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", -1);

        ListView list = binding.listView;

        // Loads the repository before asking for its apps; if getApps returns null, no adapter is
        // set and the list stays empty.
        AppRepository.load(this);
        Map<String, ActionItem> appMap = AppRepository.getApps();

        if (appMap != null) {

            List<ActionItem> cleanList = new ArrayList<>(appMap.values());
            Collections.sort(cleanList);

            List<ActionItem> appList = new ArrayList<>(cleanList);
            adapter = new ActionAdapter(this, appList, pro, actionNum);
            list.setAdapter(adapter);
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see the new intent, but the list built in onCreate is not rebuilt
        // from its extras.
        setIntent(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Reads the action stored under pref_key, with "NONE" when it is absent, and deserializes it.
     * App and shortcut strings use the drawable from getIcon and the action's name, untinted.
     * Other actions load their icon from iconRes and use their summary resource, marked tinted.
     * Returns null when deserializing gives null or no drawable results.
     */
    public static ActionInfo getActionInfo(Context context, String pref_key) {

        String actionString = context.getSharedPreferences("eu.galsano.ubktouch.prefs", Context.MODE_PRIVATE).getString(pref_key, "NONE");
        if (actionString == null) {
            actionString = "NONE";
        }
        //Deserialize the action
        ActionItem action = ActionSerializer.deserialize(context, actionString);
        if (action != null) {

            if (actionString.contains("APP_INFO_") || actionString.contains("APPLICATION_WITH_SHORTCUT_INFO_")
                    || actionString.contains("SHORTCUT_INFO_")) {

                Drawable drawable = action.getIcon(context, -1).drawable;

                if (drawable != null) {
                    return new ActionInfo(actionString, drawable, false, action.getName());
                }

            } else {

                Drawable drawable = b.b.b.a.a_2.c(context, action.getIcon(context, -1).iconRes);

                if (drawable != null) {
                    return new ActionInfo(actionString, drawable, true, context.getString(action.getSummaryRes()));
                }

            }
        }
        return null;
    }
    /**
     * Result of getActionInfo: tinted tells getView whether to apply the icon tint, and summary is
     * the text shown under the app name.
     */
    private static class ActionInfo {
        public final String key;
        public final Drawable icon;
        public final boolean tinted;
        public final String summary;

        public ActionInfo(String key, Drawable icon, boolean tinted, String summary) {
            this.key = key;
            this.icon = icon;
            this.tinted = tinted;
            this.summary = summary;
        }
    }
}
