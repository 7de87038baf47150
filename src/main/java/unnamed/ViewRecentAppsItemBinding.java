package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Binding of view_recent_apps_item, one icon of the recent apps grid; the icon is its root.
 */
public final class ViewRecentAppsItemBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public long dirtyFlags;

    public ViewRecentAppsItemBinding(Object bindingComponent, View root, AppCompatImageView icon) {
        super(root, 0, bindingComponent);
        this.icon = icon;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
