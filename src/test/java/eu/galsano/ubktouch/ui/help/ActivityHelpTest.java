package eu.galsano.ubktouch.ui.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.StringResources;
import unnamed.ViewIds4;

@RunWith(RobolectricTestRunner.class)
public class ActivityHelpTest {

    @Test
    public void helpEntryOfMiscPageListsTheFaq() {
        ActivitySettingsMain main = ActivitySettingsMainTest.start();
        ActivitySettingsMainTest.pick(main, ViewIds4.navigation_settings_misc).findPreference("HELP_PREF").performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityHelp.class.getName(), started.getComponent().getClassName());

        ActivityHelp activity = Robolectric.buildActivity(ActivityHelp.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.faqList;
        assertEquals(8, list.getAdapter().getItemCount());
        TextView question = list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds4.question);
        assertEquals(activity.getString(StringResources.question_custom_actions_stopped_working_app_update), question.getText().toString());
        // The third entry carries its link button.
        TextView button = list.findViewHolderForAdapterPosition(2).itemView.findViewById(ViewIds4.more_button_1);
        assertEquals(activity.getString(StringResources.label_accessibility_lag), button.getText().toString());
    }
}
