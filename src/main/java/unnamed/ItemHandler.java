package unnamed;

public class ItemHandler extends InsetsCallbackBase {
    public ItemHandler() {
    }

    public ItemHandler(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
    }

    @Override
    public void applyInsets(int i, InsetsCompat insetsCompat) {
        WindowInsetsHelper.setBuilderInsets(this.platformBuilder, TypeMaskHelper.toMask(i), insetsCompat.getInsets());
    }
}
