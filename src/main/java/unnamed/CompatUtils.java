/*
 * Static one-line wrappers over platform and java.time calls, covering file paths, method handles,
 * a notification channel, temporal casts and conversions, tooltips, foreground services and the
 * instant-app check. Each method forwards its arguments to a single library call or cast and
 * returns that result, if any, so the library's own exceptions reach the caller. The class is
 * abstract and has only static members, so it is used without instances.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.material.internal.CheckableImageButton;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.OffsetDateTime;
import java.time.Period;
import java.time.Year;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

public abstract class CompatUtils {

    public static Path pathOf(String firstPart, String[] morePart) {
        // Paths.get joins the parts with the default file system's separator.
        return Paths.get(firstPart, morePart);
    }

    public static Path pathFromParts(String[] parts) {
        // With an empty first part the path is built from the remaining parts alone; if none of
        // them is non-empty, the result is an empty path.
        return pathOf("", parts);
    }

    public static Path absolutePath(Path location) {
        return location.toAbsolutePath();
    }

    public static Path getPathName(Path location, int index) {
        // Index 0 is the name element closest to the root; an index out of range throws
        // IllegalArgumentException.
        return location.getName(index);
    }

    public static MethodHandles.Lookup lookup() {
        // The lookup is created inside this class, so its access rights are those of CompatUtils,
        // not those of the caller.
        return MethodHandles.lookup();
    }

    public static MethodHandle unreflectMethod(MethodHandles.Lookup lookup, Method method) throws IllegalAccessException {
        // Throws IllegalAccessException when the lookup has no access to the method.
        return lookup.unreflect(method);
    }

    public static MethodHandle unreflectGetter(MethodHandles.Lookup lookup, Field field) throws IllegalAccessException {
        return lookup.unreflectGetter(field);
    }

    public static NotificationChannel createAvailabilityChannel(String channelName) {
        // The channel id is fixed and the importance is always high; only the visible name varies.
        return new NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    public static boolean isZoneOffset(Object value) {
        // True only for a ZoneOffset, not for a region-based ZoneId.
        return value instanceof ZoneOffset;
    }

    public static int getHour(LocalTime value) {
        return value.getHour();
    }

    /*
    TEMPORAL VALUES
     */

    public static Duration asDuration(Object value) {
        // Each as* method throws ClassCastException for a value of another type and returns null
        // for null.
        return (Duration) value;
    }

    public static Instant asInstant(Object value) {
        return (Instant) value;
    }

    public static LocalDate asLocalDate(Object value) {
        return (LocalDate) value;
    }

    public static LocalDateTime asLocalDateTime(Object value) {
        return (LocalDateTime) value;
    }

    public static LocalTime asLocalTime(Object value) {
        return (LocalTime) value;
    }

    public static MonthDay asMonthDay(Object value) {
        return (MonthDay) value;
    }

    public static Period asPeriod(Object value) {
        return (Period) value;
    }

    public static Year asYear(Object value) {
        return (Year) value;
    }

    public static YearMonth asYearMonth(Object value) {
        return (YearMonth) value;
    }

    /*
    ZONES
     */

    public static ZoneId asZoneId(Object value) {
        // ZoneOffset is a subtype of ZoneId, so offsets pass this cast too.
        return (ZoneId) value;
    }

    public static ZoneOffset asZoneOffset(Object value) {
        return (ZoneOffset) value;
    }

    public static LocalDateTime toLocalDateTime(OffsetDateTime offsetDateTime) {
        return offsetDateTime.toLocalDateTime();
    }

    public static LocalDateTime zonedToLocalDateTime(ZonedDateTime value) {
        return value.toLocalDateTime();
    }

    public static ZoneOffset offsetOf(ZonedDateTime value) {
        // Returns the offset in effect at that date-time in its zone.
        return value.getOffset();
    }

    public static ZoneId zoneIdOf(String zone) {
        // Accepts region ids and offset ids such as "UTC" or "+02:00"; a malformed id throws
        // DateTimeException.
        return ZoneId.of(zone);
    }

    public static ZonedDateTime zonedDateTimeOf(LocalDateTime date, ZoneOffset offset, ZoneId zone) {
        // Treats date plus offset as one instant and expresses it in zone. For example, 10:00 at
        // +02:00 with a UTC zone becomes 08:00.
        return ZonedDateTime.ofInstant(date, offset, zone);
    }

    public static OffsetDateTime offsetDateTimeOf(LocalDateTime dateTime, ZoneOffset offset) {
        // Keeps the local date-time fields as they are and attaches the offset without shifting
        // them.
        return OffsetDateTime.of(dateTime, offset);
    }

    public static void setTooltip(CheckableImageButton anyView, CharSequence toolTip) {
        anyView.setTooltipText(toolTip);
    }

    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static boolean isInstantApp(PackageManager manager) {
        return manager.isInstantApp();
    }
}
