/*
 * Carries out one fixed action of an accessibility service each time an event is accepted. The
 * action number is chosen once in the constructor. Each accept casts the incoming object to
 * ActionEvent and switches on that number to reach one part of the service: a Shizuku command, the
 * recording controller, delayed global actions, the overlay dialog, sound effects, screen locking,
 * the recent-apps overlay or touch gestures. Cases that read event data narrow the event further
 * to IdEvent or ScreenRectEvent, so the event type a caller passes must match the action number.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.function.Consumer;

/**
 * Runs one of the numbered actions of an {@link AccessibleService} for a received event.
 */
public final class AccessibleActionHandler implements Consumer {
  /** Selects the action that {@link #accept} performs. */
  public final int actionId;

  /** The accessibility service instance. */
  public final AccessibleService service;

  /**
   * Constructs an AccessibleActionHandler for the given service and action.
   *
   * @param service the {@link AccessibleService} the action runs on.
   * @param actionId the action to perform.
   */
  public AccessibleActionHandler(AccessibleService service, int actionId) {
    this.actionId = actionId;
    this.service = service;
  }

  @Override
  public final void accept(Object action) {
    // Only cases 22 and 23 use this thread mode; they hand their work to ThreadDispatcher instead
    // of running it inline.
    ThreadMode mainThread = ThreadMode.MAIN;
    // Every case receives the event cast to ActionEvent, so a non-ActionEvent argument fails here
    // with ClassCastException before any action runs.
    ActionEvent actionEvent = (ActionEvent) action;

    switch (actionId) {
      case 0 -> {
        ShizukuManager shizuku = service.shizuku;
        // Case 0 builds a ShizukuTask from the service's Shizuku manager and code 1 and runs it
        // through the singleton executor.
        ShizukuExecutor.getInstance().runCommand(new ShizukuTask(shizuku, 1), true);
      }
      // Cases 1 to 3 start synthesizing the recording stored under the key of the first, second or
      // third recording slot.
      case 1 -> service.controller.START_SYNTHESIZE_RECORDING(
          RecordingKeys.keyOf(RecordingSlot.FIRST_RECORDING));
      case 2 -> service.controller.START_SYNTHESIZE_RECORDING(
          RecordingKeys.keyOf(RecordingSlot.SECOND_RECORDING));
      case 3 -> service.controller.START_SYNTHESIZE_RECORDING(
          RecordingKeys.keyOf(RecordingSlot.THIRD_RECORDING));
      case 4 -> {
        AccessibleService aService = AccessibleService.instance;
        // Cases 4, 6 and 7 need an IdEvent; its value becomes the gesture target stored under the
        // key of the first, second or third target slot.
        IdEvent event = (IdEvent) actionEvent;
        service.controller.SET_SYNTHESIZE_GESTURE_TARGET(
            RecordingKeys.keyOf(RecordingSlot.FIRST_TARGET), event.value);
      }
      case 5 -> {
        GlobalActions globalActions = service.globalActions;
        // The task is posted to the main looper and runs after the DELAY_SCREENSHOT preference,
        // which postDelayed reads as milliseconds.
        new Handler(Looper.getMainLooper())
            .postDelayed(new GlobalActionTask(globalActions, 0),
                globalActions.settings.getMainPref().getInt(AppSettings.DELAY_SCREENSHOT).intValue());
      }
      case 6 -> {
        AccessibleService aService = AccessibleService.instance;
        IdEvent event = (IdEvent) actionEvent;
        service.controller.SET_SYNTHESIZE_GESTURE_TARGET(
            RecordingKeys.keyOf(RecordingSlot.SECOND_TARGET), event.value);
      }
      case 7 -> {
        AccessibleService aService = AccessibleService.instance;
        IdEvent event = (IdEvent) actionEvent;
        service.controller.SET_SYNTHESIZE_GESTURE_TARGET(
            RecordingKeys.keyOf(RecordingSlot.THIRD_TARGET), event.value);
      }
      case 8 -> service.screenController.turnOff();
      case 9 -> {
        DialogController dialogController = service.dialogController;
        try {
          // Any dialog already shown is dismissed first, so currentDialog ends up referring only
          // to the newly created one.
          OverlayDialog currentDialog = (OverlayDialog) dialogController.currentDialog;
          if (currentDialog != null) {
            currentDialog.dismiss();
          }
          Context context = (AccessibleService) dialogController.context;
          WindowManager windowManager = (WindowManager) dialogController.windowManager;
          // The screen size is measured from the controller's window manager and screen info, and
          // that point is passed to the new dialog.
          Point point = SystemUtils.getScreenSize(windowManager, (ScreenInfo) dialogController.screenInfo);
          dialogController.currentDialog = UiUtils.showDialog(context, windowManager,
              context.getString(StringResources.you_seemed_to_enjoy_this_app), point);
        } catch (NullPointerException e) {
          // A null field in the controller is logged under the DialogController tag instead of
          // propagating out of accept.
          Logger3.tag("DialogController").error(e);
        }
      }
      case 10 -> service.feedback.update(true);

      case 11 -> {
        SoundEffects soundEffects = service.soundEffects;
        // Cases 11 to 15 and 17 to 21 each play one sound, passing the matching player and sound
        // fields of the service's SoundEffects object.
        soundEffects.play(soundEffects.menuShortPlayer, soundEffects.menuShortSound);
      }
      case 12 -> {
        SoundEffects soundEffects = service.soundEffects;
        soundEffects.play(soundEffects.menuLongPlayer, soundEffects.menuLongSound);
      }
      case 13 -> {
        SoundEffects soundEffects = service.soundEffects;
        soundEffects.play(soundEffects.shortPressPlayer, soundEffects.shortPressSound);
      }
      case 14 -> {
        SoundEffects soundEffects = service.soundEffects;
        soundEffects.play(soundEffects.longPressPlayer, soundEffects.longPressSound);
      }
      case 15 -> {
        SoundEffects soundEffects = service.soundEffects;
        soundEffects.play(soundEffects.recentAppsShortPlayer, soundEffects.recentAppsShortSound);
      }
      case 16 -> {
        GlobalActions globalActions = service.globalActions;
        AccessibleService context = globalActions.service;
        // The lock needs SDK 28 or later; if the global action reports failure, DeviceLock.lock is
        // tried instead, and older versions only get a toast.
        if (Build.VERSION.SDK_INT >= 28) {
          // 8: GLOBAL_ACTION_LOCK_SCREEN
          if (!globalActions.accessibilityService.performGlobalAction(8)) {
            DeviceLock.lock(context);
          }
        } else {
          UbkUtil.showToastResource(context, StringResources.feature_not_available_for_your_android_version, 1);
        }
      }
      case 17 -> {
        SoundEffects soundEffects = service.soundEffects;
        soundEffects.play(soundEffects.recentAppsLongPlayer, soundEffects.recentAppsLongSound);
      }
      case 18 -> {
        SoundEffects soundEffects = service.soundEffects;
        soundEffects.play(soundEffects.recentAppsDoublePlayer, soundEffects.recentAppsDoubleSound);
      }
      case 19 -> {
        SoundEffects soundEffects = service.soundEffects;
        soundEffects.play(soundEffects.triggerShortPlayer, soundEffects.triggerShortSound);
      }
      case 20 -> {
        SoundEffects soundEffects = service.soundEffects;
        soundEffects.play(soundEffects.triggerLongPlayer, soundEffects.triggerLongSound);
      }
      case 21 -> {
        SoundEffects soundEffects = service.soundEffects;
        soundEffects.play(soundEffects.triggerDoublePlayer, soundEffects.triggerDoubleSound);
      }

      case 22 -> {
        AccessibleService aService = AccessibleService.instance;
        IdEvent event = (IdEvent) actionEvent;
        RecordingController controller = service.controller;
        int value = event.value;
        // The IdEvent value goes into a ControllerTask with code 0, which ThreadDispatcher runs in
        // MAIN mode rather than on the calling thread.
        ThreadDispatcher.dispatch(new ControllerTask(controller, value, 0), mainThread);
      }
      case 23 -> {
        AccessibleService aService = AccessibleService.instance;
        ScreenRectEvent event = (ScreenRectEvent) actionEvent;
        RecentAppsOverlay recentApps = service.recentApps;
        int left = event.left;
        int top = event.top;
        int right = event.right;
        int bottom = event.bottom;
        // The bounds update is dispatched only while the overlay holds a window manager; otherwise
        // the rectangle from the event is dropped.
        if ((WindowManager) recentApps.windowManager != null) {
          ThreadDispatcher.dispatch(new BoundsUpdateTask(recentApps, left, top, right, bottom), mainThread);
        }
      }
      case 24 -> {
        AccessibleService aService = AccessibleService.instance;
        ScreenRectEvent event = (ScreenRectEvent) actionEvent;
        // Cases 24, 25, 26, 28 and the default all perform a gesture over the event's rectangle
        // and differ only in the last argument: 3, 2, 4, 1 and 5 respectively.
        service.gestures.performGesture(
            event.left,
            event.top,
            event.right,
            event.bottom,
            3);
      }
      case 25 -> {
        AccessibleService aService = AccessibleService.instance;
        ScreenRectEvent event = (ScreenRectEvent) actionEvent;
        service.gestures.performGesture(
            event.left,
            event.top,
            event.right,
            event.bottom,
            2);
      }
      case 26 -> {
        AccessibleService aService = AccessibleService.instance;
        ScreenRectEvent event = (ScreenRectEvent) actionEvent;
        service.gestures.performGesture(
            event.left,
            event.top,
            event.right,
            event.bottom,
            4);
      }
      case 27 -> {
        GlobalActions globalActions = service.globalActions;
        PermissionState permissions = globalActions.permissions;
        AccessibleService context = globalActions.service;
        if (Build.VERSION.SDK_INT >= 28) {
          // The permission state is refreshed with a check task before the current settings access
          // is read from it.
          permissions.refresh(new PermissionCheckTask(0, context));
          SettingsAccess settingsAccess = (SettingsAccess) permissions.current.get();
          if (settingsAccess.canWrite()) {
            // Save the current timeout and stay-on setting so they can be restored.
            if (settingsAccess.canWrite()) {
              // A result of 0, the same value passed as the last argument, keeps the timeout saved
              // by an earlier run instead of overwriting it.
              int timeout = SystemSettings.getInt(settingsAccess, context, "screen_off_timeout", 0);
              if (timeout != 0) {
                globalActions.screenOffTimeout = timeout;
              }
              // The access mode picks how stay_on_while_plugged_in is read: mode 1 through a root
              // shell, mode 2 through a Shizuku shell query, mode 3 from Settings.Global; any
              // other mode saves null.
              int mode = Ordinals.of(SystemSettings.getAccessMode(settingsAccess, 1));
              String stayOn = null;
              if (mode != 1) {
                if (mode != 2) {
                  if (mode == 3) {
                    stayOn = Settings.Global.getString(context.getContentResolver(),
                        "stay_on_while_plugged_in");
                  }
                } else {
                  stayOn = (String) ShizukuExecutor.getInstance().query(new ShellCommandTask(11), null);
                }
              } else {
                stayOn = RootShell.run(null, "settings get global stay_on_while_plugged_in");
              }
              globalActions.stayOnWhilePluggedIn = stayOn;
            }
            // Use the shortest timeout while locking, then restore the saved values.
            try {
              if (settingsAccess.canWrite()) {
                // A SecurityException while lowering these values is swallowed, so the lock action
                // that follows still runs.
                SystemSettings.putInt(settingsAccess, context, "screen_off_timeout", 1);
                SystemSettings.putStayOnWhilePluggedIn(settingsAccess, context, "0");
              }
            } catch (SecurityException ignored) {
            }
            // The result of the lock action is not checked here, unlike case 16, and the restore
            // runs straight after it.
            globalActions.accessibilityService.performGlobalAction(8);
            try {
              if (settingsAccess.canWrite()) {
                // The fields live on GlobalActions, so if this run could not read new values, the
                // ones saved by an earlier run, or a null stay-on value, are written back.
                SystemSettings.putInt(settingsAccess, context, "screen_off_timeout",
                    globalActions.screenOffTimeout);
                SystemSettings.putStayOnWhilePluggedIn(settingsAccess, context,
                    globalActions.stayOnWhilePluggedIn);
              }
            } catch (SecurityException ignored) {
            }
          } else {
            // Without write permission the write-settings screen is opened and a toast is shown,
            // and nothing is locked.
            SystemUtils.openWriteSettings(context, true);
            UbkUtil.showToastResource(context, StringResources.system_write_permission_not_allowed, 0);
          }
        } else {
          UbkUtil.showToastResource(context, StringResources.feature_not_available_for_your_android_version, 1);
        }
      }
      case 28 -> {
        AccessibleService aService = AccessibleService.instance;
        ScreenRectEvent event = (ScreenRectEvent) actionEvent;
        service.gestures.performGesture(
            event.left,
            event.top,
            event.right,
            event.bottom,
            1);
      }
      default -> {
        AccessibleService aService = AccessibleService.instance;
        // Any action number outside 0 to 28 lands here and needs a ScreenRectEvent, like the
        // gesture cases above.
        ScreenRectEvent event = (ScreenRectEvent) actionEvent;
        service.gestures.performGesture(
            event.left,
            event.top,
            event.right,
            event.bottom,
            5);
      }
    }
  }
}
