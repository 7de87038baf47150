/*
 * Activity that lists the accessibility-service actions a user can turn into launcher shortcuts.
 * It is entered through the system create-shortcut action or the app's own pin-shortcut action,
 * and any other launch finishes at once. onCreate builds Shortcut entries, each pairing a label
 * with a service action and an action number. It then shows a spinner placeholder and hands the
 * list to a ShortcutLoadTask on a single background thread. That task receives this activity, so
 * it can read the public isCreateShortcut flag and handler. onDestroy interrupts that thread.
 */
package eu.galsano.ubktouch.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.model.Shortcut;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.ActivityPermissions;
import unnamed.ActivityShortcutBinding;
import unnamed.AppUtil;
import unnamed.BindingConfig;
import unnamed.DrawableResources;
import unnamed.LayoutResources;
import androidx.core.content.pm.ShortcutManagerCompat;
import unnamed.ShortcutLoadTask;
import unnamed.StringResources;
import unnamed.ToolbarShortcutsBinding;

/**
 * Activity that lists UbikiTouch service actions so they can be created or pinned
 * as launcher shortcuts.
 */
public class LauncherShortcuts extends AppCompatActivity {

    /**
     * Action number for entries that need no index. The execute and record entries use NONE, 1 and
     * 2 to pick their first, second and third slot.
     */
    public static final int NONE = 0;
    /** Request code of the pin shortcut request. */
    public static final int PIN_REQUEST_CODE = 1;
    /**
     * Single thread, so the load task runs off the UI thread and can be interrupted by shutdownNow
     * in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Handler bound to the main looper, so work posted to it runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True for an ACTION_CREATE_SHORTCUT launch and false for a pin launch. It is set in onCreate
     * before the load task is started.
     */
    public boolean isCreateShortcut;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String action = getIntent().getAction();

        isCreateShortcut = Intent.ACTION_CREATE_SHORTCUT.equals(action);
        boolean isPinShortcut = "eu.galsano.ubktouch.action.PIN_SHORTCUT".equals(action);

        // Only the two shortcut entry actions are accepted. A plain launch or a null action closes
        // the activity before any layout is inflated.
        if (!isCreateShortcut && !isPinShortcut) {
            finish();
            return;
        }

        // Pinning needs launcher support. Without it, the activity ends with a long toast before
        // inflating anything.
        if (isPinShortcut && !ShortcutManagerCompat.isRequestPinShortcutSupported(this)) {
            Toast.makeText(this, StringResources.pin_shortcut_not_supported, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Inflate and setup Toolbar
        ActivityShortcutBinding binding = (ActivityShortcutBinding) BindingConfig.inflate(this, LayoutResources.activity_shortcut);

        ToolbarShortcutsBinding toolbarBinding = binding.toolbarShortcuts;
        ViewGroup container = binding.container;

        setSupportActionBar(toolbarBinding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(DrawableResources.ic_close_24dp);
        }

        AppUtil.applyInsetsTop(binding.toolbarShortcuts.root);
        AppUtil.applyInsetsSide(container);

        // Views built in code below use this themed wrapper of the base context rather than the
        // activity itself.
        Context context = AppUtil.getThemedContext(getBaseContext());
        // The list length depends on the device and the build. A legacy device with a non-cursor
        // flavor gets 4 + 3 + 6 + 6 = 19 entries, while a newer device in the cursor flavor gets 4
        // + 6 = 10.
        ArrayList<Shortcut> shortcuts = new ArrayList<>();

        shortcuts.add(new Shortcut(getString(StringResources.stop_ubkitouch), "eu.galsano.accessibilityservice.action.SHRTCT_UBK_STOP", NONE));
        shortcuts.add(new Shortcut(getString(StringResources.start_ubkitouch), "eu.galsano.accessibilityservice.action.SHRTCT_UBK_START", NONE));
        shortcuts.add(new Shortcut(getString(StringResources.show_cursor_left), "eu.galsano.accessibilityservice.action.SHRTCT_UBK_SHOW_CURSOR_LEFT", NONE));
        shortcuts.add(new Shortcut(getString(StringResources.show_cursor_right), "eu.galsano.accessibilityservice.action.SHRTCT_UBK_SHOW_CURSOR_RIGHT", NONE));

        // Navigation bar shortcuts
        if (AppUtil.isLegacyAndroid()) {
            // Navigation bar entries are added only when AppUtil.isLegacyAndroid() is true.
            shortcuts.add(new Shortcut(getString(StringResources.navigation_bar_toggle), "eu.galsano.accessibilityservice.action.SHRTCT_NBT", NONE));
            shortcuts.add(new Shortcut(getString(StringResources.navigation_bar_show), "eu.galsano.accessibilityservice.action.SHRTCT_NBS", NONE));
            shortcuts.add(new Shortcut(getString(StringResources.navigation_bar_hide), "eu.galsano.accessibilityservice.action.SHRTCT_NBH", NONE));
        }

        // When the cursor flavor flag is set, the execute and record entries are left out.
        if (!UbikiTouchUtil.FLAVOR_CURSOR) {

            shortcuts.add(new Shortcut(getString(StringResources.execute_action_1), "eu.galsano.accessibilityservice.action.SHRTCT_RN", NONE));
            // Execute entries share one action and differ only in their action number, and the
            // record entries below follow the same pattern.
            shortcuts.add(new Shortcut(getString(StringResources.execute_action_2), "eu.galsano.accessibilityservice.action.SHRTCT_RN", 1));
            shortcuts.add(new Shortcut(getString(StringResources.execute_action_3), "eu.galsano.accessibilityservice.action.SHRTCT_RN", 2));

            shortcuts.add(new Shortcut(getString(StringResources.record_action_1), "eu.galsano.accessibilityservice.action.SHRTCT_RCRD", NONE));
            shortcuts.add(new Shortcut(getString(StringResources.record_action_2), "eu.galsano.accessibilityservice.action.SHRTCT_RCRD", 1));
            shortcuts.add(new Shortcut(getString(StringResources.record_action_3), "eu.galsano.accessibilityservice.action.SHRTCT_RCRD", 2));

        }

        shortcuts.add(new Shortcut(getString(StringResources.enable_trigger_left), "eu.galsano.accessibilityservice.action.SHRTCT_UBK_ENABLE_TRIGGER_LEFT", NONE));
        shortcuts.add(new Shortcut(getString(StringResources.disable_trigger_left), "eu.galsano.accessibilityservice.action.SHRTCT_UBK_DISABLE_TRIGGER_LEFT", NONE));
        shortcuts.add(new Shortcut(getString(StringResources.enable_trigger_right), "eu.galsano.accessibilityservice.action.SHRTCT_UBK_ENABLE_TRIGGER_RIGHT", NONE));
        shortcuts.add(new Shortcut(getString(StringResources.disable_trigger_right), "eu.galsano.accessibilityservice.action.SHRTCT_UBK_DISABLE_TRIGGER_RIGHT", NONE));
        shortcuts.add(new Shortcut(getString(StringResources.enable_trigger_bottom), "eu.galsano.accessibilityservice.action.SHRTCT_UBK_ENABLE_TRIGGER_BOTTOM", NONE));
        shortcuts.add(new Shortcut(getString(StringResources.disable_trigger_bottom), "eu.galsano.accessibilityservice.action.SHRTCT_UBK_DISABLE_TRIGGER_BOTTOM", NONE));

        // Placeholder shown while the task runs: a full-width, centered indeterminate spinner with
        // a please-wait label and 48 dp padding.
        LinearLayout loadingLayout = new LinearLayout(context);
        loadingLayout.setOrientation(LinearLayout.VERTICAL);
        loadingLayout.setGravity(Gravity.CENTER);
        int padding = AppUtil.dpToPixels(48);
        loadingLayout.setPadding(padding, padding, padding, padding);
        loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        loadingLayout.addView(progressBar);

        TextView label = new TextView(context);

        label.setText(StringResources.please_wait);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, AppUtil.dpToPixels(16), 0, 0);
        loadingLayout.addView(label);

        // The same placeholder layout is handed to the load task together with the binding.
        container.addView(loadingLayout);

        AppUtil.dpToPixels(36);

        executor.execute(new ShortcutLoadTask(this, shortcuts, context, binding, loadingLayout));
    }


    @Override
    public final void onDestroy() {
        // shutdownNow interrupts a load task still in progress and drops any queued work when the
        // activity goes away.
        executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up button, shown with a close icon, just closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
