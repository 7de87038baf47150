/*
 * Builds a Material-styled alert dialog on top of DialogBuilder. The constructor wraps the
 * caller's context in the Material theme overlay, reads the four background insets from the
 * MaterialAlertDialog style, and builds a surface-coloured shape drawable with the theme's dialog
 * corner radius. The setters store the message, items, adapter and click listener in the
 * AlertDialogParams payload, or pass titles and buttons to the base. create() then sets the base
 * dialog's window background to that drawable, inset by the stored margins. Insets and background
 * are fixed once the builder is constructed, so every dialog it creates shares them.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.InsetDialogOnTouchListener;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class AlertDialogBuilder extends DialogBuilder {
    /**
     * Left, top, right and bottom margins in pixels, already swapped for right-to-left layouts;
     * both the inset background and the touch listener use them.
     */
    public final Rect insets;

    public final MaterialShapeDrawable materialBackground;
    /**
     * The same style and attribute feed every styled-attribute lookup, the theme overlay and the
     * shape drawable, so all of them read the same MaterialAlertDialog values.
     */
    public static final int DEFAULT_STYLE_RES = StyleIds.MaterialAlertDialog_MaterialComponents;
    public static final int DEFAULT_STYLE_ATTR = androidx.appcompat.R.attr.alertDialogStyle;
    public static final int THEME_ATTR = com.google.android.material.R.attr.materialAlertDialogTheme;

    public AlertDialogBuilder(
            Context context,
            int overrideThemeResId) {
        super(
                createThemedContext(context),
                getOverridingThemeResId(context, overrideThemeResId));

        // From here on the context held in the payload is used instead of the constructor
        // argument.
        context = ((AlertDialogParams) payload).context;

        Resources.Theme theme = context.getTheme();

        int[] attributeSet = com.google.android.material.R.styleable.MaterialAlertDialog;

        int[] screenLessAttrs = {};

        // The theme checks (a compatible theme, the text appearances) of material's styled
        // attributes.
        ThemeEnforcement.obtainStyledAttributes(
                context, null, attributeSet, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES,
                screenLessAttrs).recycle();

        TypedArray a = context.obtainStyledAttributes(null, attributeSet, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);

        // Each inset falls back to the library's default dimension when the style does not set it.
        int insetStart =
                a.getDimensionPixelSize(
                        com.google.android.material.R.styleable.MaterialAlertDialog_backgroundInsetStart,
                        context
                                .getResources()
                                .getDimensionPixelSize(
                                        DimensionResources.mtrl_alert_dialog_background_inset_start));
        int insetTop =
                a.getDimensionPixelSize(
                        com.google.android.material.R.styleable.MaterialAlertDialog_backgroundInsetTop,
                        context
                                .getResources()
                                .getDimensionPixelSize(
                                        DimensionResources.mtrl_alert_dialog_background_inset_top));
        int insetEnd =
                a.getDimensionPixelSize(
                        com.google.android.material.R.styleable.MaterialAlertDialog_backgroundInsetEnd,
                        context
                                .getResources()
                                .getDimensionPixelSize(
                                        DimensionResources.mtrl_alert_dialog_background_inset_end));
        int insetBottom =
                a.getDimensionPixelSize(
                        com.google.android.material.R.styleable.MaterialAlertDialog_backgroundInsetBottom,
                        context
                                .getResources()
                                .getDimensionPixelSize(
                                        DimensionResources.mtrl_alert_dialog_background_inset_bottom));
        a.recycle();

        // Start and end map to left and right by layout direction. Example: start 24 and end 16
        // give left 24, right 16 in left-to-right, and left 16, right 24 in right-to-left.
        boolean isRtl =
                context.getResources().getConfiguration().getLayoutDirection()
                        == View.LAYOUT_DIRECTION_RTL;
        insets = new Rect(isRtl ? insetEnd : insetStart, insetTop, isRtl ? insetStart : insetEnd, insetBottom);

        // The class name is the label MaterialColors puts in its error when colorSurface cannot be
        // resolved.
        int colorSurface = MaterialColors.getColor(context,
                com.google.android.material.R.attr.colorSurface, AlertDialogBuilder.class.getCanonicalName()
        );

        a = context.obtainStyledAttributes(null, com.google.android.material.R.styleable.MaterialAlertDialog, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);

        int defaultValue = colorSurface;
        // The served material library's dialog style has no backgroundTint attribute, so the
        // surface colour is the fill.
        int backgroundTint = defaultValue;

        a.recycle();
        MaterialShapeDrawable bottomSheetBackground =
                new MaterialShapeDrawable(context, null, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);
        // The elevation overlay lets the drawable adjust its surface colour for elevation; the
        // elevation itself is set in create().
        bottomSheetBackground.initializeElevationOverlay(context);
        bottomSheetBackground.setFillColor(ColorStateList.valueOf(backgroundTint));
        // dialogCornerRadius exists only from API 28; below that the drawable keeps the corners of
        // its style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dialogCornerRadius = typedValue.getDimension(
                    ((AlertDialogParams) payload).context.getResources().getDisplayMetrics());
            // The radius is applied only when the attribute resolved to a dimension that is not
            // negative; otherwise the style's corner shape stays.
            if (typedValue.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0) {
                bottomSheetBackground.setShapeAppearanceModel(
                        bottomSheetBackground.getShapeAppearanceModel().withCornerSize(dialogCornerRadius));
            }
        }
        materialBackground = bottomSheetBackground;
    }

    // Theme overlay from the materialAlertDialogTheme attribute, or 0 when it is not set
    private static int getThemeOverlay(Context context) {
        TypedValue value = MaterialAttributes.resolve(context, THEME_ATTR);
        if (value == null) {
            return 0;
        }
        return value.data;
    }

    /**
     * The MaterialAlertDialog overlay is applied first, then the materialAlertDialogTheme overlay
     * is layered on top when set, so its values win.
     */
    private static Context createThemedContext(Context context) {
        int themeOverlay = getThemeOverlay(context);
        Context themedContext = MaterialThemeOverlay.wrap(context, null, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);
        if (themeOverlay != 0) {
            themedContext = new androidx.appcompat.view.ContextThemeWrapper(themedContext, themeOverlay);
        }
        return themedContext;
    }

    /**
     * A zero override means none: the theme from materialAlertDialogTheme is used instead, and
     * that is itself 0 when unset.
     */
    private static int getOverridingThemeResId(Context context, int overrideThemeResId) {
        if (overrideThemeResId == 0) {
            return getThemeOverlay(context);
        }
        return overrideThemeResId;
    }

    /**
     * getText keeps any styling in the string resource.
     */
    public void setMessage(int messageId) {
        ((AlertDialogParams) payload).message = ((AlertDialogParams) payload).context.getText(messageId);
    }

    @Override
    public DialogBuilder setTitle(int titleId) {
        return super.setTitle(titleId);
    }

    /**
     * Passes straight to the base setTitle.
     */
    public void setTitleRes(int titleId) {
        super.setTitle(titleId);
    }

    @Override
    public void setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // Both arguments are discarded and the base receives null for each; setNeutralButtonAction
        // is the method that forwards real text and a listener.
        super.setNeutralButton(null, null);
    }

    public void setNeutralButtonAction(String text, DialogButtonListener listener) {
        super.setNeutralButton(text, listener);
    }

    @Override
    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return super.setPositiveButton(textId, listener);
    }

    /**
     * The same as setPositiveButton(int, listener).
     */
    public void setPositiveButtonAction(int id, DialogInterface.OnClickListener action) {
        super.setPositiveButton(id, action);
    }

    @Override
    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        return super.setNegativeButton(textId, listener);
    }

    /**
     * The same as setNegativeButton(int, listener).
     */
    public void setNegativeButtonAction(int id, DialogInterface.OnClickListener action) {
        super.setNegativeButton(id, action);
    }

    /**
     * Items come from a string-array resource read as CharSequence. This shares itemClickListener
     * with setAdapterItems, so whichever of the two runs last decides the listener.
     */
    public void setSingleChoiceItems(int items_id, DialogClickHandler mClickHandler) {
        ((AlertDialogParams) payload).items = ((AlertDialogParams) payload).context.getResources().getTextArray(items_id);

        ((AlertDialogParams) payload).itemClickListener = mClickHandler;
    }

    /**
     * The listener goes into the same field that setSingleChoiceItems writes.
     */
    public void setAdapterItems(ArrayAdapter arrayAdapter, DialogInterface.OnClickListener listener) {
        ((AlertDialogParams) payload).adapter = arrayAdapter;

        ((AlertDialogParams) payload).itemClickListener = listener;
    }

    @Override
    public AlertDialogWrapper create() {
        // The window only exists after the base create, so background and touch handling are set
        // afterwards.
        AlertDialogWrapper alertDialogWrapper = super.create();
        Window window = alertDialogWrapper.getWindow();

        View decorView = window.getDecorView();

        if (materialBackground != null) {
            // The shape takes the decor view's elevation so its elevation overlay matches the
            // window.
            materialBackground.setElevation(
                    decorView.getElevation());
        }

        // The drawable is drawn inside the inset margins, and nothing is drawn in the margins
        // around the dialog.
        window.setBackgroundDrawable(new InsetDrawable(materialBackground, insets.left, insets.top, insets.right, insets.bottom));

        // Touches that land in the inset margins are treated as outside the visible dialog.
        decorView.setOnTouchListener(
                new InsetDialogOnTouchListener(alertDialogWrapper, insets));

        return alertDialogWrapper;
    }
}
