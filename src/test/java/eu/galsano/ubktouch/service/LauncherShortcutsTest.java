package eu.galsano.ubktouch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import unnamed.ViewIds4;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherShortcutsTest {

    /** Starts the list for the request and taps the "execute action 2" entry. */
    static LauncherShortcuts pickSecondAction(Intent request) throws InterruptedException {
        LauncherShortcuts activity = Robolectric.buildActivity(LauncherShortcuts.class, request).setup().get();
        // The list is built off the main thread and posted back to it
        ViewGroup container = activity.findViewById(ViewIds4.reverseSawtooth);
        for (int i = 0; i < 50 && !(container.getChildAt(0) instanceof ListView); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListView list = (ListView) container.getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        int second = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (activity.getString(R.string.execute_action_2).equals(list.getItemAtPosition(i))) second = i;
        }
        assertTrue(list.performItemClick(list.getChildAt(second), second, second));
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void aLauncherCreatesAndTheHubPinsAShortcutThatRunsThePickedAction() throws InterruptedException {
        LauncherShortcuts activity = pickSecondAction(new Intent(RuntimeEnvironment.getApplication(), LauncherShortcuts.class)
            .setAction(Intent.ACTION_CREATE_SHORTCUT));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals(activity.getString(R.string.execute_action_2), result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent shortcut = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(StartServiceActivity.class.getName(), shortcut.getComponent().getClassName());
        assertEquals("eu.galsano.accessibilityservice.action.SHRTCT_RN", shortcut.getAction());
        assertEquals(1, shortcut.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", -1));
        // The icon is the launcher icon under the second action's own drawable, not the fallback
        Bitmap icon = result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);
        int own = BitmapFactory.decodeResource(activity.getResources(), 2131230972).getPixel(12, 12);
        assertEquals(own, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));

        // drawer -> Misc -> Shortcut pins the picked entry instead
        ActivitySettingsMain hub = ActivitySettingsMainTest.start();
        ActivitySettingsMainTest.pick(hub, ViewIds4.navigation_settings_misc).findPreference("MENU_MISC_SHORTCUT_PREF").performClick();
        pickSecondAction(ActivitySettingsMainTest.started(hub, "eu.galsano.ubktouch.action.PIN_SHORTCUT"));
        List<ShortcutInfoCompat> pinned = ShortcutManagerCompat.getShortcuts(hub, ShortcutManagerCompat.FLAG_MATCH_PINNED);
        assertEquals(1, pinned.size());
        assertEquals(activity.getString(R.string.execute_action_2), pinned.get(0).getShortLabel().toString());
        assertEquals("eu.galsano.accessibilityservice.action.SHRTCT_RN", pinned.get(0).getIntent().getAction());
        assertEquals(1, pinned.get(0).getIntent().getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", -1));
    }
}
