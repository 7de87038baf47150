/*
 * Keeps click sounds for menu, trigger, cursor and recent-apps gestures loaded in a SoundPool,
 * according to the main preferences. reloadSounds reads one int setting per gesture. A nonzero
 * setting loads the matching short, long or double click resource, and zero unloads it. The pool
 * is created on the first nonzero setting. Once all settings are zero, it is released and every id
 * is reset. playSound then plays one of the loaded ids at a volume given in percent.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.SoundPool;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.service.AccessibleService;

public final class SoundEffectController {
    /**
     * Null until at least one gesture sound is enabled, and null again after all of them are
     * disabled.
     */
    public SoundPool soundPool;
    /**
     * Last values read from the preferences; zero means that gesture's sound is off.
     */
    public Integer menuShortPressSound;
    public Integer menuLongPressSound;
    public Integer triggerShortPressSound;
    public Integer triggerLongPressSound;
    public Integer triggerDoubleClickSound;
    public Integer cursorShortPressSound;
    public Integer cursorLongPressSound;
    public Integer recentAppsShortPressSound;
    public Integer recentAppsLongPressSound;
    public Integer recentAppsDoublePressSound;
    /**
     * Ids returned by soundPool.load, or -1 when nothing is loaded for that gesture. reloadSounds
     * uses -1 to choose between loading and unloading.
     */
    public int menuShortPressStreamId = -1;
    public int menuLongPressStreamId = -1;
    public int cursorShortPressStreamId = -1;
    public int cursorLongPressStreamId = -1;
    public int recentAppsShortPressStreamId = -1;
    public int recentAppsLongPressStreamId = -1;
    public int recentAppsDoublePressStreamId = -1;
    public int triggerShortPressStreamId = -1;
    public int triggerLongPressStreamId = -1;
    public int triggerDoubleClickStreamId = -1;

    public final AccessibleService service;
    public final AllPref settings;

    public SoundEffectController(AccessibleService service, AllPref settings) {
        this.settings = settings;
        this.service = service;
    }

    public void playSound(int streamId, int volume) {
        // Does nothing before the pool exists or when the id is -1, so callers can pass any id
        // field without checking it first.
        if (soundPool == null || streamId == -1) {
            return;
        }

        // The volume is a percentage, so 75 becomes 0.75 and is used for both left and right. The
        // sound plays at priority 1, with no loop and at normal rate.
        float fVolume = (float) volume / 100f;
        soundPool.play(streamId, fVolume, fVolume, 1, 0, 1f);
    }

    public void reloadSounds() { //Load Sounds
        
        // The comparisons with 0 below unbox these Integer fields.
        menuShortPressSound = settings.getMainPref().getInt(AppSettings.MENU_SHORT_PRESS_SOUND);
        menuLongPressSound = settings.getMainPref().getInt(AppSettings.MENU_LONG_PRESS_SOUND);
        triggerShortPressSound = settings.getMainPref().getInt(AppSettings.TRIGGER_SHORT_PRESS_SOUND);
        triggerLongPressSound = settings.getMainPref().getInt(AppSettings.TRIGGER_LONG_PRESS_SOUND);
        triggerDoubleClickSound = settings.getMainPref().getInt(AppSettings.TRIGGER_DOUBLE_CLICK_SOUND);
        cursorShortPressSound = settings.getMainPref().getInt(AppSettings.CURSOR_SHORT_PRESS_SOUND);
        cursorLongPressSound = settings.getMainPref().getInt(AppSettings.CURSOR_LONG_PRESS_SOUND);
        recentAppsShortPressSound = settings.getMainPref().getInt(AppSettings.RECENT_APPS_SHORT_PRESS_SOUND);
        recentAppsLongPressSound = settings.getMainPref().getInt(AppSettings.RECENT_APPS_LONG_PRESS_SOUND);
        recentAppsDoublePressSound = settings.getMainPref().getInt(AppSettings.RECENT_APPS_DOUBLE_PRESS_SOUND);

        // Any nonzero setting keeps or creates the pool; only when all ten are zero does the else
        // branch release it.
        if ((menuShortPressSound != 0 || menuLongPressSound != 0 || recentAppsShortPressSound != 0 ||
                recentAppsLongPressSound != 0 || cursorShortPressSound != 0 || cursorLongPressSound != 0 ||
                triggerShortPressSound != 0 || triggerLongPressSound != 0 || triggerDoubleClickSound != 0 ||
                recentAppsDoublePressSound != 0)) {

            // The pool is created once and then reused across reloads, so ids that are already
            // loaded stay valid.
            if (soundPool == null) {

                AudioAttributes aa = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();

                // With at most one stream, only one click sound plays at a time.
                soundPool = new SoundPool
                        .Builder()
                        .setAudioAttributes(aa)
                        .setMaxStreams(1)
                        .build();

            }

            // A sound is loaded only when it is not loaded yet, so repeated reloads don't load a
            // second copy. A zero setting unloads it and resets the id to -1. Every gesture below
            // follows the same pattern.
            if (menuShortPressSound != 0) {
                if (menuShortPressStreamId == -1)
                    menuShortPressStreamId = soundPool.load(service, SoundResource.click_short, 1);
            } else if (menuShortPressStreamId != -1) {
                soundPool.unload(menuShortPressStreamId);
                menuShortPressStreamId = -1;
            }

            if (menuLongPressSound != 0) {
                if (menuLongPressStreamId == -1)
                    menuLongPressStreamId = soundPool.load(service, SoundResource.click_long, 1);
            } else if (menuLongPressStreamId != -1) {
                soundPool.unload(menuLongPressStreamId);
                menuLongPressStreamId = -1;
            }

            // Gestures share the same click resources, but each loads and tracks its own id, so
            // one can be unloaded without affecting the others.
            if (triggerShortPressSound != 0) {
                if (triggerShortPressStreamId == -1)
                    triggerShortPressStreamId = soundPool.load(service, SoundResource.click_short, 1);
            } else if (triggerShortPressStreamId != -1) {
                soundPool.unload(triggerShortPressStreamId);
                triggerShortPressStreamId = -1;
            }

            if (triggerLongPressSound != 0) {
                if (triggerLongPressStreamId == -1)
                    triggerLongPressStreamId = soundPool.load(service, SoundResource.click_long, 1);
            } else if (triggerLongPressStreamId != -1) {
                soundPool.unload(triggerLongPressStreamId);
                triggerLongPressStreamId = -1;
            }

            // Double gestures use the double click resource; short and long gestures use the short
            // and long click resources.
            if (triggerDoubleClickSound != 0) {
                if (triggerDoubleClickStreamId == -1)
                    triggerDoubleClickStreamId = soundPool.load(service, SoundResource.click_double, 1);
            } else if (triggerDoubleClickStreamId != -1) {
                soundPool.unload(triggerDoubleClickStreamId);
                triggerDoubleClickStreamId = -1;
            }

            if (cursorShortPressSound != 0) {
                if (cursorShortPressStreamId == -1)
                    cursorShortPressStreamId = soundPool.load(service, SoundResource.click_short, 1);
            } else if (cursorShortPressStreamId != -1) {
                soundPool.unload(cursorShortPressStreamId);
                cursorShortPressStreamId = -1;
            }

            if (cursorLongPressSound != 0) {
                if (cursorLongPressStreamId == -1)
                    cursorLongPressStreamId = soundPool.load(service, SoundResource.click_long, 1);
            } else if (cursorLongPressStreamId != -1) {
                soundPool.unload(cursorLongPressStreamId);
                cursorLongPressStreamId = -1;
            }

            if (recentAppsShortPressSound != 0) {
                if (recentAppsShortPressStreamId == -1)
                    recentAppsShortPressStreamId = soundPool.load(service, SoundResource.click_short, 1);
            } else if (recentAppsShortPressStreamId != -1) {
                soundPool.unload(recentAppsShortPressStreamId);
                recentAppsShortPressStreamId = -1;
            }

            if (recentAppsLongPressSound != 0) {
                if (recentAppsLongPressStreamId == -1)
                    recentAppsLongPressStreamId = soundPool.load(service, SoundResource.click_long, 1);
            } else if (recentAppsLongPressStreamId != -1) {
                soundPool.unload(recentAppsLongPressStreamId);
                recentAppsLongPressStreamId = -1;
            }

            if (recentAppsDoublePressSound != 0) {
                if (recentAppsDoublePressStreamId == -1)
                    recentAppsDoublePressStreamId = soundPool.load(service, SoundResource.click_double, 1);
            } else if (recentAppsDoublePressStreamId != -1) {
                soundPool.unload(recentAppsDoublePressStreamId);
                recentAppsDoublePressStreamId = -1;
            }

        } else if (soundPool != null) {
            // Release frees every loaded sample at once, so the ids are reset without separate
            // unload calls.
            soundPool.release();
            soundPool = null;
            // Resetting to -1 makes the next reload load fresh ids into a new pool and makes
            // playSound ignore the old ones.
            menuShortPressStreamId = -1;
            menuLongPressStreamId = -1;
            triggerShortPressStreamId = -1;
            triggerLongPressStreamId = -1;
            cursorShortPressStreamId = -1;
            cursorLongPressStreamId = -1;
            recentAppsShortPressStreamId = -1;
            recentAppsLongPressStreamId = -1;
            triggerDoubleClickStreamId = -1;
            recentAppsDoublePressStreamId = -1;
        }

    }
}
