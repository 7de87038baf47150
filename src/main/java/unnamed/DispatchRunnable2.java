/*
 * Runs one of several small actions, chosen by kind, applying the int argument to the target
 * object. Kind 0 shows a toast from a Base64Codec's context, kind 2 removes a trigger and
 * refreshes the edge settings screen, kind 4 reports a font retrieval failure, and kind 7 either
 * schedules a user-service task or clears pending actions. Any other kind does nothing.
 */
package unnamed;

import android.view.View;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.service.controller.RootController;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    public DispatchRunnable2(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Base64Codec codec = (Base64Codec) this.target;
                int argument = this.argument;
                ToastUtils.show(codec.context, argument, 0);
                return;
            case 2:
                RemoveTaskClickListener removeTaskClickListener = (RemoveTaskClickListener) this.target;
                EdgesSettingsFragment edgesSettingsFragment = removeTaskClickListener.host.host;
                // The trigger is removed from preferences first, so the refreshed preference list
                // and the activity's trigger menu both no longer show it.
                PreferencesUtil.removeTrigger(edgesSettingsFragment.requireContext(), this.argument);
                edgesSettingsFragment.edgesPreference.refresh();
                ((ActivitySettingsMain) edgesSettingsFragment.requireActivity()).refreshTriggerMenu();
                return;
            case 4:
                ((FontCallback) this.target).onFontRetrievalFailed(this.argument);
                return;
            case 7:
                ShizukuUserServiceManager shizukuUserServiceManager = (ShizukuUserServiceManager) this.target;
                // Argument 0 queues a UserServiceTask of kind 4 on the main thread; any other
                // value clears the pending actions instead.
                if (this.argument == 0) {
                    shizukuUserServiceManager.runOnMainThread(new UserServiceTask(shizukuUserServiceManager, 4));
                    return;
                } else {
                    shizukuUserServiceManager.clearPendingActions();
                    return;
                }
        }
    }
}
