/*
 * Static helpers that set or clear a TextPaint's font variation settings and mark a
 * TextInputLayout as important for autofill.
 */
package unnamed;

import android.text.TextPaint;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public abstract class TextCompat
{
    public static void clearFontVariations(TextPaint paint)
    {
        // Passing null removes any font variation settings from the paint.
        paint.setFontVariationSettings(null);
    }

    public static void setFontVariations(TextPaint paint, String variations)
    {
        paint.setFontVariationSettings(variations);
    }

    public static void enableAutofill(TextInputLayout textInputLayout)
    {
        textInputLayout.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
    }
}
