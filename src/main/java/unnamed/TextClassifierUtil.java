package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

/**
 * Utility for obtaining a {@link TextClassifier} for a given {@link TextView}.
 */
public abstract class TextClassifierUtil {

    /**
     * Return a {@link TextClassifier} that should be used by the given {@link TextView}.
     */
    public static TextClassifier getTextClassifier(TextView textView) {
        // The system service can be absent. Falling back to NO_OP means callers never receive
        // null.
        final var service = textView.getContext().getSystemService(TextClassificationManager.class);
        return service != null
                ? service.getTextClassifier() : TextClassifier.NO_OP;
    }
}
