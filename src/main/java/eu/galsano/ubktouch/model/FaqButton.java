/*
 * Holds an int label and an Intent in final fields set once by the constructor.
 */
package eu.galsano.ubktouch.model;

import android.content.Intent;

public class FaqButton {
    public final int label;
    public final Intent intent;

    public FaqButton(int label, Intent i) {
        this.label = label;
        this.intent = i;
    }
}
