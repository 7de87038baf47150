package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import eu.galsano.ubktouch.service.AccessibleService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import eu.galsano.ubktouch.service.AccessibleServiceTest;

/** Job 10 runs from the service up to the slider's hidden view ids. */
@RunWith(RobolectricTestRunner.class)
public class VolumeSliderTest {

    @Test
    public void volumeSliderActionMakesTheSliderForTheStreamAtTheTouch() {
        AccessibleService service = AccessibleServiceTest.connectedService();
        service.onStartCommand(new Intent(service, AccessibleService.class)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_ADJUST_VOLUME_WITH_SLIDER")
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", 500)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", 1200)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_TYPE", AudioManager.STREAM_MUSIC), 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        VolumeSlider slider = service.volumeSlider;
        assertNotNull(slider);
        assertEquals(AudioManager.STREAM_MUSIC, slider.streamType);
        assertEquals(500, slider.centerX);
        assertEquals(1200, slider.centerY);
        // The slider's own views are looked up through hidden ids (np.NPFog.d), so show() stops
        // there and no window is added: the volume change itself can't be driven here.
    }
}
