package unnamed;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * Icon drawables kept by key (an icon file path, an icon hash or an app's icon key). The provider
 * draws an icon only on a miss; invalidate drops a key whose icon file changed.
 */
public final class IconCache {
    public static final HashMap<String, Drawable> cache = new HashMap<>();

    public static Drawable getOrCreate(String key, IconProvider provider) {
        synchronized (cache) {
            Drawable cached = cache.get(key);
            if (cached != null) {
                return cached;
            }
        }
        Drawable drawable = provider.getIcon2();
        if (drawable != null) {
            synchronized (cache) {
                cache.put(key, drawable);
            }
        }
        return drawable;
    }

    public static void invalidate(String key) {
        synchronized (cache) {
            cache.remove(key);
        }
    }
}
