package unnamed;

/**
 * The sides a TooltipPopup may take around its anchor, and CENTER over it.
 */
public enum TooltipPlacement {
    LEFT, RIGHT, TOP, BOTTOM, CENTER
}
