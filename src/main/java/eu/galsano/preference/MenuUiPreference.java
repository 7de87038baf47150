/*
 * Shows five menu style choices, indexes 0 to 4, as image views in menu_ui_layout and passes their
 * binding and clicks to a MenuUiListener. On each bind, onBindViewHolder reads the edge gravity
 * saved for this preference's index. setListeners then finds each choice's image and label views
 * by resource name, swaps the image for a left, right or bottom variant, and wires the click. The
 * listener sits in one field: onBind uses it as it is at bind time, while clicks look it up again
 * when they happen. disable and refresh only ask for a rebind.
 */
package eu.galsano.preference;

import unnamed.StringFormatter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.Locale;

import androidx.preference.PreferenceViewHolder;
import unnamed.MiscUtils;

public class MenuUiPreference extends AdvancedPreference {
    /**
     * May stay null; every use checks it before calling.
     */
    private MenuUiListener menuUiListener;
    /**
     * Read from shared preferences on every bind; only LEFT, RIGHT and BOTTOM swap images, and any
     * other value keeps the layout's own drawables.
     */
    private int gravity = Gravity.LEFT;

    /////////////////////////////////////////////////////
    ///////// Constructors and initialization //////////
    //////////////////////////////////////////////////

    public MenuUiPreference(Context context) {
        super(context);
        // Each constructor ends in init with the same arguments it gave super, so every instance
        // gets the same layout whichever path built it.
        init(context, null, 0, 0);
    }

    public MenuUiPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public MenuUiPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    public MenuUiPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GalsanoPreference, defStyleAttr, defStyleRes);

        // The layout must hold, for each index 0 to 4, an image view and a label view under the
        // resource names setListeners builds at bind time.
        setLayoutResource(R.layout.menu_ui_layout);

        typedArray.recycle();
    }

    /////////////////////////////////////////////////////
    ///////// Class Behaviour //////////
    //////////////////////////////////////////////////

    // Currently unused
    private void moveSettingsIcon(View view, ImageView menuUiImageView) {
        ConstraintLayout menuLayout = ((ConstraintLayout) view);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(menuLayout);

        final boolean isLtr = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR;

        switch (gravity) {
            case Gravity.BOTTOM:
                constraintSet.setHorizontalBias(menuUiImageView.getId(), 0.5f);
                break;
            case Gravity.RIGHT:
                if (isLtr) {
                    constraintSet.setHorizontalBias(menuUiImageView.getId(), 0f);
                } else {
                    constraintSet.setHorizontalBias(menuUiImageView.getId(), 1f);
                }
                break;
            case Gravity.LEFT:
                if (isLtr) {
                    constraintSet.setHorizontalBias(menuUiImageView.getId(), 1f);
                } else {
                    constraintSet.setHorizontalBias(menuUiImageView.getId(), 0f);
                }
                break;
        }

        constraintSet.applyTo(menuLayout);
        menuLayout.setConstraintSet(null);
        menuLayout.requestLayout();
    }

    private View setListeners(View view, final int indexUi) {
        // Ids are looked up by name so one method serves all five indexes; getIdentifier gives 0
        // for a name it can't find, and findViewById then gives null.
        final int drawableBgImageViewId = view.getResources().getIdentifier(MiscUtils.concatIntPrefix(indexUi, "menu_ui_"), "id", getContext().getPackageName());
        final int drawableTextViewId = view.getResources().getIdentifier(StringFormatter.wrap(indexUi, "menu_ui_", "_label"), "id", getContext().getPackageName());
        ImageView drawableBgImageView = view.findViewById(drawableBgImageViewId);
        TextView drawableTextView = view.findViewById(drawableTextViewId);

        // Indexes 0, 1, 2 and 4 each have a left, right and bottom drawable; index 3, and any
        // gravity other than these three, keep the image the layout set.
        switch (gravity) {
            case Gravity.RIGHT:
                switch (indexUi) {
                    case 0:
                        drawableBgImageView.setImageResource(R.drawable.ic_pie_right);
                        break;
                    case 1:
                        drawableBgImageView.setImageResource(R.drawable.ic_curve_right);
                        break;
                    case 2:
                        drawableBgImageView.setImageResource(R.drawable.ic_wave_right);
                        break;
                    case 4:
                        drawableBgImageView.setImageResource(R.drawable.ic_edge_only_right);
                        break;
                }
                break;
            case Gravity.BOTTOM:
                switch (indexUi) {
                    case 0:
                        drawableBgImageView.setImageResource(R.drawable.ic_pie_bottom);
                        break;
                    case 1:
                        drawableBgImageView.setImageResource(R.drawable.ic_curve_bottom);
                        break;
                    case 2:
                        drawableBgImageView.setImageResource(R.drawable.ic_wave_bottom);
                        break;
                    case 4:
                        drawableBgImageView.setImageResource(R.drawable.ic_edge_only_bottom);
                        break;
                }
                break;
            case Gravity.LEFT:
                switch (indexUi) {
                    case 0:
                        drawableBgImageView.setImageResource(R.drawable.ic_pie_left);
                        break;
                    case 1:
                        drawableBgImageView.setImageResource(R.drawable.ic_curve_left);
                        break;
                    case 2:
                        drawableBgImageView.setImageResource(R.drawable.ic_wave_left);
                        break;
                    case 4:
                        drawableBgImageView.setImageResource(R.drawable.ic_edge_only_left);
                        break;
                }

        }

        // The listener is fetched when the tap happens, not captured now, so setting or clearing
        // it after binding still affects clicks.
        drawableBgImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MenuUiPreference.getMenuUiListener(MenuUiPreference.this) != null)
                    MenuUiPreference.getMenuUiListener(MenuUiPreference.this).onClickImage(indexUi);
            }
        });
        // Unlike clicks, onBind reaches only a listener already set when this bind runs; one set
        // later sees it at the next bind.
        if (menuUiListener != null)
            menuUiListener.onBind(indexUi, drawableBgImageView, drawableTextView);
        return drawableBgImageView;
    }

    public void disable() {
        // activate belongs to the base class; notifyChanged asks for this row to be rebound so the
        // new state shows.
        activate = false;
        notifyChanged();
    }

    public void refresh() {
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        int indexUi = UbikiTouchUtil.getIndexAtEnd(getKey());
        // indexUi is appended to the EDGE_GRAVITY key, so each indexed preference reads its own
        // gravity, with LEFT when none is saved.
        gravity = getSharedPreferences().getInt(AppSettings.EDGE_GRAVITY.getKey() + indexUi, Gravity.LEFT);

        final View root = holder.itemView;
        // The row takes no clicks or focus, so taps go to the individual choice images.
        root.setClickable(false);
        root.setFocusable(false);

        // Calls run 0 to 4, so the listener's onBind calls arrive in that order.
        setListeners(root, 0);
        setListeners(root, 1);
        setListeners(root, 2);
        setListeners(root, 3);
        setListeners(root, 4);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    ////// Listener section
    //////////////////////////////////////////////////////////////////////////////////////////////////

    public static MenuUiListener getMenuUiListener(MenuUiPreference self) {
        return self.menuUiListener;
    }

    public void setMenuUiListener(MenuUiListener menuUiListener) {
        this.menuUiListener = menuUiListener;
    }
}
