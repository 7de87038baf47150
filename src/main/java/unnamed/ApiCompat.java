/*
 * Provides stateless static wrappers over newer Android APIs: content-receiving payloads, vibrator
 * managers, splash-screen views, rounded display corners, text shaping, strict-mode policy and
 * font weight adjustment, plus a delayed executor. Each wrapper is a single cast, instanceof test,
 * field read or platform call. Nothing is cached, so each result comes straight from the platform
 * object passed in, and a null argument fails inside the wrapped call. Callers chain the helpers,
 * such as newContentInfoBuilder, then the setters, then buildContentInfo, or shapeSpace, then
 * glyphCount or firstFont.
 */
package unnamed;

import android.content.ClipData;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.ContentInfo;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public abstract class ApiCompat {

    public static ContentInfo buildContentInfo(ContentInfo.Builder builder) {
        return builder.build();
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    /**
     * sourceFlags becomes the builder's source value, which getSource later reads back from the
     * built ContentInfo.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip,
                                                     int sourceFlags) {
        return new ContentInfo.Builder(clip, sourceFlags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * Plain cast: anything other than a ContentInfo throws ClassCastException.
     */
    public static ContentInfo asContentInfo (Object obj) {
        return (ContentInfo) obj;
    }

    public static ClipData getClip(ContentInfo obj) {
        return obj.getClip();
    }

    public static int getSource(ContentInfo obj) {
        return obj.getSource();
    }

    public static int getFlags(ContentInfo obj) {
        return obj.getFlags();
    }

    public static VibratorManager asVibratorManager (Object obj) {
        return (VibratorManager) obj;
    }

    public static Vibrator getDefaultVibrator(VibratorManager obj) {
        return obj.getDefaultVibrator();
    }

    public static boolean isSplashScreenView(View view) {
        return view instanceof SplashScreenView;
    }

    public static SplashScreenView asSplashScreenView(View view) {
        return (SplashScreenView) view;
    }

    public static View getRootView(SplashScreenView obj) {
        return obj.getRootView();
    }

    public static RoundedCorner getRoundedCorner(Display obj, int pos) {
        return obj.getRoundedCorner(pos);
    }

    /**
     * Top-left corner; the result is null when that corner is not rounded, so check it before
     * calling getRadius or getCenter.
     */
    public static RoundedCorner getFirstRoundedCorner(WindowInsets obj) {
        return obj.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT);
    }

    /**
     * Top-right counterpart of getFirstRoundedCorner.
     */
    public static RoundedCorner getSecondRoundedCorner(WindowInsets obj) {
        return obj.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }

    public static int getRadius(RoundedCorner obj) {
        return obj.getRadius();
    }

    /**
     * Returns the same value as getRadius.
     */
    public static int getRadiusCompat(RoundedCorner obj) {
        return obj.getRadius();
    }

    /**
     * Despite the name, this is the same unchecked cast as asVibratorManager.
     */
    public static VibratorManager asVibratorManagerChecked(Object obj) {
        return (VibratorManager) obj;
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes one space character: the text and the context both span index 0 to 1, drawn from
        // origin 0,0 left to right with this paint's font settings.
        return TextRunShaper.shapeTextRun(" ",0,1,0,1,0f,0f, false,paint);
    }

    public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }

    public static int getFontWeightAdjustment(Configuration config) {
        return config.fontWeightAdjustment;
    }

    public static int getPosition(RoundedCorner obj) {
        return obj.getPosition();
    }

    public static Point getCenter(RoundedCorner obj) {
        return obj.getCenter();
    }

    public static int glyphCount(PositionedGlyphs obj) {
        return obj.glyphCount();
    }

    public static Executor delayedExecutor(Executor obj) {
        // Tasks given to the returned executor run on obj only after a fixed 120 ms delay.
        return CompletableFuture.delayedExecutor(120L, TimeUnit.MILLISECONDS, obj);
    }

    public static Font firstFont(PositionedGlyphs positionedGlyphs) {
        // Font of glyph 0, so the glyphs must hold at least one glyph, which glyphCount can
        // confirm first.
        return positionedGlyphs.getFont(0);
    }

    public static Font.Builder newFontBuilder(Font obj) {
        return new Font.Builder(obj);
    }
}
