/*
 * Wraps a single ViewState in a final field.
 */
package unnamed;

public final class ViewStateHolder {
    public final ViewState state;

    public ViewStateHolder(ViewState state) {
        this.state = state;
    }
}
