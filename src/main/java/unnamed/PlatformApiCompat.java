/*
 * Each method forwards one call or field read to a platform object and returns its result
 * unchanged. Most wrapped APIs arrived in Android 9 (API 28), and Type.getTypeName in Java 8, so
 * callers must check the platform version first.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.DisplayCutout;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * Static wrappers around platform APIs.
 */
public abstract class PlatformApiCompat {
    /**
     * Starts a builder from the paint; the with* methods return that same builder, so settings can
     * be chained before buildParams.
     */
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    /**
     * The value is one of the Layout break strategy constants.
     */
    public static int getBreakStrategy(PrecomputedText.Params params) {
        return params.getBreakStrategy();
    }

    public static int getHyphenationFrequency(PrecomputedText.Params params) {
        return params.getHyphenationFrequency();
    }

    /**
     * Returns the same builder it was given, with the setting applied.
     */
    public static PrecomputedText.Params.Builder withBreakStrategy(
            PrecomputedText.Params.Builder paramsBuilder, int breakStrategy) {
        return paramsBuilder.setBreakStrategy(breakStrategy);
    }

    public static PrecomputedText.Params.Builder withHyphenationFrequency(
            PrecomputedText.Params.Builder paramsBuilder, int hyphenationFrequency) {
        return paramsBuilder.setHyphenationFrequency(hyphenationFrequency);
    }

    public static PrecomputedText.Params.Builder withTextDirection(
            PrecomputedText.Params.Builder paramsBuilder,
            TextDirectionHeuristic textDir) {
        return paramsBuilder.setTextDirection(textDir);
    }

    public static TextPaint getTextPaint(PrecomputedText.Params params) {
        return params.getTextPaint();
    }

    public static TextDirectionHeuristic getTextDirection(PrecomputedText.Params params) {
        return params.getTextDirection();
    }

    /**
     * Derives a typeface from an existing family with an explicit weight, from 1 to 1000, and an
     * italic flag.
     */
    public static Typeface createTypeface(Typeface contents, int weight, boolean italic) {
        return Typeface.create(contents, weight, italic);
    }

    /**
     * Decides which of the next two arrays applies: with several signers use the APK contents
     * signers, otherwise the signing certificate history.
     */
    public static boolean hasMultipleSigners(SigningInfo signingInfo) {
        return signingInfo.hasMultipleSigners();
    }

    public static Signature[] getApkContentsSigners(SigningInfo signingInfo) {
        return signingInfo.getApkContentsSigners();
    }

    public static Signature[] getSigningCertificateHistory(SigningInfo signingInfo) {
        return signingInfo.getSigningCertificateHistory();
    }

    /**
     * Reads the field directly; it is null unless the PackageInfo was fetched with the signing
     * certificates flag.
     */
    public static SigningInfo getSigningInfo(PackageInfo packageInfo) {
        return packageInfo.signingInfo;
    }

    public static void setPaneTitle(AccessibilityNodeInfo accessibilityNodeInfo, CharSequence value) {
        accessibilityNodeInfo.setPaneTitle(value);
    }

    public static void setScreenReaderFocusable(AccessibilityNodeInfo accessibilityNodeInfo, boolean screenReaderFocusable) {
        accessibilityNodeInfo.setScreenReaderFocusable(screenReaderFocusable);
    }

    public static void setHeading(AccessibilityNodeInfo accessibilityNodeInfo, boolean value) {
        accessibilityNodeInfo.setHeading(value);
    }

    public static CharSequence getTooltipText(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getTooltipText();
    }

    public static int getWindowChanges(AccessibilityEvent event) {
        return event.getWindowChanges();
    }

    public static AccessibilityNodeInfo.AccessibilityAction getHideTooltipAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP;
    }

    public static AccessibilityNodeInfo.AccessibilityAction getShowTooltipAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP;
    }

    /**
     * Always passes true, so this wrapper cannot clear the heading state.
     */
    public static void setAccessibilityHeading(View view) {
        view.setAccessibilityHeading(true);
    }

    /**
     * Relies on the cutout's own hashCode, so equal cutouts give equal values.
     */
    public static int getCutoutHash(DisplayCutout displayCutout) {
        return displayCutout.hashCode();
    }

    /**
     * True when the current process runs isolated, with no permissions of its own.
     */
    public static boolean isIsolatedProcess() {
        return android.os.Process.isIsolated();
    }

    /**
     * Tasks given to this executor run on the app's main thread.
     */
    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    /**
     * Invokes the connection's callback directly, as the system does when a bound service returns
     * a null binder.
     */
    public static void onNullBinding(ServiceConnection serviceConnection, ComponentName componentName) {
        serviceConnection.onNullBinding(componentName);
    }

    public static SigningInfo getPackageSigningInfo(PackageInfo packageInfo) {
        return packageInfo.signingInfo;
    }

    public static int getWeight(Typeface typeface) {
        return typeface.getWeight();
    }

    /**
     * For parameterized types this gives names such as java.util.List<java.lang.String>.
     */
    public static String getTypeName(Type type) {
        return type.getTypeName();
    }

    /**
     * Messages posted to this handler are asynchronous, so sync barriers in the looper's queue do
     * not hold them back.
     */
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
