/*
 * Shows a searchable list for picking an app to blacklist. onCreate sets up the toolbar and a
 * RecyclerView with dividers. The list's BlackListAppsAdapter starts with only the EMPTY item, and
 * onCreate then starts a TaskRunnable on a new thread with the list view. Search text reaches
 * onQueryTextChanged through the listener set in onCreateOptionsMenu, and a SearchFilter applies
 * it to the adapter. An OK result for request code 14 that carries a Uri redraws the list.
 */
package eu.galsano.ubktouch.ui.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AppInfoLoader;
import unnamed.AppUtil;
import unnamed.BindingConfig;
import unnamed.BlackListAppsAdapter;
import unnamed.ActivitySettingsChooseAppsDefaultActionBinding;
import unnamed.DrawableResources;
import unnamed.EdgeToEdgeActivity;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import unnamed.IconDialogListener;
import unnamed.ItemInfo;
import unnamed.LayoutResources;
import unnamed.ListDividerDecoration;
import unnamed.MenuRes;
import unnamed.SearchFilter;
import unnamed.StringResources;
import unnamed.TaskRunnable;
import unnamed.ThemeIds;
import unnamed.ToolbarAppDefaultActionBinding;
import unnamed.ViewIds4;

public class ActivitySettingsChooseAppsBlackList
        extends EdgeToEdgeActivity
        implements IconDialogListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Read from the blacklist-title extra in onCreate; it is null when the extra is absent, and
     * onNewIntent does not refresh it.
     */
    public String title;

    /**
     * Null until onCreate assigns it, which is why onQueryTextChanged checks it before filtering.
     */
    public BlackListAppsAdapter adapter;

    @Override
    public final boolean onSupportNavigateUp() {
        // Up is sent through the back dispatcher so it behaves exactly like a system back press.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the views inflated afterwards use it.
        setTheme(ThemeIds.AppTheme);
        super.onCreate(savedInstanceState);

        // Inflates the same layout resource the default-action chooser uses; the binding then
        // supplies the toolbar and list views.
        ActivitySettingsChooseAppsDefaultActionBinding binding = (ActivitySettingsChooseAppsDefaultActionBinding) BindingConfig.setContentView(this, LayoutResources.activity_settings_choose_apps_default_action);
        ToolbarAppDefaultActionBinding toolbarBinding = binding.toolbar;
        RecyclerView listView = binding.listView;
        Toolbar toolbar = toolbarBinding.toolbar;

        // Load variables from the intent
        Intent intent = getIntent();
        title = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_BLACKLIST_TITLE");

        // Set the toolbar stuff
        toolbar.setTitle(StringResources.add_blacklisted_app_title);
        AppUtil.setToolbarTitle(getSupportActionBar(), toolbar, getString(StringResources.add_blacklisted_app_subtitle));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }
        AppUtil.alignToolbarButtons(toolbar);
        AppUtil.applyInsetsTop(toolbarBinding.appBar);
        AppUtil.applyInsetsSide(listView);
        AppUtil.applyInsetsBottom(binding.bottomSheet);

        // Set  list settings
        ListDividerDecoration listDivider = new ListDividerDecoration(this);
        Drawable drawable = getDrawable(android.R.drawable.divider_horizontal_dark);
        // Fails at once with a NullPointerException if the platform divider cannot be loaded,
        // instead of giving the decoration a null drawable.
        Objects.requireNonNull(drawable);
        listDivider.divider = drawable;
        listView.addItemDecoration(listDivider);
        listView.setLayoutManager(new LinearLayoutManager(this));

        // Set the adapter
        ArrayList<ItemInfo> temp = new ArrayList<>();
        // The list starts with only the EMPTY placeholder, so it shows a single row until the
        // background work fills it.
        temp.add(MenuActionNative.EMPTY);
        adapter = new BlackListAppsAdapter(this, temp);
        listView.setAdapter(adapter);

        // Load all the app in async mode
        Thread thread = new Thread(new TaskRunnable(this, 7, listView));
        thread.start();
        AppInfoLoader.applyStatusBarTopMargin(this, findViewById(ViewIds4.bottom_sheet));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it; title was read in onCreate and
        // keeps its first value.
        setIntent(intent);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(ViewIds4.action_search).getActionView();
        // Lifts the default width cap so the expanded search field can take the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        ImageView magImage = searchView.findViewById(ViewIds4.search_button);
        magImage.setImageResource(DrawableResources.baseline_filter_list_24);

        LinearLayout mSearchEditFrame = searchView.findViewById(ViewIds4.search_edit_frame);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSearchEditFrame.getLayoutParams();
        // Shifts the edit frame 20 pixels left by changing its existing layout params in place.
        params.leftMargin = -20;

        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 14 is handled; the Uri is only checked for null,
        // and then the adapter is redrawn.
        if (resultCode == RESULT_OK && requestCode == 14) {
            Uri selectedImage = data.getData();
            if (selectedImage != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onQueryTextChanged(String newText) {
        if (adapter != null) {
            // A new filter is built on every text change; this screen passes mode 0, while the
            // default-action chooser passes 1.
            new SearchFilter(adapter, 0).filter(newText);
        }
    }

}
