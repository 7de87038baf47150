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

/**
 * Builds a Material-styled alert dialog whose window background is a shaped drawable with
 * theme-defined insets, fill colour and corner radius.
 */
public final class AlertDialogBuilder extends DialogBuilder {
    public final Rect insets;

    public final ShapeBackgroundDrawable materialBackground;
    public static final int DEFAULT_STYLE_RES = StyleIds.MaterialAlertDialog_MaterialComponents;
    public static final int DEFAULT_STYLE_ATTR = AttrIds2.alertDialogStyle;
    public static final int THEME_ATTR = AttrIds.materialAlertDialogTheme;

    public AlertDialogBuilder(
            Context context,
            int overrideThemeResId) {
        // The caller's context is wrapped before super runs, so the payload context carries the
        // dialog theme overlay. An override of 0 falls back to the materialAlertDialogTheme
        // overlay.
        super(
                createThemedContext(context),
                getOverridingThemeResId(context, overrideThemeResId));

        // From here on only the themed payload context is used, so every attribute below resolves
        // against the overlay and not the caller's theme.
        context = ((AlertDialogParams) payload).context;

        Resources.Theme theme = context.getTheme();

        int[] attributeSet = StyleableIds.MaterialAlertDialog;

        int[] screenLessAttrs = {};

        ThemeChecks.checkCompatibleTheme(
                context, null, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);
        ThemeChecks.checkTextAppearance(
                context, null, attributeSet, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES,
                screenLessAttrs);

        // Each inset comes from the style when it is set there, and from the matching dimension
        // resource when it is not.
        TypedArray a = context.obtainStyledAttributes(null, attributeSet, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);

        int insetStart =
                a.getDimensionPixelSize(
                        StyleableIds.MaterialAlertDialog_backgroundInsetStart,
                        context
                                .getResources()
                                .getDimensionPixelSize(
                                        DimensionResources.mtrl_alert_dialog_background_inset_start));
        int insetTop =
                a.getDimensionPixelSize(
                        StyleableIds.MaterialAlertDialog_backgroundInsetTop,
                        context
                                .getResources()
                                .getDimensionPixelSize(
                                        DimensionResources.mtrl_alert_dialog_background_inset_top));
        int insetEnd =
                a.getDimensionPixelSize(
                        StyleableIds.MaterialAlertDialog_backgroundInsetEnd,
                        context
                                .getResources()
                                .getDimensionPixelSize(
                                        DimensionResources.mtrl_alert_dialog_background_inset_end));
        int insetBottom =
                a.getDimensionPixelSize(
                        StyleableIds.MaterialAlertDialog_backgroundInsetBottom,
                        context
                                .getResources()
                                .getDimensionPixelSize(
                                        DimensionResources.mtrl_alert_dialog_background_inset_bottom));
        // The TypedArray is recycled before the next obtainStyledAttributes call and must not be
        // read after this line.
        a.recycle();

        // Start and end insets are mapped to physical sides. For example, start 24 and end 16
        // under RTL give left 16 and right 24.
        boolean isRtl =
                context.getResources().getConfiguration().getLayoutDirection()
                        == View.LAYOUT_DIRECTION_RTL;
        insets = new Rect(isRtl ? insetEnd : insetStart, insetTop, isRtl ? insetStart : insetEnd, insetBottom);

        // The surface colour is only the fallback fill, used when the style sets no
        // backgroundTint.
        int colorSurface = ThemeColors.getColor(context,
                ActivityPermissions.resolveRequiredAttribute(AttrIds.colorSurface, context, AlertDialogBuilder.class.getCanonicalName())
        );

        a = context.obtainStyledAttributes(null, StyleableIds.MaterialAlertDialog, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);

        int defaultValue = colorSurface;
        int backgroundTint = a.getColor(
                StyleableIds.MaterialAlertDialog_backgroundTint, defaultValue
        );

        a.recycle();
        ShapeBackgroundDrawable bottomSheetBackground =
                new ShapeBackgroundDrawable(context, null, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);
        bottomSheetBackground.initializeElevationOverlay(context);
        bottomSheetBackground.setFillColor(ColorStateList.valueOf(backgroundTint));
        // android.R.attr.dialogCornerRadius exists only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dialogCornerRadius = typedValue.getDimension(
                    ((AlertDialogParams) payload).context.getResources().getDisplayMetrics());
            // The radius is applied only when the attribute resolves to a non-negative dimension.
            // Otherwise the shape keeps the corners from its style.
            if (typedValue.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0) {
                bottomSheetBackground.setShapeAppearanceModel(
                        bottomSheetBackground.drawableState.shapeAppearanceModel.withCornerSize(dialogCornerRadius));
            }
        }
        materialBackground = bottomSheetBackground;
    }

    // Theme overlay from the materialAlertDialogTheme attribute, or 0 when it is not set
    private static int getThemeOverlay(Context context) {
        TypedValue value = ActivityPermissions.resolveAttribute(context.getTheme(), THEME_ATTR);
        if (value == null) {
            return 0;
        }
        return value.data;
    }

    /**
     * The materialAlertDialogTheme overlay, when set, wraps the already wrapped context, so it
     * sits on top of the default style.
     */
    private static Context createThemedContext(Context context) {
        int themeOverlay = getThemeOverlay(context);
        Context themedContext = ThemeOverlays.wrap(context, null, DEFAULT_STYLE_ATTR, DEFAULT_STYLE_RES);
        if (themeOverlay != 0) {
            themedContext = new ThemedContextWrapper(themedContext, themeOverlay);
        }
        return themedContext;
    }

    private static int getOverridingThemeResId(Context context, int overrideThemeResId) {
        if (overrideThemeResId == 0) {
            return getThemeOverlay(context);
        }
        return overrideThemeResId;
    }

    /**
     * The text is resolved through the themed payload context.
     */
    public void setMessage(int messageId) {
        ((AlertDialogParams) payload).message = ((AlertDialogParams) payload).context.getText(messageId);
    }

    // Always throws a NullPointerException
    @Override
    public DialogBuilder setTitle(int titleId) {
        throw null;
    }

    /**
     * Passes straight to the base setTitle. The override of setTitle(int) throws.
     */
    public void setTitleRes(int titleId) {
        super.setTitle(titleId);
    }

    @Override
    public void setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNeutralButton(null, null);
    }

    /**
     * Only this method hands the text and listener to the base setNeutralButton.
     */
    public void setNeutralButtonAction(String text, DialogButtonListener listener) {
        super.setNeutralButton(text, listener);
    }

    @Override
    public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        throw null;
    }

    /**
     * Use this instead of setPositiveButton(int, listener), which throws in this class.
     */
    public void setPositiveButtonAction(int id, DialogInterface.OnClickListener action) {
        super.setPositiveButton(id, action);
    }

    @Override
    public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        throw null;
    }

    /**
     * Use this instead of setNegativeButton(int, listener), which throws in this class.
     */
    public void setNegativeButtonAction(int id, DialogInterface.OnClickListener action) {
        super.setNegativeButton(id, action);
    }

    /**
     * Only stores the label and handler in the payload.
     */
    public void setSingleChoiceItems(int items_id, DialogClickHandler mClickHandler) {
        ((AlertDialogParams) payload).singleChoiceLabel = ((AlertDialogParams) payload).context.getText(items_id);

        ((AlertDialogParams) payload).singleChoiceListener = mClickHandler;
    }

    /**
     * Only stores the adapter and listener in the payload.
     */
    public void setAdapterItems(ArrayAdapter arrayAdapter, DialogInterface.OnClickListener listener) {
        ((AlertDialogParams) payload).adapter = arrayAdapter;

        ((AlertDialogParams) payload).adapterListener = listener;
    }

    /**
     * The background and touch handling are attached after the base dialog exists, because both
     * need its window.
     */
    @Override
    public AlertDialogWrapper create() {
        AlertDialogWrapper alertDialogWrapper = super.create();
        Window window = alertDialogWrapper.getWindow();

        View decorView = window.getDecorView();

        if (materialBackground != null) {
            // The drawable takes the decor view's elevation.
            materialBackground.setElevation(
                    decorView.getElevation());
        }

        // The background is drawn inside the inset area, not edge to edge.
        window.setBackgroundDrawable(new InsetDrawable(materialBackground, insets.left, insets.top, insets.right, insets.bottom));

        // The touch listener is given the same insets Rect that positions the background.
        decorView.setOnTouchListener(
                new DialogInsetTouchListener(alertDialogWrapper, insets));

        return alertDialogWrapper;
    }
}
