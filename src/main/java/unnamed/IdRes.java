/*
 * Maps view and tag names to integer resource identifiers. Most values are produced by np.NPFog.d
 * while the class initializes. The broadcast dialog group at the end instead reads the app's
 * generated R class directly. Every field is static final, but the np.NPFog.d ones come from
 * method calls, so they are not compile-time constants. That means they cannot be used as case
 * labels in a switch and are only readable after class initialization.
 */
package unnamed;

public abstract class IdRes {
   /**
    * Sits apart from the numbered custom action slots and is kept first.
    */
   public static final int accessibility_action_clickable_span = np.NPFog.d(2132694512);
   /**
    * The thirty-two custom action slots, 0 through 31, are listed in string order of their names
    * rather than numeric order. So 10 through 19 come between 1 and 2, and 20 through 29 between 2
    * and 3. Anyone looking for a slot should search by name, not by position.
    */
   public static final int accessibility_custom_action_0 = np.NPFog.d(2132694515);
   public static final int accessibility_custom_action_1 = np.NPFog.d(2132694514);
   public static final int accessibility_custom_action_10 = np.NPFog.d(2132694477);
   public static final int accessibility_custom_action_11 = np.NPFog.d(2132694476);
   public static final int accessibility_custom_action_12 = np.NPFog.d(2132694479);
   public static final int accessibility_custom_action_13 = np.NPFog.d(2132694478);
   public static final int accessibility_custom_action_14 = np.NPFog.d(2132694473);
   public static final int accessibility_custom_action_15 = np.NPFog.d(2132694472);
   public static final int accessibility_custom_action_16 = np.NPFog.d(2132694475);
   public static final int accessibility_custom_action_17 = np.NPFog.d(2132694474);
   public static final int accessibility_custom_action_18 = np.NPFog.d(2132694469);
   public static final int accessibility_custom_action_19 = np.NPFog.d(2132694468);
   public static final int accessibility_custom_action_2 = np.NPFog.d(2132694471);
   public static final int accessibility_custom_action_20 = np.NPFog.d(2132694470);
   public static final int accessibility_custom_action_21 = np.NPFog.d(2132694465);
   public static final int accessibility_custom_action_22 = np.NPFog.d(2132694464);
   public static final int accessibility_custom_action_23 = np.NPFog.d(2132694467);
   public static final int accessibility_custom_action_24 = np.NPFog.d(2132694466);
   public static final int accessibility_custom_action_25 = np.NPFog.d(2132694493);
   public static final int accessibility_custom_action_26 = np.NPFog.d(2132694492);
   public static final int accessibility_custom_action_27 = np.NPFog.d(2132694495);
   public static final int accessibility_custom_action_28 = np.NPFog.d(2132694494);
   public static final int accessibility_custom_action_29 = np.NPFog.d(2132694489);
   public static final int accessibility_custom_action_3 = np.NPFog.d(2132694488);
   public static final int accessibility_custom_action_30 = np.NPFog.d(2132694491);
   public static final int accessibility_custom_action_31 = np.NPFog.d(2132694490);
   public static final int accessibility_custom_action_4 = np.NPFog.d(2132694485);
   public static final int accessibility_custom_action_5 = np.NPFog.d(2132694484);
   public static final int accessibility_custom_action_6 = np.NPFog.d(2132694487);
   public static final int accessibility_custom_action_7 = np.NPFog.d(2132694486);
   public static final int accessibility_custom_action_8 = np.NPFog.d(2132694481);
   public static final int accessibility_custom_action_9 = np.NPFog.d(2132694480);
   /**
    * The action_ group covers the container, divider, image and text of an action, followed by the
    * actions list itself.
    */
   public static final int action_container = np.NPFog.d(2132694434);
   public static final int action_divider = np.NPFog.d(2132694459);
   public static final int action_image = np.NPFog.d(2132694451);
   public static final int action_text = np.NPFog.d(2132694407);
   public static final int actions = np.NPFog.d(2132694401);
   /**
    * async, blocking and forever are plain word identifiers grouped by name order, not by use.
    */
   public static final int async = np.NPFog.d(2132694374);
   public static final int blocking = np.NPFog.d(2132694350);
   public static final int chronometer = np.NPFog.d(2132694324);
   /**
    * A single identifier for a dialog button.
    */
   public static final int dialog_button = np.NPFog.d(2132694258);
   public static final int forever = np.NPFog.d(2132694153);
   public static final int icon = np.NPFog.d(2132694141);
   public static final int icon_group = np.NPFog.d(2132694139);
   public static final int info = np.NPFog.d(2132694081);
   public static final int italic = np.NPFog.d(2132694111);
   /**
    * The previous-elevation identifier belongs with the item touch helper dimensions elsewhere and
    * is placed here alphabetically.
    */
   public static final int item_touch_helper_previous_elevation = np.NPFog.d(2132694110);
   /**
    * Only line1 and line3 exist, with no line2 field.
    */
   public static final int line1 = np.NPFog.d(2132694052);
   public static final int line3 = np.NPFog.d(2132694055);
   /**
    * The notification_ group covers the background, main column and its container.
    */
   public static final int normal = np.NPFog.d(2132694893);
   public static final int notification_background = np.NPFog.d(2132694895);
   public static final int notification_main_column = np.NPFog.d(2132694894);
   public static final int notification_main_column_container = np.NPFog.d(2132694889);
   /**
    * The right_icon and right_side identifiers sit next to each other by name.
    */
   public static final int right_icon = np.NPFog.d(2132694793);
   public static final int right_side = np.NPFog.d(2132694792);
   /**
    * The tag_ identifiers name the accessibility, transition-group and unhandled-key slots. They
    * are kept together so a new tag can be added beside them in name order.
    */
   public static final int tag_accessibility_actions = np.NPFog.d(2132694707);
   public static final int tag_accessibility_clickable_spans = np.NPFog.d(2132694706);
   public static final int tag_accessibility_heading = np.NPFog.d(2132694669);
   public static final int tag_accessibility_pane_title = np.NPFog.d(2132694668);
   public static final int tag_screen_reader_focusable = np.NPFog.d(2132694667);
   public static final int tag_transition_group = np.NPFog.d(2132694660);
   public static final int tag_unhandled_key_event_manager = np.NPFog.d(2132694663);
   public static final int tag_unhandled_key_listeners = np.NPFog.d(2132694662);
   /**
    * text, text2, time and title continue the name-sorted run before the widget group.
    */
   public static final int text = np.NPFog.d(2132694681);
   public static final int text2 = np.NPFog.d(2132694680);
   public static final int time = np.NPFog.d(2132694655);
   public static final int title = np.NPFog.d(2132694654);
   /**
    * The expandable item identifiers come as a pair: one for the content layout and one for the
    * header layout.
    */
   public static final int widget_expandableitem_contentlayout = np.NPFog.d(2132694583);
   public static final int widget_expandableitem_headerlayout = np.NPFog.d(2132694582);
   // Views of the broadcast action dialog, from the app's R.
   public static final int broadcast_name = eu.galsano.ubktouch.R.id.broadcast_name;
   /**
    * These values are read directly from R rather than through np.NPFog.d. They change whenever
    * the app's resources are regenerated.
    */
   public static final int broadcast_action = eu.galsano.ubktouch.R.id.broadcast_action;
   public static final int broadcast_package = eu.galsano.ubktouch.R.id.broadcast_package;
   public static final int broadcast_extras_container = eu.galsano.ubktouch.R.id.broadcast_extras_container;
   public static final int broadcast_add_extra = eu.galsano.ubktouch.R.id.broadcast_add_extra;
   public static final int broadcast_pick_package = eu.galsano.ubktouch.R.id.broadcast_pick_package;
   public static final int broadcast_delete = eu.galsano.ubktouch.R.id.broadcast_delete;
   /**
    * The divider shown beside the delete control has its own identifier, separate from
    * broadcast_delete.
    */
   public static final int broadcast_delete_divider = eu.galsano.ubktouch.R.id.broadcast_delete_divider;
   /**
    * Identifier of the remove control on a single extra row inside broadcast_extras_container.
    */
   public static final int extra_remove = eu.galsano.ubktouch.R.id.extra_remove;
}
