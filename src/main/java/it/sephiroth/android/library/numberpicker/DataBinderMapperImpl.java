/*
 * Data-binding mapper whose two build methods return null on every path. They log an error first
 * when xwzp holds a positive value for the layout id and the root view has no tag. getEmptyList
 * returns a one-element list holding the base adapters mapper.
 */
package it.sephiroth.android.library.numberpicker;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger4;
import unnamed.DataBinderMapper;
import unnamed.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray xwzp = new SparseIntArray(0);

    @Override
    public final ViewDataBinding buildForViews(View[] views, int layoutId) {
        // SparseIntArray.get returns 0 for an absent id, so unmapped layouts skip the tag check.
        // The length test guards views[0] on an empty array.
        if (views.length != 0 && xwzp.get(layoutId) > 0 && views[0].getTag() == null) {
            Logger4.logError("view must have a tag");
            return null;
        }
        return null;
    }

    @Override
    public final ViewDataBinding buildForView(View view, int layoutId) {
        if (xwzp.get(layoutId) > 0 && view.getTag() == null) {
            Logger4.logError("view must have a tag");
            return null;
        }
        return null;
    }

    @Override
    public final List getEmptyList() {
        ArrayList result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
