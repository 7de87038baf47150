/*
 * Holds three static integer view tag identifiers as mutable public fields.
 */
package unnamed;

public abstract class FragmentTagIds {
    public static int fragment_container_view_tag = 2131362187;
    public static int special_effects_controller_view_tag = 2131362651;
    public static int visible_removing_fragment_view_tag = 2131362845;
}
