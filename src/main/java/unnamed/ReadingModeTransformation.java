/*
 * Wraps an optional TransformationMethod and, when the shared TextFormatter is in mode 1,
 * reformats the wrapped result over its whole length; focus changes are forwarded only to the
 * wrapped method.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class ReadingModeTransformation implements TransformationMethod {
    public final TransformationMethod delegate;

    public ReadingModeTransformation(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In an editor preview the text is returned untouched, skipping both the delegate and the
        // formatter.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // A null delegate result, or any formatter mode other than 1, returns the text as the
        // delegate left it.
        if (charSequence == null || TextFormatter.getInstance().getMode() != 1) {
            return charSequence;
        }
        TextFormatter instance = TextFormatter.getInstance();
        return instance.format(charSequence, 0, charSequence.length());
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
