// Stand-in for the materialrangebar library (com.appyvet, not served): a bar with two pins on the
// ticks tickStart..tickEnd, kept at least a minimum distance apart; a touch moves the nearer pin.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.RangeBarChangeListener;

public class RangeBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tickStart = 0;
    private int tickEnd = 100;
    private int leftIndex = 0;
    private int rightIndex = 100;
    private int minimumThumbDistance;
    private boolean movingLeft;
    private RangeBarChangeListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight((int) (32 * getResources().getDisplayMetrics().density));
    }

    public void setTickStart(int tickStart) {
        this.tickStart = tickStart;
        setRangePinsByIndices(leftIndex, rightIndex);
    }

    public void setTickEnd(int tickEnd) {
        this.tickEnd = tickEnd;
        setRangePinsByIndices(leftIndex, rightIndex);
    }

    public void setMinimumThumbDistance(int distance) {
        this.minimumThumbDistance = distance;
    }

    public void setOnRangeBarChangeListener(RangeBarChangeListener listener) {
        this.listener = listener;
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public void setRangePinsByIndices(int left, int right) {
        int count = tickEnd - tickStart;
        leftIndex = Math.max(0, Math.min(count, left));
        rightIndex = Math.max(leftIndex, Math.min(count, right));
        invalidate();
    }

    private float xOf(int index) {
        int count = Math.max(1, tickEnd - tickStart);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + width * index / count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setColor(isEnabled() ? 0xFF1E88E5 : 0xFF9E9E9E);
        paint.setStrokeWidth(4);
        canvas.drawLine(xOf(0), y, xOf(tickEnd - tickStart), y, paint);
        canvas.drawCircle(xOf(leftIndex), y, 12, paint);
        canvas.drawCircle(xOf(rightIndex), y, 12, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int count = tickEnd - tickStart;
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        int index = Math.round((event.getX() - getPaddingLeft()) / width * count);
        index = Math.max(0, Math.min(count, index));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                movingLeft = Math.abs(index - leftIndex) <= Math.abs(index - rightIndex);
                if (listener != null) listener.onTouchStarted(this);
                // fall through: the pin moves to the touched tick at once
            case MotionEvent.ACTION_MOVE:
                if (movingLeft) {
                    leftIndex = Math.min(index, rightIndex - minimumThumbDistance);
                    leftIndex = Math.max(0, leftIndex);
                } else {
                    rightIndex = Math.max(index, leftIndex + minimumThumbDistance);
                    rightIndex = Math.min(count, rightIndex);
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChangeListener(this, leftIndex, rightIndex,
                            String.valueOf(tickStart + leftIndex), String.valueOf(tickStart + rightIndex));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onTouchEnded(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
