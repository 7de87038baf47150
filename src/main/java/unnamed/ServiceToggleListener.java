/*
 * Dialog click listener with two behaviours, chosen by the constructor used. Kind 0 holds a
 * PermissionSnapshot. When that snapshot is ready, it builds a colon-joined list of enabled
 * accessibility services and writes it asynchronously to the enabled_accessibility_services secure
 * setting; otherwise it reports failure straight away. Kind 1 stores the clicked value as the
 * music-player app setting, starts AccessibleService with that setting's key as the intent action,
 * and then refreshes the ChooseActionAdapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.accessibility.AccessibilityManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.util.SettingsWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ServiceToggleListener implements DialogInterface.OnClickListener {
   public final Object holder;
   public final Activity activity;
   public final int kind;

   public ServiceToggleListener(PermissionSnapshot holder, Activity activity) {
      this.kind = 0;
      this.holder = holder;
      this.activity = activity;
   }

   public ServiceToggleListener(Activity activity, ChooseActionAdapter holder) {
      this.kind = 1;
      this.activity = activity;
      this.holder = holder;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.kind){
         case 0:
         PermissionSnapshot callback = (PermissionSnapshot) this.holder;
         // This listener reports the outcome. Without WRITE_SECURE_SETTINGS or root it reports
         // failure without writing anything.
         MultiTypeHolder listener = new MultiTypeHolder(this, dialog, 2);
         if (callback.isReady()) {
            AccessibilityManager manager = (AccessibilityManager)this.activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
            // -1 selects services of every feedback type.
            List list = manager.getEnabledAccessibilityServiceList(-1);
            // Both the full and the short form of this app's service component name are passed.
            ArrayList array = CompatHelper.collectAccessibilityServices(list, "eu.galsano.ubktouch/eu.galsano.ubktouch.service.AccessibleService", "eu.galsano.ubktouch/.service.AccessibleService");
            StringBuilder builder = new StringBuilder();
            StringBuilder joined = new StringBuilder();
            Iterator iterator = array.iterator();
            // ':' is appended only between items, so items a and b give "a:b", and an empty list
            // leaves the string empty.
            if (iterator.hasNext()) {
               while(true) {
                  joined.append((CharSequence)iterator.next());
                  if (!iterator.hasNext()) {
                     break;
                  }

                  joined.append((CharSequence)":");
               }
            }

            // A trailing ':' is always added, so "a:b" becomes "a:b:" and an empty list gives ":".
            StringBuilder valueBuilder = builder.append(joined.toString()).append(":");
            String value = valueBuilder.toString();
            // The result of the write reaches the listener, not this method.
            SettingsWriter.putSecureSettingAsync(callback, this.activity, "enabled_accessibility_services", value, listener);
         } else {
            listener.onResult(false);
         }

         return;
         default:
            AppSettings APP = AppSettings.MUSIC_PLAYER_APP;
            // The preference is written before the service is started, so the new value is already
            // stored when the intent is sent.
            PreferencesUtil.setPreference(this.activity, APP, which);
            Intent intent = (new Intent(this.activity, AccessibleService.class)).setAction(APP.getKey());
            AppUtil.startServiceWrapper(this.activity, intent);
            ((ChooseActionAdapter)holder).notifyDataSetChanged();
      }
   }


}
