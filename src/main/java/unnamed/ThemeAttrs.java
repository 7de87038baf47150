package unnamed;

import eu.galsano.ubktouch.R;

/** Theme attributes that the app reads by id. */
public abstract class ThemeAttrs {
    public static final int actionBarSize = R.attr.actionBarSize;
    public static final int seekBarStyle = R.attr.seekBarStyle;
    public static final int postSplashScreenTheme = R.attr.postSplashScreenTheme;
    public static final int windowSplashScreenBackground = R.attr.windowSplashScreenBackground;
    public static final int windowSplashScreenAnimatedIcon = R.attr.windowSplashScreenAnimatedIcon;
    public static final int splashScreenIconSize = R.attr.splashScreenIconSize;
}
