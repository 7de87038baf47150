/*
 * Callbacks bound to the main settings activity. A Task completion resets the activity's pending
 * counter. A drawer item selection is stored and closes the drawer. applySplashTheme reads
 * splash-screen attributes from the activity theme and switches to the post-splash theme.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;

import android.content.res.Resources;
import android.view.MenuItem;
import android.util.TypedValue;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public class SplashThemeHelper implements OnCompleteListener<Void>, SplashScreenHost, NavigationView.OnNavigationItemSelectedListener {
    public final ActivitySettingsMain activity;

    public SplashThemeHelper(ActivitySettingsMain activitySettingsMain) {
        activity = activitySettingsMain;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // Runs on success and on failure alike; the task's result is never read.
        activity.pendingCount = 0;
    }

    /**
     * A drawer entry is kept as the pending selection and the drawer closes; the drawer listener
     * opens its page once the drawer is closed.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        activity.searchMenuItem = item;
        activity.drawerLayout.close();
        // Returning true tells NavigationView to show the item as selected.
        return true;
    }

    public void applySplashTheme() {
        // One TypedValue is reused for every lookup, so each resolveAttribute call overwrites the
        // previous result.
        TypedValue outValue = new TypedValue();
        ActivitySettingsMain activitySettingsMain = activity;
        Resources.Theme theme = activitySettingsMain.getTheme();
        theme.resolveAttribute(ThemeAttrs.windowSplashScreenBackground, outValue, true);
        if (theme.resolveAttribute(ThemeAttrs.windowSplashScreenAnimatedIcon, outValue, true)) {
            // The drawable is loaded only when the animated-icon attribute resolves. References
            // are followed because the last argument is true.
            ContextCompat.getDrawable(activitySettingsMain, outValue.resourceId);
        }
        theme.resolveAttribute(ThemeAttrs.splashScreenIconSize, outValue, true);
        // The theme changes only when the attribute resolves to a nonzero resource id, since zero
        // names no theme. Views inflated after setTheme use the new theme.
        if (theme.resolveAttribute(ThemeAttrs.postSplashScreenTheme, outValue, true) && outValue.resourceId != 0) {
            activitySettingsMain.setTheme(outValue.resourceId);
        }
    }
}
