/*
 * Toolbar-bound menu callback. mpow never handles an item and always returns false. i notifies the
 * toolbar's registered listeners with the menu only when the presenter's b() is false, then passes
 * the menu to the toolbar's K callback if one is set.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

    public final class ToolbarMenuCallback implements g7, cv0
    {
        public final Toolbar toolbar;

        public ToolbarMenuCallback( Toolbar toolbar )
        {
            this.toolbar = toolbar;
        }

        @Override
        public final boolean mpow( ev0 menu, MenuItem item )
        {
            return false;
        }

        @Override
        public final void i( ev0 menu )
        {
            // A missing presenter counts as false, so the listeners are notified in that case.
            d7 presenter = this.toolbar.tfhs.p;
            boolean overflowShowing;
            if ( presenter != null )
            {
                overflowShowing = presenter.b();
            }
            else
            {
                overflowShowing = false;
            }

            if ( !overflowShowing )
            {
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the m calls do not affect this loop.
                Iterator<cw0> iterator = ( (CopyOnWriteArrayList<cw0>) this.toolbar.C.rqym ).iterator();

                while ( iterator.hasNext() )
                {
                    ( (hb0) iterator.next() ).xwzp.m( menu );
                }
            }

            // K is called whether or not the listeners were notified.
            lr1 callback = this.toolbar.K;
            if ( callback != null )
            {
                callback.i( menu );
            }
        }
    }
