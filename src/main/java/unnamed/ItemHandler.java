/*
 * Insets builder callback that writes each inset into the platform builder, after passing i
 * through TypeMaskHelper.toMask and converting the insets with getInsets.
 */
package unnamed;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class ItemHandler extends InsetsCallbackBase {
    public ItemHandler() {
    }

    public ItemHandler(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }

    @Override
    public void applyInsets(int i, Insets insetsCompat) {
        WindowInsetsHelper.setBuilderInsets(this.platformBuilder, TypeMaskHelper.toMask(i), insetsCompat.getInsets());
    }
}
