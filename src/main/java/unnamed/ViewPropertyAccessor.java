/*
 * Reads and writes one float property of a View chosen by propertyId. Ids 0 to 4 select alpha,
 * scaleX, scaleY, rotation and rotationX. Both methods cast target to View, so a target that is
 * not a View throws ClassCastException.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyAccessor extends PropertyAccessor {

	public final int propertyId;

	public ViewPropertyAccessor(int id) {
		this.propertyId = id;
	}

	@Override
	public final void setValue(Object target, float value) {
		switch (propertyId) {
		case 0 :
			((View) target).setAlpha(value);
			break;
		case 1 :
			((View) target).setScaleX(value);
			break;
		case 2 :
			((View) target).setScaleY(value);
			break;
		case 3 :
			((View) target).setRotation(value);
			break;
		case 4 :
			((View) target).setRotationX(value);
			break;
		// Any id outside 0 to 4, such as 5 or -1, lands here on rotationY. getValue applies the
		// same rule.
		default :
			((View) target).setRotationY(value);
		}
	}

	@Override
	public final float getValue(Object target) {
		switch (propertyId) {
		case 0 :
			return ((View) target).getAlpha();
		case 1 :
			return ((View) target).getScaleX();
		case 2 :
			return ((View) target).getScaleY();
		case 3 :
			return ((View) target).getRotation();
		case 4 :
			return ((View) target).getRotationX();
		default :
			return ((View) target).getRotationY();
		}
	}
}
