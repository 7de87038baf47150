/*
 * A Property whose propertyId selects both the target type and what get and set read or write. The
 * targets are view bounds or corners, transition alpha, clip bounds, a switch thumb, a drawable's
 * progress, or the progress and fraction of several indicator animation states. Each case casts
 * the target and value to the types it expects, so a mismatched pairing throws ClassCastException.
 * The float-progress cases turn progress into a playtime and recompute the start, end and edge
 * fields of the state's segments through AnimationUtils2.getFraction and the state's interpolator.
 * They then invalidate the owning drawable so the next draw picks up the new values.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;

public final class AnimatedPropertyCompat extends Property {
   // Selects which target type and property this instance animates.
   public final int propertyId;

   public AnimatedPropertyCompat(Class type, String name, int propertyId) {
      super(type, name);
      this.propertyId = propertyId;
   }

   @Override
   public final Object get(Object object) {
      // Any id outside 0 to 13 falls to the default branch and reads the view's clip bounds.
      switch (this.propertyId) {
         case 0 :
            PointAnimState pointAnimState = (PointAnimState) object;
            return null;
         case 1 :
            PointAnimState pointAnimState2 = (PointAnimState) object;
            return null;
         case 2 :
         case 3 :
            View view = (View) object;
            return null;
         case 4 :
            View view2 = (View) object;
            return null;
         case 5 :
            // Cases 5 to 11 box the value that the matching set case writes.
            return Float.valueOf(((IndeterminateState) object).progress);
         case 6 :
            return Float.valueOf(((IndeterminateState) object).fraction);
         case 7 :
            return Float.valueOf(((ArcAnimState) object).progress);
         case 8 :
            return Float.valueOf(((ArcAnimState) object).fraction);
         case 9 :
            return Float.valueOf(((ProgressDrawable) object).getProgress());
         case 10 :
            return Float.valueOf(((LinearAnimState) object).progress);
         case 11 :
            return Float.valueOf(((SegmentedAnimState) object).progress);
         case 12 :
            return Float.valueOf(((SwitchCompat) object).v);
         case 13 :
            View view3 = (View) object;
            return Float.valueOf(ViewBoundsHelper.impl.getTransitionAlpha(view3));
         default :
            return ((View) object).getClipBounds();
      }
   }

   @Override
   public final void set(Object object, Object value) {
      switch (this.propertyId) {
         // Stores the top-left corner and counts the call. Bounds are applied only when this count
         // equals the counter that case 1 increments, so a top-left and bottom-right pair yields
         // one setBounds carrying both corners, after which both counters reset.
         case 0 : {
            PointAnimState pointAnimState = (PointAnimState) object;
            PointF pointF = (PointF) value;
            pointAnimState.getClass();
            pointAnimState.left = Math.round(pointF.x);
            int top = Math.round(pointF.y);
            pointAnimState.top = top;
            pointAnimState.updateCount++;
            if (pointAnimState.updateCount == pointAnimState.expectedUpdates) {
               ViewBoundsHelper.setBounds(pointAnimState.view, pointAnimState.left, top, pointAnimState.right, pointAnimState.bottom);
               pointAnimState.updateCount = 0;
               pointAnimState.expectedUpdates = 0;
            }
            break;
         }
         // Mirrors case 0 for the bottom-right corner, and whichever corner of a pair arrives
         // second triggers setBounds. Example: counters 0/0 become 1/0 after case 0 with no
         // layout, then 1/1 after case 1, which applies the bounds and resets them to 0/0.
         case 1 : {
            PointAnimState pointAnimState2 = (PointAnimState) object;
            PointF pointF2 = (PointF) value;
            pointAnimState2.getClass();
            pointAnimState2.right = Math.round(pointF2.x);
            int bottom = Math.round(pointF2.y);
            pointAnimState2.bottom = bottom;
            pointAnimState2.expectedUpdates++;
            if (pointAnimState2.updateCount == pointAnimState2.expectedUpdates) {
               ViewBoundsHelper.setBounds(pointAnimState2.view, pointAnimState2.left, pointAnimState2.top, pointAnimState2.right, bottom);
               pointAnimState2.updateCount = 0;
               pointAnimState2.expectedUpdates = 0;
            }
            break;
         }
         case 2 : {
            View view = (View) object;
            PointF pointF3 = (PointF) value;
            // Moves only the bottom-right corner and keeps the current left and top. Coordinates
            // are rounded, so 10.5 becomes 11.
            ViewBoundsHelper.setBounds(view, view.getLeft(), view.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
            break;
         }
         case 3 : {
            View view2 = (View) object;
            PointF pointF4 = (PointF) value;
            // Moves only the top-left corner and keeps the current right and bottom edges.
            ViewBoundsHelper.setBounds(view2, Math.round(pointF4.x), Math.round(pointF4.y), view2.getRight(), view2.getBottom());
            break;
         }
         case 4 : {
            View view3 = (View) object;
            PointF pointF5 = (PointF) value;
            int num1 = Math.round(pointF5.x);
            int num2 = Math.round(pointF5.y);
            // Translates the view while keeping its size. Width 100, height 50 and point (10.4,
            // 20) give bounds 10, 20, 110, 70.
            ViewBoundsHelper.setBounds(view3, num1, num2, view3.getWidth() + num1, view3.getHeight() + num2);
            break;
         }
         case 5 : {
            IndeterminateState indeterminateState = (IndeterminateState) object;
            indeterminateState.progress = ((Float) value).floatValue();
            // Example: progress 0.5 gives playtime 2700 and a base rotation of 760.
            int playtime = (int) (indeterminateState.progress * 5400.0F);
            EasingInterpolator interpolator = indeterminateState.interpolator;
            ArrayList segments = (ArrayList) indeterminateState.segments;
            // Only the first segment is written, so segments needs at least one entry.
            BackEventState segmentState = (BackEventState) segments.get(0);
            float rotation = indeterminateState.progress * 1520.0F;
            // The start edge begins 20 behind the end edge. Each head offset then adds its
            // interpolated 667-window fraction times 250 to the end, and each tail offset adds the
            // same to the start.
            segmentState.velocity = -20.0F + rotation;
            segmentState.progress = rotation;
            for (int i = 0; i < 4; i++) {
               float fraction = AnimationUtils2.getFraction(playtime, IndeterminateState.HEAD_OFFSETS[i], 667);
               segmentState.progress = interpolator.getInterpolation(fraction) * 250.0F + segmentState.progress;
               fraction = AnimationUtils2.getFraction(playtime, IndeterminateState.TAIL_OFFSETS[i], 667);
               segmentState.velocity = interpolator.getInterpolation(fraction) * 250.0F + segmentState.velocity;
            }

            float start = segmentState.velocity;
            float end = segmentState.progress;
            // Pulls the start toward the end by fraction, then divides both edges by 360. Fraction
            // 0 keeps the start, and fraction 1 makes start equal end.
            segmentState.velocity = ((end - start) * indeterminateState.fraction + start) / 360.0F;
            segmentState.progress = end / 360.0F;

            // The first of four slots whose 333-window fraction lies strictly between 0 and 1
            // blends palette entries index and index+1 into edge, and later slots are skipped.
            // Indices wrap modulo the palette size: with four colours and colorIndex 3, slot 2
            // gives index 5, start 1 and end 2. The palette must be non-empty, because the modulo
            // would otherwise throw ArithmeticException.
            for (int i = 0; i < 4; ++i) {
               float fractionX = AnimationUtils2.getFraction(playtime, IndeterminateState.COLOR_OFFSETS[i], 333);
               if (fractionX > 0.0F && fractionX < 1.0F) {
                  int index = i + indeterminateState.colorIndex;
                  int[] colors = indeterminateState.palette.colors;
                  int startIndex = index % colors.length;
                  int endIndex = (startIndex + 1) % colors.length;
                  int startColor = colors[startIndex];
                  int endColor = colors[endIndex];
                  float interp = interpolator.getInterpolation(fractionX);
                  ((BackEventState) segments.get(0)).edge = GammaColorEvaluator.evaluateArgb(interp, startColor, endColor);
                  break;
               }
            }

            ((DrawableHost) indeterminateState.drawable).invalidateSelf();
            break;
         }
         // Only stores the fraction, which case 5 applies on its next progress update.
         case 6 :
            ((IndeterminateState) object).fraction = ((Float) value).floatValue();
            break;
         case 7 : {
            ArcAnimState arcAnimState = (ArcAnimState) object;
            arcAnimState.progress = ((Float) value).floatValue();
            // Example: progress 0.5 gives playtime 3000 and rotation 540. Each DELAYS entry adds
            // its 500-window interpolated fraction times 90 to spin.
            int playtime = (int) (arcAnimState.progress * 6000.0F);
            TimeInterpolator interpolator = arcAnimState.interpolator;
            ArrayList segments = (ArrayList) arcAnimState.segments;
            BackEventState segmentState = (BackEventState) segments.get(0);
            float rotation = arcAnimState.progress * 1080.0F;
            int[] delays = ArcAnimState.DELAYS;
            float spin = 0.0F;
            for (int delay : delays) {
               spin += interpolator.getInterpolation(AnimationUtils2.getFraction(playtime, delay, 500)) * 90.0F;
            }

            segmentState.mode = rotation + spin;
            // sweep rises over the first 3000 of playtime and falls over the next 3000. lerpFloat
            // places it within END_FRACTION_RANGE to give the end edge, while the start edge stays
            // 0.
            float sweep = interpolator.getInterpolation(AnimationUtils2.getFraction(playtime, 0, 3000)) - interpolator.getInterpolation(AnimationUtils2.getFraction(playtime, 3000, 3000));
            segmentState.velocity = 0.0F;
            float[] range = ArcAnimState.END_FRACTION_RANGE;
            float end = UiCompatUtils.lerpFloat(range[0], range[1], sweep);
            segmentState.progress = end;
            float shrink = arcAnimState.fraction;
            // A positive fraction shrinks the end proportionally: end 0.8 with fraction 0.25
            // leaves 0.6.
            if (shrink > 0.0F) {
               segmentState.progress = (1.0F - shrink) * end;
            }

            // Uses the same colour pick as case 5, but with 100-long windows starting at each
            // delay, and the bounds 0 and 1 count as inside.
            for (int i = 0; i < delays.length; ++i) {
               float fraction = AnimationUtils2.getFraction(playtime, delays[i], 100);
               if (fraction >= 0.0F && fraction <= 1.0F) {
                  int index = i + arcAnimState.colorIndex;
                  int[] colors = arcAnimState.palette.colors;
                  int startIndex = index % colors.length;
                  int endIndex = (startIndex + 1) % colors.length;
                  int startColor = colors[startIndex];
                  int endColor = colors[endIndex];
                  float interp = interpolator.getInterpolation(fraction);
                  ((BackEventState) segments.get(0)).edge = GammaColorEvaluator.evaluateArgb(interp, startColor, endColor);
                  break;
               }
            }

            ((DrawableHost) arcAnimState.drawable).invalidateSelf();
            break;
         }
         // Only stores the shrink fraction, which case 7 reads on its next progress update.
         case 8 :
            ((ArcAnimState) object).fraction = ((Float) value).floatValue();
            break;
         case 9 : {
            ProgressDrawable progressDrawable = (ProgressDrawable) object;
            float f = ((Float) value).floatValue();
            // An unchanged value skips the invalidate.
            if (progressDrawable.progress != f) {
               progressDrawable.progress = f;
               progressDrawable.invalidateSelf();
            }
            break;
         }
         case 10 : {
            LinearAnimState linearAnimState = (LinearAnimState) object;
            linearAnimState.progress = ((Float) value).floatValue();
            // Needs at least three segments. Segment 0 starts at 0 and segment 2 ends at 1. One
            // interpolated value is both segment 0's end and segment 1's start, and a second one,
            // offset by 0.49925038, is both segment 1's end and segment 2's start, so the segments
            // leave no gaps.
            int playtime = (int) (linearAnimState.progress * 333.0F);
            ArrayList segments = (ArrayList) linearAnimState.segments;
            ((BackEventState) segments.get(0)).velocity = 0.0F;
            float fraction = AnimationUtils2.getFraction(playtime, 0, 667);
            BackEventState first = (BackEventState) segments.get(0);
            BackEventState second = (BackEventState) segments.get(1);
            EasingInterpolator interpolator = linearAnimState.interpolator;
            first.progress = second.velocity = interpolator.getInterpolation(fraction);
            ((BackEventState) segments.get(1)).progress = ((BackEventState) segments.get(2)).velocity = interpolator.getInterpolation(fraction + 0.49925038F);
            ((BackEventState) segments.get(2)).progress = 1.0F;
            // While a restart is pending and segment 1 has not reached 1, colours shift one
            // segment along and segment 0 takes the palette colour at colorIndex. The flag is then
            // cleared, so the shift happens once per request.
            if (linearAnimState.restartPending && ((BackEventState) segments.get(1)).progress < 1.0F) {
               ((BackEventState) segments.get(2)).edge = ((BackEventState) segments.get(1)).edge;
               ((BackEventState) segments.get(1)).edge = ((BackEventState) segments.get(0)).edge;
               ((BackEventState) segments.get(0)).edge = linearAnimState.palette.colors[linearAnimState.colorIndex];
               linearAnimState.restartPending = false;
            }

            ((DrawableHost) linearAnimState.drawable).invalidateSelf();
            break;
         }
         case 11 : {
            SegmentedAnimState segmentedAnimState = (SegmentedAnimState) object;
            segmentedAnimState.progress = ((Float) value).floatValue();
            // Example: progress 0.25 gives playtime 450.
            int playtime = (int) (segmentedAnimState.progress * 1800.0F);
            Interpolator[] interpolators = segmentedAnimState.interpolators;
            ArrayList segments = (ArrayList) segmentedAnimState.segments;

            // Segment i reads slots 2i and 2i+1 of OFFSETS, DURATIONS and interpolators for its
            // start and end, so those arrays need twice as many entries as there are segments.
            // Both edges are clamped to 0..1.
            for (int i = 0; i < segments.size(); ++i) {
               BackEventState backEventState = (BackEventState) segments.get(i);
               int startSlot = i * 2;
               float fraction = AnimationUtils2.getFraction(playtime, SegmentedAnimState.OFFSETS[startSlot], SegmentedAnimState.DURATIONS[startSlot]);
               backEventState.velocity = MathUtils.clampFloat(interpolators[startSlot].getInterpolation(fraction), 0.0F, 1.0F);
               int endSlot = startSlot + 1;
               fraction = AnimationUtils2.getFraction(playtime, SegmentedAnimState.OFFSETS[endSlot], SegmentedAnimState.DURATIONS[endSlot]);
               backEventState.progress = MathUtils.clampFloat(interpolators[endSlot].getInterpolation(fraction), 0.0F, 1.0F);
            }

            // A pending restart paints every segment with the palette colour at colorIndex, then
            // clears the flag.
            if (segmentedAnimState.restartPending) {
               int size = segments.size();

               for (int i = 0; i < size; ++i) {
                  ((BackEventState) segments.get(i)).edge = segmentedAnimState.palette.colors[segmentedAnimState.colorIndex];
               }

               segmentedAnimState.restartPending = false;
            }

            ((DrawableHost) segmentedAnimState.drawable).invalidateSelf();
            break;
         }
         case 12 : {
            // Writes through setThumbPosition, while get reads the v field directly.
            SwitchCompat switchCompat = (SwitchCompat) object;
            float thumbPosition = ((Float) value).floatValue();
            switchCompat.setThumbPosition(thumbPosition);
            break;
         }
         case 13 : {
            View targetView = (View) object;
            float alpha = ((Float) value).floatValue();
            // Both get and set route transition alpha through ViewBoundsHelper.impl.
            ViewBoundsHelper.impl.setTransitionAlpha(targetView, alpha);
            break;
         }
         // Every other id, negative ones included, expects a Rect and sets clip bounds.
         default : {
            View clippedView = (View) object;
            Rect clipBounds = (Rect) value;
            clippedView.setClipBounds(clipBounds);
         }
      }
   }
}
