/*
 * Runs the app's tabbed settings screen. It builds six preference tabs that back both a TabLayout
 * and a ViewPager, and it registers a receiver for eight settings broadcasts. It sends most
 * changed settings to AccessibleService through startService: the preference key is the intent
 * action and the value goes in one extra. The serviceRunning flag is shared with the static
 * helpers and the action-bar switch. It decides whether the switch shows checked and whether
 * onResume asks the service to update its menu. Other steps are spread over the lifecycle:
 * onCreate may show a rating prompt, onStart routes to the intro or a protected-apps warning, and
 * a pro purchase started from the menu returns through onActivityResult.
 */
package eu.galsano.ubktouch.ui.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ChangedPackages;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import b.k.f_2;
import b.w.ia;

import c.c.a.a.a.d_2;
import c.h.a.b_2;
import c.h.a.c_2;
import c.h.a.h;
import c.h.a.i;
import c.h.a.j;
import c.h.a.l;
import c.h.a.m;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import app.base.core.AppConstants;
import app.base.core.DoNotShowAgainListener;
import app.base.core.OpenProtectedAppsListener;
import app.base.core.actions.ActionSerializer;
import app.base.core.billing.BillingHelper;
import app.base.core.databinding.ActivitySettingsBinding;
import app.base.core.ui.settings.Callback;
import app.base.core.ui.settings.ServiceSwitchClickListener;
import app.base.core.ui.settings.SettingsPagerAdapter;
import app.base.core.ui.settings.SettingsReceiver;
import app.base.core.ui.settings.SettingsTab;
import app.base.core.ui.settings.TabSelectionListener;

import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.about.About;
import eu.galsano.ubktouch.ui.help.Help;
import eu.galsano.ubktouch.ui.intro.MainIntroActivity;

import io.paperdb.Paper;

import shop.catalog.products.ProductCatalog;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Extends AppCompatActivity so the support action bar, toolbar and support fragment manager used
 * by the pager are available.
 */
public class ActivitySettings extends AppCompatActivity {

  /**
   * Set in onCreate; onSaveInstanceState and onRestoreInstanceState use it to keep the current tab
   * across recreation.
   */
  public ViewPager viewPager;
  /**
   * Built from the same list as the TabLayout, so page index i and tab index i show the same
   * settings XML; refreshPage is addressed by that XML id.
   */
  public SettingsPagerAdapter pagerAdapter;
  /**
   * Null until onPrepareOptionsMenu finds the switch inside the menu's action view; it is fetched
   * again each time the menu is prepared.
   */
  public SwitchCompat serviceSwitch;
  /**
   * Holds the REQUEST_STATE action and is sent again on every onResume.
   */
  public Intent serviceIntent;
  /**
   * isPro is read once in onCreate and only controls the PRO badge in updateTitle. serviceRunning
   * starts false and is changed by startAccessibility, stopAccessibility and setServiceRunning.
   */
  public boolean isPro, serviceRunning = false;
  /**
   * Created in onCreate; onActivityResult, onDestroy and startPurchase all go through its
   * billingProcessor.
   */
  public BillingHelper billing;

  /**
   * Registered in onCreate and unregistered in onDestroy, so each activity instance pairs one
   * register with one unregister.
   */
  public final BroadcastReceiver stateReceiver = new SettingsReceiver(this);

  /**
   * The static accessors take the activity as an argument and add no logic over the public fields.
   */
  public static ViewPager getViewPager(ActivitySettings settings) {
    return settings.viewPager;
  }

  public static SwitchCompat getServiceSwitch(ActivitySettings settings) {
    return settings.serviceSwitch;
  }

  public static SettingsPagerAdapter getPagerAdapter(ActivitySettings settings) {
    return settings.pagerAdapter;
  }

  /**
   * Re-renders from the current isPro value; the purchase state is not re-read here.
   */
  public static void refreshTitle(ActivitySettings settings) {
    settings.updateTitle();
  }

  /**
   * Returns the value it stored, so a caller can assign and test in one expression.
   */
  public static boolean setServiceRunning(ActivitySettings settings, boolean serviceRunning) {
    settings.serviceRunning = serviceRunning;
    return serviceRunning;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results go to the billing processor first; they reach the superclass only when the processor
    // is null or does not consume them. Nothing is forwarded while billing is null.
    if (billing != null) {
      d_2 bp = billing.billingProcessor;
      if (bp == null || !bp.a(requestCode, resultCode, data)) {
        super.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Back sends the whole task to the background instead of finishing, so the activity and its
    // registered receiver stay alive.
    moveTaskToBack(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    ia.p(this);
    // The theme is set before super.onCreate so the layout inflated below uses AppTheme.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);

    // With the exit extra, the system uninstall screen for this package is opened and finish is
    // called, but the rest of onCreate still runs for this instance.
    if (getIntent().getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_EXIT", false)) {
      Uri packageUri = Uri.parse("package:eu.galsano.ubktouch");
      Intent uninstallIntent = new Intent("android.intent.action.UNINSTALL_PACKAGE", packageUri);
      startActivity(uninstallIntent);
      finish();
    }

    ActivitySettingsBinding binding = f_2.a(this, R.layout.activity_settings);

    // Resetting the stored number to 0 makes the first onResume ask getChangedPackages for every
    // change since boot, instead of only those after the last stored number.
    Paper.book().write("CHANGED_PACKAGES_SEQUENCE_NUMBER_KEY", 0);
    billing = new BillingHelper(this);

    // initDefaultMenu runs whenever DEFAULT_MENU_INITIALIZED_PREF does not read true; that flag is
    // not written here.
    if (!Paper.book().read("DEFAULT_MENU_INITIALIZED_PREF", false)) ActionSerializer.initDefaultMenu();

    Toolbar toolbar = binding.appBar.toolbar;
    toolbar.setNavigationIcon(R.drawable.ic_app_logo_36dp);
    setSupportActionBar(toolbar);

    // The order of this list fixes both the tab order and the pager pages, so the saved pager
    // position indexes into it.
    List<SettingsTab> tabFragmentList = new ArrayList<>();
    tabFragmentList.add(new SettingsTab(getString(R.string.custom_actions), R.xml.settings_actions));
    tabFragmentList.add(new SettingsTab(getString(R.string.menus), R.xml.settings_menu));
    tabFragmentList.add(new SettingsTab(getString(R.string.triggers), R.xml.settings_edges));
    tabFragmentList.add(new SettingsTab(getString(R.string.navigation_bar), R.xml.settings_navbar));
    // Android 8.0 and later get a different misc XML under the same tab title.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      tabFragmentList.add(new SettingsTab(getString(R.string.misc), R.xml.settings_general_oreo));
    else
      tabFragmentList.add(new SettingsTab(getString(R.string.misc), R.xml.settings_general));
    tabFragmentList.add(new SettingsTab(getString(R.string.permissions), R.xml.settings_permission));

    TabLayout tabLayout = binding.appBar.tabLayout;
    // One TabLayout entry is made per SettingsTab, in list order.
    for (SettingsTab tabFragment : tabFragmentList) {
      TabLayout.Tab tab = tabLayout.d();
      tab.a(tabFragment.title);
      tabLayout.a(tab);
    }
    tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    tabLayout.a(new TabSelectionListener(this));

    viewPager = binding.viewPager;
    pagerAdapter = new SettingsPagerAdapter(getSupportFragmentManager(), tabFragmentList);
    viewPager.setAdapter(pagerAdapter);
    // Two pages on each side of the current one keep their fragments alive; pages further away may
    // be destroyed and rebuilt while swiping.
    viewPager.setOffscreenPageLimit(2);
    // Moves the tab indicator along when the user swipes between pages.
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    // SettingsReceiver only ever gets these eight actions; no other broadcast reaches it through
    // this registration.
    IntentFilter filter = new IntentFilter();
    filter.addAction("eu.galsano.ubktouch.setting.ACTION_SERVICE_LAUNCHED");
    filter.addAction("eu.galsano.ubktouch.setting.ACTION_SERVICE_STOPPED");
    filter.addAction("eu.galsano.ubktouch.setting.ACTION_CUSTOM_ACTIONS_UPDATED");
    filter.addAction("eu.galsano.ubktouch.setting.ACTION_LIST_APPS_REFRESHED");
    filter.addAction("eu.galsano.ubktouch.setting.ACTION_INAPP_UPDATE");
    filter.addAction("eu.galsano.ubktouch.setting.ACTION_TOGGLE_NAVBAR");
    filter.addAction("eu.galsano.ubktouch.setting.ACTION_REFRESH_NOTIFICATION_PREF");
    filter.addAction("eu.galsano.ubktouch.setting.ACTION_DEBUG_LOGS_UPDATED");
    serviceIntent = new Intent(this, AccessibleService.class);
    serviceIntent.setAction("eu.galsano.accessibilityservice.action.REQUEST_STATE");
    registerReceiver(stateReceiver, filter);

    // Must be set before updateTitle on the next line, which reads isPro to decide on the badge.
    isPro = BillingHelper.isPurchased();
    updateTitle();

    CoordinatorLayout coordinatorLayout = binding.coordinator;
    // Both checks resolve a MAIN intent with an app-store or e-mail category. Without a store app
    // no prompt is built, and the e-mail Callback is attached only when an e-mail app also exists.
    boolean marketAvailable = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_MARKET")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).resolveActivity(getPackageManager()) != null;
    boolean emailAvailable = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_EMAIL")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).resolveActivity(getPackageManager()) != null;
    if (marketAvailable) {
      m ratePrompt = new m(this, null);
      m.a(ratePrompt, coordinatorLayout);
      if (emailAvailable) m.a(ratePrompt, new Callback(this));
      ratePrompt.a(false);
      // Both values are read from ratePrompt.b. If first_launch was never stored it falls back to
      // 0, so the delay is counted from time zero. For example, a stored first launch of T and a
      // delay l show the prompt only once the current time passes T + l.
      boolean alreadyAsked = ratePrompt.b.getBoolean("asked", false);
      long firstLaunch = ratePrompt.b.getLong("first_launch", 0L);
      // ask for a rating once the delay after the first launch has passed
      if (ratePrompt.b() == 0L && !alreadyAsked && System.currentTimeMillis() > firstLaunch + ratePrompt.l) {
        Intent rateIntent = ratePrompt.c();
        // The prompt appears only if some installed activity can handle the intent returned by
        // c(); otherwise nothing is shown on this launch.
        if (ratePrompt.d.getPackageManager().queryIntentActivities(rateIntent, 0).size() > 0) {
          ratePrompt.a(true);
          // With no parent view stored, the prompt is an AlertDialog; otherwise it is a Snackbar
          // attached to that parent.
          ViewGroup promptParent = ratePrompt.n;
          if (promptParent == null) {
            Context promptContext = ratePrompt.d;
            // An Activity context supplies its own inflater, so the dialog view follows the
            // activity theme; any other context falls back to the system inflater service.
            LayoutInflater inflater = promptContext instanceof Activity ? ((Activity) promptContext).getLayoutInflater()
                : (LayoutInflater) promptContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup dialogView = (ViewGroup) inflater.inflate(c_2.in_dialog, null);
            CheckBox neverCheckBox = dialogView.findViewById(b_2.cb_never);
            neverCheckBox.setText(ratePrompt.i);
            // The never-ask box starts checked, so leaving the prompt without touching it hands a
            // checked box to the neutral and dismiss handlers.
            neverCheckBox.setChecked(true);
            Button negativeButton = dialogView.findViewById(b_2.bt_negative);
            negativeButton.setText(ratePrompt.j);
            negativeButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | negativeButton.getPaintFlags());
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ratePrompt.d).setMessage(ratePrompt.e)
                .setView(dialogView)
                .setCancelable(false).setPositiveButton(ratePrompt.f, new j(ratePrompt))
                .setNeutralButton(ratePrompt.h, new i(ratePrompt, neverCheckBox));
            // setCancelable(true) here replaces the false set on the builder above, so back
            // presses and outside taps dismiss the dialog and reach the dismiss listener.
            dialogBuilder.setCancelable(true).setOnDismissListener(new c.h.a.k(ratePrompt, neverCheckBox));
            AlertDialog dialog = dialogBuilder.create();
            // When ratePrompt.o is set, the negative button is relabeled and gets its own
            // listener, which also receives the dialog.
            if (ratePrompt.o != null) {
              negativeButton.setText(ratePrompt.g);
              negativeButton.setOnClickListener(new l(ratePrompt, neverCheckBox, dialog));
            }
            dialog.show();
          } else {
            Snackbar snackbar = Snackbar.make(promptParent, ratePrompt.e,
                ratePrompt.p ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
            FrameLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.f;
            // The built-in snackbar text is made INVISIBLE rather than GONE, so it keeps its space
            // while the inflated view shows the message.
            snackbarLayout.findViewById(c.e.a.a.f_2.snackbar_text).setVisibility(View.INVISIBLE);
            View promptView = ((LayoutInflater) ratePrompt.d.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(ratePrompt.r == 0 ? c_2.in_snackbar_dark : c_2.in_snackbar_light, null);
            // The snackbar copies the inflated view's background color only when that view has a
            // background.
            if (promptView.getBackground() != null) {
              snackbarLayout.setBackgroundColor(((ColorDrawable) promptView.getBackground()).getColor());
            }
            ((TextView) promptView.findViewById(b_2.text)).setText(ratePrompt.e);
            CheckBox neverCheckBox = promptView.findViewById(b_2.cb_never);
            neverCheckBox.setText(ratePrompt.i);
            neverCheckBox.setChecked(true);
            Button negativeButton = promptView.findViewById(b_2.bt_negative);
            negativeButton.setText(ratePrompt.j);
            negativeButton.setPaintFlags(negativeButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            Button positiveButton = promptView.findViewById(b_2.bt_positive);
            promptView.findViewById(b_2.tv_swipe).setVisibility(ratePrompt.p ? View.VISIBLE : View.GONE);
            c.h.a.e_2 snackbarCallback = new c.h.a.e_2(ratePrompt, neverCheckBox);
            // The callback list is created on demand so the callback can be added before the
            // snackbar is shown.
            if (snackbar.m == null) {
              snackbar.m = new ArrayList<>();
            }
            snackbar.m.add(snackbarCallback);
            positiveButton.setOnClickListener(new c.h.a.f_2(ratePrompt, snackbar));
            if (ratePrompt.o != null) {
              negativeButton.setText(ratePrompt.g);
              negativeButton.setVisibility(View.VISIBLE);
              negativeButton.setOnClickListener(new c.h.a.g(ratePrompt, neverCheckBox, snackbar));
            }
            neverCheckBox.setOnCheckedChangeListener(new h(ratePrompt));
            // Index 0 puts the custom view before the snackbar's own children.
            snackbarLayout.addView(promptView, 0);
            snackbar.g();
          }
        }
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu, menu);
    return true;
  }

  @Override
  public View onCreateView(View view, String s, Context ctx, AttributeSet attributeSet) {
    // The result of validate is discarded here, while onStart uses it to gate the intro and
    // protected-apps checks.
    BillingHelper.validate(new WeakReference<>(getBaseContext()), true, true);
    return super.onCreateView(view, s, ctx, attributeSet);
  }

  @Override
  public void onDestroy() {
    // The billing service connection is released before super.onDestroy. Errors from unbindService
    // are ignored, and d_4 is cleared whenever a connection existed.
    final d_2 bp = billing.billingProcessor;
    if (bp != null && bp.d()) {
      if (bp.l != null) {
        try {
          bp.a.unbindService(bp.l);
        } catch (Exception ignore) {
        }
        bp.d_4 = null;
      }
    }
    super.onDestroy();
    unregisterReceiver(stateReceiver);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // Every branch breaks out to super.onOptionsItemSelected, so the method returns whatever the
    // superclass decides.
    switch (item.getItemId()) {
      case R.id.action_help:
        startActivity(new Intent(this, Help.class));
        break;
      case R.id.action_about:
        startActivity(new Intent(this, About.class));
        break;
      case R.id.action_purchase:
        startPurchase();
        break;
      case R.id.action_theme:
        // The toggle flips the current night mask: light becomes MODE_NIGHT_YES and dark becomes
        // MODE_NIGHT_NO. An undefined mask changes nothing but the activity is still recreated.
        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
          case Configuration.UI_MODE_NIGHT_NO:
            // The choice is stored twice: as a string in SharedPreferences, the same form
            // saveSetting parses for this key, and as an int in Paper.
            getSharedPreferences("eu.galsano.ubktouch.prefs", MODE_PRIVATE).edit().putString("THEME_UI_PREF", Integer.toString(AppCompatDelegate.MODE_NIGHT_YES)).apply();
            Paper.book().write("THEME_UI_PREF", AppCompatDelegate.MODE_NIGHT_YES);
            ia.g(AppCompatDelegate.MODE_NIGHT_YES);
            break;
          case Configuration.UI_MODE_NIGHT_YES:
            getSharedPreferences("eu.galsano.ubktouch.prefs", MODE_PRIVATE).edit().putString("THEME_UI_PREF", Integer.toString(AppCompatDelegate.MODE_NIGHT_NO)).apply();
            Paper.book().write("THEME_UI_PREF", AppCompatDelegate.MODE_NIGHT_NO);
            ia.g(AppCompatDelegate.MODE_NIGHT_NO);
            break;
        }
        // recreate rebuilds the activity; the pager position survives through onSaveInstanceState.
        recreate();
        break;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // The menu title names the mode the toggle will switch to.
    switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
      case Configuration.UI_MODE_NIGHT_NO:
        menu.findItem(R.id.action_theme).setTitle(R.string.dark_mode);
        break;
      case Configuration.UI_MODE_NIGHT_YES:
        menu.findItem(R.id.action_theme).setTitle(R.string.light_mode);
        break;
    }

    if (BillingHelper.isPurchased()) menu.findItem(R.id.action_purchase).setVisible(false);

    final MenuItem item = menu.findItem(R.id.switch_service);

    if (item != null) {
      final View actionView = item.getActionView();
      serviceSwitch = actionView.findViewById(R.id.switchForActionBar);

      if (serviceSwitch != null) {
        // The switch is only ever set to checked here, and only when serviceRunning is true.
        if (serviceRunning) serviceSwitch.setChecked(true);

        serviceSwitch.setOnClickListener(new ServiceSwitchClickListener(this));
      }
    }

    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first grant result is checked; on success the permissions page is rebuilt through
    // its XML id.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
      pagerAdapter.refreshPage(R.xml.settings_permission, null);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Unboxes the Integer that onSaveInstanceState stored under this key.
    int pagerPosition = (int) savedInstanceState.getSerializable("VIEW_PAGER_POSITION");
    viewPager.setCurrentItem(pagerPosition);
  }

  @Override
  public void onResume() {
    super.onResume();

    try {
      // startService can throw IllegalStateException when the app may not start services from the
      // background on newer Android versions. Here, and at every other dispatch in this class,
      // that case is ignored.
      startService(serviceIntent);
    } catch (IllegalStateException ignore) {
    }

    // refresh apps list
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Any exception from the package query is ignored, which leaves the stored sequence number
      // unchanged.
      try {
        int changedPackagesSequenceNumber = Paper.book().read("CHANGED_PACKAGES_SEQUENCE_NUMBER_KEY", 0);
        ChangedPackages changedPackages = getPackageManager().getChangedPackages(changedPackagesSequenceNumber);
        // getChangedPackages returns null when nothing changed after the stored number, so apps
        // and shortcuts are relisted only after packages changed. For example, after onCreate
        // stores 0, the first resume sees every change since boot.
        if (changedPackages != null) {
          Intent intent = new Intent(this, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action.ACTION_LIST_APPS");
          try {
            startService(intent);
          } catch (IllegalStateException ignore) {
          }
          Intent shortcutsIntent = new Intent(this, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action.ACTION_LIST_SHORTCUTS");
          try {
            startService(shortcutsIntent);
          } catch (IllegalStateException ignore) {
          }
          // The new number is stored after both requests are sent, so later resumes only see newer
          // changes.
          Paper.book().write("CHANGED_PACKAGES_SEQUENCE_NUMBER_KEY", changedPackages.getSequenceNumber());
        }
      } catch (Exception ignore) {
      }
    }
    // The menu-update action is sent only while serviceRunning is true.
    if (serviceRunning) sendServiceAction("eu.galsano.accessibilityservice.action.ACTION_UPDATE_MENU");
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    savedInstanceState.putSerializable("VIEW_PAGER_POSITION", viewPager.getCurrentItem());
  }

  @Override
  public void onStart() {
    super.onStart();

    // The intro and protected-apps checks run only when validate returns false.
    if (!BillingHelper.validate(new WeakReference<>(getBaseContext()), false, false)) {
      SharedPreferences sharedPreferences = getSharedPreferences("eu.galsano.ubktouch.prefs", MODE_PRIVATE);

      if (!sharedPreferences.getBoolean("TUTO_DONE_PREF", false)) {
        startActivity(new Intent(this, MainIntroActivity.class));
        ia.c(this);
        ia.e(this);
      } else if (!sharedPreferences.getBoolean("SKIP_PROTECTED_APP_CHECK_PREF", false)) {
        // warn about the first protected-apps screen available on this device
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Intents are tried in AppConstants order and the loop breaks at the first that resolves,
        // so at most one dialog appears per start.
        boolean isProtected = false;
        for (Intent intent : AppConstants.protectedAppsIntents)
          if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            isProtected = true;
            Switch switchDoNotShowAgain = new Switch(this);
            switchDoNotShowAgain.setText(getString(R.string.do_not_show_again));
            switchDoNotShowAgain.setOnCheckedChangeListener(new DoNotShowAgainListener(editor));
            // A padding of 25 dp converted to pixels: density 2.0 gives 50 px on each side.
            int padding = (int) (25 * getResources().getDisplayMetrics().density);
            switchDoNotShowAgain.setPadding(padding, 0, padding, 0);
            b.b.a.l.a_2 builder = new b.b.a.l.a_2(this);
            // Apostrophes are doubled because MessageFormat treats a single quote as a quoting
            // character. Without this, text like l'app {0} would leave the placeholder unfilled;
            // l''app {0} formats correctly.
            String stringMessage = getString(R.string.x_protected_apps).replace("'", "''");
            builder.a.f = MessageFormat.format(stringMessage, Build.MANUFACTURER);
            stringMessage = getString(R.string.x_requires_to_be_enable_in_protected_apps).replace("'", "''");
            builder.a.h = MessageFormat.format(stringMessage, getString(R.string.app_name));
            builder.a.z = switchDoNotShowAgain;
            builder.a.y = 0;
            builder.a.E = false;
            stringMessage = getString(R.string.go_to_settings);
            builder.a.i = stringMessage;
            // The positive listener receives the specific intent that matched.
            builder.a.k = new OpenProtectedAppsListener(this, intent);
            builder.a(android.R.string.cancel, null);
            builder.b();
            break;
          }
        // When no intent resolves, the check is marked skipped so later starts do not repeat it.
        // When a dialog is shown, the editor is left to DoNotShowAgainListener.
        if (!isProtected) {
          editor.putBoolean("SKIP_PROTECTED_APP_CHECK_PREF", true);
          editor.apply();
        }
      }
    }
  }

  public final void updateTitle() {
    // Two spaces separate the name from the badge. With a name "X", the text "X  PRO" gets both
    // spans from index 3 to 6, so the badge is drawn at half size in the accent color.
    String appName = getString(R.string.app_name) + "  ";
    if (isPro) {
      appName = appName + "PRO";
      final Spannable spannable = new SpannableString(appName);
      spannable.setSpan(new RelativeSizeSpan(0.5f), appName.length() - "PRO".length(), appName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannable.setSpan(new ForegroundColorSpan(b.h.b.a_2.a(this, R.color.accent)), appName.length() - "PRO".length(), appName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The support action bar can be null, in which case the title is left unchanged.
      if (getSupportActionBar() != null) getSupportActionBar().a(spannable);
    } else if (getSupportActionBar() != null) {
      getSupportActionBar().a(appName);
    }
  }

  public void saveSetting(String key, Object value) {
    boolean shouldDispatchServiceAction = true;
    Intent serviceIntent = new Intent(this, AccessibleService.class).setAction(key);

    // THEME_UI_PREF expects a String holding an int. It is applied locally through recreate and is
    // not sent to the service.
    if (key.equals("THEME_UI_PREF")) {
      Paper.book().write(key, Integer.valueOf((String) value));
      ia.g(Integer.valueOf(value.toString()));
      recreate();
      shouldDispatchServiceAction = false;
    } else if (AppConstants.integerPrefKeys.contains(key)) {
      Paper.book().write(key, Integer.valueOf((String) value));
      serviceIntent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", Integer.valueOf((String) value));
    } else {
      // Other values are stored as given. Only Boolean, String, Integer, Float and Long values are
      // forwarded; any other type is stored but not sent.
      Paper.book().write(key, value);
      if (value instanceof Boolean) {
        serviceIntent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", (Boolean) value);
      } else if (value instanceof String) {
        serviceIntent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", (String) value);
      } else if (value instanceof Integer) {
        serviceIntent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", (int) value);
      } else if (value instanceof Float) {
        serviceIntent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", (float) value);
      } else if (value instanceof Long) {
        serviceIntent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", (Long) value);
      } else {
        shouldDispatchServiceAction = false;
      }
    }

    if (shouldDispatchServiceAction) {
      try {
        startService(serviceIntent);
      } catch (IllegalStateException ignore) {
      }
    }
  }

  /**
   * Sends a bare action with no extras; if the service cannot be started, the call is ignored.
   */
  public void sendServiceAction(String s) {
    Intent intent = new Intent(this, AccessibleService.class).setAction(s);
    try {
      startService(intent);
    } catch (IllegalStateException ignore) {
    }
  }

  public static void startAccessibility(ActivitySettings settings, boolean fromIntro) {
    // The flag is set before the intent is sent, so it reflects the request even when startService
    // throws. The extra tells the service whether the start came from the intro.
    settings.serviceRunning = true;
    Intent intent = new Intent(settings, AccessibleService.class)
        .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", fromIntro)
        .setAction("eu.galsano.accessibilityservice.action.START");
    try {
      settings.startService(intent);
    } catch (IllegalStateException ignore) {
    }
  }

  public static void stopAccessibility(ActivitySettings settings) {
    // Like startAccessibility, this clears the flag first and then sends the STOP action.
    settings.serviceRunning = false;
    Intent intent = new Intent(settings, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action.STOP");
    try {
      settings.startService(intent);
    } catch (IllegalStateException ignore) {
    }
  }

  public void startPurchase() {
    // Buys product 2 from ProductCatalog; when billing is unavailable, only a message is shown.
    if (billing.isBillingAvailable()) {
      d_2 bp = billing.billingProcessor;
      String productId = ProductCatalog.getProductId(2);
      if (bp.d() && !TextUtils.isEmpty(productId)) {
        if (!TextUtils.isEmpty("inapp")) {
          try {
            // Each attempt gets a token of the form inapp:<productId>:<random UUID>, which is
            // passed to the processor and to the buy-intent request.
            String purchaseToken = "inapp:" + productId + ":" + UUID.randomUUID().toString();
            bp.c(purchaseToken);
            Bundle buyIntentBundle = bp.d_4.a(3, bp.e, productId, "inapp", purchaseToken);
            if (buyIntentBundle == null) {
              return;
            }
            // Google Play billing response 0 means OK and launches the buy intent; its result
            // returns through onActivityResult. Response 7 means the item is already owned, and
            // any other code is reported as 101.
            int response = buyIntentBundle.getInt("RESPONSE_CODE");
            if (response == 0) {
              PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
              if (pendingIntent != null) {
                startIntentSenderForResult(pendingIntent.getIntentSender(), 32459, new Intent(), 0, 0, 0);
              } else {
                // A missing BUY_INTENT is reported as code 103.
                bp.a(103, null);
              }
            } else if (response == 7) {
              // For an already-owned item, the processor's records are reloaded if neither check
              // finds the product. A transaction accepted by bp.a goes to the handler in bp.i;
              // otherwise code 104 is reported.
              if (!bp.b(productId) && !bp.h.a(productId))
                bp.f();
              TransactionDetails transactionDetails = bp.a(productId);
              if (bp.a(transactionDetails)) {
                if (bp.i == null) return;
                if (transactionDetails == null) {
                  transactionDetails = bp.a(productId, bp.h);
                }
                bp.i.a(productId, transactionDetails);
              } else {
                bp.a(104, null);
              }
            } else {
              bp.a(101, null);
            }
          } catch (Exception e) {
            // Any exception in the flow is reported as code 110 together with the exception.
            bp.a(110, e);
          }
        }
      }
    } else {
      ActionSerializer.showMessage(this, getString(R.string.unfortunately_in_app_billing_unavailable));
    }
  }
}
