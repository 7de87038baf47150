package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.concurrent.Callable;

/**
 * Run by VolumeSlider.refreshSlider() for the media stream: true when media audio plays on a
 * Bluetooth device, which picks the stream's icon.
 */
public final class BrightnessCheckTask implements Callable<Boolean> {
    public final int kind;
    public final VolumeSlider slider;

    public BrightnessCheckTask(int kind, VolumeSlider slider) {
        this.kind = kind;
        this.slider = slider;
    }

    @Override
    public final Boolean call() {
        for (AudioDeviceInfo device : slider.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                return true;
            }
        }
        return false;
    }
}
