/*
 * Immutable record pairing a tab's tag and id with the Fragment shown for it.
 */
package unnamed;

public final class TabInfo {
    public final String tag;

    public final int id;

    public final androidx.fragment.app.Fragment fragment;

    public TabInfo(String tag, int id, androidx.fragment.app.Fragment fragment) {
        this.tag = tag;
        this.id = id;
        this.fragment = fragment;
    }
}
