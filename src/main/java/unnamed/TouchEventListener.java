/*
 * Marker interface extending BaseListener without adding any methods.
 */
package unnamed;

public interface TouchEventListener extends BaseListener {
}
