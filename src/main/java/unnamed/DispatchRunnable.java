/*
 * Runnable that performs one of many small UI actions chosen by taskType, casting payload to the
 * type that case expects. Several cases recreate an activity reached through a listener's host
 * chain. Others reconnect billing, launch or navigate settings screens, hide views or clear a
 * flag. Any type without its own case, including 29, throws the payload as a
 * FragmentStateException.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;

import com.github.appintro.AppIntroBase;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.brightness.BrightnessCalibrationActivity;
import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable implements Runnable {
    public final int taskType;
    public final Object payload;

    public DispatchRunnable(int taskType, Object payload) {
        this.taskType = taskType;
        this.payload = payload;
    }

    /**
     * The string is not kept. Type 29 has no case, so run rethrows this exception through the
     * default branch.
     */
    public DispatchRunnable(String str, FragmentStateException fragmentstateexception) {
        this.taskType = 29;
        this.payload = fragmentstateexception;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        int i = 0;
        switch (taskType) {
            case 0:
                ((DeferredTask) payload).run();
                return;
            case 2:
                // Types 2, 3, 4, 23 and 24 each recreate an activity, each reached through a
                // different listener payload.
                ActivityCompat.recreate(((ShortcutIconClickListener) payload).host.activity);
                return;
            case 3:
                ActivityCompat.recreate(((AppActionSelector) payload).activity);
                return;
            case 4:
                ActivityCompat.recreate(((SettingsNavigationListener) payload).activity);
                return;
            case 5:
                {
                    // A weak reference lets the activity be collected. A null, finishing or
                    // destroyed activity makes the task do nothing.
                    Reference reference = (WeakReference) payload;
                    ActivitySupportProgram program = (ActivitySupportProgram) reference.get();
                    if (program != null && !program.isFinishing() && !program.isDestroyed()) {
                        BillingClientImpl client = program.billingClient;
                        // Only a client that exists but is not ready is reconnected, so a
                        // connected client is left alone. The field is read again before use.
                        if (client != null && !client.isReady()) {
                            BillingClientImpl currentClient = program.billingClient;
                            if (currentClient != null) {
                                currentClient.startConnection(new SupportProgramCallback(program.activityRef, 1));
                            }
                        }
                    }
                    return;
                }
            case 9:
                AppIntroBase.c((AppIntroBase) payload);
                return;
            case 14:
                ((ComponentActivity) payload).invalidateMenu();
                return;
            case 18:
                // Passes 4, which equals View.INVISIBLE.
                ViewListUtils.setVisibilityAll((ArrayList) payload, 4);
                return;
            case 23:
                ActivityCompat.recreate(((GravityDialogClickListener) payload).owner.host.requireActivity());
                return;
            case 24:
                ActivityCompat.recreate(((RemoveTaskClickListener) payload).host.host.requireActivity());
                return;
            case 26:
                {
                    SliderSettingsFragment fragment = (SliderSettingsFragment) payload;
                    fragment.startActivity(new Intent(fragment.context, BrightnessCalibrationActivity.class));
                    return;
                }
            case 27:
                {
                    SecondaryActionSettingsFragment fragment = (SecondaryActionSettingsFragment) payload;
                    // The trigger id is written into the shared enum constant before it is passed on.
                    SettingsPage key = SettingsPage.SETTINGS_UI_PIE_SIZE;
                    // An enum constant is a single shared instance, so the id stays set for every
                    // later reader of SETTINGS_UI_PIE_SIZE until it is overwritten.
                    key.triggerId = fragment.triggerId;
                    ((ActivitySettingsMain) fragment.requireActivity()).navigateTo(key, false);
                    return;
                }
            // Resets the flag to false for every holder of the same AtomicBoolean.
            case 28:
                ((AtomicBoolean) payload).set(false);
                return;
            default:
                // Reached by every unlisted type. A payload that is not a FragmentStateException
                // fails here with ClassCastException instead.
                throw (FragmentStateException) payload;
        }
    }
}
