package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationImpl
  extends InsetsAnimationBase {
  public final WindowInsetsAnimation animation;

  public InsetsAnimationImpl(WindowInsetsAnimation $animation) {
    // The base receives zeros and null; every override below reads from or writes to the wrapped
    // platform animation.
    super(0, null, 0L);
    animation = $animation;
  }

  @Override
  public final void setFraction(float fraction) {
    WindowInsetsHelper.setAnimationFraction(this.animation, fraction);
  }

  @Override
  public final float getInterpolatedFraction() {
    return WindowInsetsHelper.getInterpolatedFraction(this.animation);
  }

  @Override
  public final long getDurationMillis() {
    return WindowInsetsHelper.getDurationMillis(this.animation);
  }

  @Override
  public final int getTypeMask() {
    return WindowInsetsHelper.getTypeMask(this.animation);
  }

  @Override
  public final float getFraction() {
    return this.animation.getFraction();
  }
}
