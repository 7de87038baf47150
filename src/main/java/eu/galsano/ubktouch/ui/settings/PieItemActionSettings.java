/*
 * Lets the user pick the action for one preference key from six tabs and send it back to the
 * calling screen. onCreate reads the key, the title and the isPro flag from the launching intent,
 * builds the tabs, and hands the key and flag to TabsPagerAdapter, which passes each fragment its
 * list type in arguments. Each fragment fills a ListView through ActionAdapter, which picks a row
 * layout by action type and greys out disabled items when isPro is false. A picked item is
 * serialized and stored under preferenceKey, through returnAction or, for a picked shortcut, in
 * onActivityResult. Both paths set RESULT_OK with the key as the data URI and finish.
 */
package eu.galsano.ubktouch.ui.settings;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import b.m.a.y;
import b.w.ia;

import com.google.android.material.tabs.TabLayout;

import app.core.base.action.ActionSerializer;
import app.core.base.action.model.ActionItem;
import app.core.base.action.model.ActionType;
import app.core.base.action.model.AppItem;
import app.core.base.action.model.ShortcutAction;
import app.core.base.action.model.ShortcutItem;
import app.core.base.databinding.ActivityPieItemBinding;
import app.core.base.databinding.ListFragmentBinding;
import app.core.base.ui.settings.ActionItemClickListener;
import app.core.base.ui.settings.AppsRefreshReceiver;
import app.core.base.ui.settings.PlayerChoiceAdapter;
import app.core.base.ui.settings.PlayerChoiceClickListener;
import app.core.base.ui.settings.ShortcutsRefreshReceiver;
import app.core.base.ui.settings.TabSelectionListener;

import eu.galsano.ubktouch.R;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PieItemActionSettings extends AppCompatActivity {

    /**
     * Request code that onActivityResult treats as a shortcut pick; results with any other code
     * are ignored there.
     */
    private static final int REQUEST_PICK_SHORTCUT = 100;

    /**
     * Key under which the chosen action is stored and which is sent back as the result URI; set in
     * onCreate and replaced in onNewIntent.
     */
    public String preferenceKey;
    public ViewPager pager;

    @Override
    public void onActivityResult(int req, int res, Intent data) {
        super.onActivityResult(req, res, data);
        // Cancelled or failed results leave the screen open with nothing stored.
        if ( res != RESULT_OK )
            return;

        if ( req == REQUEST_PICK_SHORTCUT ) {
            // A missing extras bundle or shortcut intent ends in a toast instead of a null
            // dereference, and the activity stays open.
            Intent shortcutIntent = data.getExtras() != null ? (Intent) data.getExtras().get(Intent.EXTRA_SHORTCUT_INTENT) : null;
            if ( shortcutIntent == null )
                ActionSerializer.showToast(this, getString(R.string.sorry_shortcut_unavailable));
            else {

                Drawable d;
                int iconSize = ia.a(24);
                File iconsPath = ia.b(this, "icons");
                // Icons are cached per shortcut in the icons directory, with the file name derived
                // from the shortcut intent's URI form, so picking the same shortcut again decodes
                // the saved file instead of reading the icon from the result.
                File targetFile = new File(iconsPath, ShortcutAction.toFileName(shortcutIntent.toUri(0)));
                if ( !targetFile.exists() ) {
                    // Any exception while loading, converting or saving the icon, including a null
                    // icon or a drawable that is not a BitmapDrawable at the cast, falls back to
                    // the broken-image drawable.
                    try {
                        d = ia.a(PieItemActionSettings.loadShortcutIcon(this, data), this, iconSize, iconSize, true);
                        ia.a(((BitmapDrawable) d).getBitmap(), targetFile);
                    } catch (Exception e) {
                        d = AppCompatResources.getDrawable(this, R.drawable.ic_broken_image_24dp);
                    }
                } else {
                    // Decodes the cached file as ARGB_8888 so the icon keeps its alpha channel.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bmp = BitmapFactory.decodeFile(targetFile.getPath(), options);
                    d = new BitmapDrawable(getResources(), bmp);
                }

                ShortcutAction action = new ShortcutAction();
                action.label = ShortcutAction.getLabel(this, shortcutIntent);
                if ( d != null )
                    action.icon = d;
                action.component = shortcutIntent.getComponent();
                action.setIntent(shortcutIntent);

                ShortcutAction.Registry.register(action);

                String moduleValue = ActionSerializer.serialize(action);
                // The Paper book is written only when serialization produced a value, but ia.b is
                // called with moduleValue even when it is null.
                if (moduleValue != null) {
                    Paper.book().write(preferenceKey, moduleValue);
                }
                ia.b(this, preferenceKey, moduleValue);

                Intent result = new Intent();
                // The preference key travels back as the result's data URI; returnAction builds
                // the same result.
                result.setData(Uri.parse(preferenceKey));

                setResult(Activity.RESULT_OK, result);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView so that the inflated views
        // use it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        ActivityPieItemBinding binding = DataBindingUtil.setContentView(this, R.layout.pie_item_action_settings);

        Toolbar toolbar = binding.appBar.toolbar;
        setSupportActionBar(toolbar);
        if ( getSupportActionBar() != null ) {
            getSupportActionBar().c(true);
            getSupportActionBar().d(true);
        }

        Intent i = getIntent();
        toolbar.setTitle(getString(R.string.choose_action));
        toolbar.setSubtitle(i.getStringExtra("example.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE"));

        // When this extra is missing, preferenceKey is null; ActionsFragment then reads it back as
        // an empty string, which turns off the custom-action exclusion.
        preferenceKey = i.getStringExtra("example.ubktouch.INTENT_EXTRA_PREFERENCE_KEY");
        final boolean isPro = i.getBooleanExtra("example.ubktouch.INTENT_EXTRA_ISPRO", false);

        TabLayout tabLayout = binding.appBar.tabs;
        // The title order must match the positions in TabsPagerAdapter.getItem: 0 custom actions,
        // 1 to 3 action groups, 4 apps, 5 shortcuts.
        String[] titles = new String[] {
                getString(R.string.custom_actions),
                getString(R.string.actions),
                getString(R.string.toggle_actions),
                getString(R.string.media_actions),
                getString(R.string.apps),
                getString(R.string.shortcuts)
        };
        for ( String title : titles ) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(title);
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager(), titles, preferenceKey, isPro);
        pager = binding.viewPager;
        pager.setAdapter(adapter);

        // Together with the tab selection listener, this keeps the highlighted tab in step when
        // the user swipes the pager.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the stored key is refreshed here. The toolbar subtitle and the key that the pager
        // adapter captured in onCreate keep their earlier values.
        this.setIntent(intent);
        preferenceKey = intent.getStringExtra("example.ubktouch.INTENT_EXTRA_PREFERENCE_KEY");

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is routed to Back, so both leave the screen the same way.
        onBackPressed();
        return true;
    }

    /**
     * Stores the chosen action under preferenceKey through ia.b and finishes with RESULT_OK.
     * Unlike the shortcut path in onActivityResult, it neither registers the action nor writes the
     * Paper book.
     */
    public final void returnAction(ActionItem action) {

        String moduleValue = ActionSerializer.serialize(action);
        ia.b(this, preferenceKey, moduleValue);

        Intent result = new Intent();
        result.setData(Uri.parse(preferenceKey));

        setResult(Activity.RESULT_OK, result);
        finish();

    }

    /**
     * One option in the player chooser dialog; toString returns the label, so any list that
     * renders items by their string form shows the label.
     */
    public static class PlayerOption {
        public final String label;
        public final int iconRes;

        /**
         * iconRes is unboxed on assignment, so passing a null Integer throws NullPointerException.
         */
        public PlayerOption(String label, Integer iconRes) {
            this.label = label;
            this.iconRes = iconRes;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * Renders ActionItem rows in three layouts and binds a click listener to each row. iconSize is
     * computed once per adapter and reused for every icon.
     */
    public static class ActionAdapter extends ArrayAdapter<ActionItem> {

        public final int iconSize;
        public final boolean isPro;
        public final PieItemActionSettings activity;

        public ActionAdapter(final PieItemActionSettings activity, List<ActionItem> actions, boolean isPro) {
            // The base adapter gets the application context and resource 0 because getView always
            // inflates its own layouts through the activity's inflater.
            super(activity.getApplicationContext(), 0, actions);
            this.activity = activity;
            iconSize = ia.a(36);
            this.isPro = isPro;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ActionItem action = getItem(position);
            // A row's tag holds the action type it was inflated for, and a recycled row whose type
            // differs is dropped so the layout fits. For example, a row built for type 5 is not
            // reused for type 120, or even for type 6.
            if ( convertView != null && action != null && convertView.getTag() != null && (Integer) convertView.getTag() != action.getType() )
                convertView = null;
            if ( convertView == null ) {
                // type -3 is the media player chooser, types from 101 on are apps and shortcuts
                if ( action != null && action.getType() == -3 ) {
                    convertView = activity.getLayoutInflater().inflate(R.layout.pie_item_choose_player_item, parent, false);
                } else if ( action != null && action.getType() < 101 ) {
                    convertView = activity.getLayoutInflater().inflate(R.layout.pie_item_action_item, parent, false);
                } else {
                    convertView = activity.getLayoutInflater().inflate(R.layout.pie_item_app_item, parent, false);
                }
                if ( action != null ) {
                    convertView.setTag(action.getType());
                }
            }
            // A null item gets the app-item layout with no tag and is returned without any content
            // filled in.
            if ( action == null )
                return convertView;

            TextView label = (TextView) convertView.findViewById(R.id.pie_shortcut_label);
            TextView summary = (TextView) convertView.findViewById(R.id.pie_shortcut_summary);
            ImageView icon = (ImageView) convertView.findViewById(R.id.pie_shortcut_img);

            if ( action.getType() == -3 ) {
                // The stored player index picks the icon and summary; any value outside 0 to 2
                // falls back to the generic entry. The order matches the options in
                // showPlayerChoice.
                int selectedOptionIndex = ia.h(activity).getInt("MUSIC_PLAYER_APP_PREF", 0);
                label.setText(R.string.music_player_application);
                summary.setVisibility(View.VISIBLE);
                Drawable img;
                switch( selectedOptionIndex ) {
                    default: case 0:
                        img = AppCompatResources.getDrawable(convertView.getContext(), R.drawable.ic_play_circle_filled_48dp);
                        summary.setText(R.string.generic_music_player);
                        break;

                    case 1:
                        img = AppCompatResources.getDrawable(convertView.getContext(), R.drawable.ic_player_playmusic);
                        summary.setText(R.string.google_play_music);
                        break;

                    case 2:
                        img = AppCompatResources.getDrawable(convertView.getContext(), R.drawable.ic_player_poweramp);
                        summary.setText(R.string.poweramp);
                        break;
                }
                icon.setImageDrawable(ia.a(img, getContext(), iconSize, iconSize, true));
            } else if ( action.getType() < 101 ) {
                label.setText(activity.getString(action.getNameRes()));

                // The summary joins the permission message and the version. With both it reads
                // "message [version]", with only a version it is the bare version, and with
                // neither the view is hidden.
                String summaryText = "";

                if ( action.getPermission() != ActionItem.Permission.NO_PERMISSION ) {
                    summaryText += activity.getString(action.getPermission().messageRes);
                }

                if ( !TextUtils.isEmpty(action.getVersion()) ) {
                    summaryText += summaryText.length() == 0 ? action.getVersion() : " [" + action.getVersion() + "]";
                }

                if ( summaryText.length() == 0 ) {
                    summary.setVisibility(View.GONE);
                } else {
                    summary.setVisibility(View.VISIBLE);
                    summary.setText(summaryText);
                }
                // Built-in actions take their icon from a resource id, while app and shortcut
                // items below supply a ready drawable from the same getIcon call.
                Drawable img = AppCompatResources.getDrawable(convertView.getContext(), action.getIcon(getContext(), -1).iconRes);
                icon.setImageDrawable(ia.a(img, getContext(), iconSize, iconSize, true));

            } else {
                label.setText(action.getName());
                summary.setVisibility(View.GONE);
                Drawable img = action.getIcon(getContext(), -1).drawable;
                icon.setImageDrawable(ia.a(img, getContext(), iconSize, iconSize, true));
            }


            // Disabled items are greyed only when isPro is false. Built-in icons get the grey as a
            // plain color filter, while app and shortcut icons are multiplied by the
            // image-disabled color, so their own colors stay visible but dimmed.
            if ( !isPro && action.isDisabled() ) {

                int disabledTextColor = ContextCompat.getColor(convertView.getContext(), R.color.default_color_textview_disabled);
                label.setTextColor(disabledTextColor);
                summary.setTextColor(disabledTextColor);
                if ( action.getType() < 101 ) {
                    icon.setColorFilter(disabledTextColor);
                } else {
                    icon.setColorFilter(ContextCompat.getColor(convertView.getContext(), R.color.default_color_imageview_disabled), PorterDuff.Mode.MULTIPLY);
                }

            } else {

                // Colors and filters are set in both branches because a recycled row may still
                // carry the grey from an earlier item of the same type. Rows of type -3 keep
                // whatever filter their icon view already has.
                int enabledTextColor = ContextCompat.getColor(convertView.getContext(), R.color.default_color_textview);
                label.setTextColor(enabledTextColor);
                summary.setTextColor(enabledTextColor);

                int disabledImgColor = ContextCompat.getColor(convertView.getContext(), R.color.icons_tint);
                if ( action.getType() < 101 && action.getType() != -3 )
                    icon.setColorFilter(disabledImgColor);
                else if ( action.getType() >= 101 )
                    icon.clearColorFilter();

            }

            // A new listener is bound on every call, so a recycled view always acts on the item it
            // now shows.
            convertView.setOnClickListener(new ActionItemClickListener(this, action));

            return convertView;
        }
    }

    /**
     * Shows a dialog with the three player options. The click listener receives both the calling
     * activity and the action adapter whose rows display the chosen player.
     */
    public static void showPlayerChoice(final Activity activity, final ActionAdapter adapter) {

        final PlayerOption[] playerOptions = new PlayerOption[] {
                new PlayerOption(activity.getString(R.string.generic_music_player), R.drawable.ic_play_circle_filled_48dp),
                new PlayerOption(activity.getString(R.string.google_play_music), R.drawable.ic_player_playmusic),
                new PlayerOption(activity.getString(R.string.poweramp), R.drawable.ic_player_poweramp)
        };

        PlayerChoiceAdapter playerChoiceAdapter = new PlayerChoiceAdapter(activity, android.R.layout.select_dialog_item, android.R.id.text1, playerOptions, playerOptions, activity);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.music_player_application));
        builder.setAdapter(playerChoiceAdapter, new PlayerChoiceClickListener(activity, adapter));

        builder.show();

    }

    /**
     * Lists the built-in ActionType values of one group, chosen by the type argument; a fragment
     * without arguments shows an empty list.
     */
    public static class ActionsFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            ListFragmentBinding binding = ListFragmentBinding.inflate(inflater, container, false);

            if ( this.getArguments() != null ) {
                // A missing type defaults to group 1, the group shown on the tab at position 1.
                int actionTypeFilter = this.getArguments().getInt("example.ubktouch.INTENT_EXTRA_TYPE", 1);
                boolean isPro = this.getArguments().getBoolean("example.ubktouch.INTENT_EXTRA_ISPRO", false);

                String preferenceKey = this.getArguments().getString("example.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", "");
                int filterFor = -1;
                // Keys of the form CUSTOM_ACTION_DEFAULT_ACTION_n exclude the custom action being
                // configured. For example, CUSTOM_ACTION_DEFAULT_ACTION_1 gives filterFor 1 and
                // leaves out CUSTOM_2. Whatever remains after removing the prefix must parse as an
                // integer, or valueOf throws NumberFormatException.
                if ( preferenceKey.contains("CUSTOM_ACTION_DEFAULT_ACTION_") ) {
                    filterFor = Integer.valueOf(preferenceKey.replace("CUSTOM_ACTION_DEFAULT_ACTION_", ""));
                }

                List<ActionItem> actions = new ArrayList<>();

                for ( ActionType action : ActionType.values() ) {
                    // Items of group -1 appear in every ActionsFragment tab; any other item
                    // appears only in the tab whose type equals its group.
                    boolean add = action.group == -1 || action.group == actionTypeFilter;
                    // leave out the custom action whose default action is being chosen
                    if ( add && filterFor != -1 && ((filterFor == 0 && action == ActionType.CUSTOM_1) ||
                            (filterFor == 1 && action == ActionType.CUSTOM_2) ||
                            (filterFor == 2 && action == ActionType.CUSTOM_3)) ) {
                        add = false;
                    }
                    if ( add ) {
                        actions.add(action);
                    }
                }

                // The group 3 tab also gets the player chooser row, placed after all enum values.
                if ( actionTypeFilter == 3 ) {
                    actions.add(ActionType.CHOOSE_MEDIA_PLAYER);
                }

                ListView listView = binding.list;
                listView.setAdapter(new ActionAdapter((PieItemActionSettings) requireActivity(), actions, isPro));
            }

            return binding.getRoot();
        }
    }

    /**
     * Lists apps from AppItem.AppRepository with NONE first. refreshReceiver, built with this
     * fragment, listens for the apps-refreshed broadcast.
     */
    public static class AppsFragment extends Fragment {

        public boolean isPro = false;

        public final BroadcastReceiver refreshReceiver = new AppsRefreshReceiver(this);

        public final IntentFilter refreshFilter;
        public ListView listView;

        public AppsFragment() {
            refreshFilter = new IntentFilter();
            refreshFilter.addAction("example.ubktouch.setting.ACTION_LIST_APPS_REFRESHED");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            ListFragmentBinding binding = ListFragmentBinding.inflate(inflater, container, false);

            Bundle args = this.getArguments();
            if (args != null) {
                isPro = args.getBoolean("example.ubktouch.INTENT_EXTRA_ISPRO", false);
                listView = binding.list;

                // The repository is loaded before it is read; a null map leaves the list without
                // an adapter.
                AppItem.AppRepository.load(getContext());
                Map apps = AppItem.AppRepository.getApps();
                if (apps != null) {
                    List appList = new ArrayList(apps.values());
                    // Items are sorted by their natural order, so the repository values must be
                    // mutually Comparable.
                    Collections.sort(appList);

                    final ArrayList<ActionItem> sorted = new ArrayList<>(appList);
                    // NONE is inserted after sorting, so it always sits at index 0.
                    sorted.add(0, ActionType.NONE);

                    listView.setAdapter(new ActionAdapter((PieItemActionSettings) requireActivity(), sorted, isPro));
                }
            }

            return binding.getRoot();
        }

        @Override
        public void onPause() {
            super.onPause();
            // Unregistration here pairs with registration in onResume, so the receiver is
            // registered only while the fragment is resumed.
            requireActivity().unregisterReceiver(refreshReceiver);
        }

        @Override
        public void onResume() {
            super.onResume();
            requireActivity().registerReceiver(refreshReceiver, refreshFilter);
        }
    }

    /**
     * Same flow as AppsFragment, but reading ShortcutItem.ShortcutRepository and listening for the
     * shortcuts-refreshed broadcast.
     */
    public static class ShortcutsFragment extends Fragment {

        public boolean isPro = false;

        public final BroadcastReceiver refreshReceiver = new ShortcutsRefreshReceiver(this);

        public final IntentFilter refreshFilter;
        public ListView listView;

        public ShortcutsFragment() {
            refreshFilter = new IntentFilter();
            refreshFilter.addAction("example.ubktouch.setting.ACTION_LIST_SHORTCUTS_REFRESHED");
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            ListFragmentBinding binding = ListFragmentBinding.inflate(inflater, container, false);

            Bundle args = this.getArguments();
            if (args != null) {
                isPro = args.getBoolean("example.ubktouch.INTENT_EXTRA_ISPRO", false);
                listView = binding.list;

                ShortcutItem.ShortcutRepository.load(getContext());
                // The shortcut map is read through the repository's shortcuts holder after load; a
                // null map leaves the list without an adapter.
                Map shortcuts = ShortcutItem.ShortcutRepository.shortcuts.get();
                if (shortcuts != null) {
                    List shortcutList = new ArrayList(shortcuts.values());
                    Collections.sort(shortcutList);

                    final ArrayList<ActionItem> sorted = new ArrayList<>(shortcutList);
                    sorted.add(0, ActionType.NONE);

                    listView.setAdapter(new ActionAdapter((PieItemActionSettings) requireActivity(), sorted, isPro));
                }
            }
            return binding.getRoot();
        }

        @Override
        public void onPause() {
            super.onPause();
            // Paired with the registration in onResume, as in AppsFragment.
            requireActivity().unregisterReceiver(refreshReceiver);
        }

        @Override
        public void onResume() {
            super.onResume();
            requireActivity().registerReceiver(refreshReceiver, refreshFilter);
        }
    }

    /**
     * Maps pager positions to fragments and passes each one its arguments. Only position 0
     * receives preferenceKey, so the custom-action exclusion in ActionsFragment applies in that
     * tab alone.
     */
    private static class TabsPagerAdapter extends y {

        public final String[] titles;
        public final boolean isPro;
        public final String preferenceKey;

        public TabsPagerAdapter(FragmentManager fm, String[] titles, String preferenceKey, boolean isPro) {
            super(fm, 1);
            this.titles = titles;
            this.preferenceKey = preferenceKey;
            this.isPro = isPro;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch ( position ) {
                // Positions outside 0 to 5 fall through default to the custom-actions fragment.
                default: case 0:
                    fragment = new ActionsFragment();
                    Bundle args = new Bundle();
                    args.putInt("example.ubktouch.INTENT_EXTRA_TYPE", 0);
                    args.putBoolean("example.ubktouch.INTENT_EXTRA_ISPRO", isPro);
                    args.putString("example.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", preferenceKey);
                    fragment.setArguments(args);
                    break;

                case 1:
                    fragment = new ActionsFragment();
                    args = new Bundle();
                    args.putInt("example.ubktouch.INTENT_EXTRA_TYPE", 1);
                    args.putBoolean("example.ubktouch.INTENT_EXTRA_ISPRO", isPro);
                    fragment.setArguments(args);
                    break;

                case 2:
                    fragment = new ActionsFragment();
                    args = new Bundle();
                    args.putInt("example.ubktouch.INTENT_EXTRA_TYPE", 2);
                    args.putBoolean("example.ubktouch.INTENT_EXTRA_ISPRO", isPro);
                    fragment.setArguments(args);
                    break;

                case 3:
                    fragment = new ActionsFragment();
                    args = new Bundle();
                    args.putInt("example.ubktouch.INTENT_EXTRA_TYPE", 3);
                    args.putBoolean("example.ubktouch.INTENT_EXTRA_ISPRO", isPro);
                    fragment.setArguments(args);
                    break;

                case 4:
                    fragment = new AppsFragment();
                    args = new Bundle();
                    args.putBoolean("example.ubktouch.INTENT_EXTRA_ISPRO", isPro);
                    fragment.setArguments(args);
                    break;

                case 5:
                    fragment = new ShortcutsFragment();
                    args = new Bundle();
                    args.putBoolean("example.ubktouch.INTENT_EXTRA_ISPRO", isPro);
                    fragment.setArguments(args);
                    break;
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the array built in onCreate, whose order matches the positions in
            // getItem.
            return titles[position];
        }

        @Override
        public int getCount() {
            // Fixed at six to match both the titles array and the switch cases in getItem.
            return 6;
        }
    }

    /**
     * Builds the icon for a shortcut result, preferring a bitmap extra. Otherwise the icon
     * resource named in the result is looked up in the owning app's resources. Any failure there,
     * such as a missing resource extra, an unknown package or an unknown name, is caught and
     * printed, and null is returned.
     */
    public static Drawable loadShortcutIcon(Context context, Intent data) {
        Drawable icon = null;
        Bitmap bitmap = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        if (bitmap != null) {
            icon = new BitmapDrawable(context.getResources(), bitmap);
        } else {
            try {
                Intent.ShortcutIconResource iconResource = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
                Resources resources = context.getPackageManager().getResourcesForApplication(iconResource.packageName);
                if ( resources != null ) {
                    // ShortcutIconResource names its resource in package:type/name form, so no
                    // default type or package is needed; an unknown name yields id 0, whose
                    // getDrawable throws into the catch below.
                    int id = resources.getIdentifier(iconResource.resourceName, null, null);
                    icon = resources.getDrawable(id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return icon;
    }

}
