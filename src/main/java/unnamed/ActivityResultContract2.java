/*
 * Base for contracts that build an Intent from an input and turn a result code and Intent into an
 * output.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ActivityResultContract2 {

    /**
     * Defaults to null; subclasses may override it.
     */
    public CollectionItemCompat getSynchronousResult(Context context, Object input) {
        return null;
    }

    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);
}
