package unnamed;

import eu.galsano.ubktouch.R;

/** The app's theme, as the screens and dialogs that wrap a context in it name it. */
public abstract class ThemeIds {
    public static final int AppTheme = R.style.AppTheme;
}
