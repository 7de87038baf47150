/*
 * Base for contracts that turn an input into an Intent and parse a result code plus Intent back;
 * createPrompt returns null unless overridden.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract {
    public CollectionItemInfoSupplier createPrompt(Context context, Object input) {
        return null;
    }

    public abstract Intent createIntent(Context context, Object input);

    public abstract Object getResult(int i, Intent intent);
}
