package unnamed;

import android.text.Spannable;

/**
 * Provides an abstraction of {@link Spannable} skeleton logic.
 */
public abstract class AbstractSpannableText implements Spannable {}
