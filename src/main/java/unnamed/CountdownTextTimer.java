/*
 * Shows a sub-second countdown in a text view for about 900 ms, refreshing every 100 ms, then
 * clears the text and enables the given button.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import np.NPFog;

public final class CountdownTextTimer extends CountDownTimer {
    public final View button;
    public final TextView textView;
    public final TutoStep6Fragment host;
    public CountdownTextTimer(TutoStep6Fragment host, TextView textView, View button) {
        super(900L, 100L);
        this.host = host;
        this.textView = textView;
        this.button = button;
    }

    @Override public final void onFinish() {
        this.textView.setText("");
        this.button.setEnabled(true);
    }

    @Override public final void onTick(long ds) {
        // Shows the remaining time in tenths of a second: with 850 ms left, ds / 100 gives 8,
        // which is passed to the host's format string.
        String msg = String.format(host.getString(NPFog.d(2131186954)), Long.valueOf(ds / 100L));
        this.textView.setText(msg);
    }
}
