/*
 * Detaches the end icon's long-click handling when initialized with variant 0, clearing the host's
 * iconListener, the button's long-click listener and, through DeviceInfo2, the icon listener; any
 * other variant does nothing.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconCleanup extends EndIconDelegate {
   public final int variant;

   @Override
   public void initialize() {
      switch (this.variant) {
         case 0:
            EditHandlerHolder host = this.endLayout;
            host.iconListener = null;
            CheckableImageButton iconView = host.endIconView;
            iconView.setOnLongClickListener(null);
            DeviceInfo2.setIconLongClickListener(iconView, null);
            return;
         default:
            return;
      }
   }

   public EndIconCleanup(EditHandlerHolder host, int variant) {
      super(host);
      this.variant = variant;
   }
}
