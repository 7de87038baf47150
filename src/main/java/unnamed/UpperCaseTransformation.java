/*
 * Shows text upper-cased with a chosen locale without changing the stored text; a null source
 * stays null, and focus changes are ignored.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class UpperCaseTransformation implements TransformationMethod {
    /**
     * Must be set before use, because toUpperCase(null) throws; the locale matters, e.g. Turkish
     * turns i into İ.
     */
    public Locale locale;

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence source, View view) {
        if (source != null) {
            return source.toString().toUpperCase(this.locale);
        }
        return null;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
