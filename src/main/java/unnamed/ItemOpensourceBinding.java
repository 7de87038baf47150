package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of item_opensource, one library card of the about screen.
 */
public final class ItemOpensourceBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds4.libraryName, 1);
        viewsWithIds.put(ViewIds4.libraryCreator, 2);
        viewsWithIds.put(ViewIds4.libraryDescriptionDivider, 3);
        viewsWithIds.put(ViewIds4.libraryDescription, 4);
        viewsWithIds.put(ViewIds4.libraryBottomDivider, 5);
        viewsWithIds.put(ViewIds4.libraryBottomContainer, 6);
        viewsWithIds.put(ViewIds4.libraryVersion, 7);
        viewsWithIds.put(ViewIds4.libraryLicense, 8);
    }

    public final LinearLayout infoContainer;
    public final View infoDivider;
    public final TextView authorView, descriptionView, licenseView, nameView, versionView;
    public final MaterialCardView card;

    public ItemOpensourceBinding(Object component, View view, LinearLayout infoContainer, View infoDivider,
            TextView authorView, TextView descriptionView, TextView licenseView, TextView nameView,
            TextView versionView, MaterialCardView card) {
        super(view, 0, component);
        this.infoContainer = infoContainer;
        this.infoDivider = infoDivider;
        this.authorView = authorView;
        this.descriptionView = descriptionView;
        this.licenseView = licenseView;
        this.nameView = nameView;
        this.versionView = versionView;
        this.card = card;
    }
}
