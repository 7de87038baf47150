package unnamed;

import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.ext.SdkExtensions;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

/**
 * Thin wrappers over platform calls from API 30, so callers must check the SDK level first.
 */
public abstract class Api30Compat {
    public static final void setFitsSystemWindows(Window window, boolean enabled) {
        window.setDecorFitsSystemWindows(enabled);
    }

    public static final void setInitialSurroundingText(EditorInfo $this$setInitialSurroundingText, CharSequence text) {
        // Offset 0 marks the text as starting at the beginning of the surrounding text.
        $this$setInitialSurroundingText.setInitialSurroundingSubText(text, 0);
    }

    public static final void setStateDescription(AccessibilityNodeInfo $this$setStateDescription, CharSequence desc) {
        $this$setStateDescription.setStateDescription(desc);
    }

    public static final CharSequence getStateDescription(AccessibilityNodeInfo $this$stateDescription) {
        return $this$stateDescription.getStateDescription();
    }

    public static final void getExtensionVersion(int extension) {
        SdkExtensions.getExtensionVersion(extension);
    }

    public static final void setEdgeToEdge(Window $this$setEdgeToEdge, boolean enabled) {
        View view = $this$setEdgeToEdge.getDecorView();
        int systemUiVisibility = view.getSystemUiVisibility();
        if (enabled) {
            // Clears bit 0x100 when enabled and sets it otherwise, then applies the same choice
            // through setDecorFitsSystemWindows.
            systemUiVisibility &= 0xFFFFFEFF;
        } else {
            systemUiVisibility |= 0x100;
        }
        view.setSystemUiVisibility(systemUiVisibility);
        $this$setEdgeToEdge.setDecorFitsSystemWindows(enabled);
    }

    /**
     * Builds an adaptive icon from the content URI without loading it here.
     */
    public static final Icon createAdaptiveIcon(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }
}
