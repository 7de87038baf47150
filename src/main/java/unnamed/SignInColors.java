/*
 * Static int resource identifiers whose names follow sign-in button drawables and colours. Each
 * value is computed once, at class initialization, by passing a fixed integer to NPFog.d. Because
 * the initializers are method calls, the fields are not compile-time constants, so code reading
 * them loads this class and triggers that computation instead of having the values inlined.
 */
package unnamed;

import np.NPFog;

public abstract class SignInColors {
    public static final int common_full_open_on_phone = NPFog.d(2132563294);
    public static final int common_google_signin_btn_icon_dark = NPFog.d(2132563289);
    public static final int common_google_signin_btn_icon_dark_focused = NPFog.d(2132563288);
    public static final int common_google_signin_btn_icon_dark_normal = NPFog.d(2132563291);
    public static final int common_google_signin_btn_icon_dark_normal_background = NPFog.d(2132563290);
    public static final int common_google_signin_btn_icon_disabled = NPFog.d(2132563285);
    public static final int common_google_signin_btn_icon_light = NPFog.d(2132563284);
    public static final int common_google_signin_btn_icon_light_focused = NPFog.d(2132563287);
    public static final int common_google_signin_btn_icon_light_normal = NPFog.d(2132563286);
    public static final int common_google_signin_btn_icon_light_normal_background = NPFog.d(2132563281);
    public static final int common_google_signin_btn_text_dark = NPFog.d(2132563280);
    public static final int common_google_signin_btn_text_dark_focused = NPFog.d(2132563283);
    public static final int common_google_signin_btn_text_dark_normal = NPFog.d(2132563282);
    public static final int common_google_signin_btn_text_dark_normal_background = NPFog.d(2132563245);
    public static final int common_google_signin_btn_text_disabled = NPFog.d(2132563244);
    public static final int common_google_signin_btn_text_light = NPFog.d(2132563247);
    public static final int common_google_signin_btn_text_light_focused = NPFog.d(2132563246);
    public static final int common_google_signin_btn_text_light_normal = NPFog.d(2132563241);
    public static final int common_google_signin_btn_text_light_normal_background = NPFog.d(2132563240);
    public static final int googleg_disabled_color_18 = NPFog.d(2132563258);
    public static final int googleg_standard_color_18 = NPFog.d(2132563253);
}
