/*
 * Runs as a dialog-only activity for changing the icon of the item saved under the preference key
 * given in the intent. onCreate reads the saved string for that key and resolves it to an item. It
 * then looks for a custom icon file named by a hash of the package, and the edit-icon dialog
 * offers to restore the original only when that file exists. Dialog clicks go to an
 * IconMenuClickListener. launchPicker opens the system image chooser with request code 101, and
 * onActivityResult passes the picked data to a PendingTask2 under the process_i key before
 * finishing. submit does the same for a chosen item list under icon_sel.
 */
package eu.galsano.ubktouch.ui.settings;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import unnamed.UbkUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ActionSource;
import unnamed.AppUtil;
import unnamed.BackCallbackHelper;
import unnamed.BottomSheetProviders;
import unnamed.IconMenuClickListener;
import unnamed.DrawableResources;
import unnamed.IconChoiceAdapter;
import unnamed.IconRunnable;
import unnamed.ItemCallback;
import unnamed.ItemInfo;
import unnamed.Logger2;
import unnamed.PendingTask2;
import unnamed.Prefs;
import unnamed.SheetHost;
import unnamed.ShortcutItem;
import unnamed.StringResources;
import unnamed.TaskRunnable;
import unnamed.ExperimentBuckets;
import unnamed.ThemeIds;
import unnamed.ToastUtils;
import unnamed.ValueHolder4;

public class CustomIconUtil extends AppCompatActivity implements ItemCallback {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Set at the end of onCreate; getSource reads its host, so getSource can only be called after
     * that.
     */
    public BackCallbackHelper iconDialog;
    /**
     * preferenceKey is read again in onNewIntent; pendingPackage is set by launchPicker before the
     * chooser opens.
     */
    public String preferenceKey, pendingPackage;

    /**
     * Request code 101 is the one onActivityResult accepts; if starting the chooser throws, a long
     * toast is shown and pendingPackage stays set.
     */
    public static void launchPicker(CustomIconUtil activity, String packageName) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.pendingPackage = packageName;
        try {
            activity.startActivityForResult(Intent.createChooser(intent, activity.getString(StringResources.select_an_icon)), 101);
        } catch (Exception unused) {
            UbkUtil.showToastResource(activity, StringResources.unable_to_perform_the_action_sorry_for_inconvenience, Toast.LENGTH_LONG);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Intent intent = getIntent();
        this.preferenceKey = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY");

        // An empty string means nothing is saved, which leads to the EMPTY item below.
        String pkg = Prefs.readString(this.preferenceKey, "");

        ItemInfo item;
        if (!pkg.isEmpty()) {
            item = ToastUtils.findItem(this, pkg, true);
        } else {
            item = MenuActionNative.EMPTY;
        }
        // For items of type 101, the package name is taken from the item's component instead of
        // the saved string.
        if (item.getType() == 101) {
            pkg = ((ActionSource) item).componentName.getPackageName();
        }

        Map iconCache = AppUtil.iconDirCache;
        String iconHash = ShortcutItem.md5(pkg);
        // A null hash counts as no custom icon.
        boolean iconExists = iconHash != null
                && AppUtil.getHashIconFile(this, iconHash).exists();

        ValueHolder4[] options;
        // With a custom icon, restore comes first, so each later option sits one position lower
        // than in the two-item list; the click listener receives iconExists and the package.
        if (iconExists) {
            options = new ValueHolder4[]{
                    new ValueHolder4(getString(StringResources.restore_original_icon), DrawableResources.ic_restore_36dp, 2),
                    new ValueHolder4(getString(StringResources.choose_from_gallery), DrawableResources.ic_image_36dp, 2),
                    new ValueHolder4(getString(StringResources.select_an_icon), DrawableResources.ic_image_36dp, 2)
            };
        } else {
            options = new ValueHolder4[]{
                    new ValueHolder4(getString(StringResources.choose_from_gallery), DrawableResources.ic_image_36dp, 2),
                    new ValueHolder4(getString(StringResources.select_an_icon), DrawableResources.ic_image_36dp, 2)
            };
        }

        IconChoiceAdapter adapter = new IconChoiceAdapter(
                this,
                options,
                options,
                this, 0);
        // The dialog gets a themed context because this activity never calls setTheme itself.
        Context themedContext = new ContextThemeWrapper(this, ThemeIds.AppTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);
        String title = getString(StringResources.edit_icon);
        builder.setTitle(title);
        // Cancelling the dialog finishes the activity, so it does not stay open with nothing
        // shown.
        builder.setOnCancelListener(dialog -> finish());
        builder.setAdapter(adapter, new IconMenuClickListener(this, iconExists, pkg));
        builder.show();

        iconDialog = new BackCallbackHelper(this, new IconRunnable(this, 0));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // The dialog built in onCreate is not rebuilt; only later reads of preferenceKey see the
        // new value.
        this.preferenceKey = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY");
    }

    @Override
    public final void submit(ArrayList items) {
        // An empty list or a null first item is ignored, and the activity stays open.
        if (!items.isEmpty() && items.get(0) != null) {
            ExperimentBuckets.runByKey("icon_sel", new TaskRunnable(this, 18, items), new IconRunnable(this, 2));
            finish();
        }
    }


    /**
     * Handles the picture picked through launchPicker
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are handled only by super.
        if (requestCode != 101) {
            return;
        }

        // A cancelled pick, or one without a Uri, closes the activity without processing anything.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        Logger2.tag("CustomIconUtil").log("processIcon %s", data);

        ExperimentBuckets.runByKey("process_i",
                new PendingTask2(this, data, this, 6),
                new IconRunnable(this, 1)
        );

        // finish is called as soon as runByKey returns.
        finish();
    }

    @Override
    public final void clear() {
    }

    @Override
    public final SheetHost getSource() {
        return BottomSheetProviders.forHost(iconDialog.host);
    }
}
