/*
 * Animation callback that, on each frame, sets field q of an IndicatorSeekBar to a target offset
 * by the animated amount, then runs the bar's update calls and requests a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.warkiz.widget.IndicatorSeekBar;

public final class SeekBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
   public final IndicatorSeekBar seekBar;
   public final float targetValue;
   public final int index;

   public SeekBarAnimationListener(IndicatorSeekBar seekBar, float targetValue, int index) {
      this.seekBar = seekBar;
      this.targetValue = targetValue;
      this.index = index;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      IndicatorSeekBar seekBar = this.seekBar;
      // Saves the previous q in c before this frame overwrites it.
      seekBar.c = seekBar.q;
      // The sign of targetValue minus w[index] picks the direction: with target 50 and w[index] 30
      // the difference is positive, so an animated value of 5 sets q to 45. The animator must
      // supply Float values, or the cast throws.
      if(this.targetValue - seekBar.w[this.index] > 0.0F) {
         seekBar.q = this.targetValue - (Float)animator.getAnimatedValue();
      } else {
         seekBar.q = this.targetValue + (Float)animator.getAnimatedValue();
      }

      seekBar.l(seekBar.q);
      IndicatorSeekBar.xwzp(seekBar);
      if(seekBar.N != null && seekBar.Q) {
         seekBar.N.notifySeeking();
         seekBar.m();
      }

      seekBar.invalidate();
   }
}
