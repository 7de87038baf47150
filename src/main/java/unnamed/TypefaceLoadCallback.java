/*
 * Font-retrieval callback that applies the retrieved typeface to its target, or the fallback
 * typeface given at construction when retrieval fails.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceLoadCallback extends MathUtil {
   /**
    * Once set to true, neither callback touches the target.
    */
   public boolean cancelled;
   public final Typeface typeface;
   public final TextTarget target;

   public TypefaceLoadCallback(TextTarget target, Typeface typeface) {
      this.typeface = typeface;
      this.target = target;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      if (!this.cancelled) {
         this.target.applyTypeface(this.typeface);
      }
   }

   @Override
   public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
      if (!this.cancelled) {
         this.target.applyTypeface(typeface);
      }
   }
}
