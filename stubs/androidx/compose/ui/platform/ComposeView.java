// Stand-in for Jetpack Compose's ComposeView (androidx compose ui is not served): a plain frame
// that holds no composed content, so layouts and bindings that name it can inflate and cast.
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ComposeView extends FrameLayout {
    public ComposeView(Context context) {
        super(context);
    }

    public ComposeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
