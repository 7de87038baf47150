/*
 * Drives a float position with a spring animation and forwards each update to registered position
 * listeners. The constructor sets the spring through the same two setters setSpec uses for tension
 * and the friction-derived ratio, and registers update and end callbacks. An extra update callback
 * calls nvkl() once the position comes within minimumVisibleChange of springForce.b.
 * setFinalPosition moves the target and starts the animation when idle, while setPosition and
 * snapToFinalPosition jump the position directly. The listener list is copy-on-write, so listeners
 * can be added or removed while a callback iterates it.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SpringAnimator2 implements SpringAnimator {
	public final SpringForce springForce;

	public final SpringAnimation animation;

	public final CopyOnWriteArrayList<PositionListener> listeners = new CopyOnWriteArrayList<>();

	public SpringConfig spec = SpringConfig.DEFAULT_SPRING;
	/**
	 * Threshold for the extra update callback, which calls nvkl() once the position is within this
	 * distance of springForce.b; it must stay positive.
	 */
	public float minimumVisibleChange = 0.01f;
	public final DynamicAnimation.OnAnimationUpdateListener updateListener = new DynamicAnimation.OnAnimationUpdateListener() {

		@Override
		public final void onAnimationUpdate(DynamicAnimation animation, float position, float velocity) {
			// Mirrors the latest value, so getPosition and isWithinTolerance need not query the
			// animation.
			SpringAnimator2.this.position = position;
			for (PositionListener listener : listeners) {
				listener.onMove(position, SpringAnimator2.this);
			}
		}
	};

	public final DynamicAnimation.OnAnimationEndListener endListener = new DynamicAnimation.OnAnimationEndListener() {

		@Override
		public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
			for (PositionListener listener : listeners) {
				listener.onEnd();
			}
		}
	};

	public float position = 0;

	public SpringAnimator2() {
		springForce = new SpringForce(0);
		springForce.rqym(1500.0f);
		springForce.xwzp(0.75f);

		FloatValueHolder startValue = new FloatValueHolder();
		startValue.xwzp = 0;
		animation = new SpringAnimation(startValue);
		animation.f = springForce;
		animation.rqym = 0;
		animation.nvkl = true;

		animation.xwzp(updateListener);
		if (!animation.d.contains(endListener)) {
			animation.d.add(endListener);
		}

		animation.xwzp(new DynamicAnimation.OnAnimationUpdateListener() {

			@Override
			public final void onAnimationUpdate(DynamicAnimation animation, float position, float velocity) {
				if (Math.abs(position - springForce.b) <= minimumVisibleChange) {
					animation.nvkl();
				}
			}
		});

		DynamicAnimation.OnAnimationEndListener endListener2 = new DynamicAnimation.OnAnimationEndListener() {

			@Override
			public final void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
				for (PositionListener listener : listeners) {
					listener.onEnd();
				}
			}
		};
		if (!animation.d.contains(endListener) && !animation.d.contains(endListener2)) {
			animation.d.add(endListener2);
		}
	}

	@Override
	public final void destroy() {
		animation.nvkl();
		listeners.clear();
	}

	@Override
	public final float getMinimumVisibleChange() {
		return minimumVisibleChange;
	}

	@Override
	public final SpringAnimator setMinimumVisibleChange(float minVisibleChange) {
		minimumVisibleChange = minVisibleChange;
		// Positive values are also copied to animation.c; non-positive ones go to
		// ThrowHelper.throwIllegalArgument.
		if (minVisibleChange <= 0f) {
			ThrowHelper.throwIllegalArgument("Minimum visible change must be positive.");
			return null;
		}

		animation.c = minVisibleChange;
		return this;
	}

	@Override
	public final boolean isWithinTolerance(float position, float tolerance) {
		// Compares the mirrored position, not the target. Example: position 0.30, argument 0.32
		// and tolerance 0.05 give |−0.02| ≤ 0.05, so true.
		return Math.abs(this.position - position) <= tolerance;
	}

	@Override
	public final boolean isSettled() {
		return !animation.cjea;
	}

	@Override
	public final float getPosition() {
		return position;
	}

	@Override
	public final SpringAnimator cancel() {
		// Blanks the update and end callbacks in place rather than removing them, and clears
		// listeners, but does not call nvkl() the way destroy does.
		int i = animation.e.indexOf(updateListener);
		if (i >= 0) {
			animation.e.set(i, null);
		}

		i = animation.d.indexOf(endListener);
		if (i >= 0) {
			animation.d.set(i, null);
		}

		listeners.clear();
		return this;
	}

	@Override
	public final void addListener(PositionListener listener) {
		listeners.add(listener);
	}

	@Override
	public final void removeListener(PositionListener listener) {
		listeners.remove(listener);
	}

	@Override
	public final SpringConfig getSpec() {
		return spec;
	}

	@Override
	public final SpringAnimator setSpec(SpringConfig spec) {
		// Example: friction 25 gives 0.1 + 24/49 × 0.9 ≈ 0.54. Anything above 50 gives 1.0, and
		// anything below 1 gives 0.1.
		this.spec = spec;

		// Maps the friction, clamped to 1..50, linearly onto a damping ratio of 0.1..1.0
		float dampingRatio = 0.1f + (Math.max(1, Math.min(49 + 1, spec.friction)) - 1) / 49f * 0.9f;
		// Tension is passed through unchanged as the stiffness.
		float stiffness = spec.tension;
		springForce.rqym(stiffness);
		springForce.xwzp(dampingRatio);

		return this;
	}

	@Override
	public final SpringAnimator snapToFinalPosition() {
		animation.nvkl();
		// The position moves before listeners are told, so each onMove receives the final value.
		position = (float) springForce.b;
		animation.rqym = position;
		animation.nvkl = true;

		for (PositionListener listener : listeners) {
			listener.onMove(position, this);
		}
		return this;
	}

	@Override
	public final void setPosition(float position) {
		// Unlike snapToFinalPosition, this notifies no listener.
		this.position = position;
		animation.nvkl();
		animation.rqym = position;
		animation.nvkl = true;
	}

	@Override
	public final void setFinalPosition(float finalPosition) {
		// A new target while cjea is set only changes springForce.b; listeners hear onStart only
		// when the animation was idle.
		float previousPosition = (float) springForce.b;
		springForce.b = finalPosition;

		if (previousPosition != finalPosition) {
			for (PositionListener listener : listeners) {
				listener.getClass();
			}
		}

		// isSettled is true in this branch. Listeners get onStart before a() starts the animation.
		if (!animation.cjea) {
			for (PositionListener listener : listeners) {
				listener.onStart();
			}
			animation.a();
		}
	}
}
