package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewAnimationFactory;
import unnamed.ViewDataBinding;

/**
 * The app's merged mapper: asks the app's mapper and, through it, every mapper it depends on,
 * until one knows the layout.
 */
public class DataBinderMapperImpl extends ViewAnimationFactory {
    private final List<ViewAnimationFactory> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        addMapper(new eu.galsano.ubktouch.DataBinderMapperImpl());
    }

    private void addMapper(ViewAnimationFactory mapper) {
        for (ViewAnimationFactory added : mappers) {
            if (added.getClass() == mapper.getClass()) {
                return;
            }
        }
        mappers.add(mapper);
        for (Object dependency : mapper.getEmptyList()) {
            addMapper((ViewAnimationFactory) dependency);
        }
    }

    @Override
    public ViewDataBinding buildForView(View view, int layoutId) {
        for (ViewAnimationFactory mapper : mappers) {
            ViewDataBinding binding = mapper.buildForView(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding buildForViews(View[] views, int layoutId) {
        for (ViewAnimationFactory mapper : mappers) {
            ViewDataBinding binding = mapper.buildForViews(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
