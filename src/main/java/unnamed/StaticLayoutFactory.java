/*
 * Builds a StaticLayout for the whole text at the given width, copying line spacing, font padding,
 * break strategy and hyphenation frequency from the TextView. It then lets the given
 * TextLayoutBuilder adjust the builder before the layout is built.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

public abstract class StaticLayoutFactory {
    public static StaticLayout createLayout(final CharSequence charSequence, final Layout.Alignment alignment, final int width, final int maxLines, final TextView textView, final TextPaint textPaint, final TextLayoutBuilder horizontalScrollChecker) {
        final StaticLayout.Builder obtain = StaticLayout.Builder.obtain(charSequence, 0, charSequence.length(), textPaint, width);
        obtain.setAlignment(alignment).setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier()).setIncludePad(textView.getIncludeFontPadding()).setBreakStrategy(textView.getBreakStrategy()).setHyphenationFrequency(textView.getHyphenationFrequency());
        // -1 means no line limit and becomes Integer.MAX_VALUE; any other value is passed through.
        if (maxLines == -1) {
            obtain.setMaxLines(Integer.MAX_VALUE);
        } else {
            obtain.setMaxLines(maxLines);
        }
        // A ClassCastException from this extra step is swallowed, and the layout is built with the
        // settings applied so far.
        try {
            horizontalScrollChecker.apply(obtain, textView);
        } catch (ClassCastException ex) {}
        return obtain.build();
    }
}
