/*
 * Activity result contract taking ContractInput; createIntent casts its input first, and both
 * overrides end in throw null, which raises a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class IntentResultContract extends ActivityResultContract2 {
    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        throw null;
    }

    @Override
    public final Intent createIntent(Context context, Object obj) {
        ContractInput input = (ContractInput) obj;
        throw null;
    }
}
