package unnamed;

public abstract class ProviderHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        // Reading the fields makes sure those classes are initialized first
        Provider primary = PrimaryProvider.PROVIDER;
        Provider secondary = SecondaryProvider.PROVIDER;
    }
}
