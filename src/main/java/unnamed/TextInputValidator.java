/*
 * Input filter that accepts text exactly when TextUtils2.isValid accepts it.
 */
package unnamed;

public final class TextInputValidator extends InputFilter2 {

    @Override
    public final boolean accepts(CharSequence text) {
        if (TextUtils2.isValid(text)) {
            return true;
        } else {
            return false;
        }
    }
}
