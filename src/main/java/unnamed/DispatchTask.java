/*
 * Runs one of several UI jobs, picked by taskId, against the object held in target. Some cases
 * only forward a refresh call, while others rebuild a drag image or re-enable UI. The settings
 * cases keep warning preferences in step with app state: each looks its StopPreference up by key,
 * creates and adds it on first need, then only toggles its visibility on later runs. Cases 17, 18,
 * 20 and 21 return without effect when their fragment is no longer added.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreference;

import com.syvetor.draggabletreeview.DraggableTreeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.linroid.filtermenu.library.FilterMenuLayout;
import com.warkiz.widget.IndicatorSeekBar;

import eu.galsano.preference.StopPreference;
import eu.galsano.ubktouch.service.MonitorService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

/**
 * One Runnable whose behaviour is chosen by taskId; target is cast to the type that case expects,
 * so a mismatched id and target fails with ClassCastException. Any other id does nothing.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the switch case in run; ids other than 6, 8, 16, 17, 18, 20, 21, 24, 27 and 28 make
     * run a no-op.
     */
    public final int taskId;
    /**
     * Held for the task's lifetime and cast on each run to the type the chosen case expects.
     */
    public final Object target;
    public DispatchTask(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 6:
                ((LegacyDrawTask) this.target).execute();
                return;
            case 8:
                DragTouchListener dragTouchListener = (DragTouchListener) this.target;
                DraggableTreeView draggableTreeView = dragTouchListener.treeView;
                // The dragging flag is set first; the rest of this case only prepares dragBounds
                // and dragDrawable on the tree view.
                draggableTreeView.dragging = true;
                LinearLayout linearLayout = draggableTreeView.dragView;
                // Size and position come from the drag row as currently laid out, in its parent's
                // coordinates, so the drawable can cover exactly where the row sits.
                int width = linearLayout.getWidth();
                int height = linearLayout.getHeight();
                int top = linearLayout.getTop();
                int left = linearLayout.getLeft();
                Bitmap baseBitmap = DraggableTreeView.createLayoutBitmap(linearLayout, 0.0f);
                Bitmap overlayBitmap = DraggableTreeView.createLayoutBitmap(linearLayout, 1.0f);
                // The second snapshot is drawn over the first onto baseBitmap, so baseBitmap ends
                // up holding the combined image.
                Canvas canvas = new Canvas(baseBitmap);
                Paint paint = new Paint();
                // Alpha 150 of 255 draws the overlay at about 59% opacity.
                paint.setAlpha(150);
                canvas.scale(1.0f, 1.0f, draggableTreeView.startX, draggableTreeView.startY);
                canvas.drawBitmap(overlayBitmap, 0.0f, 0.0f, paint);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(draggableTreeView.getResources(), baseBitmap);
                // Bounds copy the row's layout box: for left 10, top 20, width 100 and height 50
                // the Rect is (10, 20, 110, 70).
                draggableTreeView.dragBounds = new Rect(left, top, left + width, top + height);
                bitmapDrawable.setBounds(draggableTreeView.dragBounds);
                // Stored only after its bounds are set, so the drawable is complete when the tree
                // view sees it.
                draggableTreeView.dragDrawable = bitmapDrawable;
                return;
            case 16:
                ((PermissionsFragment) this.target).updateCallButton();
                return;
            case 17:
                EdgesSettingsFragment edgesSettingsFragment = (EdgesSettingsFragment) this.target;
                // Nothing changes until the activity has a userChoiceApplied value; a null value
                // leaves any existing warning as it is.
                if (edgesSettingsFragment.isAdded() && ((ActivitySettingsMain) edgesSettingsFragment.requireActivity()).userChoiceApplied != null) {
                    Preference preference = (StopPreference) edgesSettingsFragment.findPreference("MENU_STOPPED_PREF");
                    // True hides the warning if it exists; false falls through to show it,
                    // creating it first when absent.
                    if (((ActivitySettingsMain) edgesSettingsFragment.requireActivity()).userChoiceApplied.booleanValue()) {
                        if (preference != null) {
                            preference.setVisible(false);
                            return;
                        }
                        return;
                    }
                    // The key lets findPreference return this same preference on later runs, so it
                    // is added to the screen only once.
                    if (preference == null) {
                        Preference stopPreference = new StopPreference(edgesSettingsFragment.context);
                        stopPreference.setKey("MENU_STOPPED_PREF");
                        stopPreference.setTitle(StringResources.app_is_not_running);
                        stopPreference.setSummary(StringResources.please_click_here_to_activate_it);
                        stopPreference.setIcon(DrawableResources.ic_baseline_error_36dp);
                        edgesSettingsFragment.getPreferenceScreen().addPreference(stopPreference);
                        // Order -1 sorts it ahead of siblings with higher order values, putting
                        // the warning at the top.
                        stopPreference.setOrder(-1);
                        preference = stopPreference;
                        // The listener receives this task rather than the fragment itself.
                        preference.setOnPreferenceClickListener(new DelegateHolder(10, this));
                    }
                    preference.setVisible(true);
                    return;
                }
                return;
            case 18:
                // The fragment is reached through a Reference, so get can return null once it is
                // cleared; that and a detached fragment both skip the recreate.
                Reference reference = ((ImportPreferencesTask) this.target).activityRef;
                TipsFragment tipsFragment = (TipsFragment) reference.get();
                if (tipsFragment != null && tipsFragment.isAdded()) {
                    // Recreating the host activity rebuilds it and its fragments.
                    tipsFragment.requireActivity().recreate();
                    return;
                }
                return;
            case 20:
                PermissionSettingsFragment permissionSettingsFragment = (PermissionSettingsFragment) this.target;
                if (permissionSettingsFragment.isAdded()) {
                    Preference preference2 = (StopPreference) permissionSettingsFragment.findPreference("MENU_PERM_ACCESSIBILITY_PREF");
                    boolean accessibilityEnabled;
                    // accessibilityEnabled records which branch ran and later decides whether the
                    // stopped warning may be shown at all.
                    if (AccessibilityUtils.isServiceEnabled(permissionSettingsFragment.requireContext())) {
                        if (preference2 != null) {
                            preference2.setVisible(false);
                        }
                        accessibilityEnabled = true;
                    } else {
                        if (preference2 == null) {
                            Preference stopPreference2 = new StopPreference(permissionSettingsFragment.context);
                            stopPreference2.setKey("MENU_PERM_ACCESSIBILITY_PREF");
                            stopPreference2.setTitle(StringResources.accessiblity_permission_disabled);
                            stopPreference2.setSummary(StringResources.please_click_here_to_activate_it);
                            stopPreference2.setIcon(DrawableResources.ic_baseline_error_36dp);
                            PreferenceCategory preferenceCategory = (PreferenceCategory) permissionSettingsFragment.findPreference("CATEGORY_REQUIRED_PERMISSION");
                            // The warning goes into the required-permission category when that
                            // category exists, otherwise onto the screen root.
                            if (preferenceCategory != null) {
                                preferenceCategory.addPreference(stopPreference2);
                            } else {
                                permissionSettingsFragment.getPreferenceScreen().addPreference(stopPreference2);
                            }
                            preference2 = stopPreference2;
                            // Set after the preference is added, as in case 17, to place the
                            // warning first among its siblings.
                            preference2.setOrder(-1);
                            // Handler id 0 marks the accessibility warning; the stopped warning
                            // below uses id 1.
                            preference2.setOnPreferenceClickListener(new PermissionClickHandler(this, 0));
                        }
                        preference2.setVisible(true);
                        accessibilityEnabled = false;
                    }
                    Preference preference3 = (StopPreference) permissionSettingsFragment.findPreference("MENU_STOPPED_PREF");
                    // The stopped warning is shown only when accessibility is enabled and
                    // userChoiceApplied is false; a disabled service, a null value or a true value
                    // all hide it.
                    if (!accessibilityEnabled || ((ActivitySettingsMain) permissionSettingsFragment.requireActivity()).userChoiceApplied == null) {
                        if (preference3 != null) {
                            preference3.setVisible(false);
                            return;
                        }
                        return;
                    }
                    if (((ActivitySettingsMain) permissionSettingsFragment.requireActivity()).userChoiceApplied.booleanValue()) {
                        if (preference3 != null) {
                            preference3.setVisible(false);
                            return;
                        }
                        return;
                    }
                    // Same create-once logic as case 17, keyed MENU_STOPPED_PREF, added to the
                    // screen root.
                    if (preference3 == null) {
                        Preference stopPreference3 = new StopPreference(permissionSettingsFragment.context);
                        stopPreference3.setKey("MENU_STOPPED_PREF");
                        stopPreference3.setTitle(StringResources.app_is_not_running);
                        stopPreference3.setSummary(StringResources.please_click_here_to_activate_it);
                        stopPreference3.setIcon(DrawableResources.ic_baseline_error_36dp);
                        permissionSettingsFragment.getPreferenceScreen().addPreference(stopPreference3);
                        stopPreference3.setOrder(-1);
                        preference3 = stopPreference3;
                        preference3.setOnPreferenceClickListener(new PermissionClickHandler(this, 1));
                    }
                    preference3.setVisible(true);
                    return;
                }
                return;
            case 21:
                AccessibilityPermissionFragment accessibilityPermissionFragment = (AccessibilityPermissionFragment) this.target;
                if (accessibilityPermissionFragment.isAdded()) {
                    // The refresh runs only while the fragment is attached.
                    accessibilityPermissionFragment.updatePermissionViews();
                    return;
                }
                return;
            case 24:
                ((IndicatorSeekBar) this.target).requestLayout();
                return;
            case 27:
                MenuController menuController = (MenuController) this.target;
                // The flag is cleared before the UI is given back, so the controller no longer
                // counts as delayed; this ends what postponeRefresh's disableUi started.
                menuController.delayActive = false;
                // Re-enables the service's UI after the flag is cleared.
                menuController.accessService.enableUi();
                return;
            case 28:
                SettingsObserver settingsObserver = (SettingsObserver) this.target;
                MonitorService monitorService = settingsObserver.service;
                // Acts only when the monitor service is not enabled as an accessibility service;
                // otherwise the case returns without effect.
                if (!AccessibilityUtils.isServiceEnabled(monitorService)) {
                    PermissionState permissionState = new PermissionState();
                    // The permission state is loaded from the service context and wrapped in a
                    // snapshot before being handed to the enable call.
                    permissionState.load(monitorService);
                    AccessibilityUtils.enableAccessibilityService(new PermissionSnapshot(permissionState), 0x5, monitorService, null, true);
                    return;
                }
                return;
        }
    }
}
