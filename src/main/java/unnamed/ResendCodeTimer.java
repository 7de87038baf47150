/*
 * Countdown of 900 ms, ticking every 100 ms, that shows the remaining time in the holder's text
 * view. When it ends, it clears that text and re-enables the resend button.
 */
package unnamed;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

public final class ResendCodeTimer extends CountDownTimer {
    public final ResendViewHolder holder;

    public ResendCodeTimer(ResendViewHolder resendViewHolder) {
        super(900L, 100L);
        this.holder = resendViewHolder;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        ResendViewHolder resendViewHolder = this.holder;
        // Views are only touched while the fragment is still added, since the timer can outlive
        // it.
        if (((RecordActionButtonFragment) resendViewHolder.fragment).isAdded()) {
            ((TextView) resendViewHolder.countdownText).setText("");
            ((Button) resendViewHolder.resendButton).setEnabled(true);
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        ResendViewHolder resendViewHolder = this.holder;
        androidx.fragment.app.Fragment fragment = (RecordActionButtonFragment) resendViewHolder.fragment;
        if (fragment.isAdded()) {
            ((TextView) resendViewHolder.countdownText).setText(String.format(fragment.getString(StringResources.click), Long.valueOf(j / 100)));
        }
    }
}
