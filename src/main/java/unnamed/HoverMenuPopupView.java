/*
 * Popup menu view that passes hover enter and exit events from its list on to an optional
 * callback. createPopup builds a MenuListView and registers this object as its hover listener, so
 * list hovers arrive at onHoverEnter and onHoverExit, which forward them only when callback is
 * set. A static block resolves setTouchModal once at class load, leaving the field null when
 * unavailable.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class HoverMenuPopupView extends MenuPopupBase implements HoverListener {

   public Accessor callback;

   @Override public final void onHoverEnter(x51 menu, MenuItemData item) {
      // Reading the field once into a local means the null check and the call use the same
      // reference even if callback is reassigned in between.
      final Accessor callback = this.callback;
      if (callback != null) callback.onHoverEnter(menu, item);
   }

   @Override public final void onHoverExit(x51 menu, MenuItem item) {
      final Accessor callback = this.callback;
      if (callback != null) callback.onHoverExit(menu, item);
   }

   @Override public final MenuListViewBase createPopup(Context context, boolean showOverflowMenus) {
      MenuListView listView = new MenuListView(context, showOverflowMenus);
      listView.setHoverListener(this);
      return listView;
   }

   // PopupWindow#setTouchModal, looked up by reflection only up to API 28
   public static final Method touchModalMethod;
   static {
      if (Build.VERSION.SDK_INT <= 28) {
         Method method;
         try {
            method = PopupWindow.class.getDeclaredMethod("setTouchModal", Boolean.TYPE);
         } catch (NoSuchMethodException ex) {
            // A missing method leaves touchModalMethod null, so code invoking it has to check for
            // null first.
            method = null;
         } touchModalMethod = method;
      } else touchModalMethod = null;
   }

   public HoverMenuPopupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }
}
