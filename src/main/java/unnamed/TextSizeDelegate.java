/*
 * Passes 9 and the text view to MultiTypeDelegate, then forwards index and scroll-state callbacks
 * to static AppCompatTextView helpers along with the same text view.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class TextSizeDelegate extends MultiTypeDelegate {
   public final AppCompatTextView textView;

   public TextSizeDelegate(AppCompatTextView textView) {
      super(9, textView);
      this.textView = textView;
   }

   @Override
   public final void onIndexChanged(int firstNonEndIndex) {
      AppCompatTextView.bgdu(this.textView, firstNonEndIndex);
   }

   @Override
   public final void onPageScrollStateChanged(int state) {
      AppCompatTextView.tfhs(this.textView, state);
   }
}
