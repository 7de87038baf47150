/*
 * Hosts the app's main settings screen: a stack of settings pages in one container, a navigation
 * drawer whose trigger entries are built from the stored menus, and a search overlay over the page
 * container. onCreate builds the views, launcher shortcuts, drawer, fragment stack and intent
 * filters; onResume registers the receivers and asks the accessibility service for its state;
 * onStart handles one-shot intent actions, the tutorial, the protected-apps dialog and the
 * notification permission. Setting changes go through savePreference, which stores the value and
 * forwards it to the accessibility service as an intent whose action is the preference key. The
 * stack's tag list and tag counter are saved in onSaveInstanceState and read back in onCreate, and
 * searchActive decides which search icon the options menu shows.
 */
package eu.galsano.ubktouch.ui.settings;

import unnamed.MenuPrefs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ChangedPackages;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.os.LocaleListCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.MonitorService;
import eu.galsano.ubktouch.ui.helper.CustomDrawerLayout;
import eu.galsano.ubktouch.ui.intro.ActivityTuto;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.SearchResult;
import unnamed.ActivityPermissions;
import unnamed.PreferenceKeys;
import unnamed.Logger2;
import unnamed.TipsFragment;
import unnamed.PreferencesUtil;
import unnamed.SettingsPresenter;
import unnamed.StringResources;
import unnamed.ExperimentBuckets;
import unnamed.Base64Codec;
import unnamed.ProductQuery;
import unnamed.TaskHandler;
import unnamed.BarStats;
import unnamed.Prefs;
import unnamed.SearchPreferenceBuilder;
import unnamed.SearchPreferenceFragment;
import unnamed.Logger3;
import unnamed.MultiHolder;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.SettingsActivityHolder;
import unnamed.ParcelableSliderData;
import unnamed.MathUtil;
import unnamed.AnimRes;
import unnamed.ColorResources;
import unnamed.LayoutResources;
import unnamed.UbkUtil;
import unnamed.ShowTipTask;
import unnamed.BindingConfig;
import unnamed.BuyProRunnable;
import unnamed.ProtectedAppIntents;
import unnamed.FragmentStack;
import unnamed.LiveDataProvider;
import unnamed.ScrimParams;
import unnamed.SettingsNavigationListener;
import unnamed.SplashThemeHelper;
import unnamed.StringFormatter;
import unnamed.ServiceCall;
import unnamed.MapEntryNode;
import unnamed.SettingsClickListener;
import unnamed.SettingsReceiver;
import unnamed.AccessibilityUtils;
import unnamed.SettingsRunnable;
import unnamed.EdgeToEdgeActivity;
import unnamed.DrawableResources;
import unnamed.DrawerScroller;
import unnamed.AlertDialogWrapper;
import unnamed.MultiHolder2;
import unnamed.SettingsPage;
import unnamed.BackPressHandler;
import unnamed.SettingsLongClickListener;
import unnamed.DialogCallback;
import unnamed.PieSettingsBinding;
import unnamed.GraphicUtil;
import unnamed.ViewIds4;
import unnamed.MenuRes;
import unnamed.AppUtil;

/**
 * Main settings activity; all state below lives on the main thread, is set up in onCreate and
 * stays in use until onDestroy.
 */
public class ActivitySettingsMain extends EdgeToEdgeActivity {

    public static final EnumSet<SettingsPage> excludedSettings = EnumSet.of(SettingsPage.PRO_CUSTOM_ACTION,
            SettingsPage.SETTINGS_CUSTOM_ACTION_3, SettingsPage.SETTINGS_SLIDERS, SettingsPage.SETTINGS_RECENT_APPS);

    /**
     * Whether the user chose to have the service started from the app; read from
     * APP_START_USER_CHOICE in onCreate, set by enableAppStart and shown by the drawer header
     * switch.
     */
    public boolean startUserChoice;
    /**
     * Page stack for the settings container; its tags list holds one entry per page, so a size
     * above one means a sub-page is showing.
     */
    public FragmentStack fragmentStack;
    /**
     * Built once in onCreate and sent to the accessibility service on every onResume.
     */
    public Intent requestStateIntent;
    public CustomDrawerLayout drawerLayout;
    public LinearLayoutManager navLayoutManager;
    public DrawerScroller drawerCallback;

    public SearchPreferenceFragment searchFragment;
    public SearchPreferenceBuilder searchState;
    public MenuItem searchMenuItem;

    /**
     * Three states: null until enableAppStart runs in this instance, then TRUE; onResume asks the
     * service to update its menu only when it is TRUE.
     */
    public Boolean userChoiceApplied = null;

    /**
     * Actions handled by serviceStateReceiver, which is registered only between onResume and
     * onPause.
     */
    public IntentFilter serviceIntentFilter;
    public IntentFilter permissionIntentFilter;

    /**
     * Registered with this activity as lifecycle owner, so the dispatcher drops it when the
     * activity is destroyed.
     */
    public BackPressHandler backPressCallback;

    public ActionBarDrawerToggle drawerToggle;

    public NavigationView navigationView;

    /**
     * Created on the first start that needs it and reused by later starts; onStop only dismisses
     * it, so the same dialog object can be shown again.
     */
    public AlertDialogWrapper protectedAppsDialog = null;

    public ReviewInfo reviewInfo = null;
    public ReviewManager reviewManager;

    public Animatable logoAnimation;
    public SwitchCompat navHeadSwitch;

    /**
     * Drawer submenu with one entry per trigger; refreshTriggerMenu clears and rebuilds it
     * together with triggerLabels.
     */
    public SubMenu triggerSubMenu;

    public int pendingCount;

    /**
     * Cleared at the start of every onStart.
     */
    public boolean startPending = false;

    /**
     * True while the search overlay is open; onPrepareOptionsMenu picks the search icon from it,
     * so every change is followed by invalidateOptionsMenu.
     */
    public boolean searchActive = false;

    /**
     * Opened in onCreate, used by queryProPurchase and closed in onDestroy.
     */
    public Base64Codec billingHelper;

    /**
     * Registered as a field initialiser, because androidx only accepts result registrations before
     * the activity reaches the started state; it is launched from onStart.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            (ActivityResultContract) new ActivityResultContracts.RequestPermission(),
            new Logger3(1)
    );

    /**
     * Maps each trigger drawer item to "TRIGGER_" plus its trigger id; all trigger items share one
     * item id, so this map is what tells them apart.
     */
    public final HashMap<MenuItem, String> triggerLabels = new HashMap<>();
    public final SettingsReceiver serviceStateReceiver = new SettingsReceiver(this, 0);
    public final SettingsReceiver permissionReceiver = new SettingsReceiver(this, 1);
    /**
     * Set in onResume and checked in onDestroy, so permissionReceiver is unregistered only when it
     * was registered.
     */
    private boolean permissionReceiverRegistered = false;
    /**
     * Kept so setupNavHeader can remove the listener it added last time before adding a new one;
     * without this each refreshUi would stack another drawer listener.
     */
    private SettingsNavigationListener navDrawerListener;

    public Toolbar toolbar;
    /**
     * Main-looper handler used for delayed work in onStart.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public PieSettingsBinding binding;
    public final SettingsRunnable refreshTask = new SettingsRunnable(this, 0);

    /**
     * Shows the page named by key on top of the stack, first clearing the stack down to its root
     * when andClear is set. Nothing is pushed when the current page is already key; for example,
     * calling it with SETTINGS_PERMISSIONS while that page is showing only collapses the bottom
     * sheet.
     */
    public final void navigateTo(final SettingsPage key, final boolean andClear) {
        // The bottom sheet is collapsed on every call, even when no page is pushed.
        final View bottomSheet = findViewById(ViewIds4.bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        final TipsFragment currentFragment = (TipsFragment) fragmentStack.currentFragment();
        // A page without a resource id keeps the current screen
        if (currentFragment == null || currentFragment.resId != 0) {
            // The current page's identity is rebuilt from its four ids, so it can be compared with
            // the requested key; fromValues may return null for a combination that matches no
            // page.
            final SettingsPage currentKey = currentFragment == null ? null
                    : SettingsPage.fromValues(currentFragment.resId, currentFragment.triggerId,
                    currentFragment.uiId, currentFragment.actionId);

            // Comparing before pushing keeps the same page from being stacked twice.
            if (currentKey == null || !currentKey.equals(key)) {
                // The search overlay is closed first so the new page is not left hidden behind
                // search results.
                closeSearch();

                if (andClear)
                    fragmentStack.popToRoot();

                // Each push creates a new fragment from the key; pages are never reused from
                // earlier in the stack.
                fragmentStack.push(key.createFragment(this));
            }
        }
    }

    /**
     * Builds the whole screen. Order matters: the splash theme and preference store come before
     * super.onCreate, the content view before any view lookup, and the fragment stack before
     * updateTitle and refreshUi, which read it.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // Must apply splash theme before super.onCreate
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new SettingsPresenter(this) :
                new SplashThemeHelper(this)).applySplashTheme();

        // Opened before super.onCreate, which is where saved fragments are recreated, so the store
        // is ready by then.
        PreferencesUtil.initStore(this);
        super.onCreate(savedInstanceState);

        Logger2.tag("ActivitySettingsMain").log("onCreate");

        // Defaults to false when the user has never chosen.
        startUserChoice = Prefs.readBoolean("APP_START_USER_CHOICE", false);

        // Four launcher shortcuts are built alike, each from a fixed id, an intent action for the
        // accessibility service, a short and a long label and an icon; the same ids are sent on
        // every creation.
        final ArrayList<ShortcutInfoCompat> shortcutInfos = new ArrayList<>();
        AppUtil.checkSdk(36);

        final ShortcutInfoCompat shortcut = MathUtil.buildShortcut(this,
                "static_ubk_start",
                "eu.galsano.accessibilityservice.action.SHRTCT_UBK_START",
                StringResources.shortcut_start_short,
                StringResources.start_ubkitouch,
                GraphicUtil.createIcon(this, DrawableResources.baseline_play_arrow_24),
                0);
        shortcutInfos.add(shortcut);

        final ShortcutInfoCompat shortcut2 = MathUtil.buildShortcut(this,
                "static_ubk_stop",
                "eu.galsano.accessibilityservice.action.SHRTCT_UBK_STOP",
                StringResources.shortcut_stop_short,
                StringResources.stop_ubkitouch,
                GraphicUtil.createIcon(this, DrawableResources.baseline_stop_24),
                1);
        shortcutInfos.add(shortcut2);

        final ShortcutInfoCompat shortcut3 = MathUtil.buildShortcut(this,
                "static_cursor_left",
                "eu.galsano.accessibilityservice.action.SHRTCT_UBK_SHOW_CURSOR_LEFT",
                StringResources.shortcut_cursor_left_short,
                StringResources.show_cursor_left,
                GraphicUtil.createIcon(this, DrawableResources.outline_highlight_mouse_cursor_24_left),
                2);
        shortcutInfos.add(shortcut3);

        final ShortcutInfoCompat shortcut4 = MathUtil.buildShortcut(this,
                "static_cursor_right",
                "eu.galsano.accessibilityservice.action.SHRTCT_UBK_SHOW_CURSOR_RIGHT",
                StringResources.shortcut_cursor_right_short,
                StringResources.show_cursor_right,
                GraphicUtil.createIcon(this, DrawableResources.outline_highlight_mouse_cursor_24_right),
                3);
        shortcutInfos.add(shortcut4);

        // Publishes the four shortcuts as the dynamic shortcuts; the launcher shows them on a long
        // press of the app icon.
        ShortcutManagerCompat.setDynamicShortcuts(this, shortcutInfos);

        // Reads the app's default preference file; an empty value means no language was picked,
        // and the app locales are left as they are.
        final String language = getSharedPreferences(getPackageName() + "_preferences",
                        Context.MODE_PRIVATE)
                .getString("pref_current_language", "");

        if (!language.isEmpty()) {
            // The chosen language is passed to AccessibilityUtils and also applied as the per-app
            // locale list through AppCompat.
            AccessibilityUtils.saveLanguage(this, language);
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language));
        }

        AppUtil.setupWindow(this);

        // Restores the reference to the search fragment that onSaveInstanceState stored under the
        // same key; it stays null on a fresh start.
        if (savedInstanceState != null) {
            final FragmentManager fm = getSupportFragmentManager();

            Fragment searchPreferenceFragment = fm.getFragment(savedInstanceState, "SEARCH_PREFERENCE_FRAGMENT");

            searchFragment = (SearchPreferenceFragment) searchPreferenceFragment;
        }

        // With the exit extra set, the system uninstall screen for this package is opened and the
        // activity is finished; finish does not end this method, so the rest of onCreate still
        // runs.
        if (getIntent().getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_EXIT", false)) {
            final Uri packageUri = Uri.parse("package:" + getPackageName());
            final Intent uninstallIntent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageUri);
            startActivity(uninstallIntent);
            finish();
        }

        // A stored choice to start is applied again on every creation, which also starts the
        // accessibility service.
        if (startUserChoice) {
            enableAppStart();
        }

        // Sets the content view; every binding field and findViewById call below depends on it.
        binding = (PieSettingsBinding) BindingConfig.setContentView(this, LayoutResources.activity_settings_main);

        // Resets the stored sequence number, so the first onResume of this instance asks for
        // package changes since sequence 0 and refreshes the app and shortcut lists whenever the
        // system reports any.
        PreferencesUtil.writePreference(null, "CHANGED_PACKAGES_SEQUENCE_NUMBER_KEY", 0, false);

        billingHelper = new Base64Codec(this, 1);
        // Default menus are written only while DEFAULT_MENU_INITIALIZED reads false; reload makes
        // the store pick up the values the editor just applied.
        if (!Prefs.readBoolean(AppSettings.DEFAULT_MENU_INITIALIZED.getKey(), false)) {
            SharedPreferences.Editor editor = PreferencesUtil.getEditor(this);
            MenuPrefs.resetMenuDefaults(editor);
            editor.apply();
            PreferencesUtil.reload(this);
        }

        toolbar = binding.toolbarBinding.toolbar;
        // Kept for later use; the drawer button below shows a fixed logo resource instead.
        logoAnimation = (Animatable) getDrawable(DrawableResources.logo_to_menu);
        setSupportActionBar(toolbar);
        binding.toolbarBinding.collapsingToolbar.setSubtitleMaxLines(2);
        drawerLayout = binding.drawerLayout;
        navigationView = binding.navView;

        drawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                StringResources.open_drawer,
                StringResources.close_drawer
        );

        // Configure the navigation menu's layout manager.
        final RecyclerView navMenuView = (RecyclerView) navigationView.getChildAt(0);
        drawerCallback = new DrawerScroller(this, 0);
        navLayoutManager = (LinearLayoutManager) navMenuView.getLayoutManager();

        // defCounter moves on only when an item was really added, so menu orders stay contiguous:
        // menus with LEFT, TOP and RIGHT gravity get orders 0 and 1, and the TOP one gets no
        // entry.
        final ArrayList<MenuPref> defaultMenus = PreferencesUtil.getMenuPrefs(true);
        final Menu navigationViewMenu = navigationView.getMenu();
        triggerSubMenu = navigationViewMenu.addSubMenu(Menu.NONE, View.generateViewId(), Menu.NONE, getString(StringResources.triggers_and_menus));
        int defCounter = 0;
        for (int i = 0, size = defaultMenus.size(); i < size; i++) {
            final MenuPref menuPref = defaultMenus.get(i);
            if (addTriggerMenuItem(triggerSubMenu, defCounter, menuPref)) {
                defCounter++;
            }
        }

        // Binds the header views; refreshUi calls it again later, which is why it removes its old
        // drawer listener.
        setupNavHeader();

        // Replace the drawer indicator with the app logo. With the drawer indicator off, the
        // toolbar button shows the logo and taps go to this listener instead of the toggle. A
        // missing logo (0) leaves the theme's up indicator.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setToolbarNavigationClickListener(new SettingsClickListener(this, 0));
        drawerToggle.setHomeAsUpIndicator(DrawableResources.ic_app_logo_36dp);

        drawerLayout.addDrawerListener(drawerToggle);

        // Sync the toggle with the current drawer state, so a drawer restored as open matches
        // its icon.
        drawerToggle.syncState();

        // Pages go into frameLayout, sliding in from the right on push and from the left on pop.
        fragmentStack = new FragmentStack(getSupportFragmentManager(), ViewIds4.frameLayout);
        fragmentStack.enterAnim = AnimRes.enter_from_right;
        fragmentStack.popAnim = AnimRes.enter_from_left;
        fragmentStack.activity = this;
        // An alias of the stack's own list, so adding to it fills the stack directly.
        final ArrayList<String> stack = fragmentStack.tags;

        ArrayList<String> savedStack = null;
        // The tag counter is restored with the tags, so tags made for new pages do not clash with
        // those of the restored fragments.
        if (savedInstanceState != null) {
            savedStack = savedInstanceState.getStringArrayList("fsn_stack");
            fragmentStack.tagCounter = savedInstanceState.getInt("fsn_counter", 0);
        }
        if (savedStack != null && !savedStack.isEmpty()) {
            stack.addAll(savedStack);
        } else {
            // On a fresh start the main page becomes the root; commitNow attaches it at once, so
            // currentFragment already finds it when refreshUi runs at the end of onCreate.
            final String mainTag = fragmentStack.nextTag();
            final FragmentTransaction transaction = fragmentStack.fragmentManager.beginTransaction();
            transaction.add(fragmentStack.containerId, SettingsPage.SETTINGS_MAIN.createFragment(this), mainTag);
            transaction.commitNow();
            stack.add(mainTag);
        }

        serviceIntentFilter = new IntentFilter();
        serviceIntentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_SERVICE_LAUNCHED");
        serviceIntentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_SERVICE_STOPPED");
        serviceIntentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_REFRESH_NOTIFICATION_PREF");
        serviceIntentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_INAPP_UPDATE");
        serviceIntentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_TOGGLE_NAVBAR");
        serviceIntentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_SHOW_NAVBAR");
        serviceIntentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_HIDE_NAVBAR");
        serviceIntentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_MISSING_PERMISSIONS");
        serviceIntentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_CUSTOM_ACTIONS_UPDATED");
        serviceIntentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_OPEN_EDGE_SETTINGS");
        serviceIntentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_EDIT_EDGE_FROM_INTENT");

        // Handled by permissionReceiver, which stays registered until onDestroy.
        permissionIntentFilter = new IntentFilter();
        permissionIntentFilter.addAction("ACCESSIBILITY_PERMISSIONS_JUST_ENABLED");

        requestStateIntent = new Intent(this, AccessibleService.class);
        requestStateIntent.setAction("eu.galsano.accessibilityservice.action.REQUEST_STATE");

        // Tells the accessibility service that the main screen has loaded.
        AppUtil.startServiceWrapper(this, new Intent(this, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action.SHOULD_START_ON_LOAD_MAIN"));

        updateTitle();

        reviewManager = ReviewManagerFactory.create(this);
        // The completion listener receives the result of the review flow request, which runs
        // asynchronously.
        reviewManager.requestReviewFlow().addOnCompleteListener(new SettingsActivityHolder(this));

        // Runs a task 700 ms after creation on the main looper.
        new Handler(Looper.getMainLooper())
                .postDelayed(new SettingsRunnable(this, 1), 700L);

        // Starts the monitor only when keeping the accessibility permission alive is enabled.
        if (PreferencesUtil.getBooleanSetting(AppSettings.KEEP_ACCESSIBLITY_PERMISSION_RUNNING)) {
            MonitorService.startMonitor(this);
        }

        final View bottomSheet = findViewById(ViewIds4.bottom_sheet);
        // Gives the bottom sheet a margin matching the status bar height.
        GraphicUtil.applyStatusBarMargin(this, bottomSheet);

        backPressCallback = new BackPressHandler(this, 3);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        // Each area gets the window insets for its own edge: toolbar, top, bottom sheet and sides.
        AppUtil.applyToolbarInsets(toolbar);
        AppUtil.applyInsetsTop(binding.toolbarBinding.getRoot());
        AppUtil.applyInsetsBottom(binding.bottomSheet);
        AppUtil.applyInsetsSide(binding.frameLayout);

        // Update the billing state
        AppUtil.startServiceWrapper(this, new Intent(this, AccessibleService.class)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_REFRESH_LICENSE"));

        // Publishes a holder for this activity as the shared controller before refreshUi runs.
        ExperimentBuckets.controller = new SettingsActivityHolder(this);
        // Applies title, options menu, header and the in-app update action to the root page once
        // at startup.
        refreshUi();

        // Observe the shared live data for as long as this activity is alive
        final SettingsActivityHolder observer = new SettingsActivityHolder(this);
        // Observing with this activity as lifecycle owner stops the updates when it is destroyed.
        LiveDataProvider.liveData.observe(this, observer);
    }

    /**
     * Fills the drawer header and binds its click listeners; it can run more than once, and each
     * run replaces the listeners and the drawer listener it set before.
     */
    public final void setupNavHeader() {
        final View navHeaderView = navigationView.getHeaderView(0);

        String versionName = "";
        TextView version = navHeaderView.findViewById(ViewIds4.nav_head_version);
        final Map<?, ?> transparencyCache = AppUtil.transparencyCache;
        try {
            // If the package lookup fails the version stays empty and an empty string is shown.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignore) {
        }

        version.setText(versionName);

        final ShapeableImageView appIcon = navHeaderView.findViewById(ViewIds4.nav_head_icon);
        final TextView appName = navHeaderView.findViewById(ViewIds4.nav_head_appname);
        appIcon.setOnClickListener(new SettingsClickListener(this, 1));

        appName.setOnClickListener(new SettingsClickListener(this, 2));
        appName.setOnLongClickListener(new SettingsLongClickListener(0, this));

        final ShapeableImageView moon = navHeaderView.findViewById(ViewIds4.nav_head_darkmode);

        // Only the explicit day and night modes change the moon icon; an undefined night mode
        // keeps the icon set in the layout.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_NO: {
                moon.setImageDrawable(getDrawable(DrawableResources.ic_moon_outline_32dp));
                break;
            }
            case Configuration.UI_MODE_NIGHT_YES: {
                moon.setImageDrawable(getDrawable(DrawableResources.ic_moon_32dp));
                break;
            }
        }
        moon.setOnClickListener(new SettingsClickListener(this, 3));

        /* The Play Store button is only offered when the pro version is not unlocked */
        final Button button5 = navHeaderView.findViewById(ViewIds4.nav_head_playstore);
        // Checked on every call, so a refresh after a purchase hides the button.
        if (!ExperimentBuckets.isPro()) {
            final Drawable drawableLeft = VectorDrawableCompat.create(getResources(), DrawableResources.ic_play_store_white_24dp, getTheme());
            button5.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, null, null, null);
            button5.setVisibility(View.VISIBLE);
            button5.setOnClickListener(new SettingsClickListener(this, 4));
        } else {
            button5.setVisibility(View.GONE);
        }

        // Shown and set to startUserChoice on every call, so it matches the stored choice after a
        // refresh.
        navHeadSwitch = navHeaderView.findViewById(ViewIds4.nav_head_switch);
        navHeadSwitch.setVisibility(View.VISIBLE);
        navHeadSwitch.setChecked(startUserChoice);
        navHeadSwitch.setOnClickListener(new SettingsClickListener(this, 5));

        // Removes the listener from the previous call before adding the new one, so only one is
        // attached at a time.
        if (navDrawerListener != null) {
            drawerLayout.removeDrawerListener(navDrawerListener);
        }
        navDrawerListener = new SettingsNavigationListener(this);
        drawerLayout.addDrawerListener(navDrawerListener);

        navigationView.setNavigationItemSelectedListener(new SplashThemeHelper(this));
    }

    /**
     * Records the start choice in memory and in preferences, then starts the accessibility
     * service; setting userChoiceApplied makes later onResume calls ask the service to update its
     * menu.
     */
    public final void enableAppStart() {
        userChoiceApplied = Boolean.TRUE;
        startUserChoice = true;
        PreferencesUtil.writePreference(null, "APP_START_USER_CHOICE", userChoiceApplied, false);

        AccessibilityUtils.startAccessibleService(this, true, false, false);
    }

    /**
     * Pairs with the registration in onResume; only the service receiver is removed here, while
     * permissionReceiver is removed in onDestroy.
     */
    @Override
    public final void onPause() {
        super.onPause();

        unregisterReceiver(serviceStateReceiver);
    }

    /**
     * Adds a drawer entry for one menu according to its edge gravity and returns true only when it
     * did. The group id is the submenu's own item id, every entry shares the
     * navigation_settings_edge id, and order is counter. For example, a menu with RIGHT gravity
     * and number 2 gets the right-edge label formatted with 2 and the right trigger icon.
     */
    public final boolean addTriggerMenuItem(final SubMenu triggerSubMenu, final int counter, final MenuPref menuPref) {
        final int edgeSide = menuPref.getInt(AppSettings.EDGE_GRAVITY);
        MenuItem triggerMenuItem = null;
        switch (edgeSide) {
            case Gravity.LEFT:
                triggerMenuItem = triggerSubMenu.add(triggerSubMenu.getItem().getItemId(),
                        ViewIds4.navigation_settings_edge,
                        counter,
                        String.format(getString(StringResources.menu_x_left), menuPref.getNum()));

                triggerMenuItem.setIcon(DrawableResources.ic_trigger_left_36dp);
                break;

            case Gravity.RIGHT:
                triggerMenuItem = triggerSubMenu.add(triggerSubMenu.getItem().getItemId(),
                        ViewIds4.navigation_settings_edge,
                        counter,
                        String.format(getString(StringResources.menu_x_right), menuPref.getNum()));

                triggerMenuItem.setIcon(DrawableResources.ic_trigger_right_36dp);
                break;

            case Gravity.BOTTOM:
                triggerMenuItem = triggerSubMenu.add(triggerSubMenu.getItem().getItemId(),
                        ViewIds4.navigation_settings_edge,
                        counter,
                        String.format(getString(StringResources.menu_x_bottom), menuPref.getNum()));

                triggerMenuItem.setIcon(DrawableResources.ic_trigger_bottom_36dp);
                break;
        }
        // Other gravity values leave the item null, so no label is recorded and the caller does
        // not advance its counter.
        if (triggerMenuItem != null) {
            final String idTrigger = "TRIGGER_" + menuPref.getIdTrigger();
            triggerLabels.put(triggerMenuItem, idTrigger);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuRes.main_menu, menu);
        return true;
    }

    /**
     * Registers both receivers, requests the service state and refreshes the app and shortcut
     * lists when installed packages changed.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // Both receivers are registered as not exported, so only broadcasts from this app reach
        // them.
        ActivityPermissions.registerReceiverCompat(this, serviceStateReceiver, serviceIntentFilter, null, Context.RECEIVER_NOT_EXPORTED);
        ActivityPermissions.registerReceiverCompat(this, permissionReceiver, permissionIntentFilter, null, Context.RECEIVER_NOT_EXPORTED);
        permissionReceiverRegistered = true;

        // Sent on every resume so the screen can show the current service state once the service
        // answers.
        AppUtil.startServiceWrapper(this, requestStateIntent);

        // getChangedPackages exists from API 26, so older devices skip the package check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Passes the last stored sequence number and gets back the packages changed after
                // it, or null when nothing changed.
                final ChangedPackages changedPackages = getPackageManager()
                        .getChangedPackages(PreferencesUtil.readIntPref(0, "CHANGED_PACKAGES_SEQUENCE_NUMBER_KEY"));
                if (changedPackages != null) {
                    AppUtil.startServiceWrapper(this, new Intent(this, AccessibleService.class)
                            .setAction("eu.galsano.accessibilityservice.action.ACTION_LIST_APPS"));
                    AppUtil.startServiceWrapper(this, new Intent(this, AccessibleService.class)
                            .setAction("eu.galsano.accessibilityservice.action.ACTION_LIST_SHORTCUTS"));
                    // Storing the new sequence number means the next resume only reports later
                    // changes; any exception skips the refresh and keeps the old number.
                    PreferencesUtil.writePreference(null, "CHANGED_PACKAGES_SEQUENCE_NUMBER_KEY", changedPackages.getSequenceNumber(), false);
                }
            } catch (Exception e) {
            }
        }

        // Only TRUE sends the update; null means enableAppStart has not run in this instance.
        if (userChoiceApplied != null && userChoiceApplied) {
            AccessibilityUtils.sendUpdateMenu(this);
        }
    }

    /**
     * Reapplies everything that depends on the pro state: title, options menu and drawer header,
     * then passes ACTION_INAPP_UPDATE to the page on top of the stack.
     */
    public final void refreshUi() {
        final SettingsActivityHolder controller = ExperimentBuckets.controller;
        updateTitle();
        invalidateOptionsMenu();
        setupNavHeader();
        // The page is fetched again for the call, and skipped when the stack is empty.
        if (fragmentStack.currentFragment() != null) {
            ((TipsFragment) fragmentStack.currentFragment()).handleAction("eu.galsano.ubktouch.setting.ACTION_INAPP_UPDATE");
        }
    }

    /**
     * Closes the billing connection and removes permissionReceiver before the activity goes away.
     */
    @Override
    public final void onDestroy() {
        if (billingHelper != null) {
            billingHelper.endConnection();
        }
        if (permissionReceiverRegistered) {
            unregisterReceiver(permissionReceiver);
            permissionReceiverRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * Saves a copy of the page tags, the tag counter and, when attached, the search fragment,
     * under the keys onCreate reads back.
     */
    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("fsn_stack", new ArrayList<>(fragmentStack.tags));
        outState.putInt("fsn_counter", fragmentStack.tagCounter);
        if (searchFragment != null && searchFragment.isAdded()) {
            final FragmentManager fm = getSupportFragmentManager();
            fm.putFragment(outState, "SEARCH_PREFERENCE_FRAGMENT", searchFragment);
        }
    }

    /**
     * The bottom sheet always comes back collapsed, whatever state was restored.
     */
    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        final View bottomSheet = findViewById(ViewIds4.bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Sets the collapsing toolbar text; the guards let it run before the action bar or the stack
     * exist.
     */
    public final void updateTitle() {
        if (getSupportActionBar() != null && fragmentStack != null) {
            // True for any sub-page: with tags [main] the size is 1, so the subtitle is cleared,
            // and with [main, page] it is 2, so the page's title becomes the subtitle.
            final boolean settingsMain = fragmentStack.tags.size() > 1;
            if (!settingsMain) {
                binding.toolbarBinding.collapsingToolbar.setTitle(buildTitle());
                binding.toolbarBinding.collapsingToolbar.setSubtitle(null);
            } else {
                binding.toolbarBinding.collapsingToolbar.setTitle(buildTitle());
                binding.toolbarBinding.collapsingToolbar.setSubtitle(((TipsFragment) fragmentStack.currentFragment()).title);
            }
        }
    }

    /**
     * Handles the intent's one-shot actions, then either sends the user to the tutorial or shows
     * the main screen with its checks.
     */
    @Override
    public final void onStart() {
        super.onStart();

        startPending = false;

        String action = null;
        String actionAction = null;
        // The action is cleared once read, so a later onStart with the same intent does not handle
        // it again; the permission action and its value are kept for the tutorial or the
        // navigation below.
        if (getIntent() != null && "ACCESSIBILITY_PERMISSIONS_JUST_ENABLED".equals(getIntent().getAction())) {
            getIntent().setAction(null);
            actionAction = "ACCESSIBILITY_PERMISSIONS_JUST_ENABLED";
            action = getIntent().getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
        }

        if (getIntent() != null && "BUY_PRO_VERSION_ACTION".equals(getIntent().getAction())) {
            getIntent().setAction(null);
            // The pro purchase task runs one second after the start.
            mainHandler.postDelayed(new BuyProRunnable(this), 1000);
        }

        // Until the tutorial is done it is opened with the permission action and value passed on,
        // and the drawer layout is not made visible here.
        if (!PreferencesUtil.getBooleanSetting(AppSettings.TUTO_DONE)) {
            final Intent activityTutoIntent = new Intent(ActivitySettingsMain.this, ActivityTuto.class);
            activityTutoIntent.setAction(actionAction);
            activityTutoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activityTutoIntent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", action);
            startActivity(activityTutoIntent);
        } else {
            binding.drawerLayout.setVisibility(View.VISIBLE);

            final Map<?, ?> transparencyCache = AppUtil.transparencyCache;
            Intent protectedAppPermIntent = null;
            // The check runs at most once a day: for example, a popup shown 36 hours ago gives
            // 129600000 / 86400000 = 1 day and runs it, 20 hours ago gives 0 and skips it, and a
            // missing timestamp of 0 always runs it.
            if (!PreferencesUtil.getBooleanSetting(AppSettings.SKIP_PROTECTED_APP_CHECK)) {
                final long dateHasBeenShownMillis = Prefs.readLong("LAST_TIME_POPUP_PROTECTED_APP_HAS_BEEN_SHOWN", 0L);
                final Date dateNow = new Date();

                final int daysDiff = (int) ((dateNow.getTime() - dateHasBeenShownMillis) / 86400000L);
                if (daysDiff > 0) {
                    // The time is stored before looking for a screen, so the day limit holds even
                    // when no dialog is shown.
                    PreferencesUtil.writePreference(null, "LAST_TIME_POPUP_PROTECTED_APP_HAS_BEEN_SHOWN", dateNow.getTime(), false);

                    // The first intent that resolves to an activity on this device is the one
                    // used.
                    for (final Intent intent : ProtectedAppIntents.intents) {
                        if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                            protectedAppPermIntent = intent;
                            break;
                        }
                    }
                    if (protectedAppPermIntent == null) {
                        // No protected apps screen on this device: stop checking.
                        PreferencesUtil.setPreference(this, AppSettings.SKIP_PROTECTED_APP_CHECK, Boolean.TRUE);
                    }
                }
            }

            // A dialog is offered only on a start where the daily check found a screen.
            if (protectedAppPermIntent != null) {
                if (protectedAppsDialog == null) {
                    SwitchCompat checkBox = new SwitchCompat(this, null);
                    checkBox.setTextColor(getColor(ColorResources.icons_tint));
                    checkBox.setText(getString(StringResources.do_not_show_again));
                    // Converts 25 dp to pixels: on a screen with density 3 the switch gets 75 px
                    // of padding on each side.
                    final int padding = (int) (25.0F * getResources().getDisplayMetrics().density);
                    checkBox.setPadding(padding, 0, padding, 0);

                    // All three listeners get the switch, so each can read the do-not-show-again
                    // choice when the dialog is closed.
                    final MultiHolder positiveButtonOnClickListener = new MultiHolder(this, checkBox, protectedAppPermIntent, 3);
                    final BarStats neutralButtonOnClickListener = new BarStats(this, 13, checkBox);
                    final DialogCallback dialogOnDismissListener = new DialogCallback(this, checkBox);

                    // The title names the device maker and the message names the app;
                    // MessageFormat fills the placeholders in the escaped strings.
                    final String title = MessageFormat.format(AppUtil.getEscapedString(this, StringResources.x_protected_apps), Build.MANUFACTURER);
                    final String message = MessageFormat.format(
                            AppUtil.getEscapedString(this, StringResources.x_requires_to_be_enable_in_protected_apps),
                            getString(StringResources.app_name));

                    protectedAppsDialog = UbkUtil.showMaterialDialog(
                            this,
                            title,
                            new SpannedString(message),
                            getString(StringResources.go_to_settings),
                            positiveButtonOnClickListener,
                            null,
                            null,
                            getString(StringResources.close),
                            neutralButtonOnClickListener,
                            checkBox, dialogOnDismissListener);
                } else {
                    protectedAppsDialog.show();
                }
            }

            Logger2.tag("ActivitySettingsMain").log("checkAndRequestNotificationPermission");
            // The notification permission is requested only on API 33 and up, only when it is
            // missing, and only while no rationale should be shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                    }
                }
            }

            // Accessibility permission just granted: go back to the permissions page
            if ("ACCESSIBILITY_PERMISSIONS_JUST_ENABLED".equals(actionAction)
                    && Prefs.readBoolean("FRAGMENT_SETTINGS_PERMISSION", false)) {
                navigateTo(SettingsPage.SETTINGS_PERMISSIONS, false);
            }
        }

        // Runs whether or not the tutorial is done; it pushes the optional permissions page unless
        // it is already on top, and marks the new page's arguments with the action.
        if (getIntent() != null && "CALL_PERMISSION_NEEDED".equals(getIntent().getAction())) {
            getIntent().setAction(null);
            final SettingsPage currentKey = SettingsPage.SETTINGS_OPTIONAL_PERMISSIONS;
            final View bottomSheet = findViewById(ViewIds4.bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

            // Unlike navigateTo, this does not collapse the bottom sheet's check against a missing
            // page or pop to the root; the new page goes on top of the current one.
            final TipsFragment currentFragment = (TipsFragment) fragmentStack.currentFragment();
            final SettingsPage currentKey1 = SettingsPage.fromValues(currentFragment.resId, currentFragment.triggerId, currentFragment.uiId, currentFragment.actionId);
            boolean isEqual = false;
            if (currentKey1 != null && currentKey1.equals(currentKey)) {
                isEqual = true;
            }

            if (!isEqual) {
                closeSearch();
                final TipsFragment newFragment = currentKey.createFragment(this);
                // The action is added only when the page fragment came with an arguments bundle.
                if (newFragment.getArguments() != null) {
                    newFragment.getArguments().putString("ACTION", "CALL_PERMISSION_NEEDED");
                }
                fragmentStack.push(newFragment);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Dismissed rather than dropped, so the next onStart can show the same dialog.
        if (protectedAppsDialog != null) {
            protectedAppsDialog.dismiss();
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(final Menu menu) {
        // A crossed-out search icon while search is open, the plain icon otherwise.
        if (searchActive) {
            menu.findItem(ViewIds4.navigation_settings_search).setIcon(DrawableResources.ic_search_off_24dp);
        } else {
            menu.findItem(ViewIds4.navigation_settings_search).setIcon(DrawableResources.ic_search_24dp);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        boolean ret = false;
        // The search item toggles the overlay by whether the search fragment is visible; every
        // other item goes to the superclass.
        if (id == ViewIds4.navigation_settings_search) {
            if (searchFragment != null && searchFragment.isVisible()) {
                closeSearch();
            } else {
                openSearch();
            }
            ret = true;
        }
        if (!ret) {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    /**
     * The toolbar up button opens the drawer instead of leaving the screen.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        drawerLayout.open();
        return true;
    }

    /**
     * Opens the search overlay with a fresh builder listing the pages allowed for this flavor, pro
     * state and Android version, plus the pages of each stored trigger.
     */
    public final void openSearch() {
        // Any open search is closed first, so only one search fragment is shown.
        closeSearch();

        final SearchPreferenceBuilder builder = new SearchPreferenceBuilder(0);
        builder.items = new ArrayList<>();
        builder.individualPrefs = new ArrayList<>();
        builder.bannedKeys = new ArrayList<>();
        builder.historyEnabled = true;
        builder.historyId = null;
        builder.breadcrumbsEnabled = true;
        builder.revealAnim = null;
        searchState = builder;
        builder.activity = this;
        builder.fuzzy = true;
        builder.searchBarEnabled = false;
        builder.containerId = ViewIds4.frameLayout;

        // The reveal starts at the action icon position: with content 1080 px wide and an action
        // bar 168 px high, the center is at x = 1080 - 84 = 996 and y = -84, just above the
        // top-right corner.
        if (getSupportActionBar() != null) {
            final View view = findViewById(android.R.id.content);

            // Slidey-reveal
            final int iconWidth = getSupportActionBar().getHeight();
            final int startCenterX = view.getWidth() - iconWidth / 2;
            final int startCenterY = -iconWidth / 2;

            final int monitorWidth = view.getWidth();
            final int monitorHeight = view.getHeight();

            final int backgroundColor = getResources().getColor(ColorResources.primary);

            final ScrimParams reveal = new ScrimParams();
            reveal.centerX = startCenterX;
            reveal.centerY = startCenterY;
            reveal.width = monitorWidth;
            reveal.height = monitorHeight;
            reveal.color = backgroundColor;
            searchState.revealAnim = reveal;
        } else {
            // Fade
            final View view = findViewById(android.R.id.content);

            final int startX = view.getWidth();
            final int startY = 0;

            final int monitorWidth = view.getWidth();
            final int monitorHeight = view.getHeight();

            final int backgroundColor = getResources().getColor(ColorResources.primary);

            final ScrimParams reveal = new ScrimParams();
            reveal.centerX = startX;
            reveal.centerY = startY;
            reveal.width = monitorWidth;
            reveal.height = monitorHeight;
            reveal.color = backgroundColor;
            searchState.revealAnim = reveal;
        }

        // Reads the set of stored trigger indices; each gets its own per-edge entries below.
        final Set<Integer> menuSet = PreferencesUtil.readTriggers(new HashSet<>());
        if (searchState != null) {
            searchState.items.clear();

            // Page names are filtered by substring: custom action, edge, menu, UI, debug and log
            // pages never appear here, recent and slider pages need pro, and navbar pages need
            // legacy Android.
            if (UbikiTouchUtil.FLAVOR_CURSOR) {
                final SettingsPage[] topLevelValues = SettingsPage.values();
                for (final SettingsPage currentKey : topLevelValues) {
                    if (!currentKey.name().contains("SETTINGS_CUSTOM_ACTION") && !currentKey.name().contains("SETTINGS_EDGE") && !currentKey.name().contains("SETTINGS_MENU")
                            && !currentKey.name().contains("SETTINGS_UI") && !currentKey.name().contains("SETTINGS_DEBUG") && !currentKey.name().contains("SETTINGS_LOG")
                            && !currentKey.name().contains("SETTINGS_MISC_VIBRATION_MENU") && !currentKey.name().contains("SETTINGS_MISC_PRESETS")
                            && (ExperimentBuckets.isPro() || !currentKey.name().contains("SETTINGS_RECENT"))
                            && (ExperimentBuckets.isPro() || !currentKey.name().contains("SETTINGS_SLIDERS"))
                            && (AppUtil.isLegacyAndroid() || !currentKey.name().contains("SETTINGS_NAVBAR"))) {
                        searchState.items.add(new ParcelableSliderData(currentKey.resId, currentKey.triggerId, currentKey.uiId,
                                currentKey.getTitle(this), currentKey.actionId));
                    }
                }
                // Each trigger gets its edge page; its trigger and action pages appear only when
                // EDGE_SWITCH is on for that index.
                for (final Integer edge : menuSet) {
                    addSettingItem(this, searchState, SettingsPage.SETTINGS_EDGE, edge);
                    if (PreferencesUtil.getIndexedBoolean(AppSettings.EDGE_SWITCH, edge)) {
                        addSettingItem(this, searchState, SettingsPage.EDGE_TRIGGER, edge);
                        addSettingItem(this, searchState, SettingsPage.EDGE_ACTIONS, edge);
                    }
                }
            } else {
                SettingsPage[] values = SettingsPage.values();
                for (SettingsPage currentKey : values) {
                    // This flavor keeps custom action pages but needs pro for recent, slider and
                    // the second and third custom action pages.
                    if (!currentKey.name().contains("SETTINGS_EDGE") && !currentKey.name().contains("SETTINGS_MENU") && !currentKey.name().contains("SETTINGS_UI") && !currentKey.name().contains("SETTINGS_DEBUG") && !currentKey.name().contains("SETTINGS_LOG") && (ExperimentBuckets.isPro() || !currentKey.name().contains("SETTINGS_RECENT"))
                            && (ExperimentBuckets.isPro() || !currentKey.name().contains("SETTINGS_SLIDERS"))
                            && (ExperimentBuckets.isPro() || !currentKey.name().contains("SETTINGS_CUSTOM_ACTION_2"))
                            && (ExperimentBuckets.isPro() || !currentKey.name().contains("SETTINGS_CUSTOM_ACTION_3"))
                            && (AppUtil.isLegacyAndroid() || !currentKey.name().contains("SETTINGS_NAVBAR"))) {
                        searchState.items.add(new ParcelableSliderData(currentKey.resId, currentKey.triggerId, currentKey.uiId,
                                currentKey.getTitle(this), currentKey.actionId));
                    }
                }
                for (final Integer edge : menuSet) {
                    addSettingItem(this, searchState, SettingsPage.SETTINGS_EDGE, edge);
                    if (PreferencesUtil.getIndexedBoolean(AppSettings.EDGE_SWITCH, edge)) {
                        addSettingItem(this, searchState, SettingsPage.EDGE_TRIGGER, edge);
                        addSettingItem(this, searchState, SettingsPage.EDGE_ACTIONS, edge);
                        // The chosen UI type adds that type's pages; for 1 and 2 the pro page is
                        // added only for pro users, and any other value adds none.
                        switch (PreferencesUtil.getIndexedInt(AppSettings.CHOOSE_UI, edge)) {
                            case 0:
                                addSettingItem(this, searchState, SettingsPage.UI_CHOICE, edge);
                                addSettingItem(this, searchState, SettingsPage.PIE_LAYOUT, edge);
                                addSettingItem(this, searchState, SettingsPage.PIE_CONTENT, edge);
                                addSettingItem(this, searchState, SettingsPage.SETTINGS_UI_PIE_SIZE, edge);
                                break;
                            case 1:
                                addSettingItem(this, searchState, SettingsPage.UI_CHOICE, edge);
                                addSettingItem(this, searchState, SettingsPage.SECOND_UI_LAYOUT, edge);
                                if (ExperimentBuckets.isPro()) {
                                    addSettingItem(this, searchState, SettingsPage.SECOND_UI_PRO, edge);
                                }
                                addSettingItem(this, searchState, SettingsPage.SECOND_UI_CONTENT, edge);
                                addSettingItem(this, searchState, SettingsPage.SECOND_UI_APPEARANCE, edge);
                                break;
                            case 2:
                                addSettingItem(this, searchState, SettingsPage.UI_CHOICE, edge);
                                addSettingItem(this, searchState, SettingsPage.THIRD_UI_LAYOUT, edge);
                                if (ExperimentBuckets.isPro()) {
                                    addSettingItem(this, searchState, SettingsPage.THIRD_UI_PRO, edge);
                                }
                                addSettingItem(this, searchState, SettingsPage.THIRD_UI_CONTENT, edge);
                                addSettingItem(this, searchState, SettingsPage.THIRD_UI_APPEARANCE, edge);
                                break;
                        }
                    }
                }
            }
        }

        // On non-legacy Android the navbar keys are banned from the search results; the contains
        // checks keep each key listed once.
        if (!AppUtil.isLegacyAndroid()) {
            final Collection<String> rootOnly = Arrays.asList("MENU_NAVBAR_PREF",
                    AppSettings.SHOW_NAVBAR_FOR_BLACKLISTED_APPS.getKey(),
                    AppSettings.SHOW_NAVBAR_KEYBOARD.getKey());
            for (final String key : rootOnly) {
                if (!searchState.bannedKeys.contains(key)) {
                    searchState.bannedKeys.add(key);
                }
            }
        }
        if (!searchState.bannedKeys.contains("STATS_PREF")) {
            searchState.bannedKeys.add("STATS_PREF");
        }
        // Set before the overlay is shown so the menu refresh below shows the crossed-out icon.
        searchActive = true;
        searchFragment = searchState.show();
        invalidateOptionsMenu();
    }

    /**
     * Removes the search fragment when it is visible and always resets the search icon state, so
     * it can be called whether or not search is open.
     */
    public final void closeSearch() {
        if (searchFragment != null && searchFragment.isVisible()) {
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fm.beginTransaction();

            fragmentTransaction.remove(searchFragment);
            // commit is asynchronous, so the fragment may still be attached when this method
            // returns.
            fragmentTransaction.commit();
        }
        searchActive = false;
        invalidateOptionsMenu();
    }

    /**
     * Stores a new value under key k and forwards it to the accessibility service in an intent
     * whose action is k and whose extra carries the value. Values of other types are stored but
     * not forwarded.
     */
    public final void savePreference(Object newVal, String k) {
        final Intent accessibleIntent = new Intent(this, AccessibleService.class).setAction(k);
        // Strips up to nine trailing digits so per-trigger keys match their base names; for
        // example "KEY12" becomes "KEY" and is then looked up in uiPrefKeys.
        String keyTrunc = k.replaceAll("\\d{1,9}$", "");

        // The theme key stores the parsed number, passes it to setOrientationMode and recreates
        // the activity; nothing is sent to the service.
        if (k.equals(AppSettings.THEME_UI.getKey())) {
            PreferencesUtil.writePreference(null, k, Integer.valueOf((String) newVal), false);
            AppUtil.setOrientationMode(Integer.parseInt(newVal.toString()));
            recreate();
            return;
        }
        // UI keys arrive as strings and are stored and sent as ints; a non-numeric string makes
        // Integer.valueOf throw. This test comes before the type checks, so such a string never
        // takes the String branch.
        if (PreferenceKeys.uiPrefKeys.contains(keyTrunc)) {
            final Integer val = Integer.valueOf((String) newVal);
            final int i = val;
            PreferencesUtil.writePreference(null, k, val, false);
            accessibleIntent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", i);
        } else if (newVal instanceof Boolean) {
            PreferencesUtil.writePreference(null, k, newVal, false);
            accessibleIntent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", (Boolean) newVal);
        } else if (newVal instanceof String) {
            PreferencesUtil.writePreference(null, k, newVal, false);
            accessibleIntent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", (String) newVal);
        } else if (newVal instanceof Integer) {
            PreferencesUtil.writePreference(null, k, newVal, false);
            accessibleIntent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", ((Integer) newVal).intValue());
        } else if (newVal instanceof Float) {
            PreferencesUtil.writePreference(null, k, newVal, false);
            accessibleIntent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", ((Float) newVal).floatValue());
        } else if (newVal instanceof Long) {
            PreferencesUtil.writePreference(null, k, newVal, false);
            accessibleIntent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", ((Long) newVal).longValue());
        } else {
            PreferencesUtil.writePreference(null, k, newVal, false);
            return;
        }
        AppUtil.startServiceWrapper(this, accessibleIntent);
    }

    /**
     * Removes the search overlay, pushes the page matching the result and then runs the tip task
     * on the new page.
     */
    public final void openSearchResult(SearchResult result) {
        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fm.beginTransaction();
        final Fragment prev = fm.findFragmentByTag("SearchPreferenceFragment");
        fragmentTransaction.remove(prev);
        fragmentTransaction.commit();

        closeSearch();

        int resid = result.resId;
        int ui = result.uiId;
        int action = result.actionId;
        SettingsPage settingsPage = null;
        // Pages are matched on resource, action and UI ids only; the trigger id comes from the
        // result and is written onto the matched constant before its fragment is created.
        for (final SettingsPage page : SettingsPage.values()) {
            if (page.resId == resid && page.actionId == action && page.uiId == ui) {
                settingsPage = page;
                break;
            }
        }

        settingsPage.triggerId = result.triggerId;

        fragmentStack.push(settingsPage.createFragment(this));

        TipsFragment pf = (TipsFragment) fragmentStack.currentFragment();
        // Posted rather than run at once, so the tip task starts after this method has returned.
        final Handler handler = new Handler();
        handler.post(new ShowTipTask(11, result, pf, false));
    }

    /**
     * Asks the billing client for the details of the single in-app pro product; the reply goes to
     * a TaskHandler that holds this activity only through a weak reference, so a pending query
     * does not keep a finished activity in memory.
     */
    public final void queryProPurchase() {
        final Base64Codec helper = billingHelper;
        final ArrayList<Object> products = new ArrayList<>();
        final MultiHolder2 product = new MultiHolder2(20, false);
        product.first = "ubktouch_unlock_pro_version";
        product.second = "inapp";
        products.add(product.build());
        final WeakReference<ActivitySettingsMain> reference = new WeakReference<>(this);
        final ProductQuery query = new ProductQuery();
        query.setProductList(products);
        if (query.productList != null) {
            final ProductQuery params = new ProductQuery(query);
            helper.client.queryProductDetails(params, new TaskHandler(helper, 2, reference));
            return;
        }
        ServiceCall.throwIllegal("Product list must be set to a non empty list.");
    }

    /**
     * Rebuilds the trigger entries from the stored menus; the submenu and the label map are
     * cleared together so no label points at a removed item.
     */
    public final void refreshTriggerMenu() {
        final ArrayList<MenuPref> menus = PreferencesUtil.getMenuPrefs(true);
        triggerSubMenu.clear();
        triggerLabels.clear();
        int counter = 0;
        for (int i = 0, size = menus.size(); i < size; i++) {
            final MenuPref menuPref = menus.get(i);
            // Menus without an edge gravity have no trigger entry
            if (menuPref.getInt(AppSettings.EDGE_GRAVITY).intValue() != -1
                    && addTriggerMenuItem(triggerSubMenu, counter, menuPref)) {
                counter++;
            }
        }
    }

    /**
     * The trigger id is appended to the action name: trigger 3 sends the action ending in
     * ACTION_SHOW_TRIGGER_UI_SETTINGS3, with dims as the value extra.
     */
    public final void showTriggerSettings(int idTrigger, boolean dims) {
        AppUtil.startServiceWrapper(this,
                new Intent(this, AccessibleService.class)
                        .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", dims)
                        .setAction("eu.galsano.accessibilityservice.action.ACTION_SHOW_TRIGGER_UI_SETTINGS" + idTrigger)
        );
    }

    /**
     * Clears the checked state of every drawer item, going one level into submenus; deeper levels
     * are not visited.
     */
    public final void uncheckNavItems() {
        final Menu navigationViewMenu = navigationView.getMenu();
        for (int j = 0; j < navigationViewMenu.size(); j++) {
            if (navigationViewMenu.getItem(j).getSubMenu() != null) {
                final Menu subNavigationViewMenu = navigationViewMenu.getItem(j).getSubMenu();
                for (int i = 0; i < subNavigationViewMenu.size(); i++) {
                    final MenuItem item = subNavigationViewMenu.getItem(i);
                    item.setChecked(false);
                }
            } else {
                navigationViewMenu.getItem(j).setChecked(false);
            }
        }
    }

    /**
     * For pro users two spaces and "PRO" are appended, and only "PRO" is drawn at half size in the
     * accent color: with an 8-character app name the spans cover characters 10 to 13.
     */
    public final SpannableString buildTitle() {
        String mainTitle = getString(StringResources.app_name);
        if (ExperimentBuckets.isPro()) {
            mainTitle = mainTitle + "  ";
            final String capsLockPro = mainTitle.concat("PRO");
            final SpannableString spannableString = new SpannableString(capsLockPro);
            spannableString.setSpan(new RelativeSizeSpan(0.5f),
                    mainTitle.length(),
                    capsLockPro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getColor(ColorResources.accent)),
                    mainTitle.length(),
                    capsLockPro.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        return new SpannableString(mainTitle);
    }

    /**
     * Adds one search item for page root bound to trigger index; the index is also written onto
     * the enum constant, so the constant keeps the last index passed in.
     */
    public static void addSettingItem(ActivitySettingsMain activity, SearchPreferenceBuilder searchPreferences, SettingsPage root, int index) {
        root.triggerId = index;
        final int resId = root.resId;
        final String title = root.getTitle(activity);
        final int uiId = root.uiId;
        final int actionId = root.actionId;
        searchPreferences.items.add(new ParcelableSliderData(resId, index, uiId, title, actionId));
    }
}
