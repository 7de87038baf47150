/*
 * Turns a layout resource id and its inflated root view into the binding object for that layout. A
 * static SparseIntArray maps resource ids to case numbers 1 to 54. buildForView switches on that
 * number, checks the view's plain tag against the expected "layout/<name>_0" string, and then
 * either builds the binding or reports the mismatch through Log2. Some layouts are built by
 * handing the view to a one-argument constructor. Others are assembled here from the slot array
 * returned by ViewDataBinding.mapBindings, after which their tags are rewritten and a first rebind
 * is flagged. buildForViews returns no binding for any input, and getEmptyList supplies two mapper
 * instances from other libraries.
 */
package eu.galsano.ubktouch;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAdbBinding;
import unnamed.ActivitySettingsManageCustomActionsBinding;
import unnamed.ViewRecentAppsItemBinding;
import unnamed.ItemHelpBinding;
import unnamed.WizardLayoutBinding;
import unnamed.ActivityShortcutBinding;
import unnamed.FragmentTuto4RecordActionButtonBinding;
import unnamed.DialogToastBinding;
import unnamed.ActivityHelpBinding;
import unnamed.ToolbarBinding;
import unnamed.TreeViewItemTutoBinding;
import unnamed.ItemJsonfilesBinding;
import unnamed.ToolbarAppDefaultActionBinding;
import unnamed.ButtonToastView;
import unnamed.ToolbarTabLayoutBinding;
import unnamed.TreeViewItemTutoIftttBinding;
import unnamed.FakeTriggerBinding;
import unnamed.ToolbarImportBinding;
import unnamed.FragmentTuto5RecordActionSwitchBinding;
import unnamed.ResourceIds;
import unnamed.ItemOpensourceBinding;
import unnamed.ActivitySettingsChooseActionPagerBinding;
import unnamed.ToolbarPieBinding;
import unnamed.ToolbarShortcutsBinding;
import unnamed.ToolbarStatsBinding;
import unnamed.FragmentTuto6RecordActionImageBinding;
import unnamed.FragmentAdbBinding;
import unnamed.LayoutResources;
import unnamed.DragItemBinding;
import unnamed.SubscriptionBinding;
import unnamed.TriggerConfigBinding;
import unnamed.FragmentTuto7RecordActionWaitDialogBinding;
import unnamed.DataBinderMapper;
import unnamed.DialogItemImeBinding;
import unnamed.ActivityTimeSavedBinding;
import unnamed.LayoutBinding;
import unnamed.ResultItemBinding;
import unnamed.ActivitySettingsChooseAppsDefaultActionBinding;
import unnamed.DialogItemShortcutBinding;
import unnamed.FragmentDialogJsonfilesBinding;
import unnamed.ViewDataBinding;
import unnamed.FragmentTuto8RecordActionBinding;
import unnamed.DialogBindingImpl;
import unnamed.FragmentSettingsBinding;
import unnamed.PieItemActionItemBinding;
import unnamed.ListViewHolder;
import unnamed.DialogProjectionBinding;
import unnamed.SettingsItemBinding;
import unnamed.PieShortcutBinding;
import unnamed.TitleDescriptionBinding;
import unnamed.PieShortcutBinding2;
import unnamed.ItemAppDefaultActionBinding;
import unnamed.AboutSheetBinding;
import unnamed.PieSettingsBinding;
import unnamed.ItemHeaderaboutBinding;
import unnamed.Log2;
import unnamed.Logger4;
import unnamed.ToolbarAboutBinding;
import unnamed.FragmentTutoPermissionBindingImpl;
import unnamed.ViewRecentAppsBinding;

/**
 * Has no instance fields. The only shared state is the static layoutIds table, which the static
 * initialiser fills once before any method can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers run from 1 to 54 without gaps, in the same order as the puts below. They start at
   * 1 because SparseIntArray.get returns 0 for a missing key, and buildForView treats 0 as not
   * mapped. Adding a layout needs a new constant, a put and a matching switch case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADB = 2;

  private static final int LAYOUT_ACTIVITYBRIGHTNESSCALIBRATION = 3;

  private static final int LAYOUT_ACTIVITYHELP = 4;

  private static final int LAYOUT_ACTIVITYSETTINGSCHOOSEACTIONPAGER = 5;

  private static final int LAYOUT_ACTIVITYSETTINGSCHOOSEAPPSDEFAULTACTION = 6;

  private static final int LAYOUT_ACTIVITYSETTINGSMAIN = 7;

  private static final int LAYOUT_ACTIVITYSETTINGSMANAGECUSTOMACTIONS = 8;

  private static final int LAYOUT_ACTIVITYSHORTCUT = 9;

  private static final int LAYOUT_ACTIVITYSUPPORTPROGRAM = 10;

  private static final int LAYOUT_ACTIVITYTIMESAVED = 11;

  private static final int LAYOUT_DIALOGITEMACTION = 12;

  private static final int LAYOUT_DIALOGITEMIME = 13;

  private static final int LAYOUT_DIALOGITEMLOG = 14;

  private static final int LAYOUT_DIALOGITEMSHORTCUT = 15;

  private static final int LAYOUT_DIALOGMAIN = 16;

  private static final int LAYOUT_DIALOGPROJECTION = 17;

  private static final int LAYOUT_DIALOGTOAST = 18;

  private static final int LAYOUT_DIALOGTOASTWITHBUTTON = 19;

  private static final int LAYOUT_FAKETRIGGER = 20;

  private static final int LAYOUT_FRAGMENTADB = 21;

  private static final int LAYOUT_FRAGMENTDIALOGJSONFILES = 22;

  private static final int LAYOUT_FRAGMENTTUTO1CONFIGURETRIGGERS = 23;

  private static final int LAYOUT_FRAGMENTTUTO2CONFIGURELAYOUT = 24;

  private static final int LAYOUT_FRAGMENTTUTO3MENUCONFIGURATION = 25;

  private static final int LAYOUT_FRAGMENTTUTO4RECORDACTIONBUTTON = 26;

  private static final int LAYOUT_FRAGMENTTUTO5RECORDACTIONSWITCH = 27;

  private static final int LAYOUT_FRAGMENTTUTO6RECORDACTIONIMAGE = 28;

  private static final int LAYOUT_FRAGMENTTUTO7RECORDACTIONWAITDIALOG = 29;

  private static final int LAYOUT_FRAGMENTTUTO8RECORDACTION = 30;

  private static final int LAYOUT_FRAGMENTTUTO9END = 31;

  private static final int LAYOUT_FRAGMENTTUTOPERMISSION = 32;

  private static final int LAYOUT_ITEMAPPDEFAULTACTION = 33;

  private static final int LAYOUT_ITEMHEADERABOUT = 34;

  private static final int LAYOUT_ITEMHELP = 35;

  private static final int LAYOUT_ITEMJSONFILES = 36;

  private static final int LAYOUT_ITEMOPENSOURCE = 37;

  private static final int LAYOUT_PIEITEMACTIONITEM = 38;

  private static final int LAYOUT_PIEITEMACTIONLIST = 39;

  private static final int LAYOUT_PIEITEMAPPITEM = 40;

  private static final int LAYOUT_PIEITEMSETTINGSITEM = 41;

  private static final int LAYOUT_TOOLBAR = 42;

  private static final int LAYOUT_TOOLBARABOUT = 43;

  private static final int LAYOUT_TOOLBARACTIONS = 44;

  private static final int LAYOUT_TOOLBARAPPDEFAULTACTION = 45;

  private static final int LAYOUT_TOOLBARIMPORT = 46;

  private static final int LAYOUT_TOOLBARPIE = 47;

  private static final int LAYOUT_TOOLBARSHORTCUTS = 48;

  private static final int LAYOUT_TOOLBARSTATS = 49;

  private static final int LAYOUT_TREEVIEWITEMTUTO = 50;

  private static final int LAYOUT_TREEVIEWITEMTUTOIFTTT = 51;

  private static final int LAYOUT_VIEWRECENTAPPS = 52;

  private static final int LAYOUT_VIEWRECENTAPPSITEM = 53;

  /**
   * Highest case number. It equals the number of mapped layouts and the initial capacity given to
   * layoutIds.
   */
  private static final int LAYOUT_VIEWVOLUME = 54;

  // Maps each layout resource to its case in the switch below.
  public static final SparseIntArray layoutIds = new SparseIntArray(54);

  static {
    // Keys are resource ids from LayoutResources, and each value is a case number. Two puts with
    // the same key would keep only the last value, so each layout must appear once. An id that is
    // never put makes get return 0, so an unrelated layout id sends buildForView straight to its
    // final return null.
    layoutIds.put(LayoutResources.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIds.put(LayoutResources.activity_adb, LAYOUT_ACTIVITYADB);
    layoutIds.put(LayoutResources.activity_brightness_calibration, LAYOUT_ACTIVITYBRIGHTNESSCALIBRATION);
    layoutIds.put(LayoutResources.activity_help, LAYOUT_ACTIVITYHELP);
    layoutIds.put(LayoutResources.activity_settings_choose_action_pager, LAYOUT_ACTIVITYSETTINGSCHOOSEACTIONPAGER);
    layoutIds.put(LayoutResources.activity_settings_choose_apps_default_action, LAYOUT_ACTIVITYSETTINGSCHOOSEAPPSDEFAULTACTION);
    layoutIds.put(LayoutResources.activity_settings_main, LAYOUT_ACTIVITYSETTINGSMAIN);
    layoutIds.put(LayoutResources.activity_settings_manage_custom_actions, LAYOUT_ACTIVITYSETTINGSMANAGECUSTOMACTIONS);
    layoutIds.put(LayoutResources.activity_shortcut, LAYOUT_ACTIVITYSHORTCUT);
    layoutIds.put(LayoutResources.activity_support_program, LAYOUT_ACTIVITYSUPPORTPROGRAM);
    layoutIds.put(LayoutResources.activity_time_saved, LAYOUT_ACTIVITYTIMESAVED);
    layoutIds.put(LayoutResources.dialog_item_action, LAYOUT_DIALOGITEMACTION);
    layoutIds.put(LayoutResources.dialog_item_ime, LAYOUT_DIALOGITEMIME);
    layoutIds.put(LayoutResources.dialog_item_log, LAYOUT_DIALOGITEMLOG);
    layoutIds.put(LayoutResources.dialog_item_shortcut, LAYOUT_DIALOGITEMSHORTCUT);
    layoutIds.put(LayoutResources.dialog_main, LAYOUT_DIALOGMAIN);
    layoutIds.put(LayoutResources.dialog_projection, LAYOUT_DIALOGPROJECTION);
    layoutIds.put(LayoutResources.dialog_toast, LAYOUT_DIALOGTOAST);
    layoutIds.put(LayoutResources.dialog_toast_with_button, LAYOUT_DIALOGTOASTWITHBUTTON);
    layoutIds.put(LayoutResources.fake_trigger, LAYOUT_FAKETRIGGER);
    layoutIds.put(LayoutResources.fragment_adb, LAYOUT_FRAGMENTADB);
    layoutIds.put(LayoutResources.fragment_dialog_jsonfiles, LAYOUT_FRAGMENTDIALOGJSONFILES);
    layoutIds.put(LayoutResources.fragment_tuto1_configure_triggers, LAYOUT_FRAGMENTTUTO1CONFIGURETRIGGERS);
    layoutIds.put(LayoutResources.fragment_tuto2_configure_layout, LAYOUT_FRAGMENTTUTO2CONFIGURELAYOUT);
    layoutIds.put(LayoutResources.fragment_tuto3_menu_configuration, LAYOUT_FRAGMENTTUTO3MENUCONFIGURATION);
    layoutIds.put(LayoutResources.fragment_tuto4_record_action_button, LAYOUT_FRAGMENTTUTO4RECORDACTIONBUTTON);
    layoutIds.put(LayoutResources.fragment_tuto5_record_action_switch, LAYOUT_FRAGMENTTUTO5RECORDACTIONSWITCH);
    layoutIds.put(LayoutResources.fragment_tuto6_record_action_image, LAYOUT_FRAGMENTTUTO6RECORDACTIONIMAGE);
    layoutIds.put(LayoutResources.fragment_tuto7_record_action_wait_dialog, LAYOUT_FRAGMENTTUTO7RECORDACTIONWAITDIALOG);
    layoutIds.put(LayoutResources.fragment_tuto8_record_action, LAYOUT_FRAGMENTTUTO8RECORDACTION);
    layoutIds.put(LayoutResources.fragment_tuto9_end, LAYOUT_FRAGMENTTUTO9END);
    layoutIds.put(LayoutResources.fragment_tuto_permission, LAYOUT_FRAGMENTTUTOPERMISSION);
    layoutIds.put(LayoutResources.item_app_default_action, LAYOUT_ITEMAPPDEFAULTACTION);
    layoutIds.put(LayoutResources.item_headerabout, LAYOUT_ITEMHEADERABOUT);
    layoutIds.put(LayoutResources.item_help, LAYOUT_ITEMHELP);
    layoutIds.put(LayoutResources.item_jsonfiles, LAYOUT_ITEMJSONFILES);
    layoutIds.put(LayoutResources.item_opensource, LAYOUT_ITEMOPENSOURCE);
    layoutIds.put(LayoutResources.pie_item_action_item, LAYOUT_PIEITEMACTIONITEM);
    layoutIds.put(LayoutResources.pie_item_action_list, LAYOUT_PIEITEMACTIONLIST);
    layoutIds.put(LayoutResources.pie_item_app_item, LAYOUT_PIEITEMAPPITEM);
    layoutIds.put(LayoutResources.pie_item_settings_item, LAYOUT_PIEITEMSETTINGSITEM);
    layoutIds.put(LayoutResources.toolbar, LAYOUT_TOOLBAR);
    layoutIds.put(LayoutResources.toolbar_about, LAYOUT_TOOLBARABOUT);
    layoutIds.put(LayoutResources.toolbar_actions, LAYOUT_TOOLBARACTIONS);
    layoutIds.put(LayoutResources.toolbar_app_default_action, LAYOUT_TOOLBARAPPDEFAULTACTION);
    layoutIds.put(LayoutResources.toolbar_import, LAYOUT_TOOLBARIMPORT);
    layoutIds.put(LayoutResources.toolbar_pie, LAYOUT_TOOLBARPIE);
    layoutIds.put(LayoutResources.toolbar_shortcuts, LAYOUT_TOOLBARSHORTCUTS);
    layoutIds.put(LayoutResources.toolbar_stats, LAYOUT_TOOLBARSTATS);
    layoutIds.put(LayoutResources.tree_view_item_tuto, LAYOUT_TREEVIEWITEMTUTO);
    layoutIds.put(LayoutResources.tree_view_item_tuto_ifttt, LAYOUT_TREEVIEWITEMTUTOIFTTT);
    layoutIds.put(LayoutResources.view_recent_apps, LAYOUT_VIEWRECENTAPPS);
    layoutIds.put(LayoutResources.view_recent_apps_item, LAYOUT_VIEWRECENTAPPSITEM);
    layoutIds.put(LayoutResources.view_volume, LAYOUT_VIEWVOLUME);
  }

  /**
   * Handles a layout whose root is several views. Every path here returns null: the early branch
   * covers an empty array, an unmapped layout id or a first view that already carries a tag, and
   * the final return covers the remaining case.
   */
  @Override
  public final ViewDataBinding buildForViews(View[] views, int layoutId) {
    // The tests run left to right, so views[0] is read only once the array is known to be
    // non-empty. views.length is read first, so a null array throws NullPointerException. Only the
    // first view's tag is inspected. Example: a one-view array for dialog_toast whose view is
    // tagged "layout/dialog_toast_0" stops here with null.
    if(views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {return null;}
    else {
    	// Reached only for a non-empty array of a mapped layout whose first view has no tag. The
    	// message goes to Logger4.fail, and if that returns, the method falls through to return
    	// null.
    	Logger4.fail("view must have a tag");
    }
    return null;
  }

  /**
   * Turns one inflated root view into the binding for layoutId. The layout id selects the case,
   * and the view's plain tag must then match that layout's expected tag string before any binding
   * is built.
   */
  @Override
  public final ViewDataBinding buildForView(View view, int layoutId) {
    // SparseIntArray.get yields the case number 1 to 54, or 0 for any id not put in the static
    // block. Example: LayoutResources.dialog_toast gives 18, which selects LAYOUT_DIALOGTOAST.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Unmapped ids skip all tag checks and end at the final return null. No error is reported for
    // them.
    if(localizedLayoutId > 0) {
      // Read once. Every case compares this same object against its expected string or strings.
      final Object tag = view.getTag();
      // A mapped layout with an untagged view is reported through Logger4.fail, not Log2, and then
      // falls through to return null if fail returns.
      if(tag == null) {
        Logger4.fail("view must have a tag");
      } else {
        // Each case accepts only the exact string "layout/<name>_0" for its own layout. equals is
        // called on the literal, so the tag need not be a String. Any other value goes to
        // Log2.throwIllegalArgument with the received tag in the message.
        switch(localizedLayoutId) {
          // Constructor-only cases such as this one pass the view straight to the binding. This
          // method makes no mapBindings call, tag change or flag setup for them.
          case  LAYOUT_ACTIVITYABOUT: {
            if("layout/activity_about_0".equals(tag)) {
              return new AboutSheetBinding(view);
            }
            // Example: a view tagged "layout/activity_help_0" that arrives under activity_about's
            // id fails the equals above and reaches this call with that tag in the message.
            Log2.throwIllegalArgument(tag, "The tag for activity_about is invalid. Received: ");
            // Reached only if Log2.throwIllegalArgument returns normally.
            return null;
          }
          case  LAYOUT_ACTIVITYADB: {
            if("layout/activity_adb_0".equals(tag)) {
              return new ActivityAdbBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for activity_adb is invalid. Received: ");
            return null;
          }
          case  LAYOUT_ACTIVITYBRIGHTNESSCALIBRATION: {
            if("layout/activity_brightness_calibration_0".equals(tag)) {
              return new WizardLayoutBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for activity_brightness_calibration is invalid. Received: ");
            return null;
          }
          case  LAYOUT_ACTIVITYHELP: {
            if("layout/activity_help_0".equals(tag)) {
              return new ActivityHelpBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for activity_help is invalid. Received: ");
            return null;
          }
          case  LAYOUT_ACTIVITYSETTINGSCHOOSEACTIONPAGER: {
            if("layout/activity_settings_choose_action_pager_0".equals(tag)) {
              return new ActivitySettingsChooseActionPagerBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for activity_settings_choose_action_pager is invalid. Received: ");
            return null;
          }
          case  LAYOUT_ACTIVITYSETTINGSCHOOSEAPPSDEFAULTACTION: {
            if("layout/activity_settings_choose_apps_default_action_0".equals(tag)) {
              return new ActivitySettingsChooseAppsDefaultActionBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for activity_settings_choose_apps_default_action is invalid. Received: ");
            return null;
          }
          case  LAYOUT_ACTIVITYSETTINGSMAIN: {
            if("layout/activity_settings_main_0".equals(tag)) {
              return new PieSettingsBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for activity_settings_main is invalid. Received: ");
            return null;
          }
          case  LAYOUT_ACTIVITYSETTINGSMANAGECUSTOMACTIONS: {
            if("layout/activity_settings_manage_custom_actions_0".equals(tag)) {
              return new ActivitySettingsManageCustomActionsBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for activity_settings_manage_custom_actions is invalid. Received: ");
            return null;
          }
          case  LAYOUT_ACTIVITYSHORTCUT: {
            if("layout/activity_shortcut_0".equals(tag)) {
              return new ActivityShortcutBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for activity_shortcut is invalid. Received: ");
            return null;
          }
          case  LAYOUT_ACTIVITYSUPPORTPROGRAM: {
            if("layout/activity_support_program_0".equals(tag)) {
              return new SubscriptionBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for activity_support_program is invalid. Received: ");
            return null;
          }
          case  LAYOUT_ACTIVITYTIMESAVED: {
            if("layout/activity_time_saved_0".equals(tag)) {
              return new ActivityTimeSavedBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for activity_time_saved is invalid. Received: ");
            return null;
          }
          case  LAYOUT_DIALOGITEMACTION: {
            if("layout/dialog_item_action_0".equals(tag)) {
              return new DragItemBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for dialog_item_action is invalid. Received: ");
            return null;
          }
          case  LAYOUT_DIALOGITEMIME: {
            if("layout/dialog_item_ime_0".equals(tag)) {
              return new DialogItemImeBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for dialog_item_ime is invalid. Received: ");
            return null;
          }
          case  LAYOUT_DIALOGITEMLOG: {
            if("layout/dialog_item_log_0".equals(tag)) {
              return new ResultItemBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for dialog_item_log is invalid. Received: ");
            return null;
          }
          case  LAYOUT_DIALOGITEMSHORTCUT: {
            if("layout/dialog_item_shortcut_0".equals(tag)) {
              return new DialogItemShortcutBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for dialog_item_shortcut is invalid. Received: ");
            return null;
          }
          // This is the first case assembled here rather than in a constructor. The same happens
          // for dialog_toast, dialog_toast_with_button, fragment_tuto9_end,
          // fragment_tuto_permission, item_jsonfiles, item_opensource, pie_item_action_list,
          // toolbar_import, tree_view_item_tuto_ifttt, view_recent_apps, view_recent_apps_item and
          // view_volume.
          case  LAYOUT_DIALOGMAIN: {
            if("layout/dialog_main_0".equals(tag)) {
              // Requests 11 slots using DialogBindingImpl.sViewsWithIds. The count, 11, is one
              // more than the highest index read below, 10, and slot 0 is held as the root.
              Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, DialogBindingImpl.sViewsWithIds);
              // Each slot is cast to the widget type the layout places there. If the layout
              // changes so that a slot holds another type, the cast throws ClassCastException when
              // the binding is built.
              FrameLayout frame4 = (FrameLayout) bindings[4];
              TextView text3 = (TextView) bindings[3];
              FlexboxLayout flexbox6 = (FlexboxLayout) bindings[6];
              RelativeLayout root = (RelativeLayout) bindings[0];
              MaterialButton button9 = (MaterialButton) bindings[9];
              MaterialButton button8 = (MaterialButton) bindings[8];
              FrameLayout frame7 = (FrameLayout) bindings[7];
              MaterialButton button10 = (MaterialButton) bindings[10];
              FrameLayout frame5 = (FrameLayout) bindings[5];
              TextView text2 = (TextView) bindings[2];
              LinearLayout linear1 = (LinearLayout) bindings[1];
              // Argument order differs from slot order (frame4 and text3 come before root, for
              // example). It must follow DialogBindingImpl's parameter list, not the indices.
              DialogBindingImpl binding = new DialogBindingImpl(null, view, frame4, text3, root, button9, button8,
                  frame7, button10, frame5, text2, linear1);
              // -1L has all 64 bits set, so every flag bit starts out dirty before invalidateAll
              // runs.
              binding.mDirtyFlags = -1L;
              // Sets the plain tag of the binding's rootView to null. The keyed tag set on the
              // next line uses a separate slot in the view, so this does not affect it.
              binding.rootView.setTag(null);
              // Stores the binding under the ResourceIds.dataBinding key of the view's keyed tags.
              // Keyed tags are kept apart from the plain tag, which was both matched above and
              // cleared on the previous line.
              view.setTag(ResourceIds.dataBinding, binding);
              // Called once on each newly built binding, after its flags and tags are set and just
              // before it is returned.
              binding.invalidateAll();
              return binding;
            }
            Log2.throwIllegalArgument(tag, "The tag for dialog_main is invalid. Received: ");
            return null;
          }
          case  LAYOUT_DIALOGPROJECTION: {
            if("layout/dialog_projection_0".equals(tag)) {
              return new DialogProjectionBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for dialog_projection is invalid. Received: ");
            return null;
          }
          case  LAYOUT_DIALOGTOAST: {
            if("layout/dialog_toast_0".equals(tag)) {
              // Two slots: slot 0 is the FrameLayout root and slot 1 the TextView. Both are passed
              // to the constructor together with the original view.
              Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, DialogToastBinding.viewsWithIds);
              FrameLayout root = (FrameLayout) bindings[0];
              TextView text1 = (TextView) bindings[1];
              DialogToastBinding binding = new DialogToastBinding(null, view, root, text1);
              // Same sequence as dialog_main: all flag bits set, plain tag cleared, binding stored
              // under ResourceIds.dataBinding, then invalidateAll. Only the flag field's name
              // differs.
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(ResourceIds.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            Log2.throwIllegalArgument(tag, "The tag for dialog_toast is invalid. Received: ");
            return null;
          }
          case  LAYOUT_DIALOGTOASTWITHBUTTON: {
            if("layout/dialog_toast_with_button_0".equals(tag)) {
              // Mirrors dialog_toast's two slots, a FrameLayout at 0 and a TextView at 1, but
              // takes its id table from ButtonToastView.viewIds.
              Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, ButtonToastView.viewIds);
              FrameLayout root = (FrameLayout) bindings[0];
              TextView text1 = (TextView) bindings[1];
              ButtonToastView binding = new ButtonToastView(null, view, root, text1);
              // state receives the all-bits value that other cases put in their dirty flag field.
              // show() sits where those cases call invalidateAll, after both tags are set.
              binding.state = -1L;
              binding.rootView.setTag(null);
              view.setTag(ResourceIds.dataBinding, binding);
              binding.show();
              return binding;
            }
            Log2.throwIllegalArgument(tag, "The tag for dialog_toast_with_button is invalid. Received: ");
            return null;
          }
          case  LAYOUT_FAKETRIGGER: {
            if("layout/fake_trigger_0".equals(tag)) {
              return new FakeTriggerBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for fake_trigger is invalid. Received: ");
            return null;
          }
          case  LAYOUT_FRAGMENTADB: {
            if("layout/fragment_adb_0".equals(tag)) {
              return new FragmentAdbBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for fragment_adb is invalid. Received: ");
            return null;
          }
          case  LAYOUT_FRAGMENTDIALOGJSONFILES: {
            if("layout/fragment_dialog_jsonfiles_0".equals(tag)) {
              return new FragmentDialogJsonfilesBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for fragment_dialog_jsonfiles is invalid. Received: ");
            return null;
          }
          // Tutorial pages tuto1 to tuto8 are all constructor-only cases. tuto9_end and
          // tuto_permission, further down, are assembled here from mapBindings.
          case  LAYOUT_FRAGMENTTUTO1CONFIGURETRIGGERS: {
            if("layout/fragment_tuto1_configure_triggers_0".equals(tag)) {
              return new TriggerConfigBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for fragment_tuto1_configure_triggers is invalid. Received: ");
            return null;
          }
          case  LAYOUT_FRAGMENTTUTO2CONFIGURELAYOUT: {
            if("layout/fragment_tuto2_configure_layout_0".equals(tag)) {
              return new FragmentSettingsBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for fragment_tuto2_configure_layout is invalid. Received: ");
            return null;
          }
          case  LAYOUT_FRAGMENTTUTO3MENUCONFIGURATION: {
            if("layout/fragment_tuto3_menu_configuration_0".equals(tag)) {
              return new TitleDescriptionBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for fragment_tuto3_menu_configuration is invalid. Received: ");
            return null;
          }
          case  LAYOUT_FRAGMENTTUTO4RECORDACTIONBUTTON: {
            if("layout/fragment_tuto4_record_action_button_0".equals(tag)) {
              return new FragmentTuto4RecordActionButtonBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for fragment_tuto4_record_action_button is invalid. Received: ");
            return null;
          }
          case  LAYOUT_FRAGMENTTUTO5RECORDACTIONSWITCH: {
            if("layout/fragment_tuto5_record_action_switch_0".equals(tag)) {
              return new FragmentTuto5RecordActionSwitchBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for fragment_tuto5_record_action_switch is invalid. Received: ");
            return null;
          }
          case  LAYOUT_FRAGMENTTUTO6RECORDACTIONIMAGE: {
            if("layout/fragment_tuto6_record_action_image_0".equals(tag)) {
              return new FragmentTuto6RecordActionImageBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for fragment_tuto6_record_action_image is invalid. Received: ");
            return null;
          }
          case  LAYOUT_FRAGMENTTUTO7RECORDACTIONWAITDIALOG: {
            if("layout/fragment_tuto7_record_action_wait_dialog_0".equals(tag)) {
              return new FragmentTuto7RecordActionWaitDialogBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for fragment_tuto7_record_action_wait_dialog is invalid. Received: ");
            return null;
          }
          case  LAYOUT_FRAGMENTTUTO8RECORDACTION: {
            if("layout/fragment_tuto8_record_action_0".equals(tag)) {
              return new FragmentTuto8RecordActionBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for fragment_tuto8_record_action is invalid. Received: ");
            return null;
          }
          case  LAYOUT_FRAGMENTTUTO9END: {
            if("layout/fragment_tuto9_end_0".equals(tag)) {
              // Four slots, indices 0 to 3, from SettingsItemBinding.sViewsWithIds. The binding is
              // constructed from the original view and the ConstraintLayout in slot 0.
              Object[] bindings = ViewDataBinding.mapBindings(view, 4, null, SettingsItemBinding.sViewsWithIds);
              TextView text3 = (TextView) bindings[3];
              AppCompatImageView image2 = (AppCompatImageView) bindings[2];
              ConstraintLayout root = (ConstraintLayout) bindings[0];
              TextView text1 = (TextView) bindings[1];
              SettingsItemBinding binding = new SettingsItemBinding(null, view, root);
              // From here on, the flag, tag and invalidateAll steps match dialog_main.
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(ResourceIds.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            Log2.throwIllegalArgument(tag, "The tag for fragment_tuto9_end is invalid. Received: ");
            return null;
          }
          case  LAYOUT_FRAGMENTTUTOPERMISSION: {
            if("layout/fragment_tuto_permission_0".equals(tag)) {
              // Eleven slots, indices 0 to 10, from
              // FragmentTutoPermissionBindingImpl.sViewsWithIds. The constructor takes its views
              // in its own parameter order, starting with button8, not in index order.
              Object[] bindings = ViewDataBinding.mapBindings(view, 11, null, FragmentTutoPermissionBindingImpl.sViewsWithIds);
              MaterialButton button8 = (MaterialButton) bindings[8];
              MaterialButton button5 = (MaterialButton) bindings[5];
              MaterialButton button7 = (MaterialButton) bindings[7];
              MaterialButton button6 = (MaterialButton) bindings[6];
              TextView text9 = (TextView) bindings[9];
              RelativeLayout relative4 = (RelativeLayout) bindings[4];
              TextView text3 = (TextView) bindings[3];
              AppCompatImageView image2 = (AppCompatImageView) bindings[2];
              ConstraintLayout root = (ConstraintLayout) bindings[0];
              ProgressBar progress10 = (ProgressBar) bindings[10];
              TextView text1 = (TextView) bindings[1];
              FragmentTutoPermissionBindingImpl binding = new FragmentTutoPermissionBindingImpl(null, view, button8, button5, button7, button6,
                  text9, text3, image2, root, progress10, text1);
              // Same closing steps as dialog_main: all flag bits set in mDirtyFlags, plain tag
              // cleared, keyed tag set, then invalidateAll.
              binding.mDirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(ResourceIds.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            Log2.throwIllegalArgument(tag, "The tag for fragment_tuto_permission is invalid. Received: ");
            return null;
          }
          case  LAYOUT_ITEMAPPDEFAULTACTION: {
            if("layout/item_app_default_action_0".equals(tag)) {
              return new ItemAppDefaultActionBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for item_app_default_action is invalid. Received: ");
            return null;
          }
          case  LAYOUT_ITEMHEADERABOUT: {
            if("layout/item_headerabout_0".equals(tag)) {
              return new ItemHeaderaboutBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for item_headerabout is invalid. Received: ");
            return null;
          }
          case  LAYOUT_ITEMHELP: {
            if("layout/item_help_0".equals(tag)) {
              return new ItemHelpBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for item_help is invalid. Received: ");
            return null;
          }
          case  LAYOUT_ITEMJSONFILES: {
            if("layout/item_jsonfiles_0".equals(tag)) {
              // Five slots from ItemJsonfilesBinding.viewsWithIds: the LinearLayout root at 0, two
              // TextViews at 1 and 2, and two images at 3 and 4.
              Object[] bindings = ViewDataBinding.mapBindings(view, 5, null, ItemJsonfilesBinding.viewsWithIds);
              AppCompatImageView image3 = (AppCompatImageView) bindings[3];
              AppCompatImageView image4 = (AppCompatImageView) bindings[4];
              TextView text1 = (TextView) bindings[1];
              TextView text2 = (TextView) bindings[2];
              LinearLayout root = (LinearLayout) bindings[0];
              ItemJsonfilesBinding binding = new ItemJsonfilesBinding(null, view, image3, image4, text1, text2, root);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(ResourceIds.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            Log2.throwIllegalArgument(tag, "The tag for item_jsonfiles is invalid. Received: ");
            return null;
          }
          // item_opensource accepts three tags, one per layout variant: the default folder and the
          // ldltr and ldrtl layout-direction folders. The tag string carries the folder name, so
          // each variant needs its own equals check. All three branches build the same binding in
          // the same way.
          case  LAYOUT_ITEMOPENSOURCE: {
            if("layout/item_opensource_0".equals(tag)) {
              // Nine slots, indices 0 to 8, from ItemOpensourceBinding.viewsWithIds. Slots 3 and 5
              // are cast only to View, and slot 0 is the MaterialCardView root.
              Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, ItemOpensourceBinding.viewsWithIds);
              LinearLayout linear6 = (LinearLayout) bindings[6];
              View child5 = (View) bindings[5];
              TextView text2 = (TextView) bindings[2];
              TextView text4 = (TextView) bindings[4];
              View child3 = (View) bindings[3];
              TextView text8 = (TextView) bindings[8];
              TextView text1 = (TextView) bindings[1];
              TextView text7 = (TextView) bindings[7];
              MaterialCardView root = (MaterialCardView) bindings[0];
              ItemOpensourceBinding binding = new ItemOpensourceBinding(null, view, linear6, child5, text2, text4,
                  text8, text1, text7, root);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(ResourceIds.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            // Left-to-right variant, with the same slots and build steps as the branch above. A
            // change to one of these three branches must be repeated in the other two.
            if("layout-ldltr/item_opensource_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, ItemOpensourceBinding.viewsWithIds);
              LinearLayout linear6 = (LinearLayout) bindings[6];
              View child5 = (View) bindings[5];
              TextView text2 = (TextView) bindings[2];
              TextView text4 = (TextView) bindings[4];
              View child3 = (View) bindings[3];
              TextView text8 = (TextView) bindings[8];
              TextView text1 = (TextView) bindings[1];
              TextView text7 = (TextView) bindings[7];
              MaterialCardView root = (MaterialCardView) bindings[0];
              ItemOpensourceBinding binding = new ItemOpensourceBinding(null, view, linear6, child5, text2,
                  text4, text8, text1, text7, root);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(ResourceIds.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            // Right-to-left variant, built exactly like the two branches above.
            if("layout-ldrtl/item_opensource_0".equals(tag)) {
              Object[] bindings = ViewDataBinding.mapBindings(view, 9, null, ItemOpensourceBinding.viewsWithIds);
              LinearLayout linear6 = (LinearLayout) bindings[6];
              View child5 = (View) bindings[5];
              TextView text2 = (TextView) bindings[2];
              TextView text4 = (TextView) bindings[4];
              View child3 = (View) bindings[3];
              TextView text8 = (TextView) bindings[8];
              TextView text1 = (TextView) bindings[1];
              TextView text7 = (TextView) bindings[7];
              MaterialCardView root = (MaterialCardView) bindings[0];
              ItemOpensourceBinding binding = new ItemOpensourceBinding(null, view, linear6, child5, text2,
                  text4, text8, text1, text7, root);
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(ResourceIds.dataBinding, binding);
              binding.invalidateAll();
              return binding;
            }
            // Reached only when the tag matches none of the three variant strings.
            Log2.throwIllegalArgument(tag, "The tag for item_opensource is invalid. Received: ");
            return null;
          }
          // Of the four pie_item cases, only pie_item_action_list is assembled here. The other
          // three pass the view to a constructor.
          case  LAYOUT_PIEITEMACTIONITEM: {
            if("layout/pie_item_action_item_0".equals(tag)) {
              return new PieItemActionItemBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for pie_item_action_item is invalid. Received: ");
            return null;
          }
          case  LAYOUT_PIEITEMACTIONLIST: {
            if("layout/pie_item_action_list_0".equals(tag)) {
              // One slot and no id table. Slot 0 is the root itself and is cast to ListView, so
              // this layout's root element must be a ListView.
              ListView list = (ListView) ViewDataBinding.mapBindings(view, 1, null, null)[0];
              ListViewHolder binding = new ListViewHolder(null, view, list);
              // activeFlag receives the same all-bits value that other cases store in their flag
              // field. activate() takes the place of invalidateAll, after both tags are set.
              binding.activeFlag = -1L;
              binding.rootView.setTag(null);
              view.setTag(ResourceIds.dataBinding, binding);
              binding.activate();
              return binding;
            }
            Log2.throwIllegalArgument(tag, "The tag for pie_item_action_list is invalid. Received: ");
            return null;
          }
          case  LAYOUT_PIEITEMAPPITEM: {
            if("layout/pie_item_app_item_0".equals(tag)) {
              return new PieShortcutBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for pie_item_app_item is invalid. Received: ");
            return null;
          }
          case  LAYOUT_PIEITEMSETTINGSITEM: {
            if("layout/pie_item_settings_item_0".equals(tag)) {
              return new PieShortcutBinding2(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for pie_item_settings_item is invalid. Received: ");
            return null;
          }
          // Of the eight toolbar cases, only toolbar_import is assembled here. The other seven use
          // one-argument constructors.
          case  LAYOUT_TOOLBAR: {
            if("layout/toolbar_0".equals(tag)) {
              return new ToolbarTabLayoutBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for toolbar is invalid. Received: ");
            return null;
          }
          case  LAYOUT_TOOLBARABOUT: {
            if("layout/toolbar_about_0".equals(tag)) {
              return new ToolbarAboutBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for toolbar_about is invalid. Received: ");
            return null;
          }
          case  LAYOUT_TOOLBARACTIONS: {
            if("layout/toolbar_actions_0".equals(tag)) {
              return new ToolbarBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for toolbar_actions is invalid. Received: ");
            return null;
          }
          case  LAYOUT_TOOLBARAPPDEFAULTACTION: {
            if("layout/toolbar_app_default_action_0".equals(tag)) {
              return new ToolbarAppDefaultActionBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for toolbar_app_default_action is invalid. Received: ");
            return null;
          }
          case  LAYOUT_TOOLBARIMPORT: {
            if("layout/toolbar_import_0".equals(tag)) {
              // Two slots from ToolbarImportBinding.TOOLBAR_IDS: the AppBarLayout root at 0 and
              // the Toolbar at 1. The root is held as a plain View because it is only used for
              // setTag.
              Object[] bindings = ViewDataBinding.mapBindings(view, 2, null, ToolbarImportBinding.TOOLBAR_IDS);
              View appBar = (AppBarLayout) bindings[0];
              Toolbar toolbar = (Toolbar) bindings[1];
              // Built from the view, 0 and null rather than from the mapped slots, unlike the
              // dialog and item cases above.
              ToolbarImportBinding binding = new ToolbarImportBinding(view, 0, null);
              binding.mDirtyFlags = -1L;
              // The plain tag is cleared on slot 0 directly, where other cases go through
              // binding.rootView.
              appBar.setTag(null);
              // setRootTag(view) comes where other cases call view.setTag with
              // ResourceIds.dataBinding. markDirty then follows where they call invalidateAll.
              binding.setRootTag(view);
              binding.markDirty();
              return binding;
            }
            Log2.throwIllegalArgument(tag, "The tag for toolbar_import is invalid. Received: ");
            return null;
          }
          case  LAYOUT_TOOLBARPIE: {
            if("layout/toolbar_pie_0".equals(tag)) {
              return new ToolbarPieBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for toolbar_pie is invalid. Received: ");
            return null;
          }
          case  LAYOUT_TOOLBARSHORTCUTS: {
            if("layout/toolbar_shortcuts_0".equals(tag)) {
              return new ToolbarShortcutsBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for toolbar_shortcuts is invalid. Received: ");
            return null;
          }
          case  LAYOUT_TOOLBARSTATS: {
            if("layout/toolbar_stats_0".equals(tag)) {
              return new ToolbarStatsBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for toolbar_stats is invalid. Received: ");
            return null;
          }
          case  LAYOUT_TREEVIEWITEMTUTO: {
            if("layout/tree_view_item_tuto_0".equals(tag)) {
              return new TreeViewItemTutoBinding(view);
            }
            Log2.throwIllegalArgument(tag, "The tag for tree_view_item_tuto is invalid. Received: ");
            return null;
          }
          case  LAYOUT_TREEVIEWITEMTUTOIFTTT: {
            if("layout/tree_view_item_tuto_ifttt_0".equals(tag)) {
              // Six slots, indices 0 to 5, from TreeViewItemTutoIftttBinding.viewsWithIds, with
              // the CardView root at slot 0.
              Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, TreeViewItemTutoIftttBinding.viewsWithIds);
              CardView root = (CardView) bindings[0];
              TextView text2 = (TextView) bindings[2];
              TextView text1 = (TextView) bindings[1];
              FrameLayout frame5 = (FrameLayout) bindings[5];
              TextView text3 = (TextView) bindings[3];
              AppCompatImageView image4 = (AppCompatImageView) bindings[4];
              TreeViewItemTutoIftttBinding binding = new TreeViewItemTutoIftttBinding(null, view, root, text2, text1,
                  text3, image4);
              // The all-bits value written here does not last. The synchronized block below
              // overwrites it with 1L before requestRebind, so the rebind sees 1L, not -1L.
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(ResourceIds.dataBinding, binding);
              // Locking on the binding makes the 1L write visible to any other thread that reads
              // dirtyFlags while holding the same lock.
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              // Called outside the lock, after the flag is set. Swapping the block and this call
              // would request a rebind before the flag holds 1L.
              binding.requestRebind();
              return binding;
            }
            Log2.throwIllegalArgument(tag, "The tag for tree_view_item_tuto_ifttt is invalid. Received: ");
            return null;
          }
          case  LAYOUT_VIEWRECENTAPPS: {
            if("layout/view_recent_apps_0".equals(tag)) {
              // Six slots, indices 0 to 5, from ViewRecentAppsBinding.viewsWithIds. Slot 0 is a
              // FrameLayout, which is cast inline below only to clear its tag.
              Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, ViewRecentAppsBinding.viewsWithIds);
              MaterialButton button3 = (MaterialButton) bindings[3];
              RecyclerView recycler2 = (RecyclerView) bindings[2];
              LinearLayout linear1 = (LinearLayout) bindings[1];
              TextView text5 = (TextView) bindings[5];
              CardView card4 = (CardView) bindings[4];
              // Built like toolbar_import from the view, 0 and null, and tagged through
              // setRootTag. The flag handling follows tree_view_item_tuto_ifttt: -1L is replaced
              // by 1L under the lock before requestRebind.
              ViewRecentAppsBinding binding = new ViewRecentAppsBinding(view, 0, null);
              binding.dirtyFlags = -1L;
              ((FrameLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            Log2.throwIllegalArgument(tag, "The tag for view_recent_apps is invalid. Received: ");
            return null;
          }
          case  LAYOUT_VIEWRECENTAPPSITEM: {
            if("layout/view_recent_apps_item_0".equals(tag)) {
              // One slot and no id table. The root itself is cast, so this layout's root element
              // must be an AppCompatImageView.
              AppCompatImageView image = (AppCompatImageView) ViewDataBinding.mapBindings(view, 1, null, null)[0];
              ViewRecentAppsItemBinding binding = new ViewRecentAppsItemBinding(null, view, image);
              // Same tagging and lock-then-rebind sequence as tree_view_item_tuto_ifttt, ending
              // with dirtyFlags at 1L when requestRebind is called.
              binding.dirtyFlags = -1L;
              binding.rootView.setTag(null);
              view.setTag(ResourceIds.dataBinding, binding);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            Log2.throwIllegalArgument(tag, "The tag for view_recent_apps_item is invalid. Received: ");
            return null;
          }
          case  LAYOUT_VIEWVOLUME: {
            if("layout/view_volume_0".equals(tag)) {
              // Eight slots, indices 0 to 7, from LayoutBinding.VIEW_IDS. Slot 5 is a
              // BoxedVertical from the boxedverticalseekbar library, and slot 0 is a
              // RelativeLayout cast inline below.
              Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, LayoutBinding.VIEW_IDS);
              BoxedVertical seekBar5 = (BoxedVertical) bindings[5];
              FrameLayout frame3 = (FrameLayout) bindings[3];
              FrameLayout frame6 = (FrameLayout) bindings[6];
              AppCompatImageView image4 = (AppCompatImageView) bindings[4];
              AppCompatImageView image7 = (AppCompatImageView) bindings[7];
              CardView card1 = (CardView) bindings[1];
              LinearLayout linear2 = (LinearLayout) bindings[2];
              // Same build pattern as view_recent_apps: the view, 0 and null go to the
              // constructor, slot 0's tag is cleared, then setRootTag runs, and dirtyFlags becomes
              // 1L under the lock before requestRebind.
              LayoutBinding binding = new LayoutBinding(view, 0, null);
              binding.dirtyFlags = -1L;
              ((RelativeLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              synchronized (binding) {
                binding.dirtyFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            Log2.throwIllegalArgument(tag, "The tag for view_volume is invalid. Received: ");
            return null;
          }
        }
      }
    }
    // Reached for ids not in layoutIds, and for a null tag once Logger4.fail returns. The switch
    // has a case for each of the 54 case numbers, and each case returns on its own.
    return null;
  }

  /**
   * Returns a new two-entry list on each call. It holds a new mapper from
   * androidx.databinding.library.baseAdapters and one from the it.sephiroth number picker library.
   */
  @Override
  public final List getEmptyList() {
    // Capacity 2 matches the two adds below, so the list never has to grow.
    List result = new ArrayList(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new it.sephiroth.android.library.numberpicker.DataBinderMapperImpl());
    return result;
  }

}
