package unnamed;

import android.widget.Toast;

/**
 * Shows the feedback text of a custom action once it has run.
 */
public final class FeedbackMessageTask implements Runnable {
    public final BaseAccessibleService service;
    public final String message;
    public final int kind;

    public FeedbackMessageTask(BaseAccessibleService service, String message, int kind) {
        this.service = service;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
    }
}
