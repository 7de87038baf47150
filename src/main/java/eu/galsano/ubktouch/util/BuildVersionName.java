/*
 * Maps Android API levels from Build.VERSION_CODES to readable release labels. Each constant pairs
 * one level with one label, getVersionName finds the constant for a level, and toString yields its
 * label, so printing the constant P shows "Android 9 Pie" rather than "P".
 */
package eu.galsano.ubktouch.util;

import android.os.Build;

import unnamed.Logger3;

public enum BuildVersionName {

    BASE(Build.VERSION_CODES.BASE, "Android1.0(nocodename)"),

    BASE_1_1(Build.VERSION_CODES.BASE_1_1, "Android 1.1 PetitFour"),
    CUPCAKE(Build.VERSION_CODES.CUPCAKE, "Android 1.5 Cupcake"),
    DONUT(Build.VERSION_CODES.DONUT, "Android 1.6 Donut"),
    ECLAIR(Build.VERSION_CODES.ECLAIR, "Android 2.0 Eclair"),
    ECLAIR_0_1(Build.VERSION_CODES.ECLAIR_0_1, "Android 2.0.1 Eclair"),
    ECLAIR_MR1(Build.VERSION_CODES.ECLAIR_MR1, "Android 2.1 Eclair"),

    FROYO(Build.VERSION_CODES.FROYO, "Android 2.2 Froyo"),

    GINGERBREAD(Build.VERSION_CODES.GINGERBREAD, "Android 2.3 Gingerbread"),
    GINGERBREAD_MR1(Build.VERSION_CODES.GINGERBREAD_MR1, "Android 2.3.3 Gingerbread"),
    HONEYCOMB(Build.VERSION_CODES.HONEYCOMB, "Android 3.0 Honeycomb"),
    HONEYCOMB_MR1(Build.VERSION_CODES.HONEYCOMB_MR1, "Android 3.1 Honeycomb"),
    HONEYCOMB_MR2(Build.VERSION_CODES.HONEYCOMB_MR2, "Android 3.2 Honeycomb"),

    ICE_CREAM_SANDWICH(Build.VERSION_CODES.ICE_CREAM_SANDWICH, "Android 4.0 Ice Cream Sandwich"),
    ICE_CREAM_SANDWICH_MR1(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1, "Android 4.0.3 Ice Cream Sandwich"),

    JELLY_BEAN(Build.VERSION_CODES.JELLY_BEAN, "Android 4.1 Jellybean"),
    JELLY_BEAN_MR1(Build.VERSION_CODES.JELLY_BEAN_MR1, "Android 4.2 Jellybean"),
    JELLY_BEAN_MR2(Build.VERSION_CODES.JELLY_BEAN_MR2, "Android 4.3 Jellybean"),

    KITKAT(Build.VERSION_CODES.KITKAT, "Android 4.4 KitKat"),
    KITKAT_WATCH(Build.VERSION_CODES.KITKAT_WATCH, "Android 4.4 KitKat Watch"),

    LOLLIPOP(Build.VERSION_CODES.LOLLIPOP, "Android 5.0 Lollipop"),
    LOLLIPOP_MR1(Build.VERSION_CODES.LOLLIPOP_MR1, "Android 5.1 Lollipop"),

    M(Build.VERSION_CODES.M, "Android 6.0 Marshmallow"),

    N(Build.VERSION_CODES.N, "Android 7.0 Nougat"),
    N_MR1(Build.VERSION_CODES.N_MR1, "Android 7.1.1 Nougat"),

    O(Build.VERSION_CODES.O, "Android 8.0 Oreo"),
    O_MR1(Build.VERSION_CODES.O_MR1, "Android 8 OreoMR1"),

    P(Build.VERSION_CODES.P, "Android 9 Pie"),

    Q(Build.VERSION_CODES.Q, "Android 10"),

    R(Build.VERSION_CODES.R, "Android 11"),

    S(Build.VERSION_CODES.S, "Android 12"),

    /**
     * Pairs the S_V2 level with the 12L label, even though the constant is named SL and not after
     * the SDK field.
     */
    SL(Build.VERSION_CODES.S_V2, "Android 12L"),

    T(Build.VERSION_CODES.TIRAMISU, "Android 13"),

    /**
     * The lone semicolon ends the constant list so that the fields and methods below can follow.
     */
    ;

    private final String versionName;
    /**
     * The API level that getVersionName compares against, set once per constant.
     */
    private final int sdkInt;

    /**
     * Arguments come level first and label second, matching every constant declaration above.
     */
    BuildVersionName(int v, String s) {
        this.versionName = s;
        this.sdkInt = v;
    }

    /**
     * Linear search in declaration order, so the first constant with a matching level wins. An
     * unknown level, such as one newer than TIRAMISU, is reported through Logger3 and then
     * returns null. Callers must handle null.
     */
    public static BuildVersionName getVersionName(int sdkInt) {
        // values() returns a fresh array on each call, so each lookup walks the constants from
        // BASE toward T.
        for (BuildVersionName name : values()) {
            if (name.sdkInt == sdkInt)
                return name;
        }
        // The level is passed as its decimal string, the only detail this report carries.
        Logger3.reportError(String.valueOf(sdkInt));
        return null;
    }

    public int getSdkInt() {
        return sdkInt;
    }

    @Override
    public String toString() {
        // Overrides the enum default, so name() still gives the constant identifier while string
        // conversion gives the label.
        return versionName;
    }
}
