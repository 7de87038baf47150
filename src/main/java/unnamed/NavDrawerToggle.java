/*
 * Drives a drawer toggle arrow and its accessibility text from drawer events. The constructor
 * picks a delegate: one wrapping the toolbar, whose navigation clicks go to a ViewClickDispatcher,
 * or else the activity's own. The arrow is built from the delegate's context, so the delegate must
 * be set first. Slide, open and close events all go through setArrowProgress, and open and close
 * also swap the description while updateDescription is true.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class NavDrawerToggle implements DrawerListener {

    public final DrawerArrowState arrowDrawable;
    public final ToggleDelegate delegate;
    public final DrawerLayout drawerLayout;
    public final int openDescRes;
    public final int closeDescRes;
    public Drawable homeIcon;
    public View.OnClickListener listener;
    public boolean updateDescription = true;
    public boolean warned = false;

    public NavDrawerToggle(final ActivitySettingsMain activity, final DrawerLayout drawerLayout, final Toolbar toolbar) {
        super();
        if (toolbar != null) {
            this.delegate = new AlertDialogBuilder(toolbar);
            toolbar.setNavigationOnClickListener(new ViewClickDispatcher(1, this));
        } else {
            this.delegate = activity.getDrawerToggleDelegate();
        }

        this.drawerLayout = drawerLayout;

        this.openDescRes = 2131952665;
        this.closeDescRes = 2131951858;
        this.arrowDrawable = new DrawerArrowState(this.delegate.getContext());
        this.homeIcon = this.delegate.getThemeUpIndicator();
    }

    public final void setHomeAsUpIndicator(final int resId, Drawable upDrawable) {
        // The warning is logged at most once per toggle, and only when the delegate reports the
        // navigation icon as hidden.
        if (!this.warned && !this.delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            this.warned = true;
        }
        this.delegate.setUpIndicator(resId, upDrawable);
    }

    /**
     * Progress 1 sets the flipped flag and 0 clears it, while values in between leave it as the
     * last end set it. invalidateSelf runs only when a value actually changes.
     */
    public final void setArrowProgress(final float progress) {
        final DrawerArrowState arrowDrawable = this.arrowDrawable;
        if (progress == 1.0F) {
            if (!arrowDrawable.flipped) {
                arrowDrawable.flipped = true;
                arrowDrawable.invalidateSelf();
            }
        } else if (progress == 0.0F) {
            if (arrowDrawable.flipped) {
                arrowDrawable.flipped = false;
                arrowDrawable.invalidateSelf();
            }
        }

        if (arrowDrawable.progress != progress) {
            arrowDrawable.progress = progress;
            arrowDrawable.invalidateSelf();
        }
    }

    @Override
    public void onDrawerOpened(final View drawerView) {
        this.setArrowProgress(1.0F);
        if (this.updateDescription) {
            // With the drawer open, the description switches to the close text, since closing is
            // now the available action.
            int i = this.closeDescRes;
            this.delegate.setDescription(i);
        }
    }

    @Override
    public void onDrawerSlide(final View drawerView, final float offset) {
        // Offsets are clamped to 0..1, so 1.3 becomes 1.0 and -0.2 becomes 0.0.
        this.setArrowProgress(Math.min(1.0F, Math.max(0.0F, offset)));
    }

    @Override
    public void onDrawerClosed(final View drawerView) {
        this.setArrowProgress(0.0F);
        if (this.updateDescription) {
            final int i = this.openDescRes;
            this.delegate.setDescription(i);
        }
    }

    @Override
    public void onDrawerStateChanged(final int newState) {
    }
}
