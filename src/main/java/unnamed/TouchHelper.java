package unnamed;

/**
 * Handles touches on a shown TooltipPopup.
 */
public interface TouchHelper {
}
