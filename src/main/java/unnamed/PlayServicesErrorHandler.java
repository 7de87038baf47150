/*
 * Handles message 1 by asking the helper for an error code for the application context and
 * ServiceVersion.version. Codes 1, 2, 3 and 9 produce an error notification, which carries a
 * pending intent for the helper's resolution intent when there is one.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

public final class PlayServicesErrorHandler extends LooperHandler {
    public final Context appContext;
    public final ServiceErrorHelper helper;

    public PlayServicesErrorHandler(ServiceErrorHelper helper, Context context) {
        // Uses the calling thread's looper, or the main looper when the thread has none, so
        // construction works on any thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
        this.helper = helper;
        // Keeps the application context so the handler does not hold on to whatever context was
        // passed in.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            int status = ServiceVersion.version;
            ServiceErrorHelper helperInstance = this.helper;
            Context contextInstance = this.appContext;
            int hasGms = helperInstance.getErrorCode(contextInstance, status);
            int requiredVersion = ServiceAvailability.requiredVersion;
            
            // only these status codes lead to an error notification
            if (hasGms == 1 || 
                hasGms == 2 || 
                hasGms == 3 || 
                hasGms == 9) {
                
                Intent playIntent = helperInstance.getErrorResolution(hasGms, contextInstance, "n");
                // A null resolution intent gives a null action, and the notification is still
                // shown.
                PendingIntent action = (playIntent == null) ? null : PendingIntent.getActivity(contextInstance, 0, playIntent, 201326592);
                
                helperInstance.showErrorNotification(contextInstance, hasGms, action);
            }
        }
    }
}
