package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of fragment_adb, the page of each ADB guide slide: an icon, a heading, texts and two
 * buttons, each slide showing the ones it needs.
 */
public final class FragmentAdbBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds4.icon, 1);
        sViewsWithIds.put(ViewIds4.title, 2);
        sViewsWithIds.put(ViewIds4.subtitle, 3);
        sViewsWithIds.put(ViewIds4.body, 4);
        sViewsWithIds.put(ViewIds4.description, 5);
        sViewsWithIds.put(ViewIds4.summary, 7);
        sViewsWithIds.put(ViewIds4.text2, 8);
    }

    public final ImageView iconImage;
    public final TextView footerText, titleText, bodyText, captionText, subtitleText, valueText;
    public final Button primaryButton, secondaryButton;

    public FragmentAdbBinding(View view) {
        super(view, 0, null);
        Object[] views = ViewDataBinding.mapBindings(view, 10, null, sViewsWithIds);
        iconImage = (ImageView) views[1];
        footerText = (TextView) views[2];
        titleText = (TextView) views[3];
        bodyText = (TextView) views[4];
        captionText = (TextView) views[5];
        primaryButton = (Button) views[6];
        subtitleText = (TextView) views[7];
        valueText = (TextView) views[8];
        secondaryButton = (Button) views[9];
        ((View) views[0]).setTag(null);
        setRootTag(view);
    }

    public static FragmentAdbBinding inflate(LayoutInflater inflater, ViewGroup container) {
        return (FragmentAdbBinding) ViewDataBinding.inflate(inflater, LayoutResources.fragment_adb, container, false, null);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
