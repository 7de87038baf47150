/*
 * Wraps ObjectAnimator.ofObject to animate a property of target along path, passing a null type
 * converter.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.util.Property;

public abstract class PathAnimatorUtils {
   public static <T, V> ObjectAnimator ofPath(T target, Property<T, V> property, Path path) {
      return ObjectAnimator.ofObject(target, property, null, path);
   }
}
