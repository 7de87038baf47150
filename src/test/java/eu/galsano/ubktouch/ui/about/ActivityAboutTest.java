package eu.galsano.ubktouch.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.model.about.Library;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ItemViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ActivityAboutTest {

    @Test
    public void aboutDrawerItemListsTheLibraries() {
        ActivitySettingsMain main = ActivitySettingsMainTest.start();
        ActivitySettingsMainTest.pick(main, R.id.navigation_about);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityAbout.class.getName(), started.getComponent().getClassName());

        ActivityAbout activity = Robolectric.buildActivity(ActivityAbout.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.libraries.size() >= 2);
        boolean gson = false;
        for (Object library : activity.libraries) gson |= "Gson".equals(((Library) library).getLibraryName());
        assertTrue(gson);
        // The app header plus one row a library.
        assertEquals(activity.libraries.size() + 1, activity.recyclerView.getAdapter().getItemCount());

        // The header's store button opens the store page; its licence button shows the licence text.
        ItemViewHolder header = (ItemViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(0);
        header.sixthButton.performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        header.fourthButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the changes button shows the changelog that ships with the app
        header.firstButton.performClick();
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "1.17.10", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue(!found.isEmpty());
    }
}
