/*
 * Maps animation progress t through one of three curves chosen by easeType: 0 gives t^5, 1 and any
 * unlisted value give 1+(t-1)^5, and 2 gives a decaying cosine.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class MultiEaseInterpolator implements Interpolator {
	public final int easeType;

	public MultiEaseInterpolator(int easeType) {
		this.easeType = easeType;
	}

	@Override
	public float getInterpolation(float input) {
		switch (easeType) {
			default:
			case 1:
				input -= 1.0f;
				// At t=0.5 this gives 1+(-0.5)^5 = 0.96875, against 0.03125 for case 0.
				return 1+(input)*(input)*(input)*(input)*(input);
			case 2:
				// Damped oscillation settling at 1
				{
					double expDecay = Math.pow(Math.E, -input / 0.1);
					double oscillation = Math.cos(15.0 * input);
					return (float) (1 + expDecay * -1 * oscillation);
				}
			case 0:
				return (input) * (input) * (input) * (input) * (input);
		}
	}
}
