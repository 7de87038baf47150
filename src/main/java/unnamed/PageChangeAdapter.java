package unnamed;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;

import java.util.Map;
import java.util.Set;

/**
 * Mode 0 needs an ActivitySettingsChooseAction target; any other mode needs a ViewPager, or the
 * cast fails.
 */
public final class PageChangeAdapter implements PageChangeListener {
   public final int mode;
   public final KeyEvent.Callback target;

   public PageChangeAdapter(final KeyEvent.Callback target, final int mode) {
      this.mode = mode;
      this.target = target;
   }

   // Intentionally does nothing.
   private final void onPageUnselected(final Tab tab) {}

   @Override
   public final void onPageSelected(final Tab tab) {
      switch (this.mode) {
         case 0:
            int index = tab.position;
            final ActivitySettingsChooseAction activity = (ActivitySettingsChooseAction) this.target;
            activity.viewPager.setCurrentItem(index);
            String query = activity.searchQuery;
            // An empty query skips refiltering; otherwise the query is applied again to every
            // fragment so the shown page follows the search.
            if (query.length() > 0) {
               // Every value in adapters must be an ActionFragment.
               for (final Map.Entry entry : (Set<Map.Entry>) activity.adapters.entrySet()) {
                  final ActionFragment fragment = (ActionFragment) entry.getValue();
                  fragment.getFilter().filter(query);
               }
            }
            break;
         default:
            ((ViewPager) this.target).setCurrentItem(tab.position);
      }
   }

   @Override
   public final void onPageChanged(final Tab tab) {
      // Only mode 0 reacts; every other mode ignores this event.
      switch (this.mode) {
         case 0:
            int index = tab.position;
            ((ActivitySettingsChooseAction) this.target).viewPager.setCurrentItem(index);
      }
   }
}
