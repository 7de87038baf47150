package unnamed;

/** What shows the launch screen's splash and then sets the activity's own theme. */
public interface SplashScreenHost {
    void applySplashTheme();
}
