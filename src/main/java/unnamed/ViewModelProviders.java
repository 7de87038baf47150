/*
 * Builds a gr0 from an owner and its view model store; the owner must also be an rz1, or the cast
 * throws ClassCastException.
 */
package unnamed;

public abstract class ViewModelProviders {
    public static gr0 createProvider(jp0 owner) {
        return new gr0(owner, ((rz1)owner).getViewModelStore());
    }
}
