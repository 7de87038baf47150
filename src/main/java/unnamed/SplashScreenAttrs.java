/*
 * Attribute identifiers for splash-screen theming, each computed at class initialization through
 * NPFog.d rather than stored as a literal constant.
 */
package unnamed;

import np.NPFog;

public abstract class SplashScreenAttrs {
    public static final int isLightTheme = NPFog.d(2131777259);
    public static final int postSplashScreenTheme = NPFog.d(2131775761);
    public static final int splashScreenIconSize = NPFog.d(2131775604);
    public static final int windowSplashScreenAnimatedIcon = NPFog.d(2131776273);
    public static final int windowSplashScreenAnimationDuration = NPFog.d(2131776272);
    public static final int windowSplashScreenBackground = NPFog.d(2131776275);
    public static final int windowSplashScreenIconBackgroundColor = NPFog.d(2131776274);
}
