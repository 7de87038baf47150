/*
 * Base type that turns a float into a non-null display string.
 */
package unnamed;

import androidx.annotation.NonNull;

public abstract class FloatFormatter {
    @NonNull
    public abstract String format(float value);
}
