package unnamed;

/**
 * Library internals and an orphaned branch copied into MenuActionClickListener: the colour picker
 * dialog's preset panel click (action 2, com.jaredrummler colorpicker), the filter menu's item
 * click (action 8, com.linroid filtermenu) and action 6 (a buy-pro button of a dialog whose class,
 * logLevelStorage, exists nowhere) and action 9 with its constructor (the navigation click of
 * appcompat's toolbar wrapper, whose copy is ToolbarDecorator, built by nothing in the app).
 * Nothing in the app builds a MenuActionClickListener of these actions.
 * Moved unchanged out of MenuActionClickListener; this file stays out of the build.
 */
public abstract class MenuActionClickListenerLibraryCopies {
    public MenuActionClickListener(ToolbarDecorator toolbarDecorator) {
        this.action = 9;
        this.obj = toolbarDecorator;
        Context context = toolbarDecorator.toolbar.getContext();
        CharSequence title = toolbarDecorator.title;
        // The stub menu item is built once here, and the same instance is passed on every click.
        StubMenuItem stubMenuItem = new StubMenuItem();
        stubMenuItem.numericModifiers = 4096;
        stubMenuItem.alphabeticModifiers = 4096;
        stubMenuItem.iconTintList = null;
        stubMenuItem.iconTintMode = null;
        stubMenuItem.hasIconTint = false;
        stubMenuItem.hasIconTintMode = false;
        stubMenuItem.flags = 16;
        stubMenuItem.context = context;
        stubMenuItem.title = title;
        this.obj2 = stubMenuItem;
    }

    public final void onClick(View view) {
        switch (action) {
            case 2:
                ColorPresetPicker colorPickerView = (ColorPresetPicker) this.obj;
                // The first tap on a panel selects it. A tap on the panel already tagged TRUE
                // confirms the color and collapses the picker.
                if (!(view.getTag() instanceof Boolean) || !((Boolean) view.getTag()).booleanValue()) {
                    colorPickerView.selectedColor = ((ColorPanelView) this.obj2).getColor();
                    ColorSwatchAdapter colorSwatchAdapter = colorPickerView.swatchAdapter;
                    // Picking a custom panel clears the swatch selection.
                    colorSwatchAdapter.selectedIndex = -1;
                    colorSwatchAdapter.notifyDataSetChanged();
                    for (int i = 0; i < colorPickerView.presetContainer.getChildCount(); i++) {
                        FrameLayout frameLayout = (FrameLayout) colorPickerView.presetContainer.getChildAt(i);
                        ColorPanelView colorPanelView = (ColorPanelView) frameLayout.findViewById(ColorPanelIds.cpv_color_panel_view);
                        ImageView imageView = (ImageView) frameLayout.findViewById(ColorPanelIds.cpv_color_image_view);
                        imageView.setImageResource(colorPanelView == view ? PresetIds.cpv_preset_checked : 0);
                        // The tint applies to the tapped panel when its luminance is at least
                        // 0.65. It also applies to every panel with an alpha of 165 or less,
                        // tapped or not.
                        if ((colorPanelView == view && ColorMath.calculateLuminance(colorPanelView.getColor()) >= 0.65d) || Color.alpha(colorPanelView.getColor()) <= 165) {
                            imageView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                        } else {
                            imageView.setColorFilter(null);
                        }
                        // Only the tapped panel keeps a TRUE tag, which the next tap checks.
                        colorPanelView.setTag(Boolean.valueOf(colorPanelView == view));
                    }
                    return;
                }
                ColorPresetPicker.dispatchColorChanged(colorPickerView, colorPickerView.selectedColor);
                colorPickerView.setExpanded(false, false);
                return;
            case 6:
                Context context2 = (Context) this.obj2;
                Intent intent = new Intent(context2, ActivitySettingsMain.class);
                intent.addFlags(268468224);
                intent.setAction("BUY_PRO_VERSION_ACTION");
                context2.startActivity(intent);
                ((logLevelStorage) this.obj).dismiss();
                return;
            case 8:
                FilterMenuController filterMenuController = (FilterMenuController) this.obj;
                SelectionListener selectionListener = filterMenuController.listener;
                // The listener and the layout are each optional, and a null one is skipped.
                if (selectionListener != null) {
                    selectionListener.onSelected(((FilterMenuItem) this.obj2).value);
                }
                FilterMenuLayout filterMenuLayout = filterMenuController.menuLayout;
                if (filterMenuLayout != null) {
                    filterMenuLayout.rqym(true);
                    return;
                }
                return;
            default:
                ToolbarDecorator toolbarDecorator = (ToolbarDecorator) this.obj;
                Window.Callback callback = toolbarDecorator.windowCallback;
                // The stub item is forwarded only when a window callback exists and the menu has
                // been prepared.
                if (callback != null && toolbarDecorator.menuPrepared) {
                    callback.onMenuItemSelected(0, (StubMenuItem) this.obj2);
                    return;
                }
                return;
        }
    }
}
