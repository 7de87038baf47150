/*
 * Orders ItemInfo objects by their label strings, which are resolved through the fragment's
 * resources and compared with String.compareTo. The order is therefore case-sensitive: "Zoom"
 * sorts before "alarm".
 */
package eu.galsano.ubktouch.ui.settings;

import java.util.Comparator;

import unnamed.ItemInfo;

public final class LabelComparator
        implements Comparator {
    public final ActivitySettingsChooseAction.ActionListFragment fragment;

    public LabelComparator(ActivitySettingsChooseAction.ActionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int compare(Object aO, Object bO) {
        ItemInfo itemA = (ItemInfo) aO;
        ItemInfo itemB = (ItemInfo) bO;

        // The fragment must be attached, because Fragment.getString throws IllegalStateException
        // otherwise.
        String labelA = fragment.getString(itemA.getLabel());
        String labelB = fragment.getString(itemB.getLabel());
        return labelA.compareTo(labelB);
    }
}
