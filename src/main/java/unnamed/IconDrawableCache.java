/*
 * Caches up to 50 Drawables in one process-wide access-ordered map and trims the least recently
 * accessed entry by hand after each put. getOrLoad checks the map first, then serializes loading
 * for a key on a lock object from keyLocks and checks again under it, so a caller can reuse a
 * drawable another caller stored meanwhile. remove takes the same per-key lock before the map
 * lock. A single-thread scheduler runs a cleanup task every 60 seconds, first 60 seconds after
 * class load.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 缓存 + 加载加锁 + LRU
 */
public abstract class IconDrawableCache {

	/**
	 * Example: with 50 entries cached, putting a new key removes the least recently accessed one.
	 */
	private static final int MAX_SIZE = 50;

	// 按访问顺序排列的 LRU Map
	public static final LinkedHashMap<String, CacheEntry> drawableLru = 
			new LinkedHashMap<String, CacheEntry>(MAX_SIZE, 0.75f, true);

	/**
	 * 每个键的加载锁
	 */
	public static final ConcurrentHashMap<String, Object> keyLocks = 
			new ConcurrentHashMap<String, Object>();

	/**
	 * With one thread, cleanup runs never overlap each other.
	 */
	public static final ScheduledExecutorService cleanupExecutor = 
			Executors.newSingleThreadScheduledExecutor(new NamedDaemonThreadFactory(0));

	static {
		// 60秒后第一次执行，每隔60秒执行一次
		cleanupExecutor.scheduleWithFixedDelay(new CleanupRunnable(1), 
				60 * 1000L, 60 * 1000L, TimeUnit.MILLISECONDS);
	}

	/**
	 * 构建缓存键
	 * @param numAction 动作编号
	 * @param size 图标大小
	 * @param pkg 包名
	 */
	public static String buildKey(int numAction, int size, String pkg) {
		// 构建缓存键
		return "pkg:" + pkg + "|numAction:" + numAction + "|size:" + size;
	}

	/**
	 * 从缓存获取 Drawable，如果不存在则加载
	 */
	public static Drawable getOrLoad(String key, IconDrawableLoader loader) {
		// 先查缓存
		Drawable cached = getCached(key);
		// Fast path that takes no per-key lock.
		if (cached != null) {
			return cached;
		}

		// 获取锁 不存在创建
		Object lock = keyLocks.computeIfAbsent(key, k -> new Object());
		try {
			// 加锁后再次检查是否已加载
			synchronized (lock) {
				// This second check finds a drawable stored by another caller that held this lock
				// first.
				cached = getCached(key);
				if (cached != null) {
					Logger3.forTag("UBK_CACHE")
					.log("double-check hit | key=%s", key);
					return cached;
				}

				// A null from the loader is not cached, so the next call for this key loads again.
				Logger3.forTag("UBK_CACHE")
				.log("loading | key=%s", key);
				// 加载 Drawable
				Drawable loaded = loader.getIcon2();

				// 加载是否成功
				if (loaded != null) {
					// 放入缓存
					put(key, loaded);
					return loaded;
				} else {
					// 加载失败 返回
					return null;
				}
			}
		} finally {
			// 释放锁
			keyLocks.remove(key);
		}
	}

	/**
	 * 从缓存获取
	 */
	public static Drawable getCached(String key) {
		// In access order a get moves the entry to the tail, so reads change the map and need this
		// lock as well.
		synchronized (drawableLru) {
			CacheEntry entry = drawableLru.get(key);

			if (entry != null) {
				return entry.drawable;
			}

			return null;
		}
	}

	/**
	 * 放入缓存
	 */
	public static void put(String key, Drawable drawable) {
		synchronized (drawableLru) {
			// 放入缓存
			drawableLru.put(key, new CacheEntry(drawable));

			// The map is a plain LinkedHashMap, so trimming happens here: the 51st put makes size
			// 51, and the first iterator entry, the least recently accessed one, is removed.
			if (drawableLru.size() > MAX_SIZE) {
				// 移除队首（最近最少使用）
				Iterator<Map.Entry<String, CacheEntry>> it = drawableLru.entrySet().iterator();
				if (it.hasNext()) {
					it.next();
					it.remove();
				}
			}
		}
	}

	//------------
	/**
	 * 从缓存中移除
	 */
	public static void remove(String key) {
		// 获取锁 不存在创建
		Object installPkgLock = keyLocks.computeIfAbsent(key, k -> new Object());
		try {
			// 同一个键的处理加锁
			synchronized (installPkgLock) {

				// Per-key lock first and map lock second, the same order as getOrLoad, which calls
				// put while holding the key lock.
				synchronized (drawableLru) {
					if (drawableLru.remove(key) != null) {
						Logger3.forTag("UBK_CACHE")
						.log("removed | key=%s", key);
					}
				}
			}
		} finally {
			// 释放锁
			keyLocks.remove(key);
		}
	}
}
