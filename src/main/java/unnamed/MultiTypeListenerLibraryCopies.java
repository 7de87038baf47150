package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;

import androidx.core.widget.NestedScrollView;

/**
 * Library internals copied into MultiTypeListener (content-info request, nested-scroll fling
 * target, fragment result registry, toolbar menu callback); nothing calls them and they cannot
 * compile here. Moved unchanged out of MultiTypeListener; this file stays out of the build.
 */
public abstract class MultiTypeListenerLibraryCopies {
    public final int kind = 0;
    public Object target;

    public MultiTypeListener(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 18;
        // The target type for kind 18 depends on the API level. Anything reading target must
        // accept both types.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new UriClipRequest(uri, clipDescription, uri2);
        } else {
            this.target = new AlertDialogBuilder(uri, 17, clipDescription, uri2);
        }
    }


    @Override
    public final float getProgress() {
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    /**
     * A zero velocity returns false and leaves any running scroll animation alone. Otherwise the
     * animation is stopped first, then the velocity is truncated toward zero, for example 1234.9
     * becomes 1234 and -7.6 becomes -7.
     */
    @Override
    public final boolean setProgress(float velocity) {
        if (velocity != 0.0f) {
            reset();
            ((NestedScrollView) this.target).fling((int) velocity);
            return true;
        }
        return false;
    }

    @Override
    public final void reset() {
        ((NestedScrollView) this.target).mScroller.abortAnimation();
    }


    @Override
    public final ResultProvider apply() {
        return (ResultProvider) this.target;
    }

    @Override
    public final boolean onMenuItemSelected(ListRow row, MenuItem menuItem) {
        OnMenuItemClickListener onMenuItemClickListener = (OnMenuItemClickListener) ((AlertDialogBuilder) this.target).menuItemListener;
        if (onMenuItemClickListener != null) {
            onMenuItemClickListener.onMenuItemClick(menuItem);
            return true;
        }
        return false;
    }

    @Override
    public final void onMenuChanged(ListRow row) {
    }
}
