package unnamed;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * Anchor state for one FlexboxLayoutManager layout pass. toString prints the fields under
 * m-prefixed names.
 */
public final class FlexboxAnchorInfo {
   public int position;
   public int flexLinePosition;
   public int coordinate;
   public int perpendicularCoordinate;
   public boolean layoutFromEnd;
   public boolean valid;
   public boolean assignedFromSavedState;
   public final FlexboxLayoutManager layoutManager;

   public FlexboxAnchorInfo(FlexboxLayoutManager flexboxLayoutManager) {
      this.layoutManager = flexboxLayoutManager;
      // perpendicularCoordinate is set only here; reset leaves it unchanged.
      this.perpendicularCoordinate = 0;
   }

   public static void reset(FlexboxAnchorInfo flexboxAnchorInfo) {
      // -1 and Integer.MIN_VALUE mark position, flex line and coordinate as unset until assigned.
      flexboxAnchorInfo.position = -1;
      flexboxAnchorInfo.flexLinePosition = -1;
      flexboxAnchorInfo.coordinate = Integer.MIN_VALUE;
      flexboxAnchorInfo.valid = false;
      flexboxAnchorInfo.assignedFromSavedState = false;
      FlexboxLayoutManager layoutManager = flexboxAnchorInfo.layoutManager;
      // m == 2 sets layoutFromEnd in both branches. With m == 0 it depends on l: 1 under c(), 3
      // otherwise. Any other m gives false.
      if (layoutManager.c()) {
         if (layoutManager.m == 0) {
            flexboxAnchorInfo.layoutFromEnd = layoutManager.l == 1;
         } else {
            flexboxAnchorInfo.layoutFromEnd = layoutManager.m == 2;
         }
      } else if (layoutManager.m == 0) {
         flexboxAnchorInfo.layoutFromEnd = layoutManager.l == 3;
      } else {
         flexboxAnchorInfo.layoutFromEnd = layoutManager.m == 2;
      }
   }

   public static void assignCoordinate(FlexboxAnchorInfo flexboxAnchorInfo) {
      FlexboxLayoutManager layoutManager = flexboxAnchorInfo.layoutManager;
      if (!layoutManager.c() && layoutManager.q) {
         if (flexboxAnchorInfo.layoutFromEnd) {
            flexboxAnchorInfo.coordinate = layoutManager.y.getEndAfterPadding();
         } else {
            // Measured back from j, not from zero. With j = 1080 and a start padding of 40, the
            // coordinate is 1040.
            flexboxAnchorInfo.coordinate = layoutManager.j - layoutManager.y.getStartAfterPadding();
         }
      } else if (flexboxAnchorInfo.layoutFromEnd) {
         flexboxAnchorInfo.coordinate = layoutManager.y.getEndAfterPadding();
      } else {
         flexboxAnchorInfo.coordinate = layoutManager.y.getStartAfterPadding();
      }
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AnchorInfo{mPosition=");
      builder.append(this.position);
      builder.append(", mFlexLinePosition=");
      builder.append(this.flexLinePosition);
      builder.append(", mCoordinate=");
      builder.append(this.coordinate);
      builder.append(", mPerpendicularCoordinate=");
      builder.append(this.perpendicularCoordinate);
      builder.append(", mLayoutFromEnd=");
      builder.append(this.layoutFromEnd);
      builder.append(", mValid=");
      builder.append(this.valid);
      builder.append(", mAssignedFromSavedState=");
      builder.append(this.assignedFromSavedState);
      builder.append('}');
      return builder.toString();
   }
}
