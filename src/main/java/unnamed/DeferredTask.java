/*
 * Runnable that performs one of two deferred actions chosen by kind, with its inputs held in the
 * generic owner, argument, payload and flag fields. Kind 0 reads an edge value from a list at
 * index flag and adds the given triggers to that edge of the edges settings fragment. Kind 1 shows
 * a message as a snackbar on a view, falling back to a toast. run casts the fields without checks,
 * so each constructor caller must supply types that match kind; any other kind does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import java.util.ArrayList;
import java.util.Objects;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object payload;
    public final int flag;

    /**
     * Kind 1 constructor: a duration of 1 gives a 4000 ms bar and any other value 2000 ms, while
     * the toast fallback receives the raw duration.
     */
    public DeferredTask(Activity activity, View view, String message, int duration) {
        this.kind = 1;
        this.owner = activity;
        this.argument = view;
        this.payload = message;
        this.flag = duration;
    }

    /**
     * General constructor; owner, argument and payload must have the types that run casts them to
     * for the chosen kind.
     */
    public DeferredTask(Object owner, Object argument, int flag, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                GravityDialogClickListener gravityDialogClickListener = (GravityDialogClickListener) this.owner;
                ArrayList indices = (ArrayList) this.argument;
                ArrayList triggers = (ArrayList) this.payload;
                EdgesSettingsFragment edgesFragment = gravityDialogClickListener.owner.host;
                // flag indexes the list, and the Integer found there picks the edge; only 3, 5 and
                // 80 act, so any other value adds nothing.
                int index = ((Integer) indices.get(this.flag));

                switch (index) {
                    case 3:
                        EdgesSettingsFragment.addTriggerToEdge(edgesFragment, 3, edgesFragment.getString(StringResources.upper_left).toLowerCase(), triggers);
                        break;
                    case 5:
                        EdgesSettingsFragment.addTriggerToEdge(edgesFragment, 5, edgesFragment.getString(StringResources.upper_right).toLowerCase(), triggers);
                        break;
                    case 80:
                        EdgesSettingsFragment.addTriggerToEdge(edgesFragment, 80, edgesFragment.getString(StringResources.bottom_right).toLowerCase(), triggers);
                        break;
                }
                return;
            case 1:
                Activity activity = (Activity) this.owner;
                View anchorView = (View) this.argument;
                String message = (String) this.payload;
                int duration = this.flag;

                // The snackbar is tried only while the activity is alive; the toast uses the
                // application context, so it does not depend on the activity.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    int snackbarDuration = duration == 1 ? 4000 : 2000;
                    try {
                        com.google.android.material.snackbar.Snackbar messageBar = com.google.android.material.snackbar.Snackbar.make(anchorView, message, snackbarDuration);
                        TextView textView = (TextView) messageBar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                        if (textView != null) {
                            // Lets long messages wrap across up to eight lines.
                            textView.setMaxLines(8);
                        }
                        messageBar.show();
                        return;
                    } catch (RuntimeException e) {
                        Logger2.tag("RichToast").error(e, "Snackbar failed");
                    }
                }
                // Falls back to a toast when the activity is gone or the bar could not be shown
                Toast.makeText(activity.getApplicationContext(), message, duration).show();
                return;
        }
    }
}
