package unnamed;

import android.content.ComponentName;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Finds ActionSource entries cached by ComponentName in one static weak-keyed map, shared through
 * an AtomicReference.
 */
public abstract class PackageComponentRegistry {

	public static final AtomicReference<WeakHashMap<ComponentName, ActionSource>> cache =
			new AtomicReference<>(new WeakHashMap<>());

	public static final int ICON_DIP_SIZE = 128;

	static {
		AppUtil.dpToPixels(ICON_DIP_SIZE);
	}

	/**
	 * Returns the first entry whose component belongs to pkgName, or null. WeakHashMap iteration
	 * order is unspecified, so with several components of one package the result is not fixed, and
	 * entries vanish once their keys are no longer referenced.
	 */
	public static ActionSource findByPackage(String pkgName) {
		WeakHashMap<ComponentName, ActionSource> map = cache.get();

		for (Map.Entry<ComponentName, ActionSource> entry : map.entrySet()) {
			if (entry.getKey().getPackageName().equals(pkgName)) {
				return entry.getValue();
			}
		}

		return null;
	}

}
