/*
 * Holds two static integer resource identifiers as mutable public fields.
 */
package unnamed;

public abstract class AbcResourceIds {
    public static int abc_action_bar_embed_tabs = 2131034112;
    public static int abc_config_actionMenuItemAllCaps = 2131034113;
}
