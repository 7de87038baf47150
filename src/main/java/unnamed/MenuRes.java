package unnamed;

import eu.galsano.ubktouch.R;

/** Menu resources that screens inflate into their toolbars. */
public abstract class MenuRes {
    public static final int custom_actions_menu = R.menu.custom_actions_menu;
    public static final int main_menu = R.menu.main_menu;
    public static final int menu_search = R.menu.menu_search;
    public static final int menu_json_files_dialog = R.menu.menu_json_files_dialog;
}
