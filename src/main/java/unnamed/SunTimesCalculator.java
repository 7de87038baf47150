/*
 * Works out sunrise and sunset for a place and an instant, and stores them in the object's fields
 * together with a day or night flag. Callers read the fields after calling computeSunTimes, and
 * each call overwrites the previous results. One shared instance can be kept in the static field.
 * When the sun never rises or never sets that day, both times are set to -1.
 */
package unnamed;

public final class SunTimesCalculator {
    public static SunTimesCalculator instance;
    public int eventType;
    public long sunriseTime;
    public long sunsetTime;

    /**
     * Computes sunrise and sunset times for the given location and time.
     */
    public void computeSunTimes(double latitude, double longitude, long now) {
        long msPerDay = 86400000;
        long jan2000 = 946728000000L; // 2000-01-01 12:00:00 UTC
        // Days elapsed since the reference instant, as a float; an instant 1.5 days after it gives
        // 1.5.
        float n = (now - jan2000) / (float) msPerDay;
        float meanAnomaly = 0.01720197f * n + 6.24006f;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        center = Math.sin(2.0f * meanAnomaly) * 0.00034906598739326 + center;
        double trueAnomaly = Math.sin(meanAnomaly * 3.0f) * 5.236000106378924e-06 + center
                + 1.796593063
                + Math.PI;
        // Longitude as a fraction of a day, negated; a longitude of 90 moves the transit 0.25 day
        // earlier.
        double arcLongitude = -longitude / 360.0;
        // Rounds to the whole day nearest the local transit, then adds back the small offset and
        // the longitude share.
        double juN = Math.round(n - 0.0009f - arcLongitude) + 0.0009f + arcLongitude;
        double juS = Math.sin(anomaly) * 0.0053 + juN;
        double juT = Math.sin(2.0 * trueAnomaly) * -0.0069 + juS;
        double declination = Math.asin(Math.sin(0.4092797040939331) * Math.sin(trueAnomaly));
        // Converts latitude from degrees to radians.
        double c = 0.01745329238474369 * latitude;
        // Cosine of the hour angle for the event. Outside the range -1 to 1 the sun stays on one
        // side of the horizon all day.
        double w0Val = (Math.sin(-0.10471975803375244) - Math.sin(declination) * Math.sin(c)) / (Math.cos(declination) * Math.cos(c));
        if (w0Val >= 1.0) {
            eventType = 1; // Polar night
            sunsetTime = -1;
            sunriseTime = -1;
            return;
        }
        if (w0Val <= -1.0) {
            eventType = 0; // Polar day
            sunsetTime = -1;
            sunriseTime = -1;
            return;
        }
        // Half the daylight span, as a fraction of a day. A cosine of 0 gives acos = π/2, so w0 =
        // 0.25, and sunrise and sunset fall six hours before and after the transit.
        double w0 = (float) (Math.acos(w0Val) / 6.283185307179586);
        sunsetTime = Math.round((juT + w0) * msPerDay) + jan2000;
        sunriseTime = Math.round((juT - w0) * msPerDay) + jan2000;
        // eventType becomes 0 only when now lies strictly between the two times.
        if (sunriseTime < now && sunsetTime > now) {
            eventType = 0; // day
        } else {
            eventType = 1; // night
        }
    }
}
