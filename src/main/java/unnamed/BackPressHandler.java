/*
 * Handles the system back press for several activities through one callback. The kind fixed at
 * construction picks the behaviour and the activity type the target is cast to, so a kind paired
 * with the wrong activity throws ClassCastException. Most kinds first collapse an open bottom
 * sheet. Otherwise they pass the press on by disabling this callback, re-dispatching and
 * re-enabling it. Kind 3 also manages a search overlay, a fragment stack with an in-app review
 * prompt and a press-again-to-exit window. Kind 6 asks for confirmation in a dialog instead.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewInfo;

import eu.galsano.ubktouch.ui.about.ActivityAbout;
import eu.galsano.ubktouch.ui.intro.ActivityTuto;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsDefaultAction;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.custom_actions.ActivitySettingsManageCustomActions;
import eu.galsano.ubktouch.ui.stats.TimeSavedActivity;
import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;

public final class BackPressHandler extends androidx.activity.OnBackPressedCallback {

    /**
     * Selects the branch in handleOnBackPressed: 0 to 6 each map to one activity type, and any
     * other value takes the default branch.
     */
    public final int kind;
    public final AppCompatActivity target;

    public BackPressHandler(AppCompatActivity ctx, int kind) {
        // Registers the callback enabled, so it intercepts back presses from the start.
        super(true);
        this.kind = kind;
        target = ctx;
    }

    @Override
    public final void handleOnBackPressed() {
        Date installDate;
        switch (kind) {
            default:
                // Disabling before re-dispatching stops the dispatcher from calling this callback
                // again in a loop, so the next enabled callback or the activity's default back
                // handling runs. Re-enabling afterwards keeps it active for later presses.
                setEnabled(false);
                ((TimeSavedActivity) target).getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
                break;
            case 0:
                ActivityAbout a = (ActivityAbout) target;
                View sheet = a.findViewById(ViewIds4.bottom_sheet);
                if (sheet != null) {
                    BottomSheetBehavior<View> b = BottomSheetBehavior.from(sheet);
                    int state = b.getState();
                    // Any sheet state other than collapsed or hidden, such as expanded or
                    // dragging, is collapsed, and the break consumes the press. A missing sheet
                    // view skips straight to passing the press on.
                    if ((state != BottomSheetBehavior.STATE_COLLAPSED) && (state != BottomSheetBehavior.STATE_HIDDEN)) {
                        b.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    }
                }
                setEnabled(false);
                a.getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
                break;
            case 1:
                ActivitySettingsChooseAction i = (ActivitySettingsChooseAction) target;
                View sh = i.findViewById(ViewIds4.bottom_sheet);
                if (sh != null) {
                    BottomSheetBehavior<View> b = BottomSheetBehavior.from(sh);
                    int state = b.getState();
                    if ((state != BottomSheetBehavior.STATE_COLLAPSED) && (state != BottomSheetBehavior.STATE_HIDDEN)) {
                        b.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    }
                }
                setEnabled(false);
                i.getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
                break;
            case 2:
                ActivitySettingsChooseAppsDefaultAction j = (ActivitySettingsChooseAppsDefaultAction) target;
                View bs = j.findViewById(ViewIds4.bottom_sheet);
                if (bs != null) {
                    BottomSheetBehavior<View> b = BottomSheetBehavior.from(bs);
                    int state = b.getState();
                    if ((state != BottomSheetBehavior.STATE_COLLAPSED) && (state != BottomSheetBehavior.STATE_HIDDEN)) {
                        b.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    }
                }
                setEnabled(false);
                j.getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
                break;
            case 3:
                ActivitySettingsMain d = (ActivitySettingsMain) target;
                // These two steps run before every other check. Even a press that only collapses
                // the sheet clears the search flag and rebuilds the options menu.
                d.searchActive = false;
                d.invalidateOptionsMenu();
                // Captured up front for the press-again-to-exit branch, which posts or removes
                // this task on this handler.
                Runnable task = d.refreshTask;
                Handler h = d.mainHandler;
                View dialog = d.findViewById(ViewIds4.bottom_sheet);
                if (dialog != null) {
                    BottomSheetBehavior<View> b = BottomSheetBehavior.from(dialog);
                    int state = b.getState();
                    if ((state != BottomSheetBehavior.STATE_COLLAPSED) && (state != BottomSheetBehavior.STATE_HIDDEN)) {
                        b.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    }
                }
                Fragment s = d.searchFragment;
                // A visible search fragment is removed and that press ends there, leaving the
                // fragment stack untouched.
                if (s != null && s.isVisible()) {
                    FragmentManager fm = d.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.remove(d.searchFragment);
                    ft.commit();
                } else {
                    // More than one tag means a page sits above the root, so back pops it. With
                    // only the root left, the exit logic below runs.
                    if (d.fragmentStack.tags.size() > 1) {
                        Map cache = AppUtil.transparencyCache;
                        final PackageManager pm = d.getPackageManager();
                        final String pkgName = d.getPackageName();
                        // Install date: firstInstallTime, else the APK file's modification time
                        installDate = null;
                        try {
                            PackageInfo packageInfo = pm.getPackageInfo(pkgName, 0);
                            // Read through reflection. Any of the caught failures leaves
                            // installDate null, so the APK file's modification time is tried next.
                            Field field = PackageInfo.class.getField("firstInstallTime");
                            long timestamp = field.getLong(packageInfo);
                            installDate = new Date(timestamp);
                        } catch (PackageManager.NameNotFoundException | IllegalAccessException | NoSuchFieldException | IllegalArgumentException | SecurityException e) {
                            installDate = null;
                        }
                        if (installDate == null) {
                            try {
                                ApplicationInfo appInfo = pm.getApplicationInfo(pkgName, 0);
                                File intermediateFile = new File(appInfo.sourceDir);
                                if (intermediateFile.exists()) {
                                    installDate = new Date(intermediateFile.lastModified());
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                            }
                        }
                        // Whole days since install, truncated by integer division: 10.9 days
                        // counts as 10.
                        long daysOld = (new Date().getTime() - installDate.getTime()) / (1000 * 60 * 60 * 24);
                        int threshold = 5;
                        // Each pop once the app is at least 5 days old adds one to pendingCount.
                        // The review flow launches on the sixth such pop and every later one, and
                        // only when reviewInfo is set.
                        if (daysOld >= threshold) {
                            d.pendingCount = d.pendingCount + 1;
                            if (d.pendingCount > threshold) {
                                ReviewInfo reviewInfo = d.reviewInfo;
                                if (reviewInfo != null) {
                                    d.reviewManager.launchReviewFlow(d, reviewInfo).addOnCompleteListener(new SplashThemeHelper(d));
                                }
                            }
                        }
                        // Runs on every stack pop, whether or not the review flow launched.
                        d.closeSearch();
                        d.fragmentStack.pop();
                        break;
                    } else {
                        // A second press while startPending is set cancels the queued task, clears
                        // the flag and passes the press on to the default back handling.
                        if (d.startPending) {
                            h.removeCallbacks(task);
                            d.startPending = false;
                            setEnabled(false);
                            d.getOnBackPressedDispatcher().onBackPressed();
                            setEnabled(true);
                        } else {
                            // The first press only shows the toast and posts refreshTask to run
                            // after 3500 ms; the press itself is consumed.
                            UbkUtil.showToastResource(d, StringResources.click_back_again_to_exit, Toast.LENGTH_LONG);
                            d.startPending = true;
                            h.postDelayed(task, 3500);
                        }
                        break;
                    }
                }
                break;
            case 4:
                ActivitySettingsManageCustomActions p = (ActivitySettingsManageCustomActions) target;
                View bo = p.findViewById(ViewIds4.bottom_sheet);
                if (bo != null) {
                    BottomSheetBehavior<View> b = BottomSheetBehavior.from(bo);
                    int state = b.getState();
                    if ((state != BottomSheetBehavior.STATE_COLLAPSED) && (state != BottomSheetBehavior.STATE_HIDDEN)) {
                        b.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    }
                }
                setEnabled(false);
                p.getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
                break;
            case 5:
                // Kind 5 has no sheet check and always passes the press on.
                setEnabled(false);
                ((ActivitySupportProgram) target).getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
                break;
            case 6:
                ActivityTuto t = (ActivityTuto) target;
                // Every back press in the tutorial only shows this confirmation, built on an
                // AppTheme-wrapped context. The positive button runs TutoDialogClickListener with
                // this activity and 0. Nothing here passes the press on.
                ContextThemeWrapper cv = new ContextThemeWrapper(t, ThemeIds.AppTheme);
                AlertDialogBuilder quitDialog = new AlertDialogBuilder(cv, 0);
                quitDialog.setMessage(StringResources.are_you_sure_you_want_to_quit_this_tutorial);
                quitDialog.setPositiveButtonAction(android.R.string.yes, new TutoDialogClickListener(t, 0));
                quitDialog.setNegativeButtonAction(StringResources.cancel_button, null);
                quitDialog.create().show();
                break;
        }
    }
}
