/*
 * Describes one rounded screen corner by position code, radius and center point, with equals,
 * hashCode and toString built from these three. equals and hashCode stay consistent because both
 * use exactly these fields.
 */
package unnamed;

import android.graphics.Point;

public final class RoundedCornerCompat {

    public final int position;
    public final int radius;
    public final Point center;

    public RoundedCornerCompat(int position, int radius, Point center) {
        this.position = position;
        this.radius = radius;
        // A copy is stored so later changes to the caller's Point do not alter this corner or its
        // hash.
        this.center = new Point(center.x, center.y);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof RoundedCornerCompat)) {
            return false;
        } else {
            RoundedCornerCompat that = (RoundedCornerCompat) obj;
            return this.position == that.position && this.radius == that.radius && this.center.equals(that.center);
        }
    }

    public int hashCode() {
        int result = 0;
        // Example: position 1 and radius 2 give 31*(31*1+2) = 1023 before the center's hash is
        // added.
        result = 31 * result + this.position;
        result = 31 * result + this.radius;
        result = 31 * result + this.center.hashCode();
        return result;
    }

    public String toString() {
        String posStr;
        // Codes 0 to 3 run clockwise from top left; any other value prints as Invalid.
        switch (this.position) {
            case 0:
                posStr = "TopLeft";
                break;
            case 1:
                posStr = "TopRight";
                break;
            case 2:
                posStr = "BottomRight";
                break;
            case 3:
                posStr = "BottomLeft";
                break;
            default:
                posStr = "Invalid";
        }

        StringBuilder cornerToStr = new StringBuilder();
        return cornerToStr.append("RoundedCornerCompat{position=")
                .append(posStr).append(", radius=").append(this.radius)
                .append(", center=").append(this.center).append('}').toString();
    }
}
