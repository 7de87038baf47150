package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A drawable kept in one of the drawable caches, with the time it was stored or last read; the
 * cleanup task evicts entries left unread for five minutes.
 */
public final class CacheEntry {
    public final Drawable drawable;
    public long timestamp;

    public CacheEntry(Drawable drawable) {
        this.drawable = drawable;
        this.timestamp = System.currentTimeMillis();
    }
}
