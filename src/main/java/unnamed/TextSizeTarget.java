/*
 * Text size target that passes size changes for an AppCompatTextView on to that class's static
 * cjea helper.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextSizeTarget extends AppCompatTextViewTarget {
   public final AppCompatTextView textView;

   public TextSizeTarget(AppCompatTextView textView) {
      super(textView);
      this.textView = textView;
   }

   @Override
   public final void applyTextSize(int unit, float size) {
      AppCompatTextView view = this.textView;
      AppCompatTextView.cjea(view, unit, size);
   }
}
