/*
 * Builds a polyline and keeps two lists in step. lineTo records each target point in segments and
 * adds a drawer for the edge from the previous point to arcs. Before that, rotateTo may add a
 * corner arc drawer when the heading turns. drawTo later replays segments into a Path through a
 * Matrix, and reset empties both lists before a new shape. lastX holds the previous point's x and
 * startX its y.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class PathBuilder {
	public float startX;
	public float lastX;
	public float startAngle;
	public float endAngle;
	public float currentAngle;
	public final ArrayList segments = new ArrayList();
	public final ArrayList arcs = new ArrayList();

	public PathBuilder() {
		// Starts at heading 270 with an end angle of 0 and empty lists.
		reset(0, 270, 0);
	}

	public final void lineTo(float x, float y) {
		LineSegment pathLine = new LineSegment();
		pathLine.x = x;
		pathLine.y = y;
		segments.add(pathLine);
		EdgeGradientDrawer pathArc = new EdgeGradientDrawer(
			pathLine, lastX, startX);
		float headingAngle = pathArc.getAngle() + 270;
		float endingAngle = pathArc.getAngle() + 270;
		
		rotateTo(headingAngle);
		arcs.add(pathArc);
		currentAngle = endingAngle;
		
		lastX = x;
		startX = y;
	}

	public final void drawTo(Matrix matrix, Path path) {
		int count = segments.size();
		// Every element must be a PathStep, or the cast throws ClassCastException.
		for (int i = 0; i < count; i++) {
			((PathStep)segments.get(i)).apply(matrix, path);
		}
	}
	
	public final void reset(float startAngle, float currentAngle, float sweepAngle)
	{
		this.startAngle = startAngle;
		lastX = 0.0F;
		startX = startAngle;
		this.currentAngle = currentAngle;
		endAngle = ((currentAngle + sweepAngle) % 360.0F);
		segments.clear();
		arcs.clear();
	}
	
	public final void rotateTo(float nextAngle) {
		
		if (currentAngle != nextAngle) {
			

			// Normalises the turn into 0..360; from 270 to 0 gives (0 - 270 + 360) % 360 = 90, so
			// a 90-degree arc is added. From 0 to 270 gives 270, which is over 180, so nothing is
			// added and currentAngle stays put.
			float sweep = (nextAngle - currentAngle + 360f) % 360f;
			if (sweep > 180) return;
			
			ArcStep arc = new ArcStep(lastX, startX, lastX, startX);
			arc.startAngle = currentAngle;
			arc.sweepAngle = sweep;
			ArcGradientDrawer shape = new ArcGradientDrawer(arc);
			
			arcs.add(shape);
			currentAngle = nextAngle;
		}
	}
}
