package eu.galsano.ubktouch.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.service.AccessibleService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ActionFragment;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsChooseActionTest {

    /** Opens the chooser as a trigger's gesture row does, and clicks the row labelled {@code label} in the actions tab. */
    private static ActivitySettingsChooseAction choose(String key, String label) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySettingsChooseAction.class)
            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE", key)
            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", key);
        ActivitySettingsChooseAction activity = Robolectric.buildActivity(ActivitySettingsChooseAction.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ActionFragment actions = activity.adapters.get(1);
        FrameLayout parent = new FrameLayout(activity);
        for (int i = 0; i < actions.getCount(); i++) {
            android.view.View row = actions.getView(i, null, parent);
            if (label.equals(((android.widget.TextView) row.findViewById(eu.galsano.ubktouch.R.id.title)).getText().toString())) {
                row.performClick();
                break;
            }
        }
        return activity;
    }

    @Test
    public void twoActionsChosenForTwoSlotsAreSavedAndSentToTheService() {
        ActivitySettingsChooseAction first = choose("1CLICK", "Back");
        ActivitySettingsChooseAction second = choose("1LONG_CLICK", "Home");

        assertEquals("BACK", Prefs.readString("1CLICK", ""));
        assertEquals("HOME", Prefs.readString("1LONG_CLICK", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        assertEquals("1LONG_CLICK", shadowOf(second).getResultIntent().getData().toString());
        assertTrue(first.isFinishing() && second.isFinishing());
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AccessibleService.class.getName(), sent.getComponent().getClassName());
        assertEquals("1CLICK", sent.getAction());
    }

    @Test
    public void aCustomActionsDefaultSlotDoesNotOfferTheActionItReplaces() {
        ActivitySettingsChooseAction activity = choose("CUSTOM_ACTION_DEFAULT_ACTION_1", "");
        ActionFragment actions = activity.adapters.get(1);
        java.util.List<Object> offered = new java.util.ArrayList<>();
        for (int i = 0; i < actions.getCount(); i++) offered.add(actions.getItem(i));
        assertTrue(offered.contains(MenuActionNative.BACK));
        assertFalse("slot 1 replaces Home", offered.contains(MenuActionNative.HOME));
        assertEquals("None stays first", MenuActionNative.NONE, offered.get(0));
    }
}
