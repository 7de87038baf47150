/*
 * Pairs a time zone with the daylight-saving shift to apply and formats both through toString.
 */
package unnamed;

import java.util.TimeZone;

public final class TimeZoneInfo {
    public final TimeZone zone;
    public final int dstOffset;

    public TimeZoneInfo(TimeZone timeZone, boolean useDaylight) {
        int offset;
        this.zone = timeZone;
        // getDSTSavings gives milliseconds, so a zone with a one-hour shift stores 3600000; with
        // useDaylight false the offset is 0 whatever the zone.
        if (useDaylight) {
            offset = timeZone.getDSTSavings();
        } else {
            offset = 0;
        }
        this.dstOffset = offset;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("TzInfo [zone=");
        stringBuilder.append(this.zone);
        stringBuilder.append(", dstOffset=");
        stringBuilder.append(this.dstOffset);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
