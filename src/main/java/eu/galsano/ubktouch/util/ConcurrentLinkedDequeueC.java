/*
 * Deque of recently pushed items. pushC trims the tail down to maxSize, drops an element equal to
 * the new one, and then pushes the new one at the head, so the newest item comes first.
 */
package eu.galsano.ubktouch.util;

import java.util.concurrent.ConcurrentLinkedDeque;

public class ConcurrentLinkedDequeueC<UsageStatsCustom> extends ConcurrentLinkedDeque<UsageStatsCustom> {
    public final int maxSize;

    public ConcurrentLinkedDequeueC(int maxSize) {
        super();
        this.maxSize = maxSize;
    }

    private void adjust() {
        while (!(maxSize >= size())) {
            removeLast();
        }
    }

    public void pushC(UsageStatsCustom usageStatsWithoutIcon) {
        adjust();
        remove(usageStatsWithoutIcon);
        push(usageStatsWithoutIcon);
    }
}
