/*
 * Redraws one of two icon buttons held by an EditHandlerHolder when refresh is called. Each time,
 * it passes the button, its tint and its current content description to
 * CoroutineIntrinsicsKt.refreshIcon.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class ContentDescriptionUpdater implements IconStateCallback {
    public final int kind;
    public final EditHandlerHolder owner;

    public ContentDescriptionUpdater(EditHandlerHolder editHandlerHolder, int i) {
        this.kind = i;
        this.owner = editHandlerHolder;
    }

    @Override
    public final void refresh() {
        // A kind of 0 selects the error icon and its tint. Every other value, not just 1, selects
        // the end icon and its tint.
        switch (kind) {
            case 0:
                EditHandlerHolder editHandlerHolder = owner;
                CheckableImageButton errorIconView = editHandlerHolder.errorIconView;
                CoroutineIntrinsicsKt.refreshIcon(errorIconView, editHandlerHolder.errorIconTint, errorIconView.getContentDescription());
                break;
            default:
                EditHandlerHolder editHandlerHolder2 = owner;
                CheckableImageButton endIconView = editHandlerHolder2.endIconView;
                CoroutineIntrinsicsKt.refreshIcon(endIconView, editHandlerHolder2.endIconTint, endIconView.getContentDescription());
                break;
        }
    }
}
