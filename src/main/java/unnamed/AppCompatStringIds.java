/*
 * Holds string resource ids for AppCompat action-bar, menu-shortcut, search-view and share labels
 * as static constants. Each value comes from passing a fixed integer through np.NPFog.d when the
 * class initializes. The fields are therefore not compile-time constants: they cannot appear as
 * switch case labels or annotation values. Reading any one of them runs the initializer for all of
 * them.
 */
package unnamed;

/**
 * Declares only static fields and no instance members. Being abstract, it cannot be instantiated
 * directly.
 */
public abstract class AppCompatStringIds {
    /**
     * Each field's value is whatever np.NPFog.d returns for its argument. Read the field rather
     * than copying the literal, because the literal is not the id.
     */
    public static final int search_menu_title = ((np.NPFog.d(2131185928)));
    public static final int abc_action_bar_home_description = ((np.NPFog.d(2131187180)));
    public static final int abc_action_bar_up_description = ((np.NPFog.d(2131187183)));
    public static final int abc_action_menu_overflow_description = ((np.NPFog.d(2131187182)));
    public static final int abc_action_mode_done = ((np.NPFog.d(2131187177)));
    public static final int abc_activity_chooser_view_see_all = ((np.NPFog.d(2131187176)));
    public static final int abc_activitychooserview_choose_application = ((np.NPFog.d(2131187179)));
    public static final int abc_capital_off = ((np.NPFog.d(2131187178)));
    public static final int abc_capital_on = ((np.NPFog.d(2131187173)));
    public static final int abc_menu_alt_shortcut_label = ((np.NPFog.d(2131187172)));
    public static final int abc_menu_ctrl_shortcut_label = ((np.NPFog.d(2131187175)));
    public static final int abc_menu_delete_shortcut_label = ((np.NPFog.d(2131187174)));
    public static final int abc_menu_enter_shortcut_label = ((np.NPFog.d(2131187169)));
    public static final int abc_menu_function_shortcut_label = ((np.NPFog.d(2131187168)));
    public static final int abc_menu_meta_shortcut_label = ((np.NPFog.d(2131187171)));
    public static final int abc_menu_shift_shortcut_label = ((np.NPFog.d(2131187170)));
    public static final int abc_menu_space_shortcut_label = ((np.NPFog.d(2131187197)));
    public static final int abc_menu_sym_shortcut_label = ((np.NPFog.d(2131187196)));
    public static final int abc_prepend_shortcut_label = ((np.NPFog.d(2131187199)));
    public static final int abc_search_hint = ((np.NPFog.d(2131187198)));
    public static final int abc_searchview_description_clear = ((np.NPFog.d(2131187193)));
    public static final int abc_searchview_description_query = ((np.NPFog.d(2131187192)));
    public static final int abc_searchview_description_search = ((np.NPFog.d(2131187195)));
    public static final int abc_searchview_description_submit = ((np.NPFog.d(2131187194)));
    public static final int abc_searchview_description_voice = ((np.NPFog.d(2131187189)));
    public static final int abc_shareactionprovider_share_with_application = ((np.NPFog.d(2131187191)));
    public static final int abc_shareactionprovider_share_with = ((np.NPFog.d(2131187188)));
    public static final int abc_toolbar_collapse_description = ((np.NPFog.d(2131187190)));

}
