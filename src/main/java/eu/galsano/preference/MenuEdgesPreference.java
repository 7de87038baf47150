/*
 * Shows three edge buttons (left, right and bottom) in a preference row, and a tap on one moves
 * the hosting ActivitySettingsMain to that edge's settings page. bindEdgeButton wires each tap
 * through the listener, which is cast to MenuEdgesHost, and returns the button view.
 * onBindViewHolder collects the three buttons in order. When pulseEnabled is set, it waits for the
 * first layout pass, computes the centre of each button and starts a ripple pulse at those points.
 */
package eu.galsano.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuEdgesHost;
import unnamed.MenuEdgesListener;
import androidx.preference.PreferenceViewHolder;
import unnamed.R;
import unnamed.SettingsPage;

public class MenuEdgesPreference extends AdvancedPreference {
    /**
     * Cast to MenuEdgesHost when a tap happens; if it is null, taps do nothing.
     */
    public MenuEdgesListener listener;
    /**
     * Read only in onBindViewHolder, so it must be set before the row is bound to have any effect.
     */
    public boolean pulseEnabled = false;

    @Override
    public void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Attributes are ignored; the only setup is choosing the layout.
        layoutResId = R.layout.menu_edges_view_layout;
    }

    public MenuEdgesPreference(Context context) {
        super(context);
        layoutResId = R.layout.menu_edges_view_layout;
    }

    public MenuEdgesPreference(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor, which already sets the same layout.
        this(context, attrs, 0);
        layoutResId = R.layout.menu_edges_view_layout;
    }

    public MenuEdgesPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        layoutResId = R.layout.menu_edges_view_layout;
    }

    public MenuEdgesPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        layoutResId = R.layout.menu_edges_view_layout;
    }

    /**
     * The status string picks the target page. The button is returned so the caller can later read
     * its position for the pulse.
     */
    public final View bindEdgeButton(View holderView, int buttonId, int buttonSubtitle, final String status) {
        ImageView menuLeft = holderView.findViewById(buttonId);

        menuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    MenuEdgesHost host = (MenuEdgesHost) listener;
                    ActivitySettingsMain main;
                    SettingsPage page;
                    // Open the settings page of the tapped edge
                    switch (status) {
                        case "MENU_LEFT_PREF":
                            // requireActivity throws IllegalStateException if the host fragment is
                            // not attached, and the cast requires the activity to be
                            // ActivitySettingsMain.
                            main = (ActivitySettingsMain) host.fragment.requireActivity();
                            page = SettingsPage.SETTINGS_EDGE_LEFT;
                            break;
                        case "MENU_RIGHT_PREF":
                            main = (ActivitySettingsMain) host.fragment.requireActivity();
                            page = SettingsPage.SETTINGS_EDGE_RIGHT;
                            break;
                        case "MENU_BOTTOM_PREF":
                            main = (ActivitySettingsMain) host.fragment.requireActivity();
                            page = SettingsPage.SETTINGS_EDGE_BOTTOM;
                            break;
                        default:
                            return;
                    }
                    main.navigateTo(page, false);
                }
            }
        });
        return menuLeft;
    }

    @Override
    public void onBindViewHolder(final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        final View holderView = holder.itemView;
        holderView.setClickable(false);
        holderView.setFocusable(false);

        // Filled in the order left, right, bottom; these are the only views whose centres the
        // pulse uses.
        final List<View> views = new ArrayList<>();

        View menuLeft = bindEdgeButton(holderView, R.id.menu_left, R.string.left_side_subtitle, "MENU_LEFT_PREF");
        views.add(menuLeft);
        View menuRight = bindEdgeButton(holderView, R.id.menu_right, R.string.right_side_subtitle, "MENU_RIGHT_PREF");
        views.add(menuRight);
        View menuDown = bindEdgeButton(holderView, R.id.menu_bottom, R.string.bottom_side_subtitle, "MENU_BOTTOM_PREF");
        views.add(menuDown);

        if (pulseEnabled) {
            // Position and size are still zero before layout, so the centres are computed in a
            // one-time global layout callback.
            holderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The callback is removed before any other work, so the pulse starts once
                    // instead of on every later layout pass.
                    holderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    RipplePulseLayout pulseLayout = holderView.findViewById(R.id.pulse);

                    // Pulse around the center of each edge button
                    List<int[]> posPoints = new ArrayList<>();
                    for (View v : views) {
                        // Integer division halves the width, so a button at x 40.0 with width 101
                        // gives 40.0 + 50, which is a centre of 90.
                        int viewX = (int) (v.getX() + v.getWidth() / 2);
                        int viewY = (int) (v.getY() + v.getHeight() / 2);
                        posPoints.add(new int[]{viewX, viewY});
                    }
                    pulseLayout.startPulse();
                    pulseLayout.setPos(posPoints);
                }
            });
        }
    }

}
