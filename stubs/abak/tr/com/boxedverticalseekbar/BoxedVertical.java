package abak.tr.com.boxedverticalseekbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the BoxedVerticalSeekBar library (not served): a box slider, vertical by default,
 * filled from the bottom (or the left) up to its value, with an icon and an optional value text.
 * Touches move the value in steps and report it to the listener; a value set by the program is
 * reported on the next draw. Only the members the app calls are here.
 */
public class BoxedVertical extends View {

    public interface OnValuesChangeListener {
        void onPointsChanged(BoxedVertical slider, int points);

        default void onStartTrackingTouch(BoxedVertical slider) {}

        default void onStopTrackingTouch(BoxedVertical slider) {}
    }

    /** The value is reported to the listener on the next draw. */
    public boolean A = true;
    /** A touch is in progress. */
    public boolean C;
    /** The value moved during the current touch. */
    public boolean D;
    /** Scale of the value text, animated by the app's listener. */
    public float E = 1.0F;
    /** Animator of E, when one runs. */
    public ValueAnimator F;
    /** Last value reported to the listener. */
    public int G = Integer.MIN_VALUE;
    /** Pending callbacks the app removes before a refresh. */
    public final Runnable H = this::invalidate;
    public final Runnable I = this::invalidate;

    private int min;
    private int max = 100;
    private int step = 1;
    private int value;
    private boolean horizontal;
    private boolean showText;
    private Drawable image;
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int iconColor = 0xFFFFFFFF;
    private OnValuesChangeListener listener;

    public BoxedVertical(Context context) {
        super(context);
        progressPaint.setColor(0xFF1E88E5);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public BoxedVertical(Context context, AttributeSet attrs) {
        this(context);
    }

    public void setOnBoxedPointsChangeListener(OnValuesChangeListener listener) {
        this.listener = listener;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        setValue(value);
    }

    public void setMin(int min) {
        this.min = min;
        setValue(value);
    }

    public void setStep(int step) {
        this.step = Math.max(1, step);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = Math.max(min, Math.min(max, value));
        A = true;
        invalidate();
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
        invalidate();
    }

    public void setShowTextOnUpdateEnabled(boolean showText) {
        this.showText = showText;
    }

    public void setDefaultImage(Drawable image) {
        this.image = image;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setColorIcon(int color) {
        iconColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    /** Reports the value to the listener when it differs from the last one reported. */
    public void bgdu() {
        A = false;
        if (listener != null && G != value) {
            G = value;
            listener.onPointsChanged(this, value);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float fraction = max > min ? (value - min) / (float) (max - min) : 0F;
        if (horizontal) {
            canvas.drawRect(0, 0, width * fraction, height, progressPaint);
        } else {
            canvas.drawRect(0, height - height * fraction, width, height, progressPaint);
        }
        if (image != null) {
            int size = Math.min(width, height) / 2;
            int left = horizontal ? size / 2 : (width - size) / 2;
            int top = horizontal ? (height - size) / 2 : height - size - size / 2;
            image.setBounds(left, top, left + size, top + size);
            image.setColorFilter(new PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN));
            image.draw(canvas);
        }
        if (showText && C) {
            textPaint.setTextSize(Math.min(width, height) / 3F * E);
            canvas.drawText(String.valueOf(value), width / 2F, height / 2F, textPaint);
        }
        if (A) {
            bgdu();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                C = true;
                D = false;
                if (listener != null) listener.onStartTrackingTouch(this);
                moveTo(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                C = false;
                if (listener != null) listener.onStopTrackingTouch(this);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(MotionEvent event) {
        float fraction = horizontal
                ? event.getX() / Math.max(1, getWidth())
                : 1F - event.getY() / Math.max(1, getHeight());
        fraction = Math.max(0F, Math.min(1F, fraction));
        int stepped = min + Math.round(fraction * (max - min) / step) * step;
        if (stepped != value) {
            D = true;
            value = Math.max(min, Math.min(max, stepped));
            bgdu();
            invalidate();
        }
    }
}
