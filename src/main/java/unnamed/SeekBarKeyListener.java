package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.preference.SeekBarPreference;

/**
 * Forwards key events to the SeekBar of the preference.
 */
public final class SeekBarKeyListener implements View.OnKeyListener {
    /**
     * Provides mAdjustable and mSeekBar for each key event.
     */
    public final SeekBarPreference seekBarPreference;

    public SeekBarKeyListener(SeekBarPreference seekBarPreference) {
        this.seekBarPreference = seekBarPreference;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //only handle key down events
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // When the preference is not adjustable, left and right are not consumed.
            if ((!seekBarPreference.mAdjustable) && ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT) || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT))) {
                return false;
            } else if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER)) {
                return false;
            } else if (seekBarPreference.mSeekBar != null) {
                //pass the event to the seekbar and also handle it
                return seekBarPreference.mSeekBar.onKeyDown(keyCode, event);
            }
        }

        return false;
    }
}
