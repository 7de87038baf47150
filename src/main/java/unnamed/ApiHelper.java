/*
 * Groups one-line static wrappers around platform classes for content info, render effects,
 * display corner shapes and view translation, so callers reach those classes only through these
 * methods. The methods hold no state and add no logic beyond the call each one forwards, apart
 * from the fixed arguments noted on them.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class ApiHelper {
    /**
     * Does nothing; it takes no arguments and returns nothing.
     */
    public static void noOp() {
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    /**
     * DECAL tile mode treats pixels outside the source bounds as transparent, so the blur fades
     * out at the edges rather than repeating or clamping edge pixels.
     */
    public static RenderEffect createBlurEffect(float f, float f2) {
        return RenderEffect.createBlurEffect(f, f2, Shader.TileMode.DECAL);
    }

    public static void clearRenderEffect(RenderNode renderNode) {
        // Passing null removes any effect previously set on the node.
        renderNode.setRenderEffect((RenderEffect) null);
    }

    public static void setRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        renderNode.setRenderEffect(renderEffect);
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        // Positions 0 and 1 are the top-left and top-right corners of RoundedCorner; the result is
        // null when the display reports no rounded corner there.
        return windowInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }

    public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        // Requests and responses use the same "android:text" key, so getTranslatedText finds the
        // value set here.
        builder.setValue("android:text", translationRequestValue);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }

    public static ViewTranslationRequest.Builder createTranslationRequestBuilder(AutofillId autofillId, long j) {
        return new ViewTranslationRequest.Builder(autofillId, j);
    }
}
