/*
 * Lets the user choose the action stored under one preference key, from tabbed lists of native
 * actions grouped by type, apps and shortcuts. Each tab fragment builds a ChooseActionAdapter and
 * registers it in the activity's adapters map under its tab id, so that search text filters every
 * list and refreshAdapters redraws them all. Results with request code 100 are handled as shortcut
 * picker results: the shortcut intent is read directly or rebuilt from a pin request and the
 * owning app's static shortcuts XML, pickers that fail are hidden, and a usable shortcut is
 * serialized under preferenceKey before the activity finishes. pendingPicker and pickerStartMillis
 * link a picker launch to its result, and pendingPicker is kept across recreation through the
 * saved instance state.
 */
package eu.galsano.ubktouch.ui.settings;

import unnamed.UbkUtil;

import androidx.core.content.ContextCompat;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tencent.mmkv.MMKV;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.service.AccessibleService;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.AccessibilityUtils;
import unnamed.ItemInfo;
import unnamed.ChooseActionAdapter;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import unnamed.ActionsPagerAdapter;
import unnamed.ActivityActionTask;
import unnamed.ActivitySettingsChooseActionPagerBinding;
import unnamed.ActivityPermissions;
import unnamed.AppUtil;
import unnamed.BackCallbackHelper;
import unnamed.BackPressHandler;
import unnamed.BindingConfig;
import unnamed.ViewDataBinding;
import unnamed.BitmapWriter;
import unnamed.BottomSheetProviders;
import unnamed.ClassNameUtil;
import unnamed.ClassUtils;
import unnamed.CompositeLogger;
import unnamed.DispatchingReceiver;
import unnamed.DrawableResources;
import unnamed.EdgeToEdgeActivity;
import unnamed.ExperimentBuckets;
import unnamed.GraphicUtil;
import unnamed.IconDialogListener;
import unnamed.ItemCallback;
import unnamed.LayoutResources;
import unnamed.ListViewHolder;
import unnamed.MatchPredicate;
import unnamed.MathUtil;
import unnamed.MenuRes;
import unnamed.Prefs;
import unnamed.MultiHolder2;
import unnamed.PageChangeAdapter;
import unnamed.PendingTask2;
import unnamed.PinShortcutBlocklist;
import unnamed.PreferencesUtil;
import unnamed.SheetHost;
import unnamed.ShortcutItem;
import unnamed.StringResources;
import unnamed.TabInfo;
import unnamed.TaskRunnable;
import unnamed.ThemeIds;
import unnamed.ToastUtils;
import unnamed.ToolbarTabLayoutBinding;
import unnamed.ViewIds4;
import unnamed.VolumeSlider;
import unnamed.WeakCacheHolder;

/**
 * Serves as the search and item callback host and as the icon dialog listener; fragments reach it
 * through requireActivity() casts, so they only work inside this activity.
 */
public class ActivitySettingsChooseAction extends EdgeToEdgeActivity implements ItemCallback, IconDialogListener
{
    /**
     * Registered in onCreate for the abort-shortcut-picker action and unregistered in onDestroy.
     */
    public final DispatchingReceiver abortReceiver = new DispatchingReceiver(1, this);
    /**
     * Assigned from the pager binding in onCreate; its start page is the tab whose id matches the
     * saved item's type.
     */
    public ViewPager viewPager;
    /**
     * Keyed by tab position, so iteration follows tab order; in both layouts built in onCreate the
     * shortcuts tab has the highest key, which the broadcast result listener relies on through
     * lastEntry().
     */
    public TreeMap<Integer, TabInfo> tabs;
    /**
     * Read from the launch intent and replaced in onNewIntent; it is the storage key for the
     * chosen item, the action of the service start and the data URI of the result.
     */
    public String preferenceKey;
    /**
     * Picker component awaiting a request-100 result; saved in onSaveInstanceState, restored in
     * onCreate and cleared once its result has been handled.
     */
    public ComponentName pendingPicker;
    /**
     * Compared with SystemClock.elapsedRealtime() to spot pickers that close at once; 0 turns that
     * check off, and it is reset to 0 after each non-OK picker result.
     */
    public long pickerStartMillis;
    public String iconTargetKey;

    /*adapter for ListView*/
    public final HashMap<Integer, ChooseActionAdapter> adapters = new HashMap<>();

    /* search conditions */
    public String searchQuery = "";

    /**
     * Added to the back-press dispatcher in onCreate with this activity as lifecycle owner.
     */
    public BackPressHandler backCallback;

    /**
     * Created in onCreate; getSource reads its host, so getSource must not run before onCreate.
     */
    public BackCallbackHelper backPressHelper;

    ////// LAUNCH ICON PICKER /////////////
    public static void launchIconPicker(ActivitySettingsChooseAction activity, String itemKey) {
        // Builds a GET_CONTENT request limited to image MIME types and wraps it in a chooser; the
        // picked image comes back through onActivityResult with request code 101.
        Intent intent = new Intent();
        // Show only images, no videos or anything else
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Recorded before the chooser starts so the key is in place when the result arrives; it
        // stays set even when the start fails.
        activity.iconTargetKey = itemKey;
        try {
            // Any exception while starting the chooser is caught and shown as a long toast instead
            // of ending the activity.
            activity.startActivityForResult(Intent.createChooser(intent, activity.getString(StringResources.select_an_icon)), 101);
        } catch (Exception ignore) {
            UbkUtil.showToastResource(activity, StringResources.unable_to_perform_the_action_sorry_for_inconvenience, Toast.LENGTH_LONG);
        }
    }

    /**
     * Redraws every registered list, used after a picker has been hidden so the lists reflect the
     * blocklist; the order of the HashMap does not matter here.
     */
    public final void refreshAdapters() {
        for (Map.Entry<Integer, ChooseActionAdapter> item : adapters.entrySet()) {
            item.getValue().notifyDataSetChanged();
        }
    }
    /**
     * Finds the index of the first ShortcutItem in items that matches item, trying four predicates
     * built from the picker component, label, intent package and component package in that order;
     * non-ShortcutItem entries are skipped and -1 means no match.
     */
    public static int findMatchingIndex(ArrayList<ItemInfo> items, ShortcutItem item) {
        String intentPackage = null;
        String componentPackage = null;
        ComponentName pickerComponent = item.shortcutComponent;
        String name = item.label;
        Intent intent = item.intent;
        // The intent is copied before the picker extra is added so the item's own intent is left
        // as it was; the copy is made only when both intent and picker are present.
        if (intent != null && pickerComponent != null) {
            intent = new Intent(item.intent);
            intent.putExtra("eu.galsano.ubktouch.extra.SHORTCUT_PICKER", item.shortcutComponent.flattenToString());
        }
        if (intent != null) intentPackage = intent.getPackage();
        // componentPackage stays null for an intent without an explicit component.
        if (intent != null && intent.getComponent() != null) componentPackage = intent.getComponent().getPackageName();

        List<Predicate> conditions = Arrays.asList(new Predicate[]{
                new MatchPredicate(pickerComponent, 4),
                new MatchPredicate(name, 0),
                new MatchPredicate(intentPackage, 1),
                new MatchPredicate(componentPackage, 2)
        });

        // Predicates form the outer loop, so a stronger match anywhere in the list beats a weaker
        // one earlier in it: with items [label match at 0, picker match at 1] the result is 1,
        // because the picker predicate scans the whole list first.
        for (Predicate condition : conditions) {
            for (int i = 0; i < items.size(); i++) {
                ItemInfo existing = items.get(i);
                if (existing instanceof ShortcutItem && condition.test((ShortcutItem) existing)) return i;
            }
        }
        return -1;
    }
    /**
     * Returns the shortcut icon from the legacy extras: a bitmap extra wins, else an icon resource
     * is loaded from the named package; a failure on the resource path is printed and gives null,
     * so the caller falls back to another icon.
     */
    public static Drawable loadShortcutIcon(ActivitySettingsChooseAction object, Intent shortcut) {
        Bitmap iconBitmap = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        if (iconBitmap != null) return new BitmapDrawable(object.getResources(), iconBitmap);

        try {
            Intent.ShortcutIconResource iconResource = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
            if (iconResource != null) {
                Resources resources = object.getPackageManager().getResourcesForApplication(iconResource.packageName);
                // With null type and package, getIdentifier needs the full resource name of the
                // form package:type/entry; an unknown name yields 0 and the following getDrawable
                // throws, which the catch turns into null.
                int resourceId = resources.getIdentifier(iconResource.resourceName, null, null);
                return resources.getDrawable(resourceId, null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }
    /**
     * One tab listing the native actions of a single type, with NONE always at the top and the
     * stored action preselected.
     */
    public static class ActionListFragment extends Fragment {
        /**
         * Only the type and the ring/system link flag go into the arguments; the preference key
         * read in onCreateView falls back to "" when absent.
         */
        public static ActionListFragment newInstance(int type, int ringAndSystemStreamsLinked) {
            Bundle arguments = new Bundle();
            arguments.putInt("eu.galsano.ubktouch.INTENT_EXTRA_TYPE", type);
            arguments.putInt("eu.galsano.ubktouch.INTENT_EXTRA_RING_AND_SYSTEM_STREAMS_LINKED",
                    ringAndSystemStreamsLinked);
            ActionListFragment fragment = new ActionListFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
            ListViewHolder binding = (ListViewHolder) ViewDataBinding.inflate(inflater, LayoutResources.pie_item_action_list, container, false, null);
            ListView listView = binding.listView;
            // Without arguments the list is returned with no adapter, and nothing is registered in
            // the activity's map.
            if (getArguments() != null) {
                // Defaults: type 1 and link flag -1, which is the unknown state set by onCreate
                // when no probe ran.
                final int type = getArguments().getInt("eu.galsano.ubktouch.INTENT_EXTRA_TYPE", 1);
                final int ringAndSystemStreamsLinked = getArguments().getInt("eu.galsano.ubktouch.INTENT_EXTRA_RING_AND_SYSTEM_STREAMS_LINKED", -1);
                final String preferenceKey = getArguments().getString("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", "");
                // An empty stored string means nothing is selected, so selectedItem stays null and
                // no lookup runs.
                final String actionStorageKey = Prefs.readString(preferenceKey, "");
                ItemInfo selectedItem = actionStorageKey.isEmpty() ?
                        null : ToastUtils.findItem(getContext(), actionStorageKey, false);
                int position = 0;
                int defaultAction = -1;
                // Slot keys ending in a number carry the slot index; for example
                // CUSTOM_ACTION_DEFAULT_ACTION_1 gives 1, which drops HOME below. The text left
                // after removing the prefix must be a plain integer or parseInt throws.
                if (preferenceKey.contains("CUSTOM_ACTION_DEFAULT_ACTION_")) {
                    defaultAction =  Integer.parseInt(preferenceKey.replace("CUSTOM_ACTION_DEFAULT_ACTION_",""));
                }
                MenuActionNative[] itemTypes = MenuActionNative.values();
                ArrayList<ItemInfo> actionItems = new ArrayList<>();
                int itemIndex = 0;
                for (MenuActionNative item : itemTypes) {

                    // Only enum values whose type equals this tab's type are candidates; the
                    // checks below can only remove them.
                    boolean addItem = item.type == type;
                    // A default-action slot does not offer the action it replaces
                    if (addItem && (defaultAction != -1)
                            && ((defaultAction == 0 && item == MenuActionNative.BACK) ||
                            (defaultAction == 1 && item == MenuActionNative.HOME) ||
                            (defaultAction == 2 && item == MenuActionNative.RECENT_APPS))) {
                        addItem = false;
                    }
                    // These marker values are never offered in any tab, whatever the type.
                    if (item == MenuActionNative.LEGACY_ONLY) {
                        addItem = false;
                    }
                    if (item == MenuActionNative.SHIZUKU_ONLY) {
                        addItem = false;
                    }
                    if (item == MenuActionNative.ROOT_ONLY) {
                        addItem = false;
                    }
                    if (item == MenuActionNative.ACCESSIBILITY_ONLY) {
                        addItem = false;
                    }
                    if (item == MenuActionNative.NOTIFICATION_ONLY) {
                        addItem = false;
                    }
                    // Removed only when the streams are known to be separate (0); the unknown
                    // value -1 keeps it.
                    if (item == MenuActionNative.RING_LINKED_ONLY && ringAndSystemStreamsLinked == 0) {
                        addItem = false;
                    }
                    // The navigation bar toggle is offered only when AppUtil.isLegacyAndroid() is
                    // true.
                    if (item == MenuActionNative.TOGGLE_NAVBAR && !AppUtil.isLegacyAndroid()) {
                        addItem = false;
                    }
                    if (!addItem) {
                        continue;
                    }
                    actionItems.add(item);
                    // Provisional position; the second pass below sets the one that is used.
                    if (item.equals(selectedItem)) position = itemIndex;
                    itemIndex++;
                }

                // Only types 1 and 2 are sorted with LabelComparator; the other types keep enum
                // declaration order.
                if (type == 1 || type == 2) Collections.sort(actionItems, new LabelComparator(this));
                // NONE is inserted after sorting so the sort cannot move it from index 0.
                actionItems.add(0, MenuActionNative.NONE);

                // Appended after the sort and the NONE insert, so these extra entries always sit
                // at the end of their list.
                if (type == 3) {
                    actionItems.add(MenuActionNative.CHOOSE_MEDIA_PLAYER);
                }
                if (type == 4)
                {
                    actionItems.add(MenuActionNative.AUTO_CURSOR);
                }

                // This pass is the one that counts. Sorting and inserting NONE at 0 shift every
                // index, so the index taken in the first loop would be off. Example: an item
                // counted at itemIndex=2 sits at index 3 or beyond after the insert.
                for (int i = 0; i < actionItems.size(); i++) {
                    // If no entry matches here, none matched in the first loop either, as both
                    // loops see the same items, so position is still 0, which is NONE.
                    if (actionItems.get(i).equals(selectedItem)) {
                        position = i;
                        break;
                    }
                }
                Context context = requireContext();
                // Read and passed to the adapter together with the Shizuku switch read below.
                final boolean hasRootPermissionSwitch =
                        PreferencesUtil.getBooleanSetting(AppSettings.ROOT_PERMISSION_SWITCH);
                AccessibilityUtils.hasSecureSettingsPermission(context);
                Settings.System.canWrite(context);
                try {
                    context.getPackageManager().getApplicationInfo("moe.shizuku.privileged.api", 0);
                } catch (Throwable ignore) {
                    // Shizuku is not installed
                }
                PreferencesUtil.getBooleanSetting(AppSettings.SHIZUKU_PERMISSION_SWITCH);
                Context context1 = requireContext();
                PreferencesUtil.getBooleanSetting(AppSettings.ROOT_PERMISSION_SWITCH);
                AccessibilityUtils.hasSecureSettingsPermission(context1);
                Settings.System.canWrite(context1);
                try {
                    context1.getPackageManager().getApplicationInfo("moe.shizuku.privileged.api", 0);
                } catch (Throwable ignore) {
                    // Shizuku is not installed
                }
                final boolean shizukuPermissionSwitch =
                        PreferencesUtil.getBooleanSetting(AppSettings.SHIZUKU_PERMISSION_SWITCH);
                // The adapter gets the items, both switches and the position to mark as selected.
                ChooseActionAdapter actionAdapter = new ChooseActionAdapter((ActivitySettingsChooseAction)requireActivity(),
                        actionItems, hasRootPermissionSwitch, shizukuPermissionSwitch, position);
                ((ActivitySettingsChooseAction)requireActivity()).adapters.put(type, actionAdapter);
                // The adapter is put in the activity's map before being set, so search filtering
                // and refreshAdapters reach it; a recreated fragment replaces the previous entry
                // for the same type.
                listView.setAdapter(((ActivitySettingsChooseAction)requireActivity()).adapters.get(type));
                // Scrolls the list so the stored action is visible when the tab opens.
                listView.setSelection(position);
            }
            return binding.root;
        }
    }

    /**
     * Apps tab: shows a list holding only NONE at once and hands the filling work to
     * PrimaryListLoader on a new thread; its adapter is registered under id 101.
     */
    public static class AppsFragment extends Fragment {
        public ListView mListView;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
            ListViewHolder binding = (ListViewHolder) ViewDataBinding.inflate(inflater, LayoutResources.pie_item_action_list, container, false, null);
            ListView listView = binding.listView;
            if (getArguments() != null)
            {
                final String preferenceKey = getArguments().getString("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", "");
                final String actionStorageItem = Prefs.readString(preferenceKey, "");
                ItemInfo selectedItem = actionStorageItem.isEmpty() ?
                        null : ToastUtils.findItem(getContext(), actionStorageItem, false);


                int position = 0;
                // Kept on the fragment, which is what the loader receives.
                mListView = listView;

                ArrayList<ItemInfo> actionItems = new ArrayList<>();
                // NONE is the only entry until the loader adds more.
                actionItems.add(MenuActionNative.NONE);
                ChooseActionAdapter actionAdapter = new ChooseActionAdapter((ActivitySettingsChooseAction)requireActivity(),
                        actionItems, false, false, position);
                ((ActivitySettingsChooseAction)requireActivity()).adapters.put(101, actionAdapter);
                listView.setAdapter(((ActivitySettingsChooseAction)requireActivity()).adapters.get(101));
                // A new thread starts on every view creation; the stored item is passed so the
                // loader can relate it to the loaded entries.
                new Thread(new PrimaryListLoader(this, selectedItem)).start();
            }
            return binding.root;
        }
    }

    /**
     * Shortcuts tab, same pattern as the apps tab with id 102 and SecondaryListLoader; the
     * broadcast dialog listener in onCreate starts a fresh loader for it.
     */
    public static class ShortcutsFragment extends Fragment {
        public ListView mListView;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
            ListViewHolder binding = (ListViewHolder) ViewDataBinding.inflate(inflater, LayoutResources.pie_item_action_list, container, false, null);
            ListView listView = binding.listView;
            if (getArguments() != null) {
                final String preferenceKey = getArguments().getString("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", "");
                final String actionStorageKey = Prefs.readString(preferenceKey, "");
                ItemInfo selectedItem = actionStorageKey.isEmpty() ?
                        null : ToastUtils.findItem(getContext(), actionStorageKey, false);
                int position = 0;
                mListView = listView;
                ArrayList<ItemInfo> actionItems = new ArrayList<>();
                actionItems.add(MenuActionNative.NONE);
                ChooseActionAdapter actionAdapter = new ChooseActionAdapter((ActivitySettingsChooseAction) requireActivity(),
                        actionItems, false, false, position);
                ((ActivitySettingsChooseAction) requireActivity()).adapters.put(102, actionAdapter);
                listView.setAdapter(((ActivitySettingsChooseAction) requireActivity()).adapters.get(102));
                new Thread(new SecondaryListLoader(this, selectedItem)).start();
            }
            return binding.root;
        }
    }
    /**
     * Key of the first tab in tabs.
     */
    final public static int DEFAULT_INDEX = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before the layout is inflated so the views
        // pick it up.
        setTheme(ThemeIds.AppTheme);
        super.onCreate(savedInstanceState);
        // Restores the picker saved in onSaveInstanceState, so a result that arrives after
        // recreation is still tied to its picker.
        if (savedInstanceState != null) {
            final String pendingPickerComponent = savedInstanceState.getString("pending_picker");
            pendingPicker = pendingPickerComponent == null
                    ? null
                    : ComponentName.unflattenFromString(pendingPickerComponent);
        }
        final IntentFilter abortFilter = new IntentFilter("eu.galsano.ubktouch.action.ABORT_SHORTCUT_PICKER");
        // Registered as not exported, so broadcasts from other apps are not delivered to it.
        ActivityPermissions.registerReceiverCompat(this, abortReceiver, abortFilter,
                null, Context.RECEIVER_NOT_EXPORTED);
        final ActivitySettingsChooseActionPagerBinding binding = (ActivitySettingsChooseActionPagerBinding) BindingConfig.bindContentView(this,
                LayoutResources.activity_settings_choose_action_pager);
        final ToolbarTabLayoutBinding toolbarBinding = binding.toolbarBinding;
        viewPager = binding.pager;
        final Toolbar toolbar = toolbarBinding.toolbar;

        Intent intent = getIntent();
        toolbar.setTitle(getString(StringResources.choose_action));
        AppUtil.setToolbarTitle(getSupportActionBar(), toolbar,
                intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE"));
        // The toolbar becomes the action bar before the up button is turned on below.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }
        AppUtil.alignToolbarButtons(toolbar);

        // Insets are applied separately to the toolbar top, pager sides and bottom bar for
        // edge-to-edge drawing.
        AppUtil.applyInsetsTop(toolbarBinding.root);
        AppUtil.applyInsetsSide(viewPager);
        AppUtil.applyInsetsBottom(binding.bottomBar);

        preferenceKey = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY");

        // -1 means it is not known whether the ring and system volume streams are linked.
        int ringAndSystemStreamLinked =
                PreferencesUtil.getIntSetting(AppSettings.ARE_RING_AND_SYSTEM_STREAMS_LINKED);

        // A probe runs only when the value is unknown and a probe is due, and only with
        // notification policy access; otherwise the value stays -1 and ring-linked actions stay
        // listed.
        if (ringAndSystemStreamLinked == -1 && VolumeSlider.isProbeDue()) {
            final NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager.isNotificationPolicyAccessGranted()) {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                ringAndSystemStreamLinked = VolumeSlider.probeLinkedVolume(audioManager);
            }
        }

        // Two layouts: the cursor flavor has five tabs (types 1, 2, 3, then apps 101 and shortcuts
        // 102), the other has seven (types 0 to 4, then 101 and 102). Apps and shortcuts are last
        // in both.
        tabs = new TreeMap<>();
        if (UbikiTouchUtil.FLAVOR_CURSOR)
        {
            tabs.put(DEFAULT_INDEX, new TabInfo(getString(StringResources.actions),
                    1, ActionListFragment.newInstance(1,
                    ringAndSystemStreamLinked)));
            tabs.put(1, new TabInfo(getString(StringResources.toggle_actions),
                    2, ActionListFragment.newInstance(2,
                    ringAndSystemStreamLinked)));
            tabs.put(2, new TabInfo(getString(StringResources.media_actions),
                    3, ActionListFragment.newInstance(3,
                    ringAndSystemStreamLinked)));
            Fragment appsFragment = new AppsFragment();
            // An empty bundle is still set so the fragment passes its getArguments() != null
            // check; without it the apps list would stay empty.
            appsFragment.setArguments(new Bundle());
            tabs.put(3, new TabInfo(getString(StringResources.apps), 101, appsFragment));
            Fragment shortcutsFragment = new ShortcutsFragment();
            shortcutsFragment.setArguments(new Bundle());
            tabs.put(4, new TabInfo(getString(StringResources.shortcuts), 102, shortcutsFragment));
        }
        else
        {
            tabs.put(DEFAULT_INDEX, new TabInfo(getString(StringResources.custom_actions),
                    0, ActionListFragment.newInstance(0,
                    ringAndSystemStreamLinked)));
            tabs.put(1, new TabInfo(getString(StringResources.actions),
                    1, ActionListFragment.newInstance(1,
                    ringAndSystemStreamLinked)));
            tabs.put(2, new TabInfo(getString(StringResources.toggle_actions),
                    2, ActionListFragment.newInstance(2,
                    ringAndSystemStreamLinked)));
            tabs.put(3, new TabInfo(getString(StringResources.media_actions),
                    3, ActionListFragment.newInstance(3,
                    ringAndSystemStreamLinked)));
            tabs.put(4, new TabInfo(getString(StringResources.auto_cursor),
                    4, ActionListFragment.newInstance(4,
                    ringAndSystemStreamLinked)));
            Fragment appsFragment = new AppsFragment();
            appsFragment.setArguments(new Bundle());
            tabs.put(5, new TabInfo(getString(StringResources.apps), 101, appsFragment));
            Fragment shortcutsFragment = new ShortcutsFragment();
            shortcutsFragment.setArguments(new Bundle());
            tabs.put(6, new TabInfo(getString(StringResources.shortcuts), 102, shortcutsFragment));
        }
        final TabLayout tabLayout = toolbarBinding.tabLayout;

        ItemInfo selectedItem = null;
        final String currentItem = Prefs.readString(preferenceKey, "");
        // Looked up again here only to choose the starting tab.
        if (!currentItem.isEmpty()) selectedItem = ToastUtils.findItem(this, currentItem, false);
        int defaultTab = 0;
        // Adds one tab per entry in key order. defaultTab becomes the key of the tab whose id
        // equals the stored item's type: an item of type 3 opens key 2 in the cursor flavor and
        // key 3 in the other.
        for (Map.Entry<Integer, TabInfo> item : tabs.entrySet()) {
            TabInfo tabInfo = item.getValue();
            final TabLayout.Tab tab = tabLayout.newTab();
            CharSequence tabContentDescription = null;
            final String title = tabInfo.tag;
            // tabContentDescription is always null here, so every tab with a non-empty title gets
            // that title as its content description.
            if (TextUtils.isEmpty(tabContentDescription) && !TextUtils.isEmpty(title)) {
                tab.view.setContentDescription(title);
            }
            tab.setText(title);
            // Only the first tab added is marked selected.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);

            if (selectedItem != null && selectedItem.getType() == tabInfo.id)
            {
                defaultTab = item.getKey();
            }
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Tab taps move the pager through this listener and pager swipes move the tabs through the
        // listener added below, keeping the two in step.
        PageChangeAdapter pageChangeListener = new PageChangeAdapter(this, 0);
        tabLayout.addOnTabSelectedListener(pageChangeListener);
        ActionsPagerAdapter actionsPagerAdapter = new ActionsPagerAdapter(this, getSupportFragmentManager(), preferenceKey);
        viewPager.setAdapter(actionsPagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Called after the adapter is set, since the pager needs its pages before it can move to
        // one.
        viewPager.setCurrentItem(defaultTab);

        GraphicUtil.applyStatusBarMargin(this, findViewById(ViewIds4.bottom_sheet));

        backCallback = new BackPressHandler(this, 1);
        // Tied to this activity's lifecycle, so the callback is dropped when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        ActivityActionTask backPressHelperCallback = new ActivityActionTask(this, 0);
        backPressHelper = new BackCallbackHelper(this, backPressHelperCallback);

        // A broadcast saved or deleted in its dialog reloads the shortcuts tab, which lists the
        // broadcasts. A deletion is also returned, as the slots that held it are cleared.
        getSupportFragmentManager().setFragmentResultListener("broadcast_action_dialog", this, (requestKey, result) -> {
            if (result.getBoolean("broadcast_deleted")) {
                // The result data is the literal URI BROADCAST_DELETED, telling the caller that a
                // broadcast was removed.
                setResult(RESULT_OK, new Intent().setData(Uri.parse("BROADCAST_DELETED")));
            }
            // The cast relies on the last tab always being the shortcuts fragment; the stored item
            // is read again so the reload uses the current preference.
            new Thread(new SecondaryListLoader((ShortcutsFragment) tabs.lastEntry().getValue().fragment,
                    ToastUtils.findItem(this, Prefs.readString(preferenceKey, ""), false))).start();
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Sets up the search field: full width, its search icon replaced with a filter icon and
        // its edit frame pulled left by a negative margin; typed text reaches onQueryTextChanged
        // through this activity as listener.
        getMenuInflater().inflate(MenuRes.menu_search, menu);
        MenuItem search = menu.findItem(ViewIds4.action_search);
        ViewGroup searchMenuView = (ViewGroup) search.getActionView();
        SearchView searchView = (SearchView)searchMenuView;
        searchView.setMaxWidth(Integer.MAX_VALUE);
        ImageView leadingButton = searchView.findViewById(ViewIds4.search_button);
        leadingButton.setImageResource(DrawableResources.baseline_filter_list_24);
        LinearLayout editFrame = searchView.findViewById(ViewIds4.search_edit_frame);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams)editFrame.getLayoutParams();
        // A negative left margin of 20 pixels, set on the existing layout params object.
        p.leftMargin = -20;
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public final void onDestroy() {
        try {
            // An IllegalArgumentException, thrown when the receiver is not registered, is
            // swallowed so destruction always reaches super.onDestroy().
            unregisterReceiver(abortReceiver);
        } catch (IllegalArgumentException ignore) {
            // Already unregistered — safe to ignore
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        preferenceKey = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY");
    }

    @Override
    public final void onResume() {
        super.onResume();
        MMKV store = PinShortcutBlocklist.openStore(this);
        int hideReason;
        if (store.decodeString("just_blocked", null) == null) {
            // -1 marks the absent flag, which shows nothing and refreshes nothing.
            hideReason = -1;
        } else {
            hideReason = store.decodeInt("just_blocked_reason", 0);
            store.removeValueForKey("just_blocked");
            store.removeValueForKey("just_blocked_reason");
        }
        // Reason 0 and reason 1 each show their own toast and redraw the lists; any other stored
        // reason only clears the keys.
        if (hideReason == 0) {
            UbkUtil.showToastResource(this, StringResources.shortcut_picker_pin_only_hidden, Toast.LENGTH_LONG);
            refreshAdapters();
            return;
        }
        if (hideReason == 1) {
            UbkUtil.showToastResource(this, StringResources.shortcut_picker_unusable_hidden, Toast.LENGTH_LONG);
            refreshAdapters();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode != RESULT_OK) {
            final long elapsedMillis = SystemClock.elapsedRealtime() - pickerStartMillis;
            CompositeLogger.tag("ActivitySettingsChooseAction").debug("Picker %s returned %d after %d ms, data=%s",
                    pendingPicker, resultCode, elapsedMillis, data);
            // When the blocklist call reports the result as consumed, the quick-close logic below
            // is skipped.
            final boolean consumed = PinShortcutBlocklist.checkAndBlockPending(this);
            // Counts as a quick close only with a recorded start: a picker started at 10000 ms
            // that returns at 10900 ms gives 900 ms, under 1500. pickerStartMillis is not in the
            // saved state, so after recreation it is 0 and this check is skipped.
            if (!consumed && pickerStartMillis > 0 && elapsedMillis < 1500) {
                // The picker closed in under 1.5 s without returning anything
                if (pendingPicker != null) {
                    MMKV store = PinShortcutBlocklist.openStore(this);
                    final String counterKey = "immediate_closes/" + pendingPicker.flattenToString();
                    // One counter per picker, keyed by its flattened component name.
                    int closes = store.decodeInt(counterKey, 0) + 1;

                    // The first quick close stores 1 and shows a toast; the next one reaches 2,
                    // removes the counter and hides the picker with reason 3.
                    if (closes >= 2) {
                        // A second consecutive instant close hides the picker
                        store.removeValueForKey(counterKey);
                        PinShortcutBlocklist.hideComponent(this, pendingPicker, 3);
                        UbkUtil.showToastResource(this, StringResources.shortcut_picker_launcher_only_hidden, Toast.LENGTH_LONG);
                        refreshAdapters();
                    } else {
                        store.encode(counterKey, closes);
                        UbkUtil.showToastResource(this, StringResources.shortcut_picker_returned_nothing, Toast.LENGTH_LONG);
                    }
                } else {
                    UbkUtil.showToastResource(this, StringResources.shortcut_picker_returned_nothing, Toast.LENGTH_LONG);
                }
            } else if (!consumed) {
                // A slower cancel resets the counter, so only consecutive quick closes lead to
                // hiding.
                if (pendingPicker != null)
                {
                    PinShortcutBlocklist.openStore(this).removeValueForKey("immediate_closes/" + pendingPicker.flattenToString());
                }
            }
            // Both fields are cleared for every non-OK picker result; the return below then ends
            // the call.
            pendingPicker = null;
            pickerStartMillis = 0;
        }

        // Every non-OK result, of any request code, stops here.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 101:
                CompositeLogger.tag("ActivitySettingsChooseAction").info("processIcon %s", data);

                // Picks one of two tasks by the process_icon key; both are given this activity and
                // the first also the result data.
                ExperimentBuckets.runByKey("process_icon",
                        new PendingTask2(this, data, this, 1),
                        new ActivityActionTask(this, 1));
                break;
            case 100:
                // Stored shortcut icons are rendered at 36 dp, converted to pixels for this
                // screen.
                final int iconSize = AppUtil.dpToPixels(36);
                CompositeLogger.tag("ActivitySettingsChooseAction").info("processShortcut %s", data);

                // The result may be null (no data or no pin request) or hold a null intent with
                // the launcher-only flag set.
                final ClassNameUtil shortcutResult = resolveShortcutResult(this, data);
                // Pull the labeled intent out of the result, if the picker returned one
                Intent shortcut = shortcutResult != null ? shortcutResult.intent : null;
                if (shortcut == null) {
                    CompositeLogger.tag("ActivitySettingsChooseAction").error("No usable shortcut intent in result %s", data);
                    // The picker is kept in a local and cleared on the field before hiding, so no
                    // later result reuses it.
                    ComponentName unusablePicker = pendingPicker;
                    pendingPicker = null;
                    if (!PinShortcutBlocklist.checkAndBlockPending(this)) {
                        boolean launcherOnly = shortcutResult != null && shortcutResult.launcherOnly;
                        // Hiding needs both the launcher-only flag and a known picker; otherwise
                        // only the matching apology toast is shown.
                        if (launcherOnly && unusablePicker != null) {
                            // A launcher-only result hides the picker that produced it
                            PinShortcutBlocklist.hideComponent(this, unusablePicker, 3);
                            refreshAdapters();
                            UbkUtil.showToastResource(this, StringResources.shortcut_picker_launcher_only_hidden, Toast.LENGTH_LONG);
                        } else {
                            UbkUtil.showToastResource(this, launcherOnly
                                    ? StringResources.sorry_shortcut_launcher_only
                                    : StringResources.sorry_shortcut_unavailable, Toast.LENGTH_LONG);
                        }
                    }
                    break;
                }
                // A usable result clears the pending picker state and its immediate-close counter
                {
                    // The store's pending picker and its quick-close counter are cleared so a
                    // usable result resets the count for that picker.
                    MMKV store = PinShortcutBlocklist.openStore(this);
                    String candidate = store.decodeString(
                            "pending", null);
                    if (candidate != null) {
                        store.removeValueForKey(
                                "immediate_closes/".concat(candidate));
                    }
                    store.removeValueForKey(
                            "pending");
                    store.removeValueForKey(
                            "candidate");
                }
                // When Android blocks the intent, a picker that handed back an activity of its own
                // package is hidden with reason 2; any other case only shows a toast. The picker
                // is cleared either way.
                if (MathUtil.isBlockedIntent(this, shortcut)) {
                    final ComponentName blockedTarget = shortcut.getComponent();
                    ComponentName blockedPicker = pendingPicker;
                    if (blockedPicker != null && blockedTarget != null
                            && blockedPicker.getPackageName()
                            .equals(blockedTarget.getPackageName())) {
                        // The picker handed back one of its own activities; hide that picker
                        PinShortcutBlocklist.hideComponent(this, pendingPicker, 2);
                        UbkUtil.showToastResource(this, StringResources.shortcut_picker_blocked_by_android_hidden, Toast.LENGTH_LONG);
                        refreshAdapters();
                    } else {
                        UbkUtil.showToastResource(this, StringResources.sorry_shortcut_blocked_by_android,
                                Toast.LENGTH_LONG);
                    }
                    pendingPicker = null;
                    break;
                }
                // The item keeps the picker that produced it in shortcutComponent, read from the
                // field before it is cleared.
                ShortcutItem shortcutItem = new ShortcutItem();
                shortcutItem.label = ShortcutItem.resolveLabel(this, shortcut);
                shortcutItem.componentName = shortcut.getComponent();
                shortcutItem.setIntent(shortcut);
                shortcutItem.shortcutComponent = pendingPicker;
                pendingPicker = null;

                // Hash the intent contents so each distinct shortcut gets its own icon
                String serializedJson = ToastUtils.serialize(shortcutItem);
                // The serialized item is hashed, or the intent URI when serialization gave null;
                // with a null hash no icon file is written.
                String cacheKey = ShortcutItem.md5(serializedJson !=
                        null ? serializedJson : shortcut.toUri(0));
                Drawable iconOverride = null;

                if (cacheKey != null) {
                    File iconFile = AppUtil.getHashIconFile(this, cacheKey);

                    try {
                        // The icon from the legacy result extras wins; the icon found by
                        // resolveShortcutResult is the fallback.
                        Drawable sourceIcon = loadShortcutIcon(this, data);
                        if (sourceIcon == null) sourceIcon = shortcutResult.icon;
                        Bitmap bitmap = GraphicUtil.drawableToBitmap(iconSize, sourceIcon);
                        BitmapWriter.writeBitmap(bitmap, iconFile);
                    } catch (Exception exception) {
                        // Any failure while rendering or writing the icon puts the broken-image
                        // drawable on the item instead.
                        iconOverride = ContextCompat.getDrawable(
                                this, DrawableResources.ic_broken_image_24dp);
                    }
                }
                if (iconOverride != null) shortcutItem.icon = iconOverride;
                // The shared cache is a WeakHashMap keyed by component name, so an entry can
                // vanish once its key is no longer referenced elsewhere.
                WeakHashMap cache = (WeakHashMap) WeakCacheHolder.cache.get();
                cache.put(shortcutItem.componentName, shortcutItem);
                // The preference is written only when serialization succeeded; the service start
                // and the result below still happen.
                if (serializedJson != null) {
                    PreferencesUtil.putPreference(this, preferenceKey, serializedJson);
                }
                // The service is started with the preference key as its action.
                AppUtil.startServiceWrapper(this, new Intent(this, AccessibleService.class)
                                .setAction(preferenceKey));

                Intent actionIntent = new Intent();
                // The caller receives the preference key as the result data URI, then the activity
                // finishes.
                actionIntent.setData(Uri.parse(
                        preferenceKey));
                setResult(RESULT_OK, actionIntent);
                finish();
                break;
            default:
                break;
        }
    }

    // Reads the shortcut intent from a picker result; for a pinned shortcut, falls back to its
    // declaration in the owning app's static shortcuts XML
    private static ClassNameUtil resolveShortcutResult(ActivitySettingsChooseAction activity, Intent data) {
        // Null data gives null, which the caller treats as unusable but not launcher-only.
        if (data == null) {
            return null;
        }
        Object shortcutExtra = null;
        // Reading the extras is guarded because unparcelling a bundle can throw a
        // RuntimeException.
        try {
            Bundle extras = data.getExtras();
            if (extras != null) {
                shortcutExtra = extras.get(Intent.EXTRA_SHORTCUT_INTENT);
            }
        } catch (RuntimeException exception) {
            CompositeLogger.tag("ShortcutResultResolver").warn(exception, "Unable to read shortcut extras");
        }
        Intent shortcutIntent = null;
        // The legacy extra is accepted as an Intent or as a URI string; a bad URI is logged and
        // treated as absent.
        if (shortcutExtra instanceof Intent) {
            shortcutIntent = (Intent) shortcutExtra;
        } else if (shortcutExtra instanceof String) {
            try {
                shortcutIntent = Intent.parseUri((String) shortcutExtra, 0);
            } catch (URISyntaxException exception) {
                CompositeLogger.tag("ShortcutResultResolver").warn(exception, "Invalid shortcut intent uri");
            }
        }
        if (shortcutIntent != null) {
            // A direct intent is returned with no icon and without the launcher-only flag; the
            // caller takes the icon from the legacy extras.
            return new ClassNameUtil(shortcutIntent, (Drawable) null, false);
        }
        // Pin requests exist only from API 26 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        LauncherApps launcherApps = (LauncherApps) activity.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        if (launcherApps == null) {
            return null;
        }
        LauncherApps.PinItemRequest pinRequest;
        try {
            pinRequest = launcherApps.getPinItemRequest(data);
        } catch (RuntimeException exception) {
            CompositeLogger.tag("ShortcutResultResolver").warn(exception, "Unable to read pin item request");
            return null;
        }
        // A missing request or one that is not for a shortcut, such as a widget pin, gives null.
        if (pinRequest == null || pinRequest.getRequestType() != LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) {
            return null;
        }
        ShortcutInfo shortcutInfo = pinRequest.getShortcutInfo();
        if (shortcutInfo == null) {
            // A shortcut pin request without shortcut details can only be marked launcher-only.
            return new ClassNameUtil((Intent) null, (Drawable) null, true);
        }
        CompositeLogger.tag("ShortcutResultResolver").info("Pin request: package=%s id=%s activity=%s",
                shortcutInfo.getPackage(), shortcutInfo.getId(), shortcutInfo.getActivity());
        shortcutInfo.getShortLabel();
        String shortcutPackage = shortcutInfo.getPackage();
        ComponentName shortcutActivity = shortcutInfo.getActivity();
        String shortcutId = shortcutInfo.getId();
        PackageManager packageManager = activity.getPackageManager();
        ArrayList<ActivityInfo> candidates = new ArrayList<>();
        // Candidates are the shortcut's declared activity first, then the package's launcher
        // activities; a repeated activity costs only a second parse.
        if (shortcutActivity != null) {
            try {
                candidates.add(packageManager.getActivityInfo(shortcutActivity, PackageManager.GET_META_DATA));
            } catch (PackageManager.NameNotFoundException ignore) {
                // Declared activity is gone; the launcher activities are still searched
            }
        }
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(shortcutPackage), PackageManager.GET_META_DATA)) {
            if (resolveInfo.activityInfo != null) {
                candidates.add(resolveInfo.activityInfo);
            }
        }

        MultiHolder2 staticShortcut = null;
        for (ActivityInfo candidate : candidates) {
            Resources resources;
            try {
                resources = packageManager.getResourcesForApplication(candidate.applicationInfo);
            } catch (PackageManager.NameNotFoundException exception) {
                continue;
            }
            // The parser is closed by try-with-resources; an activity without shortcuts metadata
            // gives null and is skipped.
            try (XmlResourceParser parser = candidate.loadXmlMetaData(packageManager, "android.app.shortcuts")) {
                if (parser == null) {
                    continue;
                }
                boolean inTargetShortcut = false;
                Intent declaredIntent = null;
                int iconResource = 0;
                int event;
                // Scans the XML for the shortcut whose id matches: its intent tags are parsed
                // while inside it, and at its end tag the holder is built and the scan stops. When
                // a shortcut declares several intents, the last one wins.
                while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                    String tag = parser.getName();
                    if (event == XmlPullParser.START_TAG) {
                        if ("shortcut".equals(tag)) {
                            // Each shortcut start tag sets the flag again, so a later non-matching
                            // shortcut turns it off.
                            inTargetShortcut = shortcutId.equals(parser.getAttributeValue(
                                    "http://schemas.android.com/apk/res/android", "shortcutId"));
                            if (inTargetShortcut) {
                                iconResource = parser.getAttributeResourceValue(
                                        "http://schemas.android.com/apk/res/android", "icon", 0);
                                // Cleared on entering the matching shortcut so only intents inside
                                // it are kept.
                                declaredIntent = null;
                            }
                        } else if (inTargetShortcut && "intent".equals(tag)) {
                            declaredIntent = Intent.parseIntent(resources, parser, Xml.asAttributeSet(parser));
                            // A declared intent without an action gets ACTION_VIEW.
                            if (declaredIntent.getAction() == null) {
                                declaredIntent.setAction(Intent.ACTION_VIEW);
                            }
                        }
                    } else if (event == XmlPullParser.END_TAG && inTargetShortcut && "shortcut".equals(tag)) {
                        Drawable declaredIcon = null;
                        if (iconResource != 0) {
                            try {
                                declaredIcon = resources.getDrawable(iconResource, null);
                            } catch (Resources.NotFoundException exception) {
                                declaredIcon = null;
                            }
                        }
                        // first holds the declared intent, possibly null, and second the declared
                        // icon, possibly null.
                        staticShortcut = new MultiHolder2(25, declaredIntent, declaredIcon, false);
                        break;
                    }
                }
            } catch (XmlPullParserException | IOException | RuntimeException exception) {
                CompositeLogger.tag("ShortcutResultResolver").warn(exception,
                        "Unable to parse static shortcuts of %s", candidate.name);
            }
            // Stops at the first candidate activity that declared the shortcut.
            if (staticShortcut != null) {
                break;
            }
        }

        if (staticShortcut != null) {
            Intent staticIntent = (Intent) staticShortcut.first;
            // A matching shortcut without an intent tag falls through to the error below.
            if (staticIntent != null) {
                // The declared intent must open an activity this app is allowed to start
                boolean usable = false;
                // Usable when the intent resolves to an activity of this app, or to an exported
                // activity whose permission is absent or granted and whose intent Android does not
                // block.
                ResolveInfo resolved = activity.getPackageManager().resolveActivity(staticIntent, 0);
                if (resolved != null && resolved.activityInfo != null) {
                    ActivityInfo target = resolved.activityInfo;
                    if (activity.getPackageName().equals(target.packageName)) {
                        usable = true;
                    } else if (target.exported) {
                        String permission = target.permission;
                        if (permission == null
                                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                            usable = !MathUtil.isBlockedIntent(activity, staticIntent);
                        }
                    }
                }
                if (usable) {
                    Drawable icon = (Drawable) staticShortcut.second;
                    // Without a declared icon, the owning app's icon is used, or none if the
                    // package cannot be found.
                    if (icon == null) {
                        String iconPackage = shortcutInfo.getPackage();
                        icon = null;
                        try {
                            icon = activity.getPackageManager().getApplicationIcon(iconPackage);
                        } catch (PackageManager.NameNotFoundException ignore) {
                            // Keep the shortcut without an icon
                        }
                    }
                    // The launcher-only flag is set on this path too; the caller reads it only
                    // when the intent is null.
                    return new ClassNameUtil(staticIntent, icon, true);
                }
            }
        }
        CompositeLogger.tag("ShortcutResultResolver").error("No usable static shortcut for id=%s", shortcutInfo.getId());
        // No usable static shortcut leaves only the launcher-only flag, so the caller hides the
        // picker or shows a toast.
        return new ClassNameUtil((Intent) null, (Drawable) null, true);
    }

    @Override
    public final void onQueryTextChanged(String query) {
        searchQuery = query;
        for (Map.Entry<Integer, ChooseActionAdapter> item : adapters.entrySet()) {
            item.getValue().getFilter().filter(query);
        }
    }

    @Override
    public final void submit(ArrayList options) {
        // The empty check comes first so get(0) is never called on an empty list; a null first
        // option also does nothing.
        if (!options.isEmpty() && options.get(0) != null) {
            // Picks one of two tasks by the icon_dialog key; the first receives the options.
            ExperimentBuckets.runByKey("icon_dialog",
                    new TaskRunnable(this, 6, options),
                    new ActivityActionTask(this, 2));
        }
    }

    @Override
    public final SheetHost getSource() {
        return BottomSheetProviders.forHost(this.backPressHelper.host);
    }

    @Override
    public final void clear() {

    }

    @Override
    public final boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (pendingPicker != null) {
            outState.putString("pending_picker", pendingPicker.flattenToString());
        }
    }
}
