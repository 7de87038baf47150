/*
 * Runs a short countdown that shows the time left in a text view and re-enables a button when it
 * ends. Every view write is skipped once the fragment held in FlingRunnable is no longer added.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import np.NPFog;

public final class ButtonCountdownTimer extends CountDownTimer {
    public final FlingRunnable holder;

    public ButtonCountdownTimer(FlingRunnable flingRunnable) {
        // A 900 ms total with 100 ms ticks gives roughly nine onTick calls.
        super(900L, 100L);
        this.holder = flingRunnable;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        FlingRunnable holder = this.holder;
        if (((CountdownFragment) holder.fragment).isAdded()) {
            ((TextView) holder.textView).setText("");
            ((Button) holder.button).setEnabled(true);
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        FlingRunnable holder = this.holder;
        Fragment fragment = (CountdownFragment) holder.fragment;
        if (fragment.isAdded()) {
            // Remaining time in tenths of a second
            ((TextView) holder.textView).setText(String.format(fragment.getString(NPFog.d(2131186954)), Long.valueOf(j / 100)));
        }
    }
}
