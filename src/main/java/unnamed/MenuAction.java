package unnamed;

/**
 * One action slot of a trigger's menu, as MenuPref loads it: the slot index, the stored menu
 * action and the secondary (sub-menu) action, each "NONE" when unset.
 */
public final class MenuAction {
    public int index;
    public String menu;
    public String subMenu;

    // A slot is shown when either of its actions is set.
    public final boolean hasAction() {
        return !"NONE".equals(menu) || !"NONE".equals(subMenu);
    }
}
