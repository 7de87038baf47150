package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class ViewAnimationFactory {
    public abstract ViewDataBinding buildForView(View hostView, int seed);

    public abstract ViewDataBinding buildForViews(View[] hostViews, int seed);

    public List getEmptyList() {
        return Collections.EMPTY_LIST;
    }
}
