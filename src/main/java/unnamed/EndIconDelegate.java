/*
 * Base for end-icon behaviours attached to a text input layout. It captures the layout holder, the
 * input layout, its context and the icon button once, at construction. It then offers hooks that
 * subclasses override. Every hook here is a no-op or returns a neutral value (true, 0, false or
 * null), so a subclass only replaces what it needs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate {
    public final EditHandlerHolder endLayout;
    public final TextInputLayout inputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    /**
     * All four fields are read from endLayout here and are final, so a delegate stays bound to the
     * holder it was built with.
     */
    public EndIconDelegate(EditHandlerHolder endLayout) {
        this.inputLayout = endLayout.inputLayout;
        this.endLayout = endLayout;
        this.context = endLayout.getContext();
        this.endIconView = endLayout.iconButton;
    }

    public boolean isModeSupported(int mode) {
        return true;
    }

    public int getIconType() {
        return 0;
    }

    public int getIconDefaultStyle() {
        return 0;
    }

    public boolean shouldTintIcon() {
        return false;
    }

    public void initialize() {
    }

    public void setEditText(EditText editText) {
    }

    public void onAttach() {
    }

    public void onStop() {
    }

    public void onRemove() {
    }

    public void onEndIconVisibilityChanged(boolean isShown) {
    }

    public void onInitializeAccessibilityNodeInfo(NodeInfoCompat info) {
    }

    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    /**
     * True only for subclasses that also implement FadeTarget, so no override is needed to change
     * it.
     */
    public boolean isCustomIconMode() {
        return this instanceof FadeTarget;
    }

    /**
     * The create methods here return null, so a subclass that does not override them supplies no
     * listener of that kind.
     */
    public View.OnClickListener createClickListener() {
        return null;
    }

    public View.OnFocusChangeListener createFocusChangeListener() {
        return null;
    }

    public final void hideEndIcon() {
        endLayout.setEndIconVisible(false);
    }

    public View.OnFocusChangeListener createFocusListener() {
        return null;
    }

    public AccessibilityManager.TouchExplorationStateChangeListener createTouchExplorationListener() {
        return null;
    }

}
