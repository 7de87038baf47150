/*
 * Abstract base type that adds nothing to the androidx MenuPresenter interface; subclasses supply
 * all of the behaviour.
 */
package unnamed;

public abstract class BaseMenuPresenter implements androidx.appcompat.view.menu.MenuPresenter {
}
