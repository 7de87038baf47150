/*
 * Draws a prebuilt path in one colour and a text string over it in another, sizing itself from its
 * fixed width and height fields rather than from the measure specs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public final class ProgressTextView extends View {

	public int pathColor;
	public float textSize;
	public int textColor;
	public float height;
	public float width;
	public Paint paint;
	public String text;
	public Path path;

	public ProgressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The float fields are truncated, so a width of 99.9 measures as 99.
		setMeasuredDimension((int) width, (int) height);
	}

	public void setProgress(String text) {
		this.text = text;
		invalidate();
	}

	@Override public final void onDraw(Canvas canvas) {
		// Draw path
		paint.setColor(pathColor);
		canvas.drawPath(path, paint);

		// Draw text
		paint.setColor(textColor);
		float x = width / 2;

		// The baseline sits a quarter of textSize below the vertical middle; for height 100 and
		// textSize 40 it is 60.
		float y = height / 2 + textSize / 4;
		canvas.drawText(text, x, y, paint);
	}
}
