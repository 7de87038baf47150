package unnamed;

/**
 * What a TooltipPopup is built from: its theme attribute and style, an animation style that
 * overrides the theme's, the text, the anchor point, a listener, whether it can be cancelled, and
 * an EditText it belongs to. The untyped ones are cast by the popup.
 */
public interface TooltipConfig {
    int getDefStyleAttr();

    int getDefStyleRes();

    Object getAnimationStyle();

    Object getText();

    Object getAnchorPoint();

    Object getListener();

    boolean getCancelable();

    Object getEditText();
}
