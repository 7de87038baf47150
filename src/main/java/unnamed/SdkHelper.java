/*
 * Static pass-through helpers for Android framework calls: predefined vibration effects,
 * foreground start with a service type, page-scroll accessibility actions, mandatory gesture
 * insets and small getters and casts. Each method makes one call, cast or field read and adds no
 * checks, so a null argument or wrong type surfaces as the framework's own exception.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.StatusBarManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.VibrationEffect;
import android.text.TextDirectionHeuristic;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.MonitorService;

import java.util.concurrent.Executor;

public abstract class SdkHelper {

    /**
     * Predefined haptic effects; the device decides the actual vibration pattern.
     */
    public static VibrationEffect createHeavyClickEffect() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK);
    }

    public static VibrationEffect createClickEffect() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK);
    }

    public static VibrationEffect createDoubleClickEffect() {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK);
    }

    public static TextDirectionHeuristic getTextDirection(final TextView metrics) {
        return metrics.getTextDirectionHeuristic();
    }

    public static boolean isColorStateListDrawable(final Drawable drawable) {
        return drawable instanceof ColorStateListDrawable;
    }

    /**
     * Casts without checking, so isColorStateListDrawable above is the test to make first; any
     * other drawable throws ClassCastException.
     */
    public static ColorStateListDrawable asColorStateListDrawable(final Drawable drawable) {
        return (ColorStateListDrawable) drawable;
    }

    public static ColorStateList getColorStateList(final ColorStateListDrawable drawable) {
        return drawable.getColorStateList();
    }

    /**
     * Both foreground starts pass notification id 101 and the special-use foreground type;
     * startForeground needs a nonzero id.
     */
    public static void startServiceForeground(final AccessibleService service, final Notification notification) {
        service.startForeground(101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }

    public static void startMonitorForeground(final MonitorService service, final Notification notification) {
        service.startForeground(101, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }

    public static Intent getBaseIntent(final ActivityManager.RecentTaskInfo info) {
        return info.baseIntent;
    }

    public static int getTaskId(final  ActivityManager.RunningTaskInfo info) {
        return info.taskId;
    }

    /**
     * Unchecked cast of a system service object; any other type throws ClassCastException.
     */
    public static StatusBarManager asStatusBarManager(final Object obj) {
        return (StatusBarManager) obj;
    }

    public static boolean isProjected(final Drawable drawable) {
        return drawable.isProjected();
    }

    /**
     * Return the framework's shared action constants for scrolling a node by one page in the named
     * direction.
     */
    public static AccessibilityNodeInfo.AccessibilityAction getPageUpAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageDownAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageLeftAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getPageRightAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
    }


    /**
     * Uses the executor-based bindService overload, so connection callbacks run on the given
     * executor; the flags are the fixed value 4225, and the result says whether the bind request
     * was accepted.
     */
    public static boolean bindServiceWithFlags(final Context context, final Intent intent, final Executor executor, final android.content.ServiceConnection connection) {
        return context.bindService(
                intent,
                4225,
                executor,
                connection);
    }

    public static String getOpPackageName(final Context context) {
        return context.getOpPackageName();
    }

    public static boolean isHorizontallyScrollable(final TextView metrics) {
        return metrics.isHorizontallyScrollable();
    }

    /**
     * The two wrappers differ only in which trailing argument is zero: this one passes
     * defStyleAttr with a zero style resource, and the next passes zero for the attribute with
     * defStyleRes as the resource.
     */
    public static void saveStyleableAttributes(
            final CoordinatorLayout coordinatorLayout,
            final Context context,
            final int[] attrs,
            final AttributeSet attributeSet,
            final TypedArray styleAttributes,
            final int defStyleAttr) {
        coordinatorLayout.saveAttributeDataForStyleable(
                context,
                attrs,
                attributeSet,
                styleAttributes,
                defStyleAttr,
                0);
    }

    public static void saveStyleableAttributesAtZero(final CoordinatorLayout coordinatorLayout, final Context context, final int[] styleable, final AttributeSet attrs, final TypedArray a, final int defStyleRes) {
        coordinatorLayout.saveAttributeDataForStyleable(
            context,
                styleable,
                attrs,
                a,
                0,
                defStyleRes);
    }

    /**
     * Insets of the areas where system gestures always take priority over the app.
     */
    public static Insets getMandatorySystemGestureInsets(final WindowInsets windowInsets) {
        return windowInsets.getMandatorySystemGestureInsets();
    }

    /**
     * Plain field reads of the Insets; each Alt variant returns the same field as its counterpart,
     * e.g. getTopInsetAlt and getTopInset both return insets.top.
     */
    public static int getLeftInset(final Insets insets) {
        return insets.left;
    }

    public static int getTopInset(final Insets insets) {
        return insets.top;
    }

    public static int getTopInsetAlt(final Insets insets) {
        return insets.top;
    }

    public static int getRightInset(final Insets insets) {
        return insets.right;
    }

    public static int getRightInsetAlt(final Insets insets) {
        return insets.right;
    }

    public static int getBottomInset(final Insets insets) {
        return insets.bottom;
    }

    public static int getBottomInsetAlt(final Insets insets) {
        return insets.bottom;
    }
}
