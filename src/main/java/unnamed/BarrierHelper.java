/*
 * Holds a barrier's configured type and exposes margin and gone-widget settings that read and
 * write straight through to constraintWidget, so that field must be set before any of those
 * accessors run. resolve turns the stored type into resolvedType for the layout direction and
 * pushes it onto the layout when that layout is a BarrierWidget.
 */
package unnamed;

import android.content.Context;

public final class BarrierHelper extends HelperBase {
    public BarrierWidget constraintWidget;
    public int resolvedType;
    public int type;

    public BarrierHelper(Context context) {
        super(context);
    }

    @Override
    public final void resolve(BaseConstraint layout, boolean isRtl) {
        // Types 5 and 6 swap with direction: under RTL 5 becomes 1 and 6 becomes 0, otherwise 5
        // becomes 0 and 6 becomes 1; any other type passes through unchanged.
        this.resolvedType = this.type;
        if (isRtl) {
            if (this.type == 5) {
                this.resolvedType = 1;
            } else if (this.type == 6) {
                this.resolvedType = 0;
            }
        } else {
            if (this.type == 5) {
                this.resolvedType = 0;
            } else if (this.type == 6) {
                this.resolvedType = 1;
            }
        }
        if (layout instanceof BarrierWidget) {
            ((BarrierWidget) layout).resolvedBarrierType = this.resolvedType;
        }
    }

    public boolean getAllowsGoneWidget() {
        return this.constraintWidget.allowsGoneWidget;
    }

    public int getMargin() {
        return this.constraintWidget.margin;
    }

    public int getType() {
        return this.type;
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        this.constraintWidget.allowsGoneWidget = allowsGoneWidget;
    }

    public void setDpMargin(int margin) {
        float scale = getResources().getDisplayMetrics().density;
        // Converts dp to pixels rounded to nearest: 10 dp at density 2.625 gives 26.25 + 0.5,
        // truncated to 26.
        this.constraintWidget.margin = (int) (((float) margin * scale) + 0.5f);
    }

    public void setMargin(int margin) {
        this.constraintWidget.margin = margin;
    }

    public void setType(int type) {
        this.type = type;
    }
}
