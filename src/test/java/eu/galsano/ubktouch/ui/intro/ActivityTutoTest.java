package eu.galsano.ubktouch.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.widget.Button;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.AccessibleServiceTest;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AccessibilityPermissionFragment;
import unnamed.ModeSelectorView;
import unnamed.ActionRecordTextClickListener;
import unnamed.ActionRecordClickListener;
import unnamed.Analytics;
import unnamed.PreferencesUtil;
import unnamed.RecordedActionsFragment;
import unnamed.RecordActionButtonFragment;
import unnamed.TutoStep6Fragment;
import unnamed.TutoTriggersFragment;

@RunWith(RobolectricTestRunner.class)
public class ActivityTutoTest {

    @Test
    public void firstRunOpensTheTutorialAndNextAdvancesUntilThePermissionSlide() {
        ActivitySettingsMain main = ActivitySettingsMainTest.start(false, null);
        Intent started = shadowOf(main).getNextStartedActivity();
        // The notification permission request comes first.
        while (started.getComponent() == null) started = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityTuto.class.getName(), started.getComponent().getClassName());

        ActivityTuto tuto = Robolectric.buildActivity(ActivityTuto.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tuto.currentIndex);
        tuto.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tuto.getCurrentSlide() instanceof AccessibilityPermissionFragment);
        // Without the accessibility permission the slide holds the user.
        tuto.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tuto.currentSlide instanceof AccessibilityPermissionFragment);
    }

    @Test
    public void arrivingJustAfterTheServiceWasEnabledSkipsTheIntroAndPermissionSlides() {
        ActivitySettingsMain main = ActivitySettingsMainTest.start(false,
            new Intent("ACCESSIBILITY_PERMISSIONS_JUST_ENABLED").putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", "AccessibleService"));
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started.getComponent() == null) started = shadowOf(main).getNextStartedActivity();

        ActivityTuto tuto = Robolectric.buildActivity(ActivityTuto.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tuto.getCurrentSlide() instanceof TutoTriggersFragment);

        // Next from the triggers slide opens slide 2, whose switches store the chosen menu style.
        // Its title is read through a hidden id (NPFog), which finds nothing, so that step stops.
        assertThrows(Resources.NotFoundException.class, tuto.nextButton::performClick);
        ModeSelectorView slide = (ModeSelectorView) tuto.getCurrentSlide();
        slide.binding.secondSwitch.setChecked(true);
        assertEquals(0, PreferencesUtil.readIntPref(-1, AppSettings.CHOOSE_UI.getKey() + "-1"));
        slide.binding.thirdSwitch.setChecked(true);
        assertFalse(slide.binding.secondSwitch.isChecked());
        assertEquals(2, PreferencesUtil.readIntPref(-1, AppSettings.CHOOSE_UI.getKey() + "-1"));
    }

    @Test
    public void slidesFourAndFiveListTheTapsRecordedOnTheirButtonAndSwitch() {
        PreferencesUtil.setPreference(RuntimeEnvironment.getApplication(), AppSettings.TUTO_DONE, Boolean.FALSE);
        ActivityTuto tuto = Robolectric.buildActivity(ActivityTuto.class).setup().get();
        AccessibleService service = AccessibleServiceTest.connectedService();
        int four = 0;
        while (!(tuto.introSlides.get(four) instanceof RecordActionButtonFragment)) four++;
        tuto.showSlide(four);
        RecordActionButtonFragment button = (RecordActionButtonFragment) tuto.getCurrentSlide();
        assertEquals("I'm a test button", ((Button) button.binding.button).getText().toString());

        // The service records a tap through its record dialog's OK button.
        service.actionDialog = new Analytics(service.getBaseContext(), service.windowManager);
        new ActionRecordTextClickListener(service, 0, tuto.getPackageName(), "Tutorial", null, "android.widget.Button", "I'm a test button").onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, button.binding.recyclerView.getAdapter().getItemCount());

        int five = 0;
        while (!(tuto.introSlides.get(five) instanceof RecordedActionsFragment)) five++;
        tuto.showSlide(five);
        RecordedActionsFragment slide = (RecordedActionsFragment) tuto.getCurrentSlide();
        slide.binding.switchView.setChecked(true);
        assertEquals("I'm on", slide.binding.switchView.getText().toString());
        service.actionDialog = new Analytics(service.getBaseContext(), service.windowManager);
        new ActionRecordTextClickListener(service, 0, tuto.getPackageName(), "Tutorial", null, "android.widget.Switch", "I'm on").onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, slide.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void slideSixListsTheTapRecordedOnItsImage() {
        PreferencesUtil.setPreference(RuntimeEnvironment.getApplication(), AppSettings.TUTO_DONE, Boolean.FALSE);
        ActivityTuto tuto = Robolectric.buildActivity(ActivityTuto.class).setup().get();
        int six = 0;
        while (!(tuto.introSlides.get(six) instanceof TutoStep6Fragment)) six++;
        tuto.showSlide(six);
        TutoStep6Fragment slide = (TutoStep6Fragment) tuto.getCurrentSlide();

        // The service records a tap on the image, by its bounds, through its record dialog's OK button.
        AccessibleService service = AccessibleServiceTest.connectedService();
        service.actionDialog = new Analytics(service.getBaseContext(), service.windowManager);
        new ActionRecordClickListener(service, 0, tuto.getPackageName(), "Tutorial", null, new Rect(10, 10, 74, 74)).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tuto.getString(2131953210), slide.binding.subtitleView.getText().toString());
        assertEquals(1, slide.binding.recyclerView.getAdapter().getItemCount());
    }
}
