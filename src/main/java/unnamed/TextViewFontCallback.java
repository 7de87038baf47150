/*
 * Applies a font that finished loading to a weakly held text view. On API 28 and above, a weight
 * other than -1 is applied through TypefaceUtils, passing whether flag bit 2 is set. The result
 * goes into the shared holder only while the holder is active, and is set on the view with the
 * holder's style. Failed retrievals are ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.lang.ref.WeakReference;

public final class TextViewFontCallback
        extends ResourcesCompat.FontCallback {

    public final FontRequestHolder holder;
    public final int weight;
    public final int flags;
    /**
     * Held weakly so a pending load does not keep the view alive; if the reference has been
     * cleared, only the holder is updated.
     */
    public final WeakReference textViewRef;

    public TextViewFontCallback(FontRequestHolder fontRequestHolder, int weight, int fontFlags, WeakReference textViewRef) {
        this.holder = fontRequestHolder;
        this.weight = weight;
        this.flags = fontFlags;
        this.textViewRef = textViewRef;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 28) {
            int weight = this.weight;
            if (weight != -1) {
                typeface = TypefaceUtils.createTypeface(typeface, weight, (flags & 2) != 0);
            }
        }

        FontRequestHolder holder = this.holder;
        // An inactive holder drops the font without storing or applying it.
        if (!holder.active) return;

        // Stored before the view check, so the holder keeps the typeface even when the view is
        // gone.
        holder.typeface = typeface;
        TextView textView = (TextView) textViewRef.get();
        if (textView == null) return;

        boolean attachedToWindow = textView.isAttachedToWindow();
        int style = holder.style;
        // An attached view gets the typeface through a posted runnable; a detached one gets it set
        // directly.
        if (attachedToWindow) {
            textView.post(new TypefaceApplier(textView, typeface, style));
        } else {
            textView.setTypeface(typeface, style);
        }
    }
}
