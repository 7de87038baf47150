package eu.galsano.ubktouch.util;

import java.util.ArrayList;

import np.NPFog;

/**
 * List capped at maxSize. Index 0 is always the oldest entry.
 */
public class LimitedSizeQueue<Integer> extends ArrayList<Integer> {
    public static final int CANCEL = NPFog.d(1332716), SWIPE = NPFog.d(1332719);
    private final int maxSize;

    public LimitedSizeQueue(int size) {
        maxSize = size;
    }

    @Override
    public boolean add(Integer o) {
        final boolean r = super.add(o);

        // If greater than maxSize, delete oldest one
        if (size() > maxSize) remove(0);

        return r;
    }

    public boolean isCanceling() {
        // Values equal to 1 count as cancel and all others as swipe. Weight is size() - i. With
        // five cancels the total is 5+4+3+2+1 = 15, which just meets the threshold.
        int cancelWeight = 0, swipeWeight = 0;

        for (int i = 0; i < size(); ++i) {

            // Give bigger weight to older elements
            if (get(i).equals(1)) cancelWeight += size() - i;
            else swipeWeight += size() - i;
        }

        // Min threshold for action to take if almost no history
        if (cancelWeight + swipeWeight < 15) return false;

        return cancelWeight > swipeWeight;
    }
}
