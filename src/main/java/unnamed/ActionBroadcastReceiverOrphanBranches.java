package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The branch of ActionBroadcastReceiver that nothing builds and that cannot compile here: kind 2
 * (ActionsRefresher exists nowhere in the project). Nothing in the app creates an
 * ActionBroadcastReceiver of that kind. Moved unchanged out of ActionBroadcastReceiver; this file
 * stays out of the build.
 */
public abstract class ActionBroadcastReceiverOrphanBranches {
    public int kind;
    public Object target;

    public final void onReceive(Context context, Intent intent) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 2:
                ((ActionsRefresher) obj).refresh();
                return;
        }
    }
}
