package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated bindings: finds the views of an inflated layout (mapBindings), keeps the
 * binding on its root view, and runs executeBindings once a rebind is asked for. inflate and bind
 * go through the app's merged mapper (androidx.databinding.DataBinderMapperImpl, found by name as
 * the data-binding library does), which picks the binding class from the layout's root tag.
 */
public abstract class ViewDataBinding {
    public static final int DEFAULT_MODE = 0;
    private static DataBinderMapper mapper;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final View root;
    public final View rootView;
    public final Object bindingComponent;
    public final int localFieldCount;
    /** The binding whose layout includes this one, if any. */
    public ViewDataBinding containingBinding;
    public boolean pendingRebind;
    /** Set while a rebind is owed; the bindings of a layout with no variables only clear it. */
    public long dirtyFlags = -1L;
    final Runnable rebindRunnable = this::executePendingBindings;

    public ViewDataBinding(View root, int localFieldCount, Object bindingComponent) {
        this.root = root;
        this.rootView = root;
        this.localFieldCount = localFieldCount;
        this.bindingComponent = bindingComponent;
    }

    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        requestRebind();
    }

    public View getRoot() {
        return root;
    }

    public void setRootTag(View view) {
        view.setTag(ResourceIds.dataBinding, this);
    }

    public void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(ResourceIds.dataBinding, this);
        }
    }

    public void requestRebind() {
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        MAIN.post(rebindRunnable);
    }

    public void executePendingBindings() {
        synchronized (this) {
            pendingRebind = false;
        }
        MAIN.removeCallbacks(rebindRunnable);
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(ResourceIds.dataBinding);
    }

    public static synchronized DataBinderMapper getMapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data binding mapper", e);
            }
        }
        return mapper;
    }

    /** The binding of an inflated layout; its root view must carry the layout's tag. */
    public static ViewDataBinding bind(View root, int layoutId) {
        ViewDataBinding binding = getBinding(root);
        return binding != null ? binding : getMapper().buildForView(root, layoutId);
    }

    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId);
    }

    public static ViewDataBinding inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return inflate(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    /**
     * Slot i of the result holds the view tagged "binding_i" or "layout/..._i" (the root), else
     * the view whose id viewsWithIds maps to i, and for an included layout named in includes the
     * included layout's binding.
     */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    public static Object[] mapBindings(Object bindingComponent, View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(root, numBindings, includes, viewsWithIds);
    }

    private static void mapBindings(View view, Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object viewTag = view.getTag();
        String tag = viewTag instanceof String ? (String) viewTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = parseIndex(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith("binding_")) {
            index = parseIndex(tag, "binding_".length());
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() > 0) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index < 0 || includes == null || !bindInclude(child, bindings, includes, index)) {
                mapBindings(child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static boolean bindInclude(View child, Object[] bindings, IncludedLayouts includes, int index) {
        Object childTag = child.getTag();
        String[] names = ((String[][]) includes.names)[index];
        if (!(childTag instanceof String) || names == null) {
            return false;
        }
        String tag = (String) childTag;
        for (int i = 0; i < names.length; i++) {
            if (tag.equals("layout/" + names[i] + "_0")) {
                int slot = ((int[][]) includes.data)[index][i];
                bindings[slot] = bind(child, ((int[][]) includes.mutableData)[index][i]);
                return true;
            }
        }
        return false;
    }

    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }
}
