/*
 * RecyclerView view holder that caches child views by id so repeated lookups can skip
 * findViewById. The constructor searches five ids up front and records the item background and the
 * title's text colors. findCachedView then serves hits from the cache and searches the item view
 * on a miss.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public final class ViewHolderCache extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final SparseArray viewCache = new SparseArray(4);
    public final Drawable background;
    public ColorStateList titleTextColors;
    public boolean highlighted;
    public boolean selected;

    public ViewHolderCache(View view) {
        super(view);
        TextView titleView = view.findViewById(android.R.id.title);
        // Ids not found are stored as null, which findCachedView treats as a miss and searches
        // again.
        this.viewCache.put(android.R.id.title, titleView);
        this.viewCache.put(android.R.id.summary, view.findViewById(android.R.id.summary));
        this.viewCache.put(android.R.id.icon, view.findViewById(android.R.id.icon));
        this.viewCache.put(IdResources.icon_frame, view.findViewById(IdResources.icon_frame));
        this.viewCache.put(android.R.id.icon_frame, view.findViewById(android.R.id.icon_frame));
        this.background = view.getBackground();
        if (titleView != null) {
            this.titleTextColors = titleView.getTextColors();
        }
    }

    public final View findCachedView(int resId) {
        View view = (View) this.viewCache.get(resId);
        if (view != null) {
            return view;
        }
        // Only found views are cached, so an absent id is searched on every call.
        View foundView = this.itemView.findViewById(resId);
        if (foundView != null) {
            this.viewCache.put(resId, foundView);
        }
        return foundView;
    }
}
