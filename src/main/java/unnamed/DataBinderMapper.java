package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding buildForView(View view, int layoutId);

    public abstract ViewDataBinding buildForViews(View[] views, int layoutId);

    public List getEmptyList() {
        return Collections.EMPTY_LIST;
    }
}
