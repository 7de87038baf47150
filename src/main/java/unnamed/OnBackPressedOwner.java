/*
 * Interface, extending hv0, for types that expose a getOnBackPressedDispatcher method returning
 * od1.
 */
package unnamed;

public interface OnBackPressedOwner extends hv0 {

    od1 getOnBackPressedDispatcher();
}
