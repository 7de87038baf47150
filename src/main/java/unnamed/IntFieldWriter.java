package unnamed;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Sets insets of a given type on the platform builder.
 */
public class IntFieldWriter extends BaseWriter {
   public IntFieldWriter() {}

   public IntFieldWriter(WindowInsetsCompat compat) {
        super(compat);
    }

    @Override
    public void write(int type, Insets insets) {
        // The type is translated by IndexMapper.map before it reaches the platform builder.
        WindowInsetsHelper.setBuilderInsets(builder, IndexMapper.map(type), insets.getInsets());
    }
}
