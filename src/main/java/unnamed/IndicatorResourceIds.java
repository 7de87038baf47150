/*
 * Holds two static integer resource identifiers for indicator corner styles.
 */
package unnamed;

public abstract class IndicatorResourceIds {
    public static int isb_indicator_rounded_corners = 2131231279;
    public static int isb_indicator_square_corners = 2131231280;
}
