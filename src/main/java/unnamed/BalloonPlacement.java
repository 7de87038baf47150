/*
 * Value object for a balloon's placement: an anchor view plus an alignment, with no sub-anchors
 * and the ALIGNMENT placement type. Equality compares anchor, sub-anchors, alignment and type.
 * hashCode and toString also include four fixed zeros, which the text labels xOff, yOff, width and
 * height.
 */
package unnamed;

import android.view.View;

import com.skydoves.balloon.BalloonAlign;
import com.skydoves.balloon.PlacementType;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BalloonPlacement {
   public final View anchor;

   public final List subAnchors;
   public final BalloonAlign align;
   public final PlacementType type;

   /**
    * Sub-anchors and type are fixed here, so two placements can differ only by anchor or
    * alignment.
    */
   public BalloonPlacement(View anchor, BalloonAlign align) {
      List subAnchors = CollectionsKt.emptyList();
      PlacementType type = PlacementType.ALIGNMENT;
      this.anchor = anchor;
      this.subAnchors = subAnchors;
      this.align = align;
      this.type = type;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof BalloonPlacement) {
            BalloonPlacement placement = (BalloonPlacement)other;
            if(!Intrinsics.areEqual(this.anchor, placement.anchor) || !Intrinsics.areEqual(this.subAnchors, placement.subAnchors) || this.align != placement.align || this.type != placement.type) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Each step adds the next part to the running result and then multiplies by 31, in the same
      // order as the toString fields. The zero entries match the zeros printed for xOff, yOff,
      // width and height.
      int result = this.anchor.hashCode() * 31;
      result = (this.subAnchors.hashCode() + result) * 31;
      result = (this.align.hashCode() + result) * 31;
      result = (Integer.hashCode(0) + result) * 31;
      result = (Integer.hashCode(0) + result) * 31;
      result = (this.type.hashCode() + result) * 31;
      result = (Integer.hashCode(0) + result) * 31;
      return Integer.hashCode(0) + result;
   }

   @Override
   public final String toString() {
      return "BalloonPlacement(anchor=" + this.anchor + ", subAnchors=" + this.subAnchors + ", align=" + this.align + ", xOff=" + 0 + ", yOff=" + 0 + ", type=" + this.type + ", width=" + 0 + ", height=" + 0 + ")";
   }
}
