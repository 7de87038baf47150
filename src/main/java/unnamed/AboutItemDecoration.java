package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the about screen's cards: 8dp around each, so neighbours sit 16dp apart.
 */
public final class AboutItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = Math.round(8 * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
