/*
 * Runnable that carries a kind code and up to three untyped objects. run acts only for kind 1,
 * starting a new WorkerThread that receives this runnable, and does nothing for any other kind.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import it.sephiroth.android.library.numberpicker.NumberPicker;

public final class FlingRunnable implements Runnable {

    public final int kind;
    public Object first;
    public Object second;
    public Object third;

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                new WorkerThread(this).start();
                return;
        }
    }

    public FlingRunnable()
    {
        // Kind 3 makes run a no-op, and all three object slots stay null.
        kind = 3;
    }

    public FlingRunnable(Object object0, int kind, Object object1, Object object2) {
        this.kind = kind;

                    this.first = object0;
                    this.second = object1;
                    this.third = object2;
    }

    /**
     * Slots are filled out of parameter order: fifth goes to third, second to first, and first to
     * second.
     */
    public FlingRunnable(Object fifth, View second, View first, int kind) {
        this.kind = kind;
                    this.third = fifth;
                    this.first = second;
                    this.second = first;
    }
}
