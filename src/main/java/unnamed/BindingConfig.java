package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Sets an activity's content from a layout and returns that layout's binding. The callers name
 * it several ways; all do the same.
 */
public final class BindingConfig {
    public static ViewDataBinding setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ViewDataBinding.bind(content.getChildAt(0), layoutId);
    }

    public static ViewDataBinding bind(Activity activity, int layoutId) {
        return setContentView(activity, layoutId);
    }

    public static ViewDataBinding bindContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId);
    }

    public static ViewDataBinding inflate(Activity activity, int layoutId) {
        return setContentView(activity, layoutId);
    }

    public static ViewDataBinding inflateBinding(Activity activity, int layoutId) {
        return setContentView(activity, layoutId);
    }
}
