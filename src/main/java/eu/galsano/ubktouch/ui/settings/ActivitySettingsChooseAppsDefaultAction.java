/*
 * Shows a searchable app list for one numbered action, whose index comes from the intent's
 * action-number extra. The index is -1 when the extra is missing. onCreate builds the same toolbar
 * and divided list as the blacklist chooser and seeds an AppActionSelector with only the EMPTY
 * item and that index. It then starts an ActionTask on a new thread with the index and the list
 * view. A BackPressHandler is registered with the back dispatcher, and Up is routed through that
 * dispatcher, so both paths reach it. Search text is filtered with SearchFilter mode 1.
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
import java.util.List;
import java.util.Objects;

import unnamed.ActionTask;
import unnamed.AppActionSelector;
import unnamed.AppInfoLoader;
import unnamed.AppUtil;
import unnamed.BackPressHandler;
import unnamed.BindingConfig;
import unnamed.ActivitySettingsChooseAppsDefaultActionBinding;
import unnamed.EdgeToEdgeActivity;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import unnamed.IconDialogListener;
import unnamed.ItemInfo;
import unnamed.LayoutResources;
import unnamed.ViewIds4;
import unnamed.DrawableResources;
import unnamed.ListDividerDecoration;
import unnamed.MenuRes;
import unnamed.SearchFilter;
import unnamed.StringResources;
import unnamed.ThemeIds;
import unnamed.ToolbarAppDefaultActionBinding;

public class ActivitySettingsChooseAppsDefaultAction
        extends EdgeToEdgeActivity
        implements IconDialogListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onCreate assigns it; onQueryTextChanged checks for that before filtering.
     */
    public AppActionSelector adapter;
    /**
     * Holds the back callback registered at the end of onCreate.
     */
    public BackPressHandler backCallback;

    @Override
    public final boolean onSupportNavigateUp() {
        // Routing Up through the dispatcher makes it reach backCallback, the same as a system back
        // press.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the inflated views use it.
        setTheme(ThemeIds.AppTheme);

        super.onCreate(savedInstanceState);

        ActivitySettingsChooseAppsDefaultActionBinding binding = (ActivitySettingsChooseAppsDefaultActionBinding) BindingConfig.setContentView(this, LayoutResources.activity_settings_choose_apps_default_action);
        ToolbarAppDefaultActionBinding toolbarBinding = binding.toolbar;
        RecyclerView listView = binding.listView;
        Toolbar toolbar = toolbarBinding.toolbar;

        // Load variables from the intent
        Intent intent = getIntent();
        // -1 is used when the caller sends no action number; the value goes unchanged to both the
        // adapter and the ActionTask.
        int selection = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", -1);

        // Set the toolbar stuff
        toolbar.setTitle(StringResources.choose_app);
        // The subtitle is the caller's preference-title extra, which is null if the caller did not
        // send one.
        AppUtil.setToolbarTitle(getSupportActionBar(), toolbar, intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE"));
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
        Objects.requireNonNull(drawable);
        listDivider.divider = drawable;
        listView.addItemDecoration(listDivider);
        listView.setLayoutManager(new LinearLayoutManager(this));

        // Set the adapter
        List<ItemInfo> temp = new ArrayList<>();
        temp.add(MenuActionNative.EMPTY);
        // The adapter receives the action index along with the starting list that holds only
        // EMPTY.
        adapter = new AppActionSelector(this, temp, selection);
        listView.setAdapter(adapter);

        // Load all the app in async mode
        Thread thread = new Thread(new ActionTask(this, selection, listView, 1));
        thread.start();
        AppInfoLoader.applyStatusBarTopMargin(this, findViewById(ViewIds4.bottom_sheet));

        backCallback = new BackPressHandler(this, 2);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the stored intent changes; the action index and subtitle read in onCreate are not
        // read again.
        setIntent(intent);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(ViewIds4.action_search).getActionView();
        // Lifts the default width cap so the search field can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        ImageView magImage = searchView.findViewById(ViewIds4.search_button);
        magImage.setImageResource(DrawableResources.baseline_filter_list_24);

        LinearLayout mSearchEditFrame = searchView.findViewById(ViewIds4.search_edit_frame);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSearchEditFrame.getLayoutParams();
        // Shifts the edit frame 20 pixels left by changing its current layout params in place.
        params.leftMargin = -20;

        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 14 with a non-null Uri triggers a redraw; the Uri itself
        // is not used.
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
            // Mode 1 is passed here, while the blacklist chooser passes 0 to the same filter.
            new SearchFilter(adapter, 1).filter(newText);
        }
    }

}
