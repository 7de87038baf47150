package unnamed;

/**
 * Places a TooltipPopup against its anchor.
 */
public interface TooltipAnchor {
}
