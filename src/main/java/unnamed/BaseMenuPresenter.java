package unnamed;

public abstract class BaseMenuPresenter implements MenuPresenter {
}
