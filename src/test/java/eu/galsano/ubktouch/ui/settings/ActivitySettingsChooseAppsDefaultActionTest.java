package eu.galsano.ubktouch.ui.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.ExperimentBuckets;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsChooseAppsDefaultActionTest {

    @Test
    public void listsTheAppsAndKeepsTheirDefaultActionForPro() throws Exception {
        ActivitySettingsChooseActionTest.addLaunchableApp("com.example.mail");
        // As the custom action's page opens it for its second action; the list loads off the main thread
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySettingsChooseAppsDefaultAction.class)
            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", 1);
        ActivitySettingsChooseAppsDefaultAction apps = Robolectric.buildActivity(ActivitySettingsChooseAppsDefaultAction.class, intent).setup().get();
        RecyclerView list = apps.findViewById(eu.galsano.ubktouch.R.id.list_view_layout);
        for (int i = 0; i < 50 && apps.adapter.getItemCount() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View mailRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(eu.galsano.ubktouch.R.id.pie_shortcut_label)).getText().toString().equals("com.example.mail")) mailRow = row;
        }
        assertNotNull("the launcher app is listed", mailRow);
        mailRow.performClick();
        assertFalse("unpaid", ExperimentBuckets.isPro());
        assertNull("an app's own default action is a Pro choice", shadowOf(apps).getNextStartedActivity());
    }
}
