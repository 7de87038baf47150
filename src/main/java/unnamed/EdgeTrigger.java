/*
 * Sizes and places an edge-anchored overlay view that opens a menu, using the thickness, height
 * ratio and position percent stored in the menu's preferences. createView builds the MenuAnchor,
 * lets onTriggerMove compute coreLayoutParams, adds the view to the WindowManager and, on Android
 * 10 or later, excludes its area from system gestures. showAt lays out the same view again when an
 * offset is applied, and an offset of 0 recomputes the layout from the settings. onTriggerMove
 * stores its result in coreLayoutParams rather than returning it, and showAt and createView then
 * hand that field to the WindowManager, so it must run first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public final class EdgeTrigger extends TriggerBase {
   /**
    * Passed to AppUtil.getMenuGravity together with position and gravity when onTriggerMove picks
    * the placement gravity.
    */
   public final int edgeIndex;

   @Override
   public final void showAt(int offset, Point size) {
      this.dismissed = true;
      // Gravities other than LEFT, RIGHT and BOTTOM, or a bottom trigger without a view, leave the
      // layout unchanged.
      if (gravity != Gravity.LEFT && gravity != Gravity.RIGHT) {
         if (gravity == Gravity.BOTTOM && this.anchor != null) {
            // An offset of 0 restores the layout that onTriggerMove derives from the stored
            // settings.
            if (offset == 0) {
               this.onTriggerMove(menuPref.getInt(AppSettings.EDGE_THICKNESS), menuPref.getInt(AppSettings.EDGE_HEIGHT_RATIO),
                     menuPref.getInt(AppSettings.EDGE_POSITION), size);
               AppUtil.updateViewSafely(windowManager, this.anchor, this.coreLayoutParams);
               return;
            }

            // A bottom trigger with an offset spans the ratio percent of screen width: ratio 40 on
            // a 1080 px wide screen gives 432, with 0 passed as the height.
            int width = menuPref.getInt(AppSettings.EDGE_HEIGHT_RATIO).intValue() * size.x / 100;
            if (this.anchor != null) {
               WindowManager.LayoutParams params = this.coreLayoutParams = AppUtil.createLayoutParams(width, 0, -1, -1, Gravity.BOTTOM, 808);
               AppUtil.updateViewSafely(windowManager, this.anchor, params);
               return;
            }
         }
      } else {
         if (offset == 0) {
            this.onTriggerMove(menuPref.getInt(AppSettings.EDGE_THICKNESS), menuPref.getInt(AppSettings.EDGE_HEIGHT_RATIO),
                  menuPref.getInt(AppSettings.EDGE_POSITION), size);
            AppUtil.updateViewSafely(windowManager, this.anchor, this.coreLayoutParams);
            return;
         }

         if (this.anchor != null) {
            // With an offset, the side trigger fits into the space below it: with size.y 2000,
            // offset 400, position 25 and ratio 50, available is 1600, top is 400 + 400 = 800 and
            // height is 800.
            int available = size.y - offset;
            int top = offset + (int)(menuPref.getInt(AppSettings.EDGE_POSITION).intValue() * available / 100.0F);
            int heightRatio = menuPref.getInt(AppSettings.EDGE_HEIGHT_RATIO);
            int height = (size.y - offset) * heightRatio / 100;
            WindowManager.LayoutParams params = this.coreLayoutParams = AppUtil.createLayoutParams(menuPref.getInt(AppSettings.EDGE_THICKNESS), height, 0, top,
                  gravity | Gravity.BOTTOM, 808);
            AppUtil.updateViewSafely(windowManager, this.anchor, params);
         }
      }
   }

   @Override
   public final MenuAnchor createView(String name, Point size) {
      // The pie menu is loaded by name only when menuRef yields null, so later calls reuse the one
      // already held.
      if (this.menuRef.get() == null) {
         this.updatePieMenu(name);
      }

      // The anchor must be set before onTriggerMove runs, because onTriggerMove leaves
      // coreLayoutParams untouched while anchor is null.
      this.anchor = new MenuAnchor(this, context, name);
      Object[] logArgs = new Object[3];
      AppSettings thicknessSetting = AppSettings.EDGE_THICKNESS;
      int thickness = menuPref.getInt(thicknessSetting);
      AppSettings ratioSetting = AppSettings.EDGE_HEIGHT_RATIO;
      int heightRatio = menuPref.getInt(ratioSetting);
      AppSettings positionSetting = AppSettings.EDGE_POSITION;
      this.onTriggerMove(thickness, heightRatio, menuPref.getInt(positionSetting), size);
      LogTree logger = Logger3.tag("UBK_TriggerImpl");
      logArgs[0] = menuPref.getInt(thicknessSetting);
      logArgs[1] = menuPref.getInt(ratioSetting);
      logArgs[2] = menuPref.getInt(positionSetting);
      logger.log("Add view trigger %s, %s %s", logArgs);
      // The view is added with the params onTriggerMove has just stored.
      AppUtil.addViewSafely(this.windowManager, this.anchor, this.coreLayoutParams);
      this.anchor.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");
      this.anchor.show();
      TreeMap<Integer, MenuPref> menusPref = this.prefs.getMenusPref();
      float density = context.getResources().getDisplayMetrics().density;

      // The enabled menus' settings are read here but not used.
      for (Map.Entry<Integer, MenuPref> entry : menusPref.entrySet()) {
         MenuPref value = entry.getValue();
         if (value.getBoolean(AppSettings.EDGE_SWITCH)) {
            int menuHeightRatio = entry.getValue().getInt(AppSettings.EDGE_HEIGHT_RATIO);
            AppSettings gravitySetting = AppSettings.EDGE_GRAVITY;
            int menuGravity = value.getInt(gravitySetting);
            int menuGravityAgain = value.getInt(gravitySetting);
         }
      }

      // Exclusion rects are in the view's own coordinates, so the rect starts at 0,0 and spans the
      // layout's width and height; on older releases no area is excluded.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         ArrayList exclusionRects = new ArrayList();
         exclusionRects.add(new Rect(0, 0, this.coreLayoutParams.width, this.coreLayoutParams.height));
         ViewCompat.setSystemGestureExclusionRects(this.anchor, exclusionRects);
      }

      return this.anchor;
   }

   @Override
   public final void onTriggerMove(int thickness, int heightRatio, int position, Point size) {
      // A thickness of 0 falls back to the setting's default value.
      if (thickness == 0) {
         thickness = (Integer)AppSettings.EDGE_THICKNESS.getDefaultValue();
      }

      // For top or bottom gravity the width is the ratio of screen width and the thickness stays
      // the height; for side gravity the thickness becomes the width and the height is the ratio
      // of screen height, e.g. ratio 30 on a 2000 px tall screen gives 600. A ratio that yields 0
      // uses 1000 px.
      boolean horizontal = AppUtil.isTopOrBottomGravity(gravity);
      int fallbackLength = 1000;
      int width;
      // Afterwards "thickness" holds the height of the trigger area.
      if (horizontal) {
         int length = size.x * heightRatio / 100;
         width = length != 0 ? length : fallbackLength;
      } else {
         int length = size.y * heightRatio / 100;
         width = thickness;
         thickness = length != 0 ? length : fallbackLength;
      }

      // Without an anchor nothing is stored, so coreLayoutParams keeps its previous value.
      if (this.anchor != null) {
         this.dismissed = true;
         // Position 0 takes its gravity from computeEdgeGravity. When heightRatio / 2 + position
         // is 50 (ratio 40, position 30), the trigger is centered with Gravity.CENTER_HORIZONTAL.
         // Otherwise it is offset by position percent of the screen, along x for center gravity and
         // along y for the rest.
         this.coreLayoutParams = position == 0
               ? AppUtil.isTopOrBottomGravity(gravity) ? AppUtil.createLayoutParams(width, thickness, -1, -1, gravity | AppUtil.getMenuGravity(position, gravity, edgeIndex), 808)
               : AppUtil.createLayoutParams(width, thickness, -1, -1, AppUtil.getMenuGravity(position, gravity, edgeIndex) | gravity, 808)
               : heightRatio / 2 + position == 50 ? AppUtil.isTopOrBottomGravity(gravity) ? AppUtil.createLayoutParams(width, thickness, -1, -1, gravity | Gravity.CENTER_HORIZONTAL, 808) : AppUtil.createLayoutParams(width, thickness, -1, -1, gravity | Gravity.CENTER_HORIZONTAL, 808)
               : AppUtil.isTopOrBottomGravity(gravity) ? AppUtil.createLayoutParams(width, thickness, size.x * position / 100, 0, gravity | AppUtil.getMenuGravity(position, gravity, edgeIndex), 808)
               : AppUtil.createLayoutParams(width, thickness, 0, size.y * position / 100, AppUtil.getMenuGravity(position, gravity, edgeIndex) | gravity, 808);
      }
   }

   /**
    * edgeIndex is kept here; every other argument goes to TriggerBase.
    */
   public EdgeTrigger(Context context, WindowManager windowManager, int edgeIndex, int menuIndex, int gravity, AllPref pref, EdgeTriggerManager overlay, BrightnessManager brightnessManager) {
      super(context, windowManager, menuIndex, gravity, pref, overlay, brightnessManager);
      this.edgeIndex = edgeIndex;
   }
}
