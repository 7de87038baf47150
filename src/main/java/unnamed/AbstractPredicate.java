/*
 * Makes evaluate return whatever test returns for the same object.
 */
package unnamed;

public abstract class AbstractPredicate implements Predicate {
	public AbstractPredicate() {
	}

	@Override
	public boolean evaluate(Object object) {
		return this.test(object);
	}

	public AbstractPredicate(int i) {
	}
}
