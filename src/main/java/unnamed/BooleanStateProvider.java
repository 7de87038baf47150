/*
 * Reports two separate flags: whether something is enabled and whether it is checked.
 */
package unnamed;

public interface BooleanStateProvider {
    public boolean isEnabled();
    public boolean isChecked();
}
