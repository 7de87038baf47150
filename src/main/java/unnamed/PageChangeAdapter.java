/*
 * Reacts to tab selection by moving a pager to the selected tab's position. In mode 0 the target
 * is a settings activity, and selecting a tab also reruns the activity's current search query
 * through the filter of every adapter in its adapters map. In any other mode the target is itself
 * a ViewPager.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;

import java.util.Map;
import java.util.Set;

public final class PageChangeAdapter implements TabLayout.OnTabSelectedListener {
   public final int mode;
   public final KeyEvent.Callback target;

   public PageChangeAdapter(final KeyEvent.Callback target, final int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onTabUnselected(final TabLayout.Tab tab) {}

   @Override
   public final void onTabSelected(final TabLayout.Tab tab) {
      switch (this.mode) {
         case 0:
            int index = tab.getPosition();
            final ActivitySettingsChooseAction activity = (ActivitySettingsChooseAction) this.target;
            activity.viewPager.setCurrentItem(index);
            String query = activity.searchQuery;
            // An empty query skips filtering. searchQuery must not be null here, or length()
            // throws.
            if (query.length() > 0) {
               // Every value in adapters must be an ChooseActionAdapter.
               for (final Map.Entry entry : (Set<Map.Entry>) (Set) activity.adapters.entrySet()) {
                  final ChooseActionAdapter fragment = (ChooseActionAdapter) entry.getValue();
                  fragment.getFilter().filter(query);
               }
            }
            break;
         default:
            ((ViewPager) this.target).setCurrentItem(tab.getPosition());
      }
   }

   @Override
   public final void onTabReselected(final TabLayout.Tab tab) {
      // Reselection only turns the page again in mode 0 and never refilters. Other modes ignore
      // it.
      switch (this.mode) {
         case 0:
            int index = tab.getPosition();
            ((ActivitySettingsChooseAction) this.target).viewPager.setCurrentItem(index);
      }
   }
}
