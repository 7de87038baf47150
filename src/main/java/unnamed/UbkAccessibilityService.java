/*
 * Abstract accessibility service that turns Android lifecycle callbacks and command intents into
 * calls to the subclass's actionStart and actionStop. onStartCommand dispatches on the intent
 * action. onInterrupt, onTaskRemoved and the SHOULD_START actions go through shouldStartService,
 * which first calls mustStopService to shut down when accessibility access is gone, then starts
 * only if a stored running flag is set. The navbar helpers do real work only below Android R.
 * State changes reach listeners through broadcasts and tile listening requests.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.service.quicksettings.TileService;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.service.RootAccessibleService;
import eu.galsano.ubktouch.service.UbkNavBarTileService;
import eu.galsano.ubktouch.service.UbkTileService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.LinkedHashMap;
import java.util.concurrent.CompletableFuture;

public abstract class UbkAccessibilityService extends RootAccessibleService {
  public ScreenReceiver screenReceiver;
  public SharedPreferences preferences;

  /**
   * Broadcasts either the launched or the stopped action, chosen from running, so listeners
   * can follow the current state.
   */
  public final void informFabInActivity() {
    Logger3.forTag("UBK_AccessibleService3").info("informFabInActivity %s", running);
    Intent i = new Intent();
    if (running) i.setAction("eu.galsano.ubktouch.setting.ACTION_SERVICE_LAUNCHED");
    else i.setAction("eu.galsano.ubktouch.setting.ACTION_SERVICE_STOPPED");
    AppUtil.sendBroadcastWrapper(UbkAccessibilityService.this, i);
  }

  public final void informTileNavBar() {
    Logger3.forTag("UBK_AccessibleService3").info("informTileNavBar");
    // On R and later the navbar tile is not asked to refresh, matching the navbar toggles, which
    // do nothing there.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R ) {
      TileService.requestListeningState(this, new ComponentName(this, UbkNavBarTileService.class));
    }
  }

  public abstract void monitorKeyboard();

  public final boolean mustStopService() {
    Logger3.forTag("UBK_AccessibleService3").info("mustStopService");
    // When access is revoked the service disables itself, stops, drops foreground status and
    // returns true so callers abort; otherwise nothing changes.
    if (!AccessibilityUtils.isServiceEnabled(UbkAccessibilityService.this)) {
      Logger3.forTag("UBK_AccessibleService3").info("NO PERMISSION CLOSING");
      disableSelf();
      stopSelf();
      stopForeground(true);
      return true;
    }
    return false;
  }

  public final void toggleNavbarMode(boolean switchData) {
    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      if (switchData) {
        // With switchData true, whatever setNavbarModeFlag returns is stored. Otherwise the
        // current flag is read and its inverse is stored. Either way the preference store and the
        // main pref holder receive the same value.
        boolean newData = NavbarUtils.setNavbarModeFlag(UbkAccessibilityService.this, true);
        PreferencesUtil.setPreference(UbkAccessibilityService.this, AppSettings.NAVBAR_MODE, newData);
        prefs.getMainPref().setNavbarMode(newData);
      } else {
        boolean navbarModeData = NavbarUtils.getNavbarModeFlag(UbkAccessibilityService.this, true);
        PreferencesUtil.setPreference(UbkAccessibilityService.this, AppSettings.NAVBAR_MODE, !navbarModeData);
        prefs.getMainPref().setNavbarMode(!navbarModeData);
      }
    } else {
      // On R and later no setting changes; the user only sees a short toast.
      UbkUtil.showToastResource(this, R.string.nab_mode_r, Toast.LENGTH_SHORT);
    }
  }

  /**
   * Starts monitoring only while access is still granted and the stored running flag is true. data
   * becomes the first actionStart argument.
   */
  public final void shouldStartService(boolean data) {
    Logger3.forTag("UBK_AccessibleService3").info("shouldStartService %s", data);
    // Checked first so that a service without access shuts down instead of starting.
    if(mustStopService())  return;
    // The MMKV key wins when present; otherwise START_SERVICE_PREF decides. Both default to false,
    // so nothing starts without a stored true.
    if(!MmkvUtil.kv.contains("APP_IS_RUNNING")) {
      SharedPreferences sharedPreferences =
        UbkAccessibilityService.this.getSharedPreferences("eu.galsano.ubktouch.prefs", Context.MODE_PRIVATE);
      boolean isRunning = sharedPreferences.getBoolean("START_SERVICE_PREF", false);
      if(isRunning) actionStart(data, true);
    } else {
      boolean readBool = MmkvUtil.readBoolean("APP_IS_RUNNING", false);
      if(readBool) {
        Logger3.forTag("UBK_AccessibleService3").info("shouldStartService actionStart");
        actionStart(data, true);
      }
    }
  }

  public final void updateNavbarMode(Context mContext) {
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return;
    // Re-applies the stored NAVBAR_MODE: true calls setNavbarModeFlag and false calls
    // getNavbarModeFlag, both with false as second argument; the tile is refreshed afterwards.
    if(prefs.getMainPref().getBoolean(AppSettings.NAVBAR_MODE)) {
      NavbarUtils.setNavbarModeFlag(mContext, false);
    } else {
      NavbarUtils.getNavbarModeFlag(mContext, false);
    }
    informTileNavBar();
  }

  public abstract void actionStart(boolean isWindowUpdateEvent, boolean shouldSem4);
  public abstract void actionStop();
  public abstract void refreshMenus();

  @Override
  public void onCreate() {
    super.onCreate();
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_SCREEN_ON);
    filter.addAction(Intent.ACTION_SCREEN_OFF);
    filter.addAction(Intent.ACTION_USER_PRESENT);
    screenReceiver = new ScreenReceiver(UbkAccessibilityService.this, filter, 0);
    // The explicit RECEIVER_EXPORTED flag is needed because ContextCompat.registerReceiver
    // requires an exported or not-exported flag.
    ContextCompat.registerReceiver(UbkAccessibilityService.this, screenReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
    ServiceUtils.initialize();
    // Runs on the cached pool so onCreate returns without waiting for BindTimeoutTask.
    CompletableFuture.runAsync(new BindTimeoutTask(0, this), ThreadPoolManager.cachedExecutor);
  }

  @Override
  public final void onInterrupt() {
    Logger3.forTag("UBK_AccessibleService3").info("onInterrupt");
    // An interrupt stops nothing here; it only reruns the start check, with false as the first
    // actionStart argument.
    shouldStartService(false);
  }

  @Override
  public final void onLowMemory() {
    Logger3.forTag("UBK_AccessibleService3").info("onLowMemory");
  }

  @Override
  public final void onServiceConnected() {
    super.onServiceConnected();
    Logger3.forTag("UBK_AccessibleService3").info("onServiceConnected");
    // Binding starts with both arguments true and skips the stored-flag check that
    // shouldStartService applies.
    actionStart(true, true);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Logger3.forTag("UBK_AccessibleService3").info("onStartCommand %s",
      intent != null ? intent.getAction() : "null");
    // For a null intent, revoked access returns START_NOT_STICKY so the system does not recreate
    // the service. Otherwise a null intent skips the switch and still returns START_STICKY.
    if (intent == null) if(mustStopService()) return START_NOT_STICKY;
    if(intent != null && intent.getAction() != null) {
      // Actions with no matching case are ignored.
      switch (intent.getAction()) {
        case "android.settings.SETTINGS": {
          Intent settingsIntent = new Intent(this, ActivitySettingsMain.class);
          settingsIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(settingsIntent);
          break;
        }
        case "eu.galsano.accessibilityservice.action.START": {
          boolean isSwitchDataValue1 = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false);
          boolean isSwitchDataValue2 = intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE_B", false);
          Logger3.forTag("UBK_AccessibleService3").info("ACTION_START running:%s val1:%s val2:%s", running, isSwitchDataValue1, isSwitchDataValue2);
          actionStart(isSwitchDataValue1, isSwitchDataValue2);
          break;
        }
        case "eu.galsano.accessibilityservice.action.REQUEST_STATE": {
          informFabInActivity();
          break;
        }
        case "eu.galsano.accessibilityservice.action.RESTART": {
          Logger3.forTag("UBK_AccessibleService3").info("ACTION_RESTART %s", running);
          // Stop runs before start so the restart begins from a stopped state. The reset
          // afterwards goes through the static BaseAccessibleService instance, not this object.
          actionStop();
          actionStart(false, true);
          BaseAccessibleService.instance.prefs.resetAll();
          break;
        }
        case "eu.galsano.accessibilityservice.action.STOP": {
          Logger3.forTag("UBK_AccessibleService3").info("ACTION_STOP %s", running);
          actionStop();
          // After stopping, the main tile is always asked to refresh, and the navbar tile only
          // below R.
          TileService.requestListeningState(this, new ComponentName(this, UbkTileService.class));
          informTileNavBar();
          break;
        }
        case "eu.galsano.accessibilityservice.action.ACTION_LIST_SHORTCUTS": {
          // reading the static field makes sure the class is initialised
          int serviceState = ServiceUtils.state;
          // Shortcut listing runs on a new thread, off the thread delivering the command.
          new Thread(new ContextTaskRunnable(this, 0)).start();
          break;
        }
        case "eu.galsano.accessibilityservice.action.ACTION_REFRESH_BLACKLIST": {
          String blacklistTitle = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_BLACKLIST_TITLE");
          // A missing or unrecognised title leaves both blacklists untouched.
          if (blacklistTitle != null) {
            if (blacklistTitle.equals("RECENT_APPS_BLACKLISTED_PREF")) {
              prefs.getMainPref().resetRecentAppsBlacklisted();
            } else if (blacklistTitle.equals("APPS_BLACKLISTED_PREF")) {
              prefs.getMainPref().resetAppBlacklisted();
            }
          }
          break;
        }
        case "eu.galsano.accessibilityservice.action.SHOULD_START": {
          // This action and SHOULD_START_ON_LOAD_MAIN differ only in the first actionStart
          // argument, true versus false.
          shouldStartService(true);
          break;
        }
        case "eu.galsano.accessibilityservice.action.SHOULD_START_ON_LOAD_MAIN": {
          shouldStartService(false);
          break;
        }
      }
    }
    super.onStartCommand(intent, flags, startId);
    // START_STICKY lets the system recreate the service with a null intent, which leads to the
    // permission check above.
    return START_STICKY;
  }

  @Override
  public final void onTaskRemoved(Intent rootIntent) {
    Logger3.forTag("UBK_AccessibleService3").info("onTaskRemoved");
    // Skipped while preferences is null.
    if(preferences != null)
      PreferencesUtil.applyTutorialDefaults(preferences.edit());
    shouldStartService(false);
  }

  @Override
  public final void onTrimMemory(int level) {
    Logger3.forTag("UBK_AccessibleService3").info("onTrimMemorylevel %s", level);
    // Only these four levels clear the drawable cache; any other level, such as
    // TRIM_MEMORY_COMPLETE, is only logged.
    if (level == TRIM_MEMORY_RUNNING_LOW
      || level == TRIM_MEMORY_UI_HIDDEN
      || level == TRIM_MEMORY_BACKGROUND
      || level == TRIM_MEMORY_MODERATE) {
      // reading the static field makes sure the class is initialised
      LinkedHashMap cacheEntries = DrawableCache.cache;
      DrawableCache.clearCache();
    }
  }

  @Override
  public final boolean onUnbind(Intent intent) {
    Logger3.forTag("UBK_AccessibleService3").info("onUnbind");
    // The service is stopped first; the permission check may then also disable it before the
    // superclass handles the unbind.
    actionStop();
    mustStopService();
    return super.onUnbind(intent);
  }
}
