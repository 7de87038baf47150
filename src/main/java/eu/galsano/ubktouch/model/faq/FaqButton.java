package eu.galsano.ubktouch.model.faq;

import android.content.Intent;

/**
 * UI Faq buttons used to do some action
 */
public class FaqButton {
    public final int label;
    public final Intent intent;

    /**
     * Pairs a label resource id with the intent held for the button.
     */
    public FaqButton(int label, Intent intent) {
        this.label = label;
        this.intent = intent;
    }
}
