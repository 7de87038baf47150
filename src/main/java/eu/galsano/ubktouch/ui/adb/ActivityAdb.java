/*
 * Hosts a six-page slide pager. onCreate sets up the toolbar and window insets, fills tabFragments
 * with six slide fragments keyed 0 to 5, and then attaches an AdbPagerAdapter built with this
 * activity. goToNextPage moves the pager forward one page, and the toolbar's up button closes the
 * activity.
 */
package eu.galsano.ubktouch.ui.adb;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.TreeMap;

import unnamed.ActivityAdbBinding;
import unnamed.AdbInstallSlideFragment;
import unnamed.AdbLastSlideFragment;
import unnamed.AdbPagerAdapter;
import unnamed.AppUtil;
import unnamed.BindingConfig;
import unnamed.EdgeToEdgeActivity;
import unnamed.AdbComputerSlideFragment;
import unnamed.IntroSlideFragment;
import unnamed.LayoutResources;
import unnamed.StringResources;
import unnamed.UsbDebuggingFragment;
import unnamed.UsbSlideFragment;

public class ActivityAdb extends EdgeToEdgeActivity {

    /**
     * Slide fragments keyed by page index. A TreeMap keeps its keys in ascending order, so
     * iterating it yields pages 0 through 5 in order. The map is filled in onCreate before the
     * pager adapter is created.
     */
    public TreeMap tabFragments;
    public ActivityAdbBinding binding;


    /**
     * Advances one page from the pager's current index, for example from page 2 to page 3. It uses
     * binding, so it must only be called after onCreate has set it.
     */
    public final void goToNextPage() {
        binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityAdbBinding) BindingConfig.setContentView(this, LayoutResources.activity_adb);

        final Toolbar toolbar = binding.toolbarAbout.toolbar;
        toolbar.setTitle(StringResources.app_name);
        toolbar.setSubtitle(StringResources.adb_grant_title);
        this.setSupportActionBar(toolbar);
        // The up arrow is enabled only when an action bar was actually installed;
        // onOptionsItemSelected handles its press.
        if (this.getSupportActionBar() != null) this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtil.alignToolbarButtons(toolbar);
        AppUtil.applyInsetsTop(binding.toolbarAbout.appBarLayout);
        AppUtil.applyInsetsSide(binding.viewPager);
        tabFragments = new TreeMap();
        tabFragments.put(0, new IntroSlideFragment());
        tabFragments.put(1, new UsbDebuggingFragment());
        tabFragments.put(2, new AdbComputerSlideFragment());
        tabFragments.put(3, new AdbInstallSlideFragment());
        tabFragments.put(4, new UsbSlideFragment());
        tabFragments.put(5, new AdbLastSlideFragment());

        // The adapter receives this activity and the support fragment manager, and it is created
        // only after tabFragments is filled.
        final AdbPagerAdapter pagerAdapter = new AdbPagerAdapter(this, getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home id is what the up arrow enabled in onCreate reports. Finishing closes this
        // screen, and returning true marks the event as consumed, while other items go to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            ActivityAdb.this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
