/*
 * Builds one animation step of a quarter-circle corner. The radius is scaled by the progress, and
 * an arc that starts at 180° and sweeps 90° is added to the contour with its shadow operation. The
 * contour's angle and last point are then moved to the arc's end.
 */
package unnamed;

public final class QuarterArcCorner extends GraphicUtil {
    @Override
    public final void onAnimateStep(MotionEventData contour, float progress, float radius) {
        float scaledRadius = radius * progress;
        contour.reset(scaledRadius, 180.0F, 90.0F);

        float bounds = scaledRadius * 2.0F;

        ArcOperation arc = new ArcOperation(0.0F, 0.0F, bounds, bounds);
        arc.startAngle = 180.0F;
        arc.sweepAngle = 90.0F;

        contour.segments.add(arc);

        ArcShadowOperation line = new ArcShadowOperation(arc);
        contour.rotateTo(180.0F);

        contour.shadowOperations.add(line);

        final float END_ANGLE = 270.0F;
        contour.currentAngle = END_ANGLE;

        float endX = (0.0F + bounds) * 0.5F;
        float endY = (0.0F + bounds) * 0.5F;
        float dx = (bounds - 0.0F) * 0.5F;
        float dy = (bounds - 0.0F) * 0.5F;
        // The end point is the oval centre plus the radius times cos and sin of 270°; with radius
        // 10 and progress 0.5 the centre is (5, 5) and the point lands at about (5, 0).
        contour.lastX = endX + dx * (float) Math.cos(Math.toRadians(END_ANGLE));
        contour.lastY = endY + dy * (float) Math.sin(Math.toRadians(END_ANGLE));
    }
}
