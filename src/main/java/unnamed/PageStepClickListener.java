/*
 * Click listener that moves a pager by one page. Direction 0 steps forward from S0() of the
 * RecyclerView's LinearLayoutManager, and any other value steps back from T0(). The target index
 * goes through state.xwzp before pager.showPage.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Implémentation d'un {@link View.OnClickListener} déplaçant le pager d'un pas en avant ou en arrière */
public final class PageStepClickListener implements View.OnClickListener {

    public final int direction;
    public final PagerHost pager;
    public final com.google.android.material.datepicker.bgdu state;

    public PageStepClickListener(PagerHost pager, com.google.android.material.datepicker.bgdu state, int direction) {
        this.direction = direction;
        this.pager = pager;
        this.state = state;
    }

    @Override
    public final void onClick(View v) {
        switch (direction) {
            case 0:
                // The layout manager must be a LinearLayoutManager or the cast throws. With S0()
                // at 4, the requested item is 5.
                int nextItem = ((LinearLayoutManager) pager.recyclerView.getLayoutManager()).S0() + 1;
                state.b = 2;
                pager.showPage(state.xwzp(nextItem));
                break;
            default:
                int previousItem = ((LinearLayoutManager) pager.recyclerView.getLayoutManager()).T0() - 1;
                state.b = 1;
                pager.showPage(state.xwzp(previousItem));
                break;
        }
    }
}
