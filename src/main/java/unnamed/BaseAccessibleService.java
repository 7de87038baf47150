package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.GestureDescription;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.model.Action;
import com.syvetor.model.AppScreen;
import com.syvetor.model.PointPath;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.menu.cursor.CursorController;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import np.NPFog;

public abstract class BaseAccessibleService extends AccessibilityService {

  private static final String TAG = "UBK_AccessibleService6";

  public static BaseAccessibleService instance;
  public final AtomicReference<ConcurrentHashMap<Integer, TriggerBase>> triggers = new AtomicReference<>(new ConcurrentHashMap<>());
  public AllPref prefs;
  public ArrayList paperActions;
  public AppScreen currentScreen;
  public Point screenSize;
  public BrightnessManager displayHelper;
  public WindowManager windowManager;
  public int recordMode = -1;
  public ArrayList tutorialActions = new ArrayList<>();
  public Action pendingRecord = null;
  public LinkedHashSet knownApps = new LinkedHashSet<>();
  public Handler handler;
  public ComponentHolder progressOverlay;
  public Analytics actionDialog;
  public CursorOverlay cursorView;
  public ComponentHolder menuOverlay;
  public TouchActionDialog cursorPanel;
  public ComponentHolder toastOverlay;
  public AutoCursor cursorMenu;
  public int timeoutMillis;
  public EdgeTriggerManager screenConfig;
  public SystemUiPanelDetector notificationShade;
  public AppOpsEntry appInfo;
  public int actionNum = 0;
  public String triggerName;
  public int extraValue;
  public boolean running = false;
  public final CountdownTask timeoutTask = new CountdownTask(this, 0);
  public final CountdownTask resetTask = new CountdownTask(this, 1);
  public final List tutorialItems = Arrays.asList("I'm on", "I'm off", "I'M A TEST BUTTON");
  public volatile long lastEventTime = -1;

  public final LinkedList touchStrokes = new LinkedList<>();
  public final LinkedList curveStrokes = new LinkedList<>();

  public int strokeCount = 0;
  public boolean gestureCancelled;
  public boolean dispatching = false;

  /**
   * A node counts as labeled when it has a package and either a content description or text. The
   * flag only adds the visibility check.
   */
  public static boolean isLabeledNode(final AccessibilityNodeInfo nodeInfo, boolean isRoot) {
    if ((isRoot && !nodeInfo.isVisibleToUser()) || nodeInfo.getPackageName() == null) {
      return false;
    } else {
      CharSequence text = nodeInfo.getContentDescription();
      if (text == null && nodeInfo.getText() != null) {
        text = nodeInfo.getText();
      }
      return text != null;
    }
  }

  /**
   * Rough swipe duration in ms from the straight distance, divided by 3 twice. For example a 900
   * px move gives 900 / 3 / 3 = 100 ms. A zero distance gives 0.
   */
  public static int estimateDistance(int endX, int endY, Point currentPosition) {
    int deltaX = endX - currentPosition.x;
    int deltaY = endY - currentPosition.y;
    int distance = (int) (Math.sqrt(deltaX * deltaX + deltaY * deltaY) / 3);
    return distance / 3;
  }

  /**
   * Samples the path at 20 equal lengths and stamps each sample with an equal share of the
   * duration. For example a 1000 ms path gives points at 0, 50, 100 ... ms. Sampling stops before
   * the full length, so the end point itself is not included. A zero-length path yields an empty
   * list.
   */
  public static ArrayList pathToPoints(Path path, long totalDuration) {
    final ArrayList points = new ArrayList<>();

    long stepDurationMs = totalDuration / 20;

    final PathMeasure pathMeasure = new PathMeasure(path, false);
    final float pathLength = pathMeasure.getLength();
    final float coordinatesArr[] = new float[2];

    float stepLength = pathLength / 20f;
    float stopLength = pathLength;
    float currentHorLength = 0.0F;

    long currentTimeMs = 0L;

    // Durations under 20 ms would give a 0 ms step, so the step is kept at 1 ms at least.
    if (stepDurationMs == 0L) {
      stepDurationMs = 1L;
    }

    while (currentHorLength < stopLength) {
      pathMeasure.getPosTan(currentHorLength, coordinatesArr, null);
      points.add(new PointPath(coordinatesArr[0], coordinatesArr[1], currentTimeMs));
      currentHorLength += stepLength;
      currentTimeMs += stepDurationMs;
    }

    return points;
  }

  public static void showActionDialog(
          final BaseAccessibleService acs,
          final String packageName,
          final String screenTitle,
          final String resourceName,
          final Rect rect,
          final int index) {
    // Any previous progress overlay and dialog are dismissed first, so only one dialog is shown at
    // a time.
    if (acs.progressOverlay != null) {
      acs.progressOverlay.dismiss();
      acs.progressOverlay = null;
    }

    final String text =
            String.format(
                    acs.getString(NPFog.d(2131185775)),
                    packageName,
                    rect.centerX(),
                    rect.centerY(),
                    50L);
    if (acs.actionDialog != null) {
      acs.actionDialog.removeOverlay();
      acs.actionDialog = null;
    }

    acs.actionDialog = new Analytics(acs.getBaseContext(), acs.windowManager);
    acs.actionDialog.showTitle(acs.getString(NPFog.d(2131187083)));
    acs.actionDialog.showSubtitle(text);

    final DismissListener onCancelClickListener = new DismissListener(acs, 1);

    final String cancelText = acs.getBaseContext().getString(NPFog.d(2131187005));
    acs.actionDialog.showSecondaryAction(cancelText, onCancelClickListener);

    final ActionRecordClickListener onOKClickListener =
            new ActionRecordClickListener(acs, index, packageName, screenTitle, resourceName, rect);
    final String confirmText = acs.getBaseContext().getString(NPFog.d(2131185969));
    acs.actionDialog.showPrimaryAction(confirmText, onOKClickListener);
    acs.actionDialog.showOverlay(acs.getScreenSize());
  }

  /**
   * Runs once. A detector that already exists is kept. Interactive windows are requested first,
   * because without that flag the windows of other apps cannot be read.
   */
  public final void startPanelDetector() {
    if (this.notificationShade != null) {
      // we are already observing for notifications
      return;
    }

    final ScheduledExecutorService executor = SystemUiPanelDetector.scheduler;

    // required to inspect the windows of other apps
    final AccessibilityServiceInfo info = this.getServiceInfo();
    if (info != null) {
      final int flags = info.flags;
      if ((flags & AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS) == 0) {
        info.flags = flags | AccessibilityServiceInfo.FLAG_RETRIEVE_INTERACTIVE_WINDOWS;
        this.setServiceInfo(info);
      }
    }

    final TaskDispatcher c = new TaskDispatcher(2, this);

    // Panel titles are matched against these English and French keywords.
    final Set notificationKeywords =
            Collections.unmodifiableSet(
                    new HashSet<>(
                            Arrays.asList(
                                    "notification shade",
                                    "notifications",
                                    "volet de notification",
                                    "notification")));

    final Set quickSettingsKeywords =
            Collections.unmodifiableSet(
                    new HashSet<>(
                            Arrays.asList(
                                    "quick settings",
                                    "réglages rapides",
                                    "reglages rapides",
                                    "paramètres rapides")));

    notificationShade =
            new SystemUiPanelDetector(
                    this,
                    c,
                    notificationKeywords,
                    quickSettingsKeywords);
    notificationShade.detectAsync();
  }


  /**
   * Runs the action list held by the node against the current window and returns 3 when it gives
   * up (stale event, another package in front, or retries used up), 0 when an action was performed
   * and 1 when none was. It calls itself after each wait, so one chain of child actions is worked
   * off level by level.
   */
  public final Integer executeActions(AccessibilityNodeWrapper node) {
    // ignore events older than the last one seen,
    // they may arrive out of order
    final long eventTime = node.eventTime;
    AccessibilityNodeInfo nodeInfo = node.rootNode;
    boolean isRoot = node.visibleOnly;
    // A root without a package name is swapped for the live root only if that root has one, so a
    // usable node is never replaced by a worse one.
    final boolean nodeInfoWorthy = nodeInfo.getPackageName() != null;
    if (!nodeInfoWorthy) {
      final AccessibilityNodeInfo newNode = this.getRootNode();
      // prevent overwriting of a previously good node
      if (newNode != null && newNode.getPackageName() != null) {
        nodeInfo = node.rootNode = newNode;
      }
    }
    // lastEventTime only moves forward. Events that arrive out of order with an older time are
    // dropped below with 3.
    synchronized (this) {
      if (lastEventTime == -1) {
        lastEventTime = eventTime;
      } else if (eventTime > lastEventTime) {
        lastEventTime = eventTime;
      }
      if (eventTime < lastEventTime) {
        nodeInfo.recycle();
        return 3;
      }
    }

    // Only the first action that can be performed is run (see the break after the if).
    // performAction replaces node.actions with that action's children, and those children are what
    // the retry block below waits for. A text action with no matching node moves on to the next
    // sibling.
    for (final Object item : node.actions) {
      final Action action = (Action) item;
      Logger3.tag(TAG).debug("Execute action %s", action);
      if (action.isTouchOnlyAction()) {
        Logger3.tag(TAG).debug("Try execute action touch");
        // Touch actions need a known screen size. Without one the action is skipped, not failed.
        if (this.screenSize == null) {
          Logger3.tag(TAG).debug("sizeScreen is null");
          continue;
        }
        Point point = new Point(action.getRect().left, action.getRect().top);
        this.performAction(action, node, point);
        Logger3.tag(TAG).debug("Execute action touch OK");
      } else {
        Logger3.tag(TAG).debug("Try execute action text");
        // search for labeled nodes
        final LinkedList queue = new LinkedList<>();
        for (int i = 0; i < nodeInfo.getChildCount(); i++) {
          AccessibilityNodeInfo child = nodeInfo.getChild(i);
          if (child == null) continue;
          queue.offer(child);
        }

        // search parents first, then children
        if (isLabeledNode(nodeInfo, isRoot) && performOnNode(nodeInfo, node, action)) {
          // recycle all nodes in the queue before leaving
          AccessibilityNodeInfo pending;
          while ((pending = (AccessibilityNodeInfo) queue.poll()) != null) {
            pending.recycle();
          }
        } else {
          boolean found = false;
          // go into the children
          while (!queue.isEmpty()) {
            final AccessibilityNodeInfo current = (AccessibilityNodeInfo) queue.poll();
            if (current == null) continue;
            if (isLabeledNode(current, isRoot) && performOnNode(current, node, action)) {
              // recycle everything left
              current.recycle();
              AccessibilityNodeInfo pending;
              while ((pending = (AccessibilityNodeInfo) queue.poll()) != null) {
                pending.recycle();
              }
              found = true;
              break;
            }

            // append children
            for (int i = 0; i < current.getChildCount(); i++) {
              AccessibilityNodeInfo child = current.getChild(i);
              if (child == null) continue;
              queue.offer(child);
            }
            current.recycle();
          }
          if (!found) {
            // no matching node, try the next action
            continue;
          }
        }
        Logger3.tag(TAG).debug("Execute action text OK");
      }
      break;
    }

    // If nothing matched, actions is still the original list and the same list is retried. If
    // something matched, actions now holds the children, and those are retried until they run or
    // time out.
    if (node.actions != null && node.actions.size() > 0) {
      if (isOtherPackage(node.actions)) {
        nodeInfo.recycle();
        return 3;
      }

      node.retryCount++;

      int numericTimeoutMillis =
              this.prefs.getMainPref().getInt(AppSettings.MAX_TIME_BETWEEN_ACTION_AND_SUBACTION)
                      / 50;

      if (numericTimeoutMillis < 5) {
        numericTimeoutMillis = 5;
      }

      // The retry limit is the setting divided by 50, never below 5. For example 1000 gives 20
      // tries and 100 gives 5. Each try resets performed, so only the last pass decides between 0
      // and 1.
      if (node.retryCount > numericTimeoutMillis) {
        nodeInfo.recycle();
        return 3;
      }

      // give the UI some time to respond before trying again
      final long sleepInt = 200;
      final Action firstAction = (Action) node.actions.get(0);
      // The wait is the first action's duration plus 50 plus its waiting time, slept off in 200 ms
      // steps. For example 300 + 50 + 0 = 350 becomes two sleeps, 400 ms in all. An interrupted
      // sleep does not count down, so that step is slept again.
      long trySleep = firstAction.getDuration() + 50 + firstAction.getWaitingTime();

      while (trySleep > 0) {
        try {
          Thread.sleep(sleepInt);
          trySleep -= sleepInt;
        } catch (final InterruptedException e) {
          e.printStackTrace();
        }

        // if here then the event stream is probably ahead
        if (eventTime < lastEventTime) {
          nodeInfo.recycle();
          return 3;
        }

        if (isOtherPackage(node.actions)) {
          nodeInfo.recycle();
          return 3;
        }
      }

      final AccessibilityNodeInfo newNode = this.getRootNode();
      // prevent overwriting of a previously good node
      if (newNode != null && newNode.getPackageName() != null) {
        nodeInfo.recycle();
        nodeInfo = node.rootNode = newNode;
      }

      node.performed = false; // we redo the previous goal
      return executeActions(node);
    }
    nodeInfo.recycle();
    return node.performed ? 0 : 1;
  }


  public abstract void touchAt(Point point, long duration);


  /**
   * Turns a point list into gestures. Below API 26 the segments are joined into whole gestures
   * queued in touchStrokes. From API 26 each segment becomes one continued stroke queued in
   * curveStrokes. Dispatch starts only if no dispatch chain is already running. A running chain
   * picks up the new entries through its callbacks.
   */
  public final void performCurveDraw(int menuId, ArrayList points, boolean isAdvanceCurve, boolean sync) {
    // Try to sync with an overlay for better frame rate
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && sync) {
      ThreadPoolManager.runTask(new TrackerSyncTask(this, menuId, 1), 2);
    }

    final Path path = new Path();

    GestureDescription.StrokeDescription stroke = null;
    long duration = 0;
    int count = 0;
    boolean started = false;
    GestureDescription.Builder gestureBuilder = null;

    PointPath last = null;
    PointPath start = null;
    final Iterator iterator = points.iterator();
    while (iterator.hasNext()) {
      final PointPath end;
      // On the first pass two points are taken. After that each new point is paired with the
      // previous end, so every segment shares its start with the last segment's end. A single
      // point never forms a segment and nothing is dispatched.
      if (last == null) {
        start = (PointPath) iterator.next();
        end = iterator.hasNext() ? (PointPath) iterator.next() : null;
      } else {
        end = (PointPath) iterator.next();
      }
      last = start;

      if (start != null && end != null) {
        long timeStampDelta = end.time - start.time;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
          // join the segments into one stroke until the stroke limit is reached
          if (count == 0) {
            path.reset();
            gestureBuilder = new GestureDescription.Builder();
            path.moveTo(start.x, start.y);
          }
          path.quadTo(start.x, start.y, end.x, end.y);
          duration += timeStampDelta;
          count++;

          try {
            int maxStrokeCount = GestureDescription.getMaxStrokeCount();
            // If we've reached the stroke limit, build the gesture to free up slots
            if (count > maxStrokeCount) {
              gestureBuilder.addStroke(new GestureDescription.StrokeDescription(path, 0, duration));
              touchStrokes.add(gestureBuilder.build());
              count = 0;
              duration = 0;
              started = true;
            }

            // If we reach the end, build the gesture description
            if (!iterator.hasNext() && count >= 1) {
              gestureBuilder.addStroke(new GestureDescription.StrokeDescription(path, 0, duration));
              touchStrokes.add(gestureBuilder.build());
              started = true;
            }
          } catch (IllegalStateException e) {
            Logger3.tag(TAG)
                    .error(e, "performCurveDraw1");
          } catch (IllegalArgumentException e) {
            Logger3.tag(TAG)
                    .error(e, "performCurveDraw2");
          } catch (Exception e) {
            Logger3.tag(TAG)
                    .error(e, "performCurveDraw3");
          }
        } else {
          path.reset();
          path.moveTo(start.x, start.y);
          // Use a quadratic curve for smoother touch transitions
          path.quadTo(start.x, start.y, end.x, end.y);
          try {
            if (stroke == null) {
              // willContinue is true while more points follow, so only the last stroke lifts the
              // finger. Below API 26 continued strokes do not exist, hence the other branch.
              stroke = StrokeCompat.createStroke(path, timeStampDelta, iterator.hasNext());
              curveStrokes.add(stroke);
              started = true;
            } else {
              stroke = StrokeCompat.continueStroke(stroke, path, timeStampDelta, iterator.hasNext());
              curveStrokes.add(stroke);
            }
          } catch (IllegalStateException e) {
            Logger3.tag(TAG)
                    .error(e, "performCurveDraw4");
          } catch (IllegalArgumentException e) {
            Logger3.tag(TAG)
                    .error(e, "performCurveDraw5");
          }
        }
      }

      start = end;
    }

    if (started && !dispatching) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        dispatchGestures(menuId);
      } else {
        dispatchGesturesContinue(menuId, isAdvanceCurve);
      }
    }
  }


  /**
   * With feedback wanted but no window manager, nothing is played at all. Feedback and gesture are
   * submitted as separate tasks.
   */
  public final void playGesture(final ArrayList points, final boolean withFeedback) {
    final boolean showFeedback;
    if (this.prefs.getMainPref().is(AppSettings.CUSTOM_ACTION_FEEDBACK) && withFeedback) {
      if (this.windowManager == null) {
        return;
      }
      ThreadPoolManager.runTask(new FeedbackTask(this, points, 2), 2);
      showFeedback = true;
    } else {
      showFeedback = false;
    }
    ThreadPoolManager.runTask(new GestureDrawTask(this, points, showFeedback, 1), 2);
  }


  /**
   * The child actions and retry state are set before the gesture runs, so executeActions sees them
   * on return. Types handled: 0 tap of 50 ms, 1 press for the action's duration, 2 to 5 swipes to
   * the top, right, bottom and left screen edge, and 6 a recorded drag. Any other type does
   * nothing but still shows its feedback text.
   */
  public final void performAction(
          final Action action, final AccessibilityNodeWrapper parent, final Point point) {
    parent.actions = action.getChildren();
    parent.retryCount = 0;
    parent.performed = true;

    switch (action.getType()) {
      case 0:
        {
          this.touchAt(point, 50L);

          if (this.prefs.getMainPref().is(AppSettings.CUSTOM_ACTION_FEEDBACK)
                  && action.isCursorFeedback()) {
            ThreadPoolManager.runTask(new CursorFeedbackTask(this, point, 0), 2);
          }
        }

        break;

      case 1:
        {
          this.touchAt(point, action.getDuration());

          if (this.prefs.getMainPref().is(AppSettings.CUSTOM_ACTION_FEEDBACK)
                  && action.isCursorFeedback()) {
            ThreadPoolManager.runTask(new CursorFeedbackTask(this, point, 1), 2);
          }
        }

        break;

      case 2:
      case 3:
      case 4:
      case 5:
        {
          if (this.screenSize == null) {
            break;
          }

          final Path path = new Path();
          final GestureDescription.Builder gestureBuilder = new GestureDescription.Builder();
          int duration = 0;
          path.moveTo(point.x, point.y);
          // For swipes this duration is always overwritten by the distance estimate below. A swipe
          // starting on the target edge ends up with 0 ms. StrokeDescription rejects a duration
          // that is not positive, which lands in the catch.
          duration = (int) action.getDuration();
          switch (action.getType()) {
            case 2:
              {
                path.lineTo(point.x, 0);
                duration = estimateDistance(point.x, 0, point);
              }
              break;

            case 3:
              {
                path.lineTo(this.screenSize.x, point.y);
                duration = estimateDistance(this.screenSize.x, point.y, point);
              }
              break;

            case 4:
              {
                path.lineTo(point.x, this.screenSize.y);
                duration = estimateDistance(point.x, this.screenSize.y, point);
              }
              break;

            case 5:
              {
                path.lineTo(0, point.y);
                duration = estimateDistance(0, point.y, point);
              }
              break;
          }

          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final ArrayList gesturePoints = pathToPoints(path, duration);
            this.gestureCancelled = false;
            ThreadPoolManager.runTask(new SwipeTask(this, gesturePoints, action, 0), 2);
          } else {
            try {
              gestureBuilder.addStroke(new GestureDescription.StrokeDescription(path, 50L, duration));
              this.dispatchGesture(gestureBuilder.build(), null, null);
            } catch (final IllegalArgumentException e) {
              Logger3.tag(TAG)
                      .error(e, "performSwipe1");
            } catch (final Exception e) {
              Logger3.tag(TAG)
                      .error(e, "performSwipe2");
            }
          }
        }
        break;

      case 6:
        {
          // More than two recorded points replay the recorded path. Otherwise a straight line is
          // drawn from the rectangle's top-left to its bottom-right corner.
          if (action.getPoints() != null && action.getPoints().size() > 2) {
            this.gestureCancelled = false;
            ThreadPoolManager.runTask(new FeedbackTask(this, action, 1), 2);
          } else {
            final Path path = new Path();
            final GestureDescription.Builder gestureBuilder = new GestureDescription.Builder();
            final Rect rect = action.getRect();
            path.moveTo(rect.left, rect.top);
            if (action.getType() == 6) {
              path.lineTo(rect.right, rect.bottom);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
              final ArrayList gesturePoints = pathToPoints(path, action.getDuration());
              this.gestureCancelled = false;
              ThreadPoolManager.runTask(new SwipeTask(this, gesturePoints, action, 1), 2);
            } else {
              try {
                gestureBuilder.addStroke(
                        new GestureDescription.StrokeDescription(path, 50L, action.getDuration()));
                this.dispatchGesture(gestureBuilder.build(), null, null);
              } catch (final IllegalArgumentException e) {
                Logger3.tag(TAG)
                        .error(e, "performSwipe3");
              } catch (final Exception e) {
                Logger3.tag(TAG)
                        .error(e, "performSwipe4");
              }
            }
          }
        }
        break;

      default:
        break;
    }

    String feedback = action.getFeedback();
    if (!TextUtils.isEmpty(feedback)) {
      new Handler(Looper.getMainLooper())
              .post(new FeedbackMessageTask(this, feedback, 0));
    }
  }


  /**
   * Returns true once the confirm dialog is shown, which stops the caller's search through child
   * nodes. In tutorial mode (0) only the three tutorial labels, compared ignoring case, are
   * accepted.
   */
  public final boolean recordAction(
          int recordMode,
          AppScreen screen,
          final CharSequence eventClassName,
          final CharSequence eventText) {
    Logger3.tag(TAG).debug("recordAction 1");
    if (eventClassName == null || eventText == null) {
      return false;
    }
    Logger3.tag(TAG).debug("recordAction 2");
    if (this.recordMode == 0) {
      boolean tutoitem = false;
      Logger3.tag(TAG).debug("recordAction 3");
      for (Object item : this.tutorialItems) {
        final String text = (String) item;
        Logger3.tag(TAG).debug(
                "recordAction 4 %s %s",
                text,
                eventText);

        if (text.equalsIgnoreCase(eventText.toString())) {
          tutoitem = true;
          break;
        }
      }
      Logger3.tag(TAG).debug(
              "recordAction 5 tutoitem%s",
              tutoitem);

      if (!tutoitem) {
        return false;
      }
    }

    // Recording is switched off before the dialog opens, so further click events do not record
    // again.
    this.pendingRecord = null;
    this.recordMode = -1;

    final String packageName = screen.getPackageName();
    final String screenTitle = screen.getScreenTitle();
    final String resourceName = screen.getResourceName();

    if (this.progressOverlay != null) {
      this.progressOverlay.dismiss();
      this.progressOverlay = null;
    }

    final String text =
            String.format(
                    this.getString(NPFog.d(2131185773)),
                    packageName,
                    eventClassName,
                    eventText);

    if (this.actionDialog != null) {
      this.actionDialog.removeOverlay();
      this.actionDialog = null;
    }

    this.actionDialog = new Analytics(this.getBaseContext(), this.windowManager);
    this.actionDialog.showTitle(this.getString(NPFog.d(2131187083)));
    this.actionDialog.showSubtitle(text);

    final DismissListener onCancelClickListener = new DismissListener(this, 0);

    final String cancelText = this.getBaseContext().getString(NPFog.d(2131187005));
    this.actionDialog.showSecondaryAction(cancelText, onCancelClickListener);

    final ActionRecordTextClickListener onOKClickListener =
            new ActionRecordTextClickListener(
                    this,
                    recordMode,
                    packageName,
                    screenTitle,
                    resourceName,
                    eventClassName,
                    eventText);
    final String confirmText = this.getBaseContext().getString(NPFog.d(2131185969));
    this.actionDialog.showPrimaryAction(confirmText, onOKClickListener);
    this.actionDialog.showOverlay(this.getScreenSize());

    return true;
  }

  public final void recordTouchAction(
          final String packageName,
          final ArrayList points,
          final int pointStartX,
          final int pointStartY,
          final int pointEndX,
          final int pointEndY,
          final long duration,
          final String idResourceName,
          final String screenTitle) {
    if (!this.checkActionLimit(packageName)) {
      return;
    }

    final Rect rect = new Rect(pointStartX, pointStartY, pointEndX, pointEndY);
    int actionType = 0;

    // A stroke that stays near its start is a tap (0), or a press (1) if held over 100 ms. For
    // example a 250 ms hold gives 1. Anything that moves is a drag (6).
    if (TouchActionDialog.isNearPoint(pointStartX, pointStartY, pointEndX, pointEndY, points)) {
      if (duration > 100) {
        actionType = 1;
      }
    } else {
      actionType = 6;
    }

    final List actions = this.loadActions(false);
    this.addPaperAction(
            actions,
            packageName,
            new Action(
                    this.actionNum,
                    packageName,
                    screenTitle,
                    idResourceName,
                    rect,
                    points,
                    duration,
                    actionType,
                    0L),
            "PAPER_BOOK_ACTIONS");

    informActivity("eu.galsano.ubktouch.setting.ACTION_CUSTOM_ACTIONS_UPDATED", true);
    UbkUtil.showToastResource(this, 2131952079, Toast.LENGTH_SHORT);
  }










  /**
   * Null package, class and text on the action act as wildcards. The text is a regex searched
   * within the content description, or within the text only when there is no description. A
   * description that does not match does not fall back to the text.
   */
  public final boolean performOnNode(
          final AccessibilityNodeInfo nodeInfo,
          AccessibilityNodeWrapper node,
          final Action action) {
    final boolean found =
            (!node.visibleOnly || nodeInfo.isVisibleToUser()) &&
                    (action.getPackageName() == null ||
                            (nodeInfo.getPackageName() != null && nodeInfo.getPackageName().toString().equals(action.getPackageName()))) &&
                    (action.getClassName() == null ||
                            (nodeInfo.getClassName() != null && nodeInfo.getClassName().toString().equals(action.getClassName()))) && (action.getText() == null || (
                    nodeInfo.getContentDescription() != null
                            ? Pattern.compile(action.getText())
                            .matcher(String.valueOf(nodeInfo.getContentDescription()))
                            .find()
                            : nodeInfo.getText() != null
                                      && Pattern.compile(action.getText())
                            .matcher(String.valueOf(nodeInfo.getText()))
                            .find()
            ));
    if (found) {
      Logger3.tag(TAG)
              .debug(
                      "Node %s, %s",
                      nodeInfo.isClickable(),
                      action.getType());

      // click directly on clickable nodes, otherwise perform the action at the node center
      if (nodeInfo.isClickable() && action.getType() == 0) {
        if (this.prefs.getMainPref().is(AppSettings.CUSTOM_ACTION_FEEDBACK)
                && action.isCursorFeedback()) {
          final Rect r = new Rect();
          nodeInfo.getBoundsInScreen(r);
          ThreadPoolManager.runTask(new FeedbackTask(this, r, 0), 2);
        }

        String feedback = action.getFeedback();
        if (nodeInfo.getClassName() != null) {
          try {
            nodeInfo.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            if (!TextUtils.isEmpty(feedback)) {
              new Handler(Looper.getMainLooper())
                      .post(new FeedbackMessageTask(this, feedback, 0));
            }
          } catch (IllegalStateException e) {
            Logger3.tag(TAG)
                    .error(e, "performAction");
          }
        }

        node.actions = action.getChildren();
        node.retryCount = 0;
        node.performed = true;
      } else {
        final Rect r = new Rect();
        nodeInfo.getBoundsInScreen(r);
        final Point point = new Point(r.centerX(), r.centerY());
        this.performAction(action, node, point);
        return true;
      }
      return true;
    }
    return false;
  }




  /**
   * Tutorial recording uses mode 0 and the timeout task. Normal recording in startRecord uses mode
   * 1 and the reset task. Both show a 5 second count (5000 / 1000) and tick first after one
   * second.
   */
  public final void startTutorialRecord() {
    final AccessibilityNodeInfo rootInWindow = this.getRootNode();
    this.currentScreen = AccessibilityUtils.createAppScreen(rootInWindow,
            true, true);
    this.actionNum = 0;
    this.appInfo = new AppOpsEntry(this.getPackageName());
    this.recordMode = 0;

    if (this.progressOverlay == null) {
      this.progressOverlay =
              new ComponentHolder(this, this.windowManager, this.getScreenSize());
    }
    this.timeoutMillis = 5000;

    final ComponentHolder holder =
            this.progressOverlay;
    final Resources resources = this.getResources();
    final int timeoutSeconds = this.timeoutMillis / 1000;
    final Object[] args = new Object[]{timeoutSeconds};
    final String message = resources.getQuantityString(2131820545, timeoutSeconds, args);
    final TextView messageView = (TextView) holder.primary;
    if (messageView != null) {
      messageView.setText(message);
    }

    // Earlier countdown callbacks are removed so two countdowns never run at once.
    if (this.handler != null) {
      this.handler.removeCallbacksAndMessages(null);
    }

    this.handler = new Handler(Looper.getMainLooper());
    this.handler.postDelayed(this.timeoutTask, 1000L);
    if (rootInWindow != null) {
      rootInWindow.recycle();
    }
  }


  /**
   * While locked, at most two action groups may exist. With exactly two, a new action is only
   * allowed if it joins the existing group for the same action number and package. Fewer than two
   * always passes.
   */
  public final boolean checkActionLimit(final String packageName) {
    boolean isUnlocked = MiscUtils.isUnlocked(this.prefs);
    if (!isUnlocked) {
      List actions = this.loadActions(false);
      if (actions == null) {
        actions = new ArrayList();
      }

      if (actions.size() >= 2 && (actions.size() != 2 ||
              !(Stream.of(actions.toArray())
                              .filter(t -> ((Action) t).getNumAction() == this.actionNum)
                              .anyMatch(
                                      t ->
                                              ((Action) t)
                                                      .getPackageName()
                                                      .equals(packageName))))) {

        if (this.toastOverlay != null) {
          this.toastOverlay.dismiss();
          this.toastOverlay = null;
        }

        this.toastOverlay =
                UbkUtil.showPopup(
                        this.getBaseContext(),
                        this.windowManager,
                        MessageFormat.format(
                                AppUtil.getEscapedString(this.getBaseContext(), 2131953235), 2),
                        this.getScreenSize());
        return false;
      }
    }

    return true;
  }

  public final void scheduleReset(int menuId) {
    ThreadPoolManager.runTask(new TrackerSyncTask(this, menuId, 2), 2);
  }

  /**
   * Removes the auto cursor and the regular cursor and clears every trigger except menuId. An
   * exception from one clear ends the loop for the rest and is only logged.
   */
  public final void clearOtherCursors(int menuId) {
    Logger3.tag(TAG).debug("clearOtherCursorsSync");

    try {
      // Clear auto cursor
      final AutoCursor cursorMenu = this.cursorMenu;
      if (cursorMenu != null) {
        final CursorController controller = cursorMenu.controller;
        if (controller != null) {
          if (controller.cursorView != null) {
            controller.cursorView = null;
          }
          cursorMenu.controller = null;
        }

        cursorMenu.removeCursor();
        this.cursorMenu = null;
      }

      // Clear regular cursor
      final CursorOverlay cursorView = this.cursorView;
      if (cursorView != null) {
        Logger3.tag("UBK_Cursor")
                .debug("removeCursor");
        cursorView.cursorShown = false;
        cursorView.removeCursor();
        this.cursorView = null;
      }

      // Clear other triggers (keep current one)
      for (Map.Entry entry : (Set<Map.Entry>) ((ConcurrentHashMap) triggers.get()).entrySet()) {
        if (((Integer) entry.getKey()).intValue() != menuId) {
          ((TriggerBase) entry.getValue()).dismissMenu();
        }
      }
    } catch (RuntimeException e) {
      Logger3.tag(TAG)
              .error(e, "clearOtherCursorsSync");
    }
  }


  public final void showTriggerMenu(
          final String packageName, final String screenTitle, final String resourceName) {
    final WindowManager windowManager = this.windowManager;
    if (windowManager == null) {
      return;
    }
    final Point screenSize = this.getScreenSize();
    final TouchActionDialog dialog = new TouchActionDialog();
    dialog.title = packageName;
    dialog.windowManager = windowManager;
    dialog.label = screenTitle;
    dialog.tagName = resourceName;
    dialog.host = this;
    dialog.coordType = 0;
    dialog.showEditDialog(screenSize);
    this.cursorPanel = dialog;
  }

  /**
   * With neither a stored group nor a default for this action number, the trigger's own click runs
   * at once. Otherwise the stored actions run off the main thread, and the result is handled on
   * the callback executor.
   */
  public final void runActions(final List actions, boolean isTutorial) {
    boolean hasActionAdded = false;
    int actionNum = 0;

    actionNum = this.actionNum;
    for (Object a : actions) {
      Action action = (Action) a;
      if (action.getNumAction() == actionNum) {
        hasActionAdded = true;
        break;
      }
    }

    final boolean hasAppActionDefaultAction =
            this.prefs.getActionPref().hasAppActionDefaultAction(this.actionNum);

    if (!hasActionAdded && !hasAppActionDefaultAction) {
      this.performClick();
      CompletableFuture.completedFuture(null);
      return;
    }

    CompletableFuture.supplyAsync(
            new DelegatingSupplier(0, this), ThreadPoolManager.cachedExecutor)
            .thenCompose(
                    new AccessibilityActionHandler(
                            this, actions, isTutorial))
            .exceptionally(
                    new MappingFunction2(0))
            .whenCompleteAsync(
                    new AccessibilityCallback(
                            1, this), ThreadPoolManager.mainExecutor);
  }

  public final void removeOverlays() {
    if (this.progressOverlay != null) {
      this.progressOverlay.dismiss();
      this.progressOverlay = null;
    }

    if (this.toastOverlay != null) {
      this.toastOverlay.dismiss();
      this.toastOverlay = null;
    }

    if (this.menuOverlay != null) {
      this.menuOverlay.dismiss();
      this.menuOverlay = null;
    }

    if (this.actionDialog != null) {
      this.actionDialog.removeOverlay();
      this.actionDialog = null;
    }

    if (this.cursorPanel != null) {
      this.cursorPanel.dismiss();
      this.cursorPanel = null;
    }
  }


  /**
   * Sends the queued gestures one at a time. The callback calls back here for the next one. The
   * queue is dropped and the menu task scheduled once strokeCount passes 50 or the gesture was
   * cancelled. An empty queue just ends the chain.
   */
  public final void dispatchGestures(final int mId) {
    if (this.strokeCount > 50) {
      this.strokeCount = 0;
      this.touchStrokes.clear();
      this.dispatching = false;
      ThreadPoolManager.runTask(new TrackerSyncTask(this, mId, 0), 2);
    } else if (this.touchStrokes.isEmpty()) {
      this.strokeCount = 0;
      this.dispatching = false;
    } else if (this.gestureCancelled) {
      this.strokeCount = 0;
      this.touchStrokes.clear();
      this.dispatching = false;
      ThreadPoolManager.runTask(new TrackerSyncTask(this, mId, 0), 2);
    } else {
      try {
        this.dispatching = true;

        // dispatch one gesture at a time, the callback sends the next one
        this.dispatchGesture((GestureDescription) this.touchStrokes.remove(), new ContinueGestureCallback(this, mId), null);
      } catch (final IllegalArgumentException e) {
        Logger3.tag(TAG)
                .error(e, "dispatchGestures1");
      } catch (final IllegalStateException e) {
        Logger3.tag(TAG)
                .error(e, "dispatchGestures2");
      } catch (final Exception e) {
        Logger3.tag(TAG)
                .error(e, "dispatchGestures3");
      }
    }
  }

  /**
   * Same chain for the continued strokes from API 26. The menu task runs at the end only when
   * checkTrigger is set.
   */
  public final void dispatchGesturesContinue(final int mId, final boolean checkTrigger) {
    if (this.strokeCount > 50) {
      this.strokeCount = 0;
      this.curveStrokes.clear();
      this.dispatching = false;
      if (checkTrigger) {
        ThreadPoolManager.runTask(new TrackerSyncTask(this, mId, 0), 2);
      }
    } else if (this.curveStrokes.isEmpty()) {
      this.strokeCount = 0;
      this.dispatching = false;

      if (checkTrigger) {
        ThreadPoolManager.runTask(new TrackerSyncTask(this, mId, 0), 2);
      }
    } else {
      if (!this.gestureCancelled) {
        try {
          // dispatch one stroke at a time, the callback sends the next one
          final GestureDescription gesture =
                  new GestureDescription.Builder()
                          .addStroke((GestureDescription.StrokeDescription) this.curveStrokes.remove())
                          .build();

          final Path path = gesture.getStroke(0).getPath();
          final PathMeasure measure = new PathMeasure(path, false);
          final float[] nextStart = new float[]{0f, 0f};
          // Feedback is shown at the stroke's start only when both coordinates are non-zero. A
          // start on the top or left edge gets no feedback.
          if (checkTrigger) {
            measure.getPosTan(0f, nextStart, null);
            final float startX = nextStart[0];
            if (startX != 0f) {
              final float startY = nextStart[1];
              if (startY != 0f) {
                ThreadPoolManager.runTask(new StrokeFeedbackTask(this, mId, startX, startY), 2);
              }
            }
          }

          this.dispatching = true;
          this.dispatchGesture(
                  gesture,
                  new ContinueGestureCallback(
                          this, checkTrigger, measure, nextStart, mId),
                  null);
        } catch (final IllegalStateException e) {
          Logger3.tag(TAG)
                  .error(e, "dispatchGesturesContinue1");
        } catch (final IllegalArgumentException e) {
          Logger3.tag(TAG)
                  .error(e, "dispatchGesturesContinue2");
        } catch (final Exception e) {
          Logger3.tag(TAG)
                  .error(e, "dispatchGesturesContinue3");
        }
      } else {
        this.strokeCount = 0;
        this.curveStrokes.clear();
        this.dispatching = false;
        if (checkTrigger) {
          ThreadPoolManager.runTask(new TrackerSyncTask(this, mId, 0), 2);
        }
      }
    }
  }

  /**
   * Actions are grouped under one parent per action number and package. The new action joins a
   * matching parent or a new one labeled with the app name. The whole list is written back under
   * prefsName either way.
   */
  public final void addPaperAction(
          final List actions,
          final String packageName,
          final Action action,
          final String prefsName) {

    for (Object item : actions) {
      final Action a = (Action) item;
      if (a.getNumAction() == this.actionNum && a.getPackageName().equals(packageName)) {
        Logger3.tag(TAG)
                .debug(
                        "addAction to child appName%s newAction%s",
                        a.getAppName(),
                        action);
        a.addChild(action);
        PreferencesUtil.writePreference(null, prefsName, actions, false);
        return;
      }
    }

    // Create parent action with app metadata
    final int iconSize = AppUtil.iconSizePx;
    final PackageManager pm = this.getPackageManager();
    ApplicationInfo ai;
    try {
      ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
    } catch (final PackageManager.NameNotFoundException e) {
      ai = null;
    }

    // Unknown packages get a fixed fallback label instead of failing.
    final String label =
            ai != null ? (String) pm.getApplicationLabel(ai) : this.getString(NPFog.d(2131187092));

    Logger3.tag(TAG)
            .debug("addAction appName:%s", label);

    final Action parentAction = new Action(this.actionNum, label, packageName);
    parentAction.addChild(action);
    actions.add(parentAction);
    PreferencesUtil.writePreference(null, prefsName, actions, false);
  }




  public abstract void disableUi();

  public abstract void enableUi();


  public abstract void onActionChanged(String packageName);


  public abstract void drawSwipe(int startX, int startY, int endX, int endY);

  public abstract void stopRecording();

  public abstract void startRecording();

  public abstract void updateStatus(String pkg);

  public abstract void hideCursor();

  public abstract void drawPointer(int col, int row, int startX, int startY);

  public abstract void removeFromRecentsAndStopApp(String pkg);

  public abstract void setCursorVisible(boolean visible);

  public abstract void setTitle(String title);

  public abstract void hideCursorView();

  public abstract void showCursorView();

  public abstract void cancelGestures();

  public abstract void tapAt(Point point);

  public abstract void pressAt(Point point);

  public abstract void showCursorAt(int retryCount, Point point);

  public abstract void showFeedbackAt(Point point);

  public abstract void resetCursor();

  public abstract void drawCursor(int x, int y, int eventX, int eventY, int typeEnabled);

  public abstract void onServiceStop();

  public abstract void cancelTasks();

  public abstract void onCursorClicked(int actionType);

  public abstract void onCursorMoved(int requestCode);

  public abstract void onCursorHidden();

  @Override
  public void onAccessibilityEvent(final AccessibilityEvent event) {

    Logger3.tag(TAG)
            .debug(
                    "onAccessibilityEvent %s %s",
                    this.recordMode,
                    event.getEventType());

    boolean isScreenOn = true;

    // get information about a screen
    // only when recording
    if (this.recordMode >= 0) {
      if (this.currentScreen == null) {
        this.currentScreen = this.getCurrentScreen(
                true, true);
      }

      if (this.currentScreen == null) {
        this.currentScreen = AccessibilityUtils.createAppScreenFromEvent(event,
                true, true);
      }

      // A pending record is only made from a source whose bounds differ from the screen size in
      // both width and height, so sources the size of the whole screen are skipped.
      if (this.currentScreen != null && this.pendingRecord == null &&
              event.getSource() != null) {
        final Rect r = new Rect();
        event.getSource().getBoundsInScreen(r);
        if (this.screenSize != null && this.screenSize.x != r.width() &&
                this.screenSize.y != r.height()) {
          this.pendingRecord =
                  new Action(this.actionNum, this.currentScreen.getPackageName(),
                          this.currentScreen.getScreenTitle(),
                          this.currentScreen.getResourceName(), r, null, 50L, 0, 0L);
        }
      }

      // Event type 1 is a view click. The label is looked up on the source, then on its direct
      // children, then on the event itself.
      if (this.currentScreen != null && event.getEventType() == 1) {
        try {
          // get source
          final AccessibilityNodeInfo rootNode = event.getSource();
          if (rootNode != null) {
            // 1/3)
            CharSequence eventClassName = rootNode.getClassName();
            CharSequence eventText = rootNode.getContentDescription();

            if (eventText == null && rootNode.getText() != null) {
              eventText = rootNode.getText();
            }
            Logger3.tag(TAG)
                    .debug(
                            "2 -- packageName=" +
                                    this.currentScreen.getPackageName() +
                                    " className=" +
                                    eventClassName +
                                    " text=" +
                                    eventText + " alt=" + rootNode.getText());
            boolean skip =
                    this.recordAction(
                            this.recordMode,
                            this.currentScreen,
                            eventClassName,
                            eventText);

            // if nothing was recorded, search for text in children
            if (!skip) {
              for (int i = 0; i < rootNode.getChildCount(); i++) {
                // get child
                AccessibilityNodeInfo child = rootNode.getChild(i);
                if (child == null) continue;

                // 2/3)
                eventClassName = child.getClassName();
                eventText = child.getContentDescription();
                if (eventText == null && child.getText() != null) {
                  eventText = child.getText();
                }
                Logger3.tag(TAG)
                        .debug(
                                "3 -- packageName=" +
                                        this.currentScreen.getPackageName() +
                                        " className=" +
                                        eventClassName +
                                        " text=" +
                                        eventText + " alt=" + child.getText());
                skip =
                        this.recordAction(
                                this.recordMode,
                                this.currentScreen,
                                eventClassName,
                                eventText);

                if (skip) {
                  // stop searching in case we found the event text here
                  break;
                }

                // recycle once we are finished with the node
                child.recycle();
              }
            }

            rootNode.recycle();
          } else {
            // 3/3)
            CharSequence eventClassName = event.getClassName();
            CharSequence eventText = event.getContentDescription();

            // The event's text is used only when it has exactly one entry.
            if (eventText == null && event.getText().size() == 1) {
              eventText = event.getText().get(0);
            }
            Logger3.tag(TAG)
                    .debug(
                            "1 -- packageName=" +
                                    this.currentScreen.getPackageName() +
                                    " className=" +
                                    eventClassName +
                                    " text=" +
                                    eventText + " alt=" + event.getText());
            this.recordAction(
                    this.recordMode,
                    this.currentScreen,
                    eventClassName,
                    eventText);
          }
        } catch (final Exception x) {
          Logger3.tag(TAG)
                  .log("AccessibleService onAccessibilityEvent " + x);
        }
      }
    }

    // cleanup on screen off
    if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
      final int iconSize = AppUtil.iconSizePx;
      try {
        final PowerManager powerManager = (PowerManager) this.getSystemService("power");
        if (powerManager != null) {
          isScreenOn = powerManager.isInteractive();
        }
      } catch (SecurityException e) {
      }
      if (!isScreenOn) {
        this.removeOverlays();
      }
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Logger3.tag("UBK_AccessibleService6").debug(
            "onCreate");
  }

  /**
   * The shared executors are shut down and reject tasks afterward. instance is cleared so no
   * caller reaches a destroyed service.
   */
  @Override
  public void onDestroy() {
    IconDrawableCache.cleanupExecutor.shutdown();
    DrawableCache.cacheExecutor.shutdown();
    DrawableCache.clearCache();
    BaseAccessibleService.instance = null;
    super.onDestroy();
  }

  @Override
  public void onServiceConnected() {
    super.onServiceConnected();
    Logger3.tag(TAG)
            .debug("onServiceConnected Begin");

    this.windowManager = (WindowManager) this.getSystemService("window");
    this.screenSize = AppUtil.getScreenSize(this.windowManager);

    // informActivity with refresh reads this field, so it must be set before any refresh.
    instance = this;

    // Check if the service was just enabled (within 30 seconds of permission request)
    final Long noDate = 0L;
    final long permissionRequestTime =
            MmkvUtil.readLong("ACCESSIBILITY_PERMISSIONS_REQUEST_DATE", noDate);
    final long timeSinceRequest = System.currentTimeMillis() - permissionRequestTime;
    final boolean justEnabled = timeSinceRequest < 30000; // 30 seconds

    if (justEnabled) {
      // Reset the request time
      PreferencesUtil.writePreference(
              null, "ACCESSIBILITY_PERMISSIONS_REQUEST_DATE", noDate, false);

      // Notify about just-enabled service
      this.informActivity("ACCESSIBILITY_PERMISSIONS_JUST_ENABLED", false);
    } else {
      // Normal service launch notification
      this.informActivity("eu.galsano.ubktouch.setting.ACTION_SERVICE_LAUNCHED", false);
    }

    Logger3.tag(TAG)
            .debug("onServiceConnected End");

    if (PreferencesUtil.getBooleanSetting(AppSettings.NOTIFICATIONS_PANE_BEHAVIOUR)) {
      this.startPanelDetector();
    }
  }

  /**
   * Returns 1 (START_STICKY) for every intent, including null ones. Setting intents update the
   * stored value first, and only then is the action switched on.
   */
  @Override
  public int onStartCommand(final Intent intent, final int flags, final int startId) {
    {
      Logger3.tag(TAG)
              .debug(
                      "onStartCommand Custom %s",
                      intent == null ? "Intent is null" : intent.getAction());
    }

    if (intent == null || intent.getAction() == null) {
      return 1;
    }

    AppSettings preference = this.prefs.getMainPref().get(intent.getAction());
    if (preference != null) {
      switch (preference) {
        case NOTIFICATIONS_PANE_BEHAVIOUR:
          this.prefs.getMainPref().setPref(preference.getKey(), intent);
          if (PreferencesUtil.getBooleanSetting(AppSettings.NOTIFICATIONS_PANE_BEHAVIOUR)) {
            this.startPanelDetector();
          }
          break;

        case SHOW_DEBUG_LOG:
        case CUSTOM_ACTION_FEEDBACK:
        case MAX_TIME_BETWEEN_ACTION_AND_SUBACTION:
          this.prefs.getMainPref().setPref(preference.getKey(), intent);
          break;

        default:
          break;
      }
    }

    final String action = intent.getAction();
    switch (action) {
      case "eu.galsano.accessibilityservice.action.ACTION_RECORD_TOUCH_ACTION":
        this.recordTouchAction(
                intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PACKAGE_NAME"),
                (ArrayList) intent.getSerializableExtra("eu.galsano.ubktouch.INTENT_EXTRA_POINTS"),
                intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1),
                intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1),
                intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_X", -1),
                intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_Y", -1),
                intent.getLongExtra("eu.galsano.ubktouch.INTENT_EXTRA_DURATION", 50L),
                intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_ID_RESOURCE_NAME"),
                intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_SCREEN_TITLE"));
        break;

      case "eu.galsano.accessibilityservice.action.BACK":
        {
          Logger3.tag(TAG)
                  .debug("ACTION BACK FOR CUSTOM");
          this.removeOverlays();
          if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
          }
          this.recordMode = -1;
        }
        break;

      case "eu.galsano.accessibilityservice.action.ACTION_RESET_ALL":
        this.prefs.resetAll();
        break;

      case "eu.galsano.accessibilityservice.action.RELOAD_ACTIONS":
        this.paperActions = PreferencesUtil.readActionList("PAPER_BOOK_ACTIONS");
        break;

      case "eu.galsano.accessibilityservice.action.ACTION_RESET_APP_ACTION_DEFAULT_ACTIONS":
        this.prefs.getActionPref().resetAppActionDefaultActions();
        break;

      case "eu.galsano.accessibilityservice.action.RECORD_TUTO":
        startTutorialRecord();
        break;

      case "eu.galsano.accessibilityservice.action.REFRESH_ACTIONS":
        {
          this.loadActions(true);
          this.informActivity("eu.galsano.ubktouch.setting.ACTION_CUSTOM_ACTIONS_UPDATED", true);
        }
        break;

      case "eu.galsano.accessibilityservice.action.RELOAD_ACTIONS_TUTO":
        tutorialActions = PreferencesUtil.readActionList("PAPER_BOOK_TUTO_ACTIONS");
        break;

      case "eu.galsano.accessibilityservice.action.CUSTOM_TUTO":
        {
          this.actionNum = 0;
          extraValue = -1;
          triggerName = "NONE";
          this.appInfo = new AppOpsEntry(this.getPackageName());
          this.runActions(this.tutorialActions, true);
          break;
        }

      case "eu.galsano.accessibilityservice.action.CUSTOM":
        selectCustomAction(
                intent.getIntExtra(
                        "eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", 0),
                intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", -1));
        break;

      case "eu.galsano.accessibilityservice.action.ACTION_FULLSCREEN_TRIGGER":
        this.showTriggerMenu(
                intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PACKAGE_NAME"),
                intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_SCREEN_TITLE"),
                intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_ID_RESOURCE_NAME"));
        break;

      case "eu.galsano.accessibilityservice.action.RESET_TUTO":
        this.tutorialActions = new ArrayList();
        ThreadPoolManager.runTask(
                new RootServiceCommand("PAPER_BOOK_TUTO_ACTIONS", 0), 1);
        break;

      case "eu.galsano.accessibilityservice.action.RECORD":
        startRecord(
                intent.getIntExtra(
                        "eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", 0));
        break;

      case "eu.galsano.accessibilityservice.action.ACTION_RESET_CUSTOM_ACTIONS":
        this.prefs.getActionPref().resetCustomActions();
        break;

      default:
        break;
    }

    return 1;
  }



  /**
   * "NONE" means no trigger action. extraValue -1 runs the action directly. Any other value routes
   * it through that trigger's open menu and is then reset to -1 under the lock.
   */
  public final void performClick() {
    if (this.triggerName.equals("NONE")) {
      return;
    }

    final PieActionItem action = UbkUtil.unflattenMenuAction(this, this.triggerName, true);

    if (this.extraValue == -1) {
      action.action(
              this, MiscUtils.isUnlocked(this.prefs), BrightnessManager.getAccess(this.displayHelper));
      return;
    }

    synchronized (this) {
      try {
        if (((ConcurrentHashMap) this.triggers.get())
                .containsKey(this.extraValue)) {
          final TriggerBase trigger =
                  (TriggerBase) ((ConcurrentHashMap)
                          this.triggers.get())
                          .get(this.extraValue);
          if (trigger != null) {
            final AtomicReference menuReference = trigger.menuRef;
            if (menuReference.get() != null) {
              ((BaseMenuView) menuReference.get()).performAction(action);
            }
          }
        }
      } catch (RuntimeException e) {
        Logger3.tag(TAG)
                .error(e, "performClick");
      }
      this.extraValue = -1;
    }
  }

  public final void selectCustomAction(int actionNum, int triggerID) {
    this.actionNum = actionNum;
    this.extraValue = triggerID;
    final AccessibilityServiceInfo info = this.getServiceInfo();
    info.notificationTimeout = 0;
    this.setServiceInfo(info);

    triggerName = this.prefs.getActionPref().getCustomActionDefault(actionNum);
    if (triggerName == null) {
      triggerName = "NONE";
    }
    runActions(loadActions(false), false);
  }

  /**
   * The first action decides. A null package name always counts as another package.
   */
  public final boolean isOtherPackage(ArrayList actions) {
    return ((Action) actions.get(0)).getPackageName() == null ||
            !((Action) actions.get(0)).getPackageName().equals(this.appInfo.pkg);
  }

  /**
   * The list is read once and cached sorted. force re-reads it from storage.
   */
  public final ArrayList loadActions(boolean force) {
    if (this.paperActions == null || force) {
      this.paperActions = PreferencesUtil.readActionList("PAPER_BOOK_ACTIONS");
      Collections.sort(paperActions);
    }
    return this.paperActions;
  }

  public final void startRecord(int i) {
    final AccessibilityNodeInfo rootInWindow = this.getRootNode();
    this.currentScreen = AccessibilityUtils.createAppScreen(rootInWindow, true, true);
    this.actionNum = i;
    this.recordMode = 1;

    if (this.progressOverlay == null) {
      this.progressOverlay =
              new ComponentHolder(this, this.windowManager, this.getScreenSize());
    }
    this.timeoutMillis = 5000;

    final ComponentHolder holder =
            this.progressOverlay;
    final Resources resources = this.getResources();
    final int timeoutSeconds = this.timeoutMillis / 1000;
    final Object[] args = new Object[]{timeoutSeconds};
    final String message = resources.getQuantityString(2131820545, timeoutSeconds, args);
    final TextView messageView = (TextView) holder.primary;
    if (messageView != null) {
      messageView.setText(message);
    }

    if (this.handler != null) {
      this.handler.removeCallbacksAndMessages(null);
    }

    this.handler = new Handler(Looper.getMainLooper());
    this.handler.postDelayed(this.resetTask, 1000L);
  }

  /**
   * With a stored configuration, rotation 1 puts the short side as width. Every other rotation
   * puts the long side as width.
   */
  public final Point getScreenSize() {
    if (this.screenConfig != null) {
      if (this.screenConfig.rotation == 1) {
        return new Point(this.screenConfig.shortSide, this.screenConfig.longSide);
      }
      return new Point(this.screenConfig.longSide, this.screenConfig.shortSide);
    }
    return AppUtil.getRealScreenSize(this.windowManager);
  }

  /**
   * Returns null instead of throwing when the active window cannot be read.
   */
  public final AccessibilityNodeInfo getRootNode() {
    // fetch the root node of the active window
    AccessibilityNodeInfo rootNode = null;
    try {
      rootNode = this.getRootInActiveWindow();
    } catch (Exception x) {
      Logger3.tag(TAG)
              .error(
                      x, "getRootAccessibilityNodeInfoInActiveWindow");
    }
    return rootNode;
  }

  /**
   * The root node is recycled in every case. Null comes back on any failure.
   */
  public final AppScreen getCurrentScreen(final boolean withList, final boolean withText) {
    AccessibilityNodeInfo node = null;

    try {
      node = getRootNode();
      return AccessibilityUtils.createAppScreen(node, withList, withText);
    } catch (Exception ex) {
      Logger3.tag("UBK_AccessibleService2").logException(ex);
    } finally {
      if (node != null) {
        node.recycle();
      }
    }
    return null;
  }

  public final int getScreenRotation() {
    if (this.screenConfig != null) {
      return this.screenConfig.rotation;
    }
    return AppUtil.getScreenOrientation(this.windowManager);
  }

  /**
   * Broadcasts the action with this service as source. refresh also resets and rebuilds the menus
   * through instance, so instance must be a live AccessibleService then.
   */
  public final void informActivity(String action, boolean refresh) {
    Logger3.tag(TAG)
            .debug(
                    "informActivity action:%s updateMenu:%s",
                    action,
                    refresh);

    final Intent intent = new Intent();
    intent.setAction(action);
    intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", "AccessibleService");
    AppUtil.sendBroadcastWrapper(this, intent);

    if (refresh) {
      final AccessibleService service = (AccessibleService) instance;
      service.prefs.getActionPref().resetActions();
      service.resetCacheMenu();
      service.refreshMenus();
    }
  }
}
