package androidx.databinding.library.baseAdapters;

import android.view.View;

import unnamed.DataBinderMapper;
import unnamed.ViewDataBinding;

/** Stand-in for the mapper of androidx databinding-adapters (not served): it binds no layout. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding buildForView(View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding buildForViews(View[] views, int layoutId) {
        return null;
    }
}
