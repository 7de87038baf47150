package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of item_headerabout, the app card at the top of the about screen: name, version,
 * description, and two rows of buttons (the last opens the store page).
 */
public final class ItemHeaderaboutBinding extends ViewDataBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(ViewIds4.aboutName, 1);
        viewsWithIds.put(ViewIds4.aboutSpecialContainer, 2);
        viewsWithIds.put(ViewIds4.aboutSpecialContainer2, 3);
        viewsWithIds.put(ViewIds4.aboutSpecial1, 4);
        viewsWithIds.put(ViewIds4.aboutSpecial2, 5);
        viewsWithIds.put(ViewIds4.aboutSpecial3, 6);
        viewsWithIds.put(ViewIds4.aboutSpecial4, 7);
        viewsWithIds.put(ViewIds4.aboutSpecial5, 8);
        viewsWithIds.put(ViewIds4.aboutSpecial6, 9);
        viewsWithIds.put(ViewIds4.aboutVersion, 10);
        viewsWithIds.put(ViewIds4.aboutDescription, 11);
    }

    public final TextView titleText, secondaryText, linkText;
    public final LinearLayout firstLayout, secondLayout;
    public final MaterialButton firstButton, secondButton, thirdButton, fourthButton, fifthButton, sixthButton;

    public ItemHeaderaboutBinding(View view) {
        super(view, 0, null);
        Object[] views = ViewDataBinding.mapBindings(view, 12, null, viewsWithIds);
        titleText = (TextView) views[1];
        firstLayout = (LinearLayout) views[2];
        secondLayout = (LinearLayout) views[3];
        firstButton = (MaterialButton) views[4];
        secondButton = (MaterialButton) views[5];
        thirdButton = (MaterialButton) views[6];
        fourthButton = (MaterialButton) views[7];
        fifthButton = (MaterialButton) views[8];
        sixthButton = (MaterialButton) views[9];
        secondaryText = (TextView) views[10];
        linkText = (TextView) views[11];
        ((View) views[0]).setTag(null);
        setRootTag(view);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
