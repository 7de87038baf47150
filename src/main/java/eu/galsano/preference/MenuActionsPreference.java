/*
 * Preference row showing two rows of action slots, a top row and a secondary row, whose icons,
 * labels and taps are handled by a MenuActionsListener. Each bind derives an edge index from the
 * key. setListeners then finds each slot's container, icon and label by resource name and forwards
 * binding and clicks with a key built from the edge index, a row identifier and the slot number.
 * UbikiTouchUtil.FLAVOR_CURSOR selects both the layout and whether each row has one slot or five.
 * disable and refresh force a rebind through notifyChanged, and hide removes the row from
 * whichever group holds it.
 */
package eu.galsano.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import unnamed.RootServiceHelper;
import androidx.preference.PreferenceViewHolder;

public class MenuActionsPreference extends AdvancedPreference {
    private MenuActionsListener menuEdgeMenusListener;
    /**
     * Recomputed from the key on every bind and passed to each listener call.
     */
    private int indexEdge = 0;

    public MenuActionsPreference(final Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public MenuActionsPreference(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public MenuActionsPreference(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public MenuActionsPreference(final Context context, final AttributeSet attrs,
                                 final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    public static MenuActionsListener getMenuActionsListener(MenuActionsPreference preference) {
        return preference.menuEdgeMenusListener;
    }

    /**
     * Depth-first search, by identity, for the group that directly contains this preference;
     * returns null when no group below root holds it.
     */
    private PreferenceGroup getParent(PreferenceGroup root) {
        for (int i = 0; i < root.getPreferenceCount(); i++) {
            Preference preference = root.getPreference(i);
            if (preference == this) {
                return root;
            } else if (preference instanceof PreferenceGroup) {
                PreferenceGroup parent = getParent((PreferenceGroup) preference);
                if (parent != null) {
                    return parent;
                }
            }
        }
        return null;
    }

    private void setListeners(View view, String alternativeName, int indexEdge, String key) {
        // Ids are resolved by name: alternativeName "menu_" with slot 0 gives menu_0_container,
        // menu_0 and menu_0_label. The container is looked up in the package named by
        // R.string.app_package, and the icon and label in the context's own package.
        if (UbikiTouchUtil.FLAVOR_CURSOR) {
            final String alternateClassPackage = view.getContext().getString(R.string.app_package);
            final int containerId = view.getResources().getIdentifier(alternativeName + "0_container", "id", alternateClassPackage);
            final int imageId = view.getResources().getIdentifier(alternativeName + "0", "id", getContext().getPackageName());
            final int labelId = view.getResources().getIdentifier(alternativeName + "0_label", "id", getContext().getPackageName());
            View container = view.findViewById(containerId);
            final ImageView image = (ImageView) view.findViewById(imageId);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be unset, so every callback is guarded; the slot key is the
                    // row key with the slot number appended.
                    if (menuEdgeMenusListener != null) {
                        menuEdgeMenusListener.onClickContainer(indexEdge, key + "0");
                    }
                }
            });
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (menuEdgeMenusListener != null) {
                        menuEdgeMenusListener.onClickIcon(indexEdge, key + "0");
                    }
                }
            });
            TextView subMenuLabel = (TextView) view.findViewById(labelId);
            if (menuEdgeMenusListener != null) {
                menuEdgeMenusListener.onBind(key + "0", indexEdge, image, subMenuLabel);
            }

            // When disabled, icons stay visible but are drawn at alpha 100 of 255.
            if (!isEnabled()) {
                image.setImageAlpha(100);
            } else {
                image.setImageAlpha(255);
            }

            // In this layout an inactive row dims only the first secondary slot.
            if (!activate) {
                CardView subMenuContainer0 = (CardView) view.findViewById(R.id.sub_menu_0_container);
                subMenuContainer0.setAlpha(0.3f);
            }
        } else {
            // Five slots per row, numbered 0 to 4, each getting the same lookups, listeners and
            // binding.
            for (int i = 0; i < 5; i++) {
                final String alternateClassPackage = view.getContext().getString(R.string.app_package);
                final int containerId = view.getResources().getIdentifier(alternativeName + i + "_container", "id", alternateClassPackage);
                final int imageId = view.getResources().getIdentifier(alternativeName + i, "id", getContext().getPackageName());
                final int labelId = view.getResources().getIdentifier(alternativeName + i + "_label", "id", getContext().getPackageName());
                View container = view.findViewById(containerId);
                final ImageView image = (ImageView) view.findViewById(imageId);
                // The anonymous listeners need an effectively final copy of the loop index.
                final int pos = i;
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuEdgeMenusListener != null) {
                            menuEdgeMenusListener.onClickContainer(indexEdge, key + pos);
                        }
                    }
                });
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuEdgeMenusListener != null) {
                            menuEdgeMenusListener.onClickIcon(indexEdge, key + pos);
                        }
                    }
                });
                TextView subMenuLabel = (TextView) view.findViewById(labelId);
                if (menuEdgeMenusListener != null) {
                    // For slot 2, for example, the listener receives key plus "2" together with
                    // that slot's icon and label.
                    menuEdgeMenusListener.onBind(key + i, indexEdge, image, subMenuLabel);
                }

                if (!isEnabled()) {
                    image.setImageAlpha(100);
                } else {
                    image.setImageAlpha(255);
                }
            }
            // An inactive row dims slots 3 and 4 of both rows to 30 percent opacity; this runs on
            // each of the two setListeners calls.
            if (!activate) {
                CardView menuContainer3 = (CardView) view.findViewById(R.id.menu_3_container);
                CardView subMenuContainer3 = (CardView) view.findViewById(R.id.sub_menu_3_container);
                menuContainer3.setAlpha(0.3f);
                subMenuContainer3.setAlpha(0.3f);
                CardView menuContainer4 = (CardView) view.findViewById(R.id.menu_4_container);
                CardView subMenuContainer4 = (CardView) view.findViewById(R.id.sub_menu_4_container);
                menuContainer4.setAlpha(0.3f);
                subMenuContainer4.setAlpha(0.3f);
            }
        }
    }

    public void disable() {
        // notifyChanged makes the list rebind this row, so onBindViewHolder applies the dimming.
        activate = false;
        notifyChanged();
    }

    public void hide(PreferenceScreen prefScreen) {
        // The search is recursive because the row may sit inside a nested group; if no group holds
        // it, the failure is reported through RootServiceHelper.
        PreferenceGroup root = getParent(prefScreen);
        if (root != null) {
            root.removePreference(this);
        } else {
            RootServiceHelper.throwRuntimeMessage("Couldn't find preference");
        }
    }

    @Override
    public void init(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.GalsanoPreference, defStyleAttr, defStyleRes);
        // The layout depends on the flavor flag, which also decides how many slots setListeners
        // wires.
        if (UbikiTouchUtil.FLAVOR_CURSOR) {
            setLayoutResource(R.layout.edge_actions_layout);
        } else {
            setLayoutResource(R.layout.menu_actions_layout);
        }
        attributes.recycle();
    }

    @Override
    public void onBindViewHolder(final PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        indexEdge = UbikiTouchUtil.getIndexAtEnd(getKey());

        final View layout = holder.itemView;
        // The row itself takes no clicks or focus, so taps land only on the slot containers and
        // icons.
        layout.setClickable(false);
        layout.setFocusable(false);

        if (UbikiTouchUtil.FLAVOR_CURSOR) {
            // Each row gets its own key prefix, the edge index followed by that row's identifier,
            // so the top and secondary slots of one edge report distinct keys.
            setListeners(layout, "menu_", indexEdge, indexEdge + PreferenceConstants.PreferenceKey.CLICK_IDENTIFIER.getKey());
            setListeners(layout, "sub_menu_", indexEdge, indexEdge + PreferenceConstants.PreferenceKey.LONG_CLICK_IDENTIFIER.getKey());
        } else {
            setListeners(layout, "menu_", indexEdge, indexEdge + PreferenceConstants.PreferenceKey.MENU_IDENTIFIER.getKey());
            setListeners(layout, "sub_menu_", indexEdge, indexEdge + PreferenceConstants.PreferenceKey.SUB_MENU_IDENTIFIER.getKey());
        }
    }

    public void refresh() {
        // Rebinding reruns setListeners, so the listener's onBind refreshes every icon and label.
        notifyChanged();
    }

    public void setMenuEdgeMenusListener(MenuActionsListener menuEdgeMenusListener) {
        this.menuEdgeMenusListener = menuEdgeMenusListener;
    }
}
