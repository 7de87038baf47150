package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a view by the system bars' insets: 5 on top, 6 at the bottom, 7 on the left and right. */
public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int side;

    public InsetsPaddingListener(int side) {
        this.side = side;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        switch (side) {
            case 5:
                view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), view.getPaddingBottom());
                break;
            case 6:
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
                break;
            default:
                view.setPadding(bars.left, view.getPaddingTop(), bars.right, view.getPaddingBottom());
        }
        return insets;
    }
}
