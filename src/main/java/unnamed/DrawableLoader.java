package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One holder used by two constructors. The meaning of each field depends on which constructor
 * ran, and each interface method casts the fields for one constructor only. Calling a method that
 * belongs to another constructor's layout throws ClassCastException.
 */
public final class DrawableLoader implements IconProvider, ChangeCallback {
    public final Object source;
    public final Object extra;
    public final Object name;
    public final int index;

    public DrawableLoader(Context context, AppComponent component, String packageName, int userId) {
        this.source = context;
        this.extra = component;
        this.name = packageName;
        this.index = userId;
    }

    public DrawableLoader(AtomicBoolean triggered, ChangeCallback result, ArrayList strategies, int attributeSet) {
        this.source = triggered;
        this.name = result;
        this.extra = strategies;
        this.index = attributeSet;
    }

    @Override
    public void onChanged(boolean success) {
        AtomicBoolean triggered = (AtomicBoolean) this.source;
        ChangeCallback result = (ChangeCallback) this.name;
        ArrayList strategies = (ArrayList) this.extra;

        // Only the first call that flips the shared flag acts. Later calls on loaders sharing it
        // return at once.
        if (!triggered.compareAndSet(false, true)) {
            return;
        }
        // On failure, or when there is no result callback, the next strategy at index + 1 is
        // tried.
        if (success && result != null) {
            result.onChanged(true);
        } else {
            AccessibilityUtils.tryEnableStrategy(
                    strategies,
                    this.index + 1,
                    result);
        }
    }

    @Override
    public Drawable getIcon2() {
        Context context = (Context) this.source;
        AppComponent component = (AppComponent) this.extra;
        String packageName = (String) this.name;
        int userId = this.index;
        return AppInfoLoader.loadIconNoCache(context, component, packageName, userId);
    }
}
