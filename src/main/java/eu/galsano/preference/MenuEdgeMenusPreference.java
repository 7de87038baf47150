/*
 * Renders one edge's four menu slots and four sub-menu slots inside a preference row, finding each
 * slot's views by resource names built from a prefix and the slot index. initAttributes reads
 * which edge this row shows and picks the layout. Then onBindViewHolder runs bindMenuButtons
 * twice, once for the menu views and once for the sub-menu views, with preference keys taken from
 * EdgeSettingKey.EDGES for that edge. Slot clicks and slot filling go to the listener, cast to
 * MenuEdgeMenusHost. resetMenuState clears the active flag and refreshes the row, so the next bind
 * draws it dimmed.
 */
package eu.galsano.preference;

import unnamed.AppUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import unnamed.EdgeSettingKey;
import unnamed.MenuEdgeMenusHost;
import unnamed.MenuEdgeMenusListener;
import androidx.preference.PreferenceViewHolder;
import unnamed.R;

public class MenuEdgeMenusPreference extends AdvancedPreference {
    /**
     * Cast to MenuEdgeMenusHost at every use, so any object stored here must implement that type
     * or the cast throws ClassCastException; while null, clicks and slot binding do nothing.
     */
    public MenuEdgeMenusListener listener;
    /**
     * Index into EdgeSettingKey.EDGES; it picks which edge's preference keys this row binds.
     */
    public int edgeIndex;

    @Override
    public void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GalsanoPreference, defStyleAttr, defStyleRes);
        // Falls back to 0 when the attribute is absent, as in the one-argument constructor, which
        // passes null attrs.
        edgeIndex = a.getInt(R.styleable.GalsanoPreference_indexEdge, 0);
        layoutResId = R.layout.menu_edges_menus_view_layout;
        // The TypedArray goes back to the system pool here, so it must not be read after this
        // line.
        a.recycle();
    }

    /**
     * The key argument is a view-id prefix and prefKey is a preference-key prefix. For key "menu_"
     * and i = 2, the container and label ids are named "menu_2_container" and "menu_2_label", and
     * the slot's preference key is prefKey followed by 2.
     */
    public final void bindMenuButtons(View holderView, String key, int indexEdge, String prefKey) {
        // Each edge has four menu slots
        for (int i = 0; i < 4; i++) {
            String app_package = holderView.getContext().getString(R.string.app_package);
            // The layout must define ids for slots 0 to 3 under each prefix, because the views
            // found below are used without null checks.
            int menuContainerId = holderView.getResources().getIdentifier(key + i + "_container", "id", app_package);
            int menuImageId = holderView.getResources().getIdentifier(AppUtils.appendInt(i, key), "id", getContext().getPackageName());
            int menuLabelId = holderView.getResources().getIdentifier(key + i + "_label", "id", getContext().getPackageName());

            View menuContainer = holderView.findViewById(menuContainerId);
            ImageView menuImage = holderView.findViewById(menuImageId);
            // The anonymous listeners need a final copy, since the loop variable i changes on each
            // pass.
            final int menuIndex = i;
            menuContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked when the tap happens, not when the row is bound, so
                    // a listener assigned after binding still gets clicks.
                    if (listener != null) {
                        ((MenuEdgeMenusHost) listener).onMenuClick(indexEdge, prefKey + menuIndex);
                    }
                }
            });

            menuImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        ((MenuEdgeMenusHost) listener).onMenuIconClick(indexEdge, prefKey + menuIndex);
                    }
                }
            });

            TextView menuLabel = holderView.findViewById(menuLabelId);
            // The host fills in the icon and the label for this slot's preference key.
            if (listener != null) {
                ((MenuEdgeMenusHost) listener).bindMenu(AppUtils.appendInt(i, prefKey), indexEdge, menuImage, menuLabel);
            }

            // Icons are fully opaque (255) while the row is active and drop to 100 of 255 while
            // inactive.
            int alpha = isActive() ? 255 : 100;
            menuImage.setImageAlpha(alpha);
        }

        // This runs at the end of both bindMenuButtons calls, and each time it dims the same two
        // slot-3 containers to 30 percent.
        if(!active){
            CardView previewMenu3 = holderView.findViewById(R.id.menu_3_container);
            CardView previewSubMenu3 = holderView.findViewById(R.id.sub_menu_3_container);
            previewMenu3.setAlpha(0.3f);
            previewSubMenu3.setAlpha(0.3f);
        }
    }

    public MenuEdgeMenusPreference(Context context) {
        super(context);
        initAttributes(context, null, 0, 0);
    }

    public MenuEdgeMenusPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0, 0);
    }

    public MenuEdgeMenusPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    public MenuEdgeMenusPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    public void resetMenuState() {
        this.active = false;
        refresh();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View holderView = holder.itemView;
        // The row itself takes no clicks or focus, so only the slot views respond to taps.
        holderView.setClickable(false);
        holderView.setFocusable(false);

        bindMenuButtons(holderView, "menu_", edgeIndex, EdgeSettingKey.EDGES[edgeIndex] + "_MENU_");
        bindMenuButtons(holderView, "sub_menu_", edgeIndex, EdgeSettingKey.EDGES[edgeIndex] + "_SUB_MENU_");
    }

}
