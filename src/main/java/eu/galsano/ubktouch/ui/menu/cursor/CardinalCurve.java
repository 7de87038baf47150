/*
 * Records a touch trail as points whose stroke width shrinks as drawing speed rises, kept between
 * minWidth and maxWidth. addPoint skips points too close to the last one and derives each new
 * width from distance over elapsed time. It also writes that width back to the previous point's
 * baseWidth. getPoint clamps indexes so neighbours exist at both ends. CurvePoint parcels only
 * position and timestamp, while CurveState and CardinalSegment hold control-point and tension
 * fields.
 */
package eu.galsano.ubktouch.ui.menu.cursor;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class CardinalCurve {

    public float minWidth = 3, maxWidth = 20;

    public List<CurvePoint> points = new ArrayList<>();

    public CurveState state = new CurveState();

    public CardinalCurve() {
    }

    public boolean addPoint(float x, float y, long timestamp) {
        CurvePoint previousPoint = null;
        if (!points.isEmpty()) {
            previousPoint = points.get(points.size() - 1);
            // A point is dropped only when both axes differ by under 5, and false tells the caller
            // nothing was stored.
            if (Math.abs(previousPoint.posX - x) < 5 && Math.abs(previousPoint.posY - y) < 5)
                return false;
        }

        CurvePoint newPoint = new CurvePoint();
        newPoint.posX = x;
        newPoint.posY = y;
        newPoint.timestamp = timestamp;
        // The first point has no speed to measure, so it keeps maxWidth.
        newPoint.width = newPoint.baseWidth = maxWidth;
        if (previousPoint != null) {
            // Width is maxWidth divided by speed: 20 px in 10 ms gives speed 2 and width 10, while
            // 100 px in 2 ms gives 0.4, raised to minWidth 3. Equal timestamps make the speed
            // infinite, giving 0 and so minWidth.
            newPoint.width = maxWidth / (newPoint.distanceTo(previousPoint) / Math.abs(newPoint.timestamp - previousPoint.timestamp));
            newPoint.width = Math.max(newPoint.width, minWidth);
            newPoint.width = Math.min(newPoint.width, maxWidth);
            // The previous point's baseWidth takes the new width, so each point ends up holding
            // the width of the step after it.
            previousPoint.baseWidth = newPoint.width;
        }

        return points.add(newPoint);
    }

    // Returns the point at index, clamped to the first or last point when out of range
    public final CurvePoint getPoint(int index) {
        // The points list must not be empty, since the fallbacks call get on it.
        if (index >= 0 && index < points.size()) {
            return points.get(index);
        }
        if (index < 0) {
            return points.get(0);
        }
        return points.get(points.size() - 1);
    }

    public static class CurvePoint implements Parcelable {

        public float posX, posY;
        public float width;
        public float baseWidth;
        public long timestamp;

        public CardinalSegment[] segments;

        public CurvePoint() {
        }

        public CurvePoint(float x, float y) {
            this.posX = x;
            this.posY = y;
            this.timestamp = SystemClock.elapsedRealtime();
        }

        /**
         * Fields are read in writeToParcel's order, and width, baseWidth and segments are not
         * restored.
         */
        public CurvePoint(Parcel in) {
            posX = in.readFloat();
            posY = in.readFloat();
            timestamp = in.readLong();
        }

        public float distanceTo(CurvePoint point) {
            return (float) Math.sqrt((posX - point.posX) * (posX - point.posX) + (posY - point.posY) * (posY - point.posY));
        }

        public static final Creator<CurvePoint> CREATOR = new Creator<CurvePoint>() {

            @Override
            public CurvePoint createFromParcel(Parcel in) {
                return new CurvePoint(in);
            }

            @Override
            public CurvePoint[] newArray(int size) {
                return new CurvePoint[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(posX);
            dest.writeFloat(posY);
            dest.writeLong(timestamp);
        }
    }

    public static class CardinalSegment extends PointF {

        public CardinalSegment() {
        }

        public float tension;
    }

    public class CurveState {

        public int index;
        public CurvePoint start, end;

        public PointF startControl = new PointF(), endControl = new PointF();
    }
}
