/*
 * Class with a single private boolean flag, false by default.
 */
package unnamed;

public class OverrideHolder {
    private boolean override;
}
