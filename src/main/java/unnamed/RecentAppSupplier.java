package unnamed;

import android.graphics.drawable.Drawable;

import eu.galsano.ubktouch.model.RecentAppsApp;

import java.io.File;
import java.util.HashMap;
import java.util.function.Supplier;

public final class RecentAppSupplier implements Supplier {
   public final String packageName;
   public final AppOpsEntry user;
   public final RecentAppsController owner;

   public RecentAppSupplier(RecentAppsController owner, String packageName, AppOpsEntry user) {
      this.owner = owner;
      this.packageName = packageName;
      this.user = user;
   }

   @Override
   public final Object get() {
      // Both branches store the new entry under the package name, replacing any earlier one.
      HashMap cache = RecentAppsController.customIconPackages;
      AppMenuAction action = AppIconCache.getAction(packageName);
      RecentAppsApp app;
      // With an action present, the icon is loaded without checking the icon directory.
      if (action != null) {
         Drawable icon = IconDrawableCache.getOrLoad(packageName, new SwitchedTask(owner, action, 6));
         app = new RecentAppsApp(user, icon);
         cache.put(packageName, app);
         return app;
      }
   
      AppLog.tag("RecentApps").debug("isFileInCache %s", packageName);
      File iconFile = AppUtil.getIconDir(owner.context, "menu_recent_icons");
      iconFile = new File(iconFile.getPath(), packageName);
      Drawable fileIcon;
      // The loader runs only if an icon file exists; otherwise the entry is still cached, with a
      // null icon.
      if (iconFile.exists()) {
         fileIcon = IconDrawableCache.getOrLoad(packageName, new SwitchedTask(owner, user, 7));
      } else {
         fileIcon = null;
      }
   
      app = new RecentAppsApp(user, fileIcon);
      cache.put(packageName, app);
      return app;
   }
}
