/*
 * Packs up to four objects and two ints into a Function whose kind picks one of three mappings.
 * Kinds 0 and 1 turn an incoming Drawable into a MenuItem2 for an AppMenuAction or a
 * MenuActionShortcut. That item is built with the stored Context, AllPref and both ints. Any other
 * kind treats the input as a PieActionItem and sets its package. It then asks that item for its
 * result using the TriggerBase's context and prefs, and chains a SubMenuConsumer onto it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.util.function.Function;

public final class MappingFunction implements Function {
  public final int height;
  public final int width;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final int kind;

  /**
   * The ints arrive as width then height, and the kind comes last; which objects belong in first
   * to fourth depends on that kind.
   */
  public MappingFunction(
      Object obj, Object obj2, int i, int i2, Object obj3, Object obj4, int i3) {
    this.kind = i3;
    this.first = obj;
    this.second = obj2;
    this.width = i;
    this.height = i2;
    this.third = obj3;
    this.fourth = obj4;
  }

  @Override
  public final Object apply(Object obj) {
    switch (this.kind) {
      case 0:
        MenuItem2 menuItem2;
        MenuItem2 menuItem22;
        AppMenuAction appMenuAction = (AppMenuAction) this.first;
        Context context = (Context) this.second;
        AllPref allPref = (AllPref) this.third;
        Drawable drawable = (Drawable) this.fourth;
        Drawable drawable2 = (Drawable) obj;
        int i = this.width;
        int i2 = this.height;
        // A non-null input drawable is used with flag true; a null input falls back to the stored
        // drawable in fourth, with flag false.
        if (drawable2 != null) {
          menuItem22 =
              new MenuItem2(context, i, appMenuAction, i2, allPref, drawable2, true, "");
        } else {
          menuItem22 = new MenuItem2(context, i, appMenuAction, i2, allPref, drawable, false, "");
        }
        menuItem2 = menuItem22;
        return menuItem2;
      case 1:
        MenuItem2 menuItem23;
        MenuItem2 menuItem24;
        MenuActionShortcut menuActionShortcut = (MenuActionShortcut) this.first;
        Context context2 = (Context) this.second;
        AllPref allPref2 = (AllPref) this.third;
        Drawable drawable3 = (Drawable) this.fourth;
        Drawable drawable4 = (Drawable) obj;
        int i3 = this.width;
        int i4 = this.height;
        if (drawable4 != null) {
          menuItem24 =
              new MenuItem2(context2, i3, menuActionShortcut, i4, allPref2, drawable4, true, "");
        } else {
          menuItem24 = new MenuItem2(context2, i3, menuActionShortcut, i4, allPref2, drawable3, false, "");
        }
        menuItem23 = menuItem24;
        return menuItem23;
      default:
        // Here first is the TriggerBase, second the package name, and third and fourth are the
        // string and MenuItem2 handed to SubMenuConsumer.
        TriggerBase triggerBase = (TriggerBase) this.first;
        String str = (String) this.second;
        String str2 = (String) this.third;
        MenuItem2 menuItem25 = (MenuItem2) this.fourth;
        PieActionItem pieActionItem = (PieActionItem) obj;
        pieActionItem.setPackage(str);
        Context context3 = triggerBase.context;
        AllPref allPref3 = triggerBase.prefs;
        int i5 = this.width;
        // Returns the stage produced by thenAccept rather than a menu item, so callers get a
        // result that completes once the consumer has run.
        return pieActionItem.getPieItemCompletable(context3, i5, this.height, allPref3)
            .thenAccept(new SubMenuConsumer(triggerBase, str2, menuItem25, i5));
    }
  }
}
