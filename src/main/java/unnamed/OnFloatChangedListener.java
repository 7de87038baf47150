/*
 * Callback through which a changed float value is delivered to a listener.
 */
package unnamed;

public interface OnFloatChangedListener
{
    void onValueChanged(float value);
}
