/*
 * Declares a boolean test over a list of spring animators and a list of gesture progress values.
 */
package unnamed;

import java.util.ArrayList;

public interface PairMatcher {
	boolean matches(ArrayList<SpringAnimator> offsetAnimators, ArrayList<Float> gestureProgress);
}
