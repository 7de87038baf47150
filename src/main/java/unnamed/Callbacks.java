/*
 * Declares three no-argument callbacks a listener implements: primary, secondary, dismiss.
 */
package unnamed;

public abstract interface Callbacks {
	void onPrimary();

	void onSecondary();

	void onDismiss();
}
