/*
 * Static wrappers over Android API 30 calls for window inset fitting, editor surrounding text,
 * accessibility state descriptions, SDK extension versions and adaptive icons from content URIs.
 * Each method forwards to one platform call, except setEdgeToEdge, which also rewrites the decor
 * view's legacy system UI flags before delegating.
 */
package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.ext.SdkExtensions;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

public abstract class Api30Compat {
    public static final void setFitsSystemWindows(Window window, boolean enabled) {
        window.setDecorFitsSystemWindows(enabled);
    }

    public static final void setInitialSurroundingText(EditorInfo editorInfo, CharSequence text) {
        // The 0 is the sub-text start offset, so the text is reported as beginning at the very
        // start of the editor's content.
        editorInfo.setInitialSurroundingSubText(text, 0);
    }

    public static final void setStateDescription(AccessibilityNodeInfo node, CharSequence desc) {
        node.setStateDescription(desc);
    }

    public static final CharSequence getStateDescription(AccessibilityNodeInfo node) {
        return node.getStateDescription();
    }

    public static final void getExtensionVersion(int extension) {
        SdkExtensions.getExtensionVersion(extension);
    }

    public static final void setEdgeToEdge(Window window, boolean enabled) {
        View view = window.getDecorView();
        // Starts from the current flags so that bits other than LAYOUT_STABLE survive the write
        // back.
        int systemUiVisibility = view.getSystemUiVisibility();
        if (enabled) {
            // Clears SYSTEM_UI_FLAG_LAYOUT_STABLE when enabled and sets it otherwise, then applies the
            // same choice through setDecorFitsSystemWindows.
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        view.setSystemUiVisibility(systemUiVisibility);
        window.setDecorFitsSystemWindows(enabled);
    }

    public static final Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
