/*
 * Drives a PlaybackTimeline position with a spring. start() records the current position with a
 * timestamp and builds a critically damped SpringMotion from it. It seeds the spring's velocity
 * from recent recorded samples and bounds it to the timeline. Each spring update arrives in
 * onValueChanged, which rounds and clamps the value, then seeks the timeline from the previous
 * position to the new one.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import androidx.dynamicanimation.animation.SpringForce;

import java.util.ArrayList;
import java.util.Arrays;

public final class SpringPositionAnimator extends NoOpCallbacks
    implements OnFloatChangedListener {
  public final PlaybackTimeline animation;
  public androidx.fragment.app.mpow fragmentManager;
  /**
   * Ring buffer of 20 samples: first holds timestamps in ms, second the positions, and index names
   * the newest slot; Long.MIN_VALUE marks an empty slot.
   */
  public final ValuePair mHistory;
  public long mCurrentValue = -1;
  public boolean mRunning = false;
  public boolean mStarted;
  public SpringMotion spring;

  public SpringPositionAnimator(PlaybackTimeline timeline) {
    this.animation = timeline;
    ValuePair history = new ValuePair();
    long[] jArr = new long[20];
    history.first = jArr;
    history.second = new float[20];
    history.index = 0;
    Arrays.fill(jArr, Long.MIN_VALUE);
    this.mHistory = history;
  }

  @Override
  public final void onValueChanged(float f) {
    PlaybackTimeline timeline = this.animation;
    // For example, duration 500 and f 612.4 round to 612 and clamp to 501; the range -1 to
    // duration+1 matches the spring bounds set in start().
    long max = Math.max(-1L, Math.min(timeline.durationMillis + 1L, Math.round((double) f)));
    timeline.seekTo(max, this.mCurrentValue);
    this.mCurrentValue = max;
  }

  @Override
  public final void onCancel(Cleanup cleanup) {
    this.mRunning = true;
  }

  public final void start() {
    if (this.spring == null) {
      long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
      float f2 = (float) this.mCurrentValue;
      ValuePair history = this.mHistory;
      int i = history.index;
      float[] fArr = (float[]) history.second;
      long[] jArr = (long[]) history.first;
      // The index advances before writing, so it always names the newest sample; the first sample
      // lands in slot 1.
      int i2 = (i + 1) % 20;
      history.index = i2;
      jArr[i2] = currentAnimationTimeMillis;
      fArr[i2] = f2;
      FloatValue floatValue = new FloatValue();
      float f = 0.0f;
      floatValue.value = 0.0f;
      this.spring = new SpringMotion(floatValue);
      SpringForce springConfig = new SpringForce();
      springConfig.setDampingRatio(1.0f);
      springConfig.setStiffness(200.0f);
      SpringMotion springMotion = this.spring;
      springMotion.config = springConfig;
      springMotion.value = (float) this.mCurrentValue;
      springMotion.startValueSet = true;
      springMotion.addUpdateListener(this);
      // Estimate the start velocity from the recorded position samples.
      int i3 = history.index;
      if (i3 != 0 || jArr[i3] != Long.MIN_VALUE) {
        long j2 = jArr[i3];
        int count = 0;
        long j3 = j2;
        while (true) {
          long j4 = jArr[i3];
          if (j4 == Long.MIN_VALUE) {
            break;
          }
          float abs = Math.abs(j4 - j3);
          // Stops at a sample more than 100 ms older than the newest, or more than 40 ms from the
          // next newer one.
          if (j2 - j4 > 100.0f || abs > 40.0f) {
            break;
          }
          if (i3 == 0) {
            i3 = 20;
          }
          i3--;
          if (++count >= 20) {
            break;
          }
          j3 = j4;
        }
        // With exactly two samples, velocity is their slope: 10 at 1000 ms and 18 at 1016 ms give
        // 8/16 per ms, which is 500 per second; fewer than two give zero.
        if (count >= 2) {
          int i5 = history.index;
          if (count == 2) {
            int i6 = i5 == 0 ? 19 : i5 - 1;
            float f4 = (float) (jArr[i5] - jArr[i6]);
            if (f4 != 0.0f) {
              float f5 = (fArr[i5] - fArr[i6]) / f4;
              f = f5 * 1000.0f;
            } else {
              f = 0.0f;
            }
          } else {
            // i7 is the oldest sample in the window and i8 the slot just past the newest, so the
            // loop visits each later sample in time order.
            int i7 = (i5 - count + 21) % 20;
            int i8 = (i5 + 21) % 20;
            long j5 = jArr[i7];
            float f6 = fArr[i7];
            int firstNext = (i7 + 1) % 20;
            int i9 = firstNext % 20;
            float f7 = 0.0f;
            while (i9 != i8) {
              long j6 = jArr[i9];
              float f8 = (float) (j6 - j5);
              if (f8 != 0.0f) {
                float f9 = fArr[i9];
                float signum = Math.signum(f7);
                float sqrt = (float) (Math.sqrt(Math.abs(f7) * 2.0f) * signum);
                float f10 = (f9 - f6) / f8;
                // Adds work from each segment's velocity, measured against the velocity the work
                // so far implies; the first segment counts half.
                float abs2 = (Math.abs(f10) * (f10 - sqrt)) + f7;
                if (i9 == firstNext) {
                  abs2 *= 0.5f;
                }
                f6 = f9;
                j5 = j6;
                f7 = abs2;
              }
              i9 = (i9 + 1) % 20;
            }
            f = (float) (Math.sqrt(Math.abs(f7) * 2.0f) * Math.signum(f7));
            f *= 1000.0f;
          }
        } else {
          f = 0.0f;
        }
      }
      springMotion.velocity = f;
      // Keeps the spring inside the same -1 to duration+1 range that onValueChanged clamps to.
      springMotion.maxValue = this.animation.durationMillis + 1L;
      springMotion.minValue = -1.0f;
      springMotion.minVisibleChange = 4.0f;
      CallbackAdapter endCallback = new CallbackAdapter(2, this);
      ArrayList endListeners = springMotion.endListeners;
      // Adds the end callback only when no equal entry is already listed.
      if (!endListeners.contains(endCallback)) {
        endListeners.add(endCallback);
      }
    }
  }
}
