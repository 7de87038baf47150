/*
 * One shared Removable instance whose text form is "Active".
 */
package unnamed;

public final class ActiveState implements Removable {

	public static final ActiveState ACTIVE = new ActiveState();

	@Override
	public final String toString() {
		return "Active";
	}
}
