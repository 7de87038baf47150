/*
 * Holds a barrier's requested type and resolves it to a concrete value when constraints are
 * applied. Margin and gone-widget settings are stored in its own BarrierWidget.
 */
package unnamed;

import android.content.Context;

public final class Barrier extends ConstraintHelperBase {
   public int resolvedType;
   public int type;
   public BarrierWidget widget = new BarrierWidget();

   @Override
   public final void applyConstraints(LayoutWidget layoutWidget, boolean z) {
      // Types 5 and 6 swap with the flag z. With z true, 5 becomes 1 and 6 becomes 0. With z
      // false, 5 becomes 0 and 6 becomes 1. Any other type is kept as it is.
      this.resolvedType = this.type;
      if (z) {
         if (this.type == 5) {
            this.resolvedType = 1;
         } else if (this.type == 6) {
            this.resolvedType = 0;
         }
      } else if (this.type == 5) {
         this.resolvedType = 0;
      } else if (this.type == 6) {
         this.resolvedType = 1;
      }

      // Only a BarrierWidget receives the resolved type; any other widget is left untouched.
      if (layoutWidget instanceof BarrierWidget) {
         ((BarrierWidget)layoutWidget).resolvedType = this.resolvedType;
      }

   }

   public boolean getAllowsGoneWidget() {
      return this.widget.allowsGoneWidget;
   }

   public int getMargin() {
      return this.widget.margin;
   }

   public int getType() {
      return this.type;
   }

   public void setAllowsGoneWidget(boolean z) {
      BarrierWidget barrierWidget = this.widget;
      barrierWidget.allowsGoneWidget = z;
   }

   public void setDpMargin(int i) {
      int i_ = i;
      // Converts dp to pixels and rounds to the nearest value by adding 0.5 before the int cast,
      // e.g. 3 dp at density 2.625 gives 7.875 + 0.5 = 8.375, stored as 8.
      float f = (float)i_ * super.getResources().getDisplayMetrics().density;
      float f_ = f;
      float f__ = 0.5F;
      this.widget.margin = (int)(f_ + f__);
   }

   public void setMargin(int i) {
      BarrierWidget barrierWidget = this.widget;
      barrierWidget.margin = i;
   }

   public void setType(int i) {
      this.type = i;
   }

   public Barrier(Context context) {
      super(context);
   }
}
