/*
 * Marker interface adding no members beyond those inherited from Stateful.
 */
package unnamed;

public interface DialogHost extends Stateful {

}
