package eu.galsano.ubktouch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PreferencesUtil;
import unnamed.SettingsObserver;

@RunWith(RobolectricTestRunner.class)
public class MonitorServiceTest {

    @Test
    public void putsTheServiceBackWhenItIsRemovedFromTheSetting() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SECURE_SETTINGS);
        PreferencesUtil.writePreference(null, AppSettings.KEEP_ACCESSIBLITY_PERMISSION_RUNNING.getKey(), true, false);
        ActivitySettingsMainTest.start();
        Intent started = null;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (MonitorService.class.getName().equals(intent.getComponent().getClassName())) started = intent;
        }
        assertNotNull("the launcher starts the watchdog", started);
        // onCreate stops at the notification title, a hidden string id (np.NPFog.d) that finds
        // nothing here; the observer is registered as onCreate registers it.
        MonitorService service = Robolectric.buildService(MonitorService.class, started).get();
        Handler handler = new Handler(Looper.getMainLooper());
        service.mSettingsObserver = new SettingsObserver(service, handler, handler);
        app.getContentResolver().registerContentObserver(
                Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES), false, service.mSettingsObserver);

        // the user (or the system) turns the service off in the accessibility settings
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "");
        app.getContentResolver().notifyChange(Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES), null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("eu.galsano.ubktouch/eu.galsano.ubktouch.service.AccessibleService:",
                Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES));
        assertEquals("1", Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED));
    }
}
