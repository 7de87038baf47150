/*
 * Immutable triple that carries a string key, an int request code and the Fragment they belong to.
 */
package unnamed;

public final class FragmentRequest {
    public final androidx.fragment.app.Fragment fragment;
    public final String key;
    public final int requestCode;

    public FragmentRequest(String key, int requestCode, androidx.fragment.app.Fragment fragment) {
        this.key = key;
        this.requestCode = requestCode;
        this.fragment = fragment;
    }
}
