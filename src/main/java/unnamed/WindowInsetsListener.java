/*
 * Callback that receives window insets for a view and returns a WindowInsetsCompat result.
 */
package unnamed;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat);
}
