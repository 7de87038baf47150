/*
 * Accessor for one AppCompatTextView, built with 10 and that view: forwardPrimary passes each
 * value to AppCompatTextView.tfhs and forwardSecondary passes it to AppCompatTextView.bgdu, both
 * with the stored view.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class AppCompatTextViewTarget extends Accessor {

   public final AppCompatTextView textView;

   public AppCompatTextViewTarget(AppCompatTextView textView) {
      super(10, textView);
      this.textView = textView;
   }

   @Override
   public final void forwardPrimary(int value) {
      AppCompatTextView.tfhs(this.textView, value);
   }

   @Override
   public final void forwardSecondary(int value) {
      AppCompatTextView.bgdu(this.textView, value);
   }
}
