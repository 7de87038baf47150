/*
 * Classifies which System UI panel, if any, is on screen by inspecting the accessibility windows
 * the service reports. detectPanelType first estimates screen size from the furthest window edges,
 * then picks a large enough system window owned by com.android.systemui. It matches that window's
 * lowercased title against the quick settings and then the notification keyword sets. detectAsync
 * runs the same detection on ThreadPoolManager.executor and maps its result through
 * DetectionResultMapper.
 */
package unnamed;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import eu.galsano.ubktouch.service.SystemUiPanelType;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledExecutorService;

public final class SystemUiPanelDetector {
    public final BaseAccessibleService service;
    public final TaskDispatcher settings;
    public final Set notificationKeywords;
    public final Set quickSettingsKeywords;
    /**
     * Volatile so a value written on one thread is visible to readers on others; starts as NONE.
     */
    public volatile SystemUiPanelType panelType = SystemUiPanelType.NONE;
    public final java.util.concurrent.atomic.AtomicLong counter = new java.util.concurrent.atomic.AtomicLong();

    /**
     * Static, so every detector instance shares this single-threaded scheduler.
     */
    public static final ScheduledExecutorService scheduler =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(3));
    /**
     * A candidate must reach a quarter of the screen height and width; on a 2400-pixel-tall
     * screen, a window under 600 pixels tall is skipped.
     */
    private static final float APP_MIN_HEIGHT_FACTOR = 0.25F;
    private static final float APP_MIN_WIDTH_FACTOR = 0.25F;

    public SystemUiPanelDetector(BaseAccessibleService service, TaskDispatcher settings, Set notificationKeywords, Set quickSettingsKeywords) {
        this.service = service;
        this.settings = settings;
        this.notificationKeywords = notificationKeywords;
        this.quickSettingsKeywords = quickSettingsKeywords;
    }

    public final SystemUiPanelType detectPanelType() {
        java.util.List<AccessibilityWindowInfo> windows = service.getWindows();

        // A null or empty window list skips all work and yields NONE.
        if (windows != null && !windows.isEmpty()) {
            Rect rect = new Rect();
            // Screen size is taken as the largest bottom and right edge over all windows.
            int maxBottom = 0;
            int maxRight = 0;

            for (AccessibilityWindowInfo window : windows) {
                if (window != null) {
                    window.getBoundsInScreen(rect);
                    if (rect.bottom > maxBottom) {
                        maxBottom = rect.bottom;
                    }
                    if (rect.right > maxRight) {
                        maxRight = rect.right;
                    }
                }
            }

            // With no positive edge, display metrics are used instead; if they throw, -1 disables
            // the size check on that axis, since both checks require a positive bound.
            if (maxBottom <= 0) {
                try {
                    maxBottom = service.getResources().getDisplayMetrics().heightPixels;
                } catch (Exception e) {
                    Logger3.forTag("SystemUiPanelDetector").warn(e, "Impossible de récupérer la hauteur d'écran");
                    maxBottom = -1;
                }
            }

            if (maxRight <= 0) {
                try {
                    maxRight = service.getResources().getDisplayMetrics().widthPixels;
                } catch (Exception e) {
                    Logger3.forTag("SystemUiPanelDetector").warn(e, "Impossible de récupérer la largeur d'écran");
                    maxRight = -1;
                }
            }

            AccessibilityWindowInfo selectedWindow = null;
            AccessibilityWindowInfo fallbackWindow = null;

            for (AccessibilityWindowInfo window : windows) {
                // 3 is AccessibilityWindowInfo.TYPE_SYSTEM
                if (window != null && window.getType() == 3) {
                    CharSequence packageName = null;
                    // The root may be null; it is recycled in finally so it is released even if
                    // getPackageName throws.
                    AccessibilityNodeInfo root = window.getRoot();
                    if (root != null) {
                        try {
                            packageName = root.getPackageName();
                        } finally {
                            root.recycle();
                        }
                    }

                    if (packageName != null && "com.android.systemui".contentEquals(packageName)) {
                        // Reuses rect, overwriting bounds left from the first pass.
                        window.getBoundsInScreen(rect);
                        int height = rect.height();
                        int width = rect.width();

                        if (maxBottom > 0 && height < maxBottom * APP_MIN_HEIGHT_FACTOR) {
                            Logger3.forTag("SystemUiPanelDetector").debug("Height too thin screenHeight:%s height:%s", new Object[]{maxBottom, height});
                        } else if (maxRight > 0 && width < maxRight * APP_MIN_WIDTH_FACTOR) {
                            Logger3.forTag("SystemUiPanelDetector").debug("Width too thin screenWidth:%s width:%s", new Object[]{maxRight, width});
                        } else {
                            // The first large enough window becomes the fallback, while the first
                            // one that also has a non-empty title is preferred.
                            if (fallbackWindow == null) {
                                fallbackWindow = window;
                            }
                            if (selectedWindow == null) {
                                CharSequence title = window.getTitle();
                                if (title != null && title.length() > 0) {
                                    selectedWindow = window;
                                }
                            }
                        }
                    }
                }
            }

            AccessibilityWindowInfo bestWindow = selectedWindow != null ? selectedWindow : fallbackWindow;
            Logger3.forTag("SystemUiPanelDetector").debug("Best candidate:%s", new Object[]{bestWindow});

            if (bestWindow == null) {
                return SystemUiPanelType.NONE;
            }

            CharSequence title = bestWindow.getTitle();
            Logger3.forTag("SystemUiPanelDetector").debug("Title:%s", new Object[]{title});

            // Quick settings keywords are tried first, so a title matching both sets reports
            // QUICK_SETTINGS; only the title is lowercased, so a keyword with uppercase letters
            // never matches.
            if (title != null) {
                String normalizedTitle = title.toString().toLowerCase(Locale.ROOT);
                Logger3.forTag("SystemUiPanelDetector").debug("Title normalized:%s", new Object[]{normalizedTitle});

                for (String panelTypeStr : (Set<String>) quickSettingsKeywords) {
                    if (normalizedTitle.contains(panelTypeStr)) {
                        return SystemUiPanelType.QUICK_SETTINGS;
                    }
                }

                for (String panelTypeStr : (Set<String>) notificationKeywords) {
                    if (normalizedTitle.contains(panelTypeStr)) {
                        return SystemUiPanelType.NOTIFICATION_SHADE;
                    }
                }
            }

            // Reached when the chosen window has a null title or no keyword matches.
            return SystemUiPanelType.UNKNOWN_SYSTEM_PANEL;
        }

        return SystemUiPanelType.NONE;
    }

    public final CompletableFuture detectAsync() {
        // The returned future completes with whatever DetectionResultMapper produces from the
        // detection result.
        return CompletableFuture.supplyAsync(new DetectionTask(1, this), ThreadPoolManager.executor)
                .thenApply(new DetectionResultMapper(this, 0));
    }
}
