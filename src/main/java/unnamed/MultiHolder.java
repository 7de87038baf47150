/*
 * Holds up to three objects in generic slots, and `kind` decides which role those slots play. The
 * roles are a cursor overlay (a CursorView, an optional AutoCursorView and the FrameLayout hosting
 * them), a Toolbar navigation-icon adapter, a Context plus TypedArray attribute reader, a
 * reflective factory, and click actions that save preferences. Each constructor fills first,
 * second and third with the objects its role's methods later cast back. Calling a method meant for
 * another role therefore fails on a cast or a null slot. The cursor methods drive springs through
 * the CursorView's shared AnimationQueue, usually by calling begin, enqueuing steps and then
 * calling start.
 */
package unnamed;

import com.google.android.material.resources.MaterialResources;

import androidx.core.content.ContextCompat;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.BaseBundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.io.IOException;
import java.io.ObjectStreamClass;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.Adler32;

public final class MultiHolder implements InstanceFactory, ContextDrawableSource, ActionCallback {
    // Selects which of the roles below this instance plays.
    public final int kind;
    /**
     * Slot meaning depends on kind: kind 4 holds CursorView, AutoCursorView or null, and
     * FrameLayout; kind 1 holds Toolbar, original icon and original description; kind 16 holds
     * Context and TypedArray; kind 10 holds file name, content and TipsFragment.
     */
    public Object first;
    public Object second;
    public Object third;
    public static MultiHolder sharedInstance;


    /**
     * Sets only kind; the flag argument is ignored and all three slots stay null.
     */
    public MultiHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Attribute-reader role; the TypedArray should be released through recycleArray once reading
     * ends, as Android TypedArrays are meant to be recycled.
     */
    public MultiHolder(Context context, TypedArray attributes) {
        this.kind = 16;
        this.first = context;
        this.second = attributes;
    }



    /**
     * Builds the cursor overlay. The auto view exists only when mode is an AutoCursor, so methods
     * that touch second must cope with null.
     */
    public MultiHolder(Context context, CursorOverlay mode, int uri, AllPref preferences) {
        this.kind = 4;
        this.first = new CursorView(context, mode, uri, preferences);
        if (mode instanceof AutoCursor) {
            this.second = new AutoCursorView(context, mode, preferences);
        } else {
            this.second = null;
        }
        FrameLayout frameLayout = new FrameLayout(context);
        this.third = frameLayout;
        frameLayout.setWillNotDraw(true);
        // Both views fill the frame. The auto view is added last, so it draws over the cursor
        // view; the frame itself draws nothing.
        frameLayout.addView((CursorView) this.first, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        AutoCursorView autoCursorView = (AutoCursorView) this.second;
        if (autoCursorView != null) {
            frameLayout.addView(autoCursorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Captures the toolbar's icon and content description before anything changes them, so
     * setIconColor(0) can later restore the original description.
     */
    public MultiHolder(Toolbar toolbar) {
        this.kind = 1;
        this.first = toolbar;
        this.second = toolbar.getNavigationIcon();
        this.third = toolbar.getNavigationContentDescription();
    }



    /**
     * General-purpose constructor. For the factory role, first must be a Class, second a static
     * Method taking (Class, Integer) and third an Integer, as newInstance casts them that way.
     */
    public MultiHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }



    /**
     * The parent goes into third, not first, matching the slot order onClick reads in its default
     * branch.
     */
    public MultiHolder(TipsFragment parent, String fileName, String content) {
        this.kind = 10;
        this.third = parent;
        this.first = fileName;
        this.second = content;
    }



    /**
     * Unlike obtainStyledAttrs, passes a default style attribute and resource, so theme or style
     * defaults fill in attributes that attrs leaves out.
     */
    public static MultiHolder obtainStyledWithTheme(int defStyleAttr, int defStyleRes, Context context, AttributeSet attrs, int[] set) {
        return new MultiHolder(context, context.obtainStyledAttributes(attrs, set, defStyleAttr, defStyleRes));
    }

    public static MultiHolder obtainStyledAttrs(Context context, AttributeSet attrs, int[] set) {
        return new MultiHolder(context, context.obtainStyledAttributes(attrs, set));
    }

    /**
     * Moves the cursor to (x, y) and jumps every spring there instead of animating. For each index
     * i, animX[i] is set to x and animY[i] to y. The loop bound is animX.length, so animY must be
     * at least that long; null entries are skipped.
     */
    public void setScale(int x, int y) {
        CursorView cursorView = (CursorView) this.first;
        Spring[] preGlowSpring = cursorView.animY;
        Spring[] postGlowSpring = cursorView.animX;
        cursorView.cursorX = x;
        cursorView.cursorY = y;
        for (int i = 0; i < postGlowSpring.length; i++) {
            Spring spring = postGlowSpring[i];
            if (spring != null) {
                spring.syncFromSpring();
                postGlowSpring[i].snapTo((float) x);
                postGlowSpring[i].setPosition((float) x);
            }
            Spring spring2 = preGlowSpring[i];
            if (spring2 != null) {
                spring2.syncFromSpring();
                preGlowSpring[i].snapTo((float) y);
                preGlowSpring[i].setPosition((float) y);
            }
        }
    }




    /**
     * Valid only when the overlay has an AutoCursorView; with second null this throws
     * NullPointerException.
     */
    public void setTick(int i) {
        ((AutoCursorView) this.second).setTrackerTick(i);
    }


    public void startDraw() {
        CursorView cursorView = (CursorView) this.first;
        // Throws NullPointerException at this point if first is null.
        cursorView.getClass();
        TagLogger.tag("CursorView").log("startDraw");
        // Enters cursor state 2, then restarts the queue. Its spring snaps to 1000, then the trail
        // spring is queued to 1000 and the ring spring to 1600.
        cursorView.setCursorState(2);
        AnimationQueue animationQueue = cursorView.scaleUpdater;
        animationQueue.begin();
        animationQueue.spring.snapTo(1000.0f);
        animationQueue.enqueue(new AnimationStep(cursorView.trailSpring,
                        Float.valueOf(1000.0f)));
        animationQueue.enqueue(new AnimationStep(cursorView.ringSpring,
                        Float.valueOf(1600.0f)));
        animationQueue.start();
    }


    @Override
    public Drawable getIcon() {
        // Returns the icon captured at construction, not the toolbar's current one.
        return (Drawable) this.second;
    }

    @Override
    public void setIconColor(int color) {
        Toolbar toolbar = (Toolbar) this.first;
        if (color != 0) {
            toolbar.setNavigationContentDescription(color);
        } else {
            toolbar.setNavigationContentDescription((CharSequence) this.third);
        }
    }

    @Override
    public Context getContext2() {
        return ((Toolbar) this.first).getContext();
    }




    /**
     * Clears the enabled and paused flags and, for an AutoCursor state, queues pointer to 1600 and
     * ring to 1000. Unlike startDraw it does not call begin first, so these steps join whatever
     * the queue already holds.
     */
    public void resetAppearance() {
        CursorView cursorView = (CursorView) this.first;
        cursorView.getClass();
        TagLogger.tag("CursorView").log("appearance");
        cursorView.enabled = false;
        cursorView.paused = false;
        if (cursorView.state instanceof AutoCursor) {
            AnimationQueue animationQueue = cursorView.scaleUpdater;
            animationQueue.enqueue(new AnimationStep(cursorView.pointerSpring, Float.valueOf(1600.0f)));
            animationQueue.enqueue(new AnimationStep(cursorView.ringSpring, Float.valueOf(1000.0f), 0));
            animationQueue.start();
        }
        AutoCursorView autoCursorView = (AutoCursorView) this.second;
        if (autoCursorView != null) {
            autoCursorView.hidden = false;
            autoCursorView.dragging = false;
            autoCursorView.clicking = false;
        }
    }


    /**
     * Enters cursor state 1 and picks the animation by clickEffect and by click (press) versus
     * release.
     */
    public void animateClick(boolean click) {
        CursorView cursorView = (CursorView) this.first;
        SpringConfig pointerSpring = cursorView.pointerSpring;
        SpringConfig trailSpring = cursorView.trailSpring;
        AnimationQueue animationQueue = cursorView.scaleUpdater;
        SpringConfig ringSpring = cursorView.ringSpring;
        TagLogger.tag("CursorView").log("click");
        cursorView.setCursorState(1);

        // Effect 1 press: snap queue spring to 1000, trail to 200, pointer to 1500, ring to 0.
        // Release runs the same steps without the snap and sends ring to 1000.
        if (cursorView.clickEffect == 1) {
            if (click) {
                animationQueue.begin();
                animationQueue.spring.snapTo(1000.0f);
                animationQueue.enqueue(new AnimationStep(trailSpring, Float.valueOf(200.0f)));
                animationQueue.enqueue(new AnimationStep(pointerSpring, Float.valueOf(1500.0f)));
                animationQueue.enqueue(new AnimationStep(ringSpring, Float.valueOf(0.0f), 0));
                animationQueue.start();
                return;
            }
            animationQueue.begin();
            animationQueue.enqueue(new AnimationStep(trailSpring, Float.valueOf(200.0f)));
            animationQueue.enqueue(new AnimationStep(pointerSpring, Float.valueOf(1500.0f)));
            animationQueue.enqueue(new AnimationStep(ringSpring, Float.valueOf(1000.0f), 0));
            animationQueue.start();
            return;
        }
        // Any other effect animates only the ring: to 0 on press, back to 1000 on release.
        if (click) {
            animationQueue.begin();
            animationQueue.enqueue(new AnimationStep(ringSpring, Float.valueOf(0.0f), 0));
            animationQueue.start();
            return;
        }
        animationQueue.begin();
        animationQueue.enqueue(new AnimationStep(ringSpring, Float.valueOf(1000.0f), 0));
        animationQueue.start();
    }

    /**
     * A resource reference is resolved through AppCompatResources.getColorStateList. A plain
     * value, an id of 0 or a null result falls back to the TypedArray.
     */
    public ColorStateList getColorStateList(int i) {
        TypedArray attributes = (TypedArray) this.second;
        if (attributes.hasValue(i)) {
            int typeId = attributes.getResourceId(i, 0);
            if (typeId != 0) {
                ColorStateList csl = androidx.appcompat.content.res.AppCompatResources.getColorStateList((Context) this.first, typeId);
                if (csl != null) {
                    return csl;
                }
            }
        }
        return attributes.getColorStateList(i);
    }

    /**
     * Applies the same lookup rule as getColorStateList but resolves through
     * ContextCompat.getDrawable, with no null fallback. A nonzero resource id returns
     * ContextCompat's result even if that is null.
     */
    public Drawable getDrawableByAttr(int i) {
        TypedArray attributes = (TypedArray) this.second;
        if (attributes.hasValue(i)) {
            int index = attributes.getResourceId(i, 0);
            if (index != 0) {
                return ContextCompat.getDrawable((Context) this.first, index);
            }
        }
        return attributes.getDrawable(i);
    }

    @Override
    public void setIcon(int i, Drawable drawable) {
        ((Toolbar) this.first).setNavigationIcon(drawable);
        setIconColor(i);
    }

    @Override
    public Object newInstance() {
        // Invokes the static Method with (first, third), for example method(SomeClass, 5) when
        // third is 5. The result is then cast to first. Any failure, including a failed cast or an
        // exception thrown by the target, is logged and yields null.
        try {
            return ((Class) this.first).cast(((Method) this.second).invoke(null,
                    new Object[]{(Class) this.first, (Integer) this.third}));
        } catch (Exception e) {
            Logger4.logException(e);
            return null;
        }
    }

    @Override
    public boolean isEnabled() {
        // Always enabled; no kind disables the action.
        return true;
    }

    @Override
    public boolean onClick() {
        // Kind 3 handles the settings switch. Every other kind falls to default and reads the
        // slots as file name, content and TipsFragment, saving that pair as a preference and then
        // running a backup.
        switch (this.kind) {
            default:
                TipsFragment fragment = (TipsFragment) this.third;
                PreferencesUtil.putPreference(fragment.context, (String) this.first, (String) this.second);
                BackupFiles.backup(fragment.context);
                return true;

            case 3:
                // Saves the switch state before trying to launch, so the preference is stored even
                // if launching fails.
                ActivitySettingsMain context = (ActivitySettingsMain) this.first;
                PreferencesUtil.setPreference(context,
                        AppSettings.SKIP_PROTECTED_APP_CHECK,
                        ((SwitchCompat) this.second).isChecked());
                PackageManager manager = context.getPackageManager();
                Intent intent = (Intent) this.third;
                // resolveActivity confirms that a matching activity exists. startActivity can
                // still throw SecurityException, and both failures show the same long toast. Both
                // branches return true.
                if (manager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    try {
                        context.startActivity(intent);
                    } catch (SecurityException e) {
                        UbkUtil.showToastResource(context, StringResources.unable_to_launch_the_appropriate_screen_please_open_manually, Toast.LENGTH_LONG);
                    }
                } else {
                    UbkUtil.showToastResource(context, StringResources.unable_to_launch_the_appropriate_screen_please_open_manually, Toast.LENGTH_LONG);
                }
                return true;
        }
    }


    /**
     * Enters cursor state 2. With resetTrail it restarts the queue and queues ring to 1600 then to
     * 0; otherwise it appends only ring to 1600 to the current queue.
     */
    public void longPress(boolean resetTrail) {
        CursorView cursorView = (CursorView) this.first;
        SpringConfig ringSpring = cursorView.ringSpring;
        TagLogger.tag("CursorView").log("longClick");
        cursorView.setCursorState(2);
        AnimationQueue animationQueue = cursorView.scaleUpdater;
        if (resetTrail) {
            animationQueue.begin();
            animationQueue.enqueue(new AnimationStep(ringSpring, Float.valueOf(1600.0f)));
            animationQueue.enqueue(new AnimationStep(ringSpring, Float.valueOf(0.0f), 0));
            animationQueue.start();
            return;
        }
        animationQueue.enqueue(new AnimationStep(ringSpring, Float.valueOf(1600.0f)));
        animationQueue.start();
    }




    /**
     * After this the TypedArray must not be read, so getColorStateList and getDrawableByAttr on
     * this instance are no longer usable.
     */
    public void recycleArray() {
        ((TypedArray) this.second).recycle();
    }

    /**
     * Queues only the pointer spring back to 1000, with the same extra 0 argument as the ring
     * release steps, and starts the queue without calling begin.
     */
    public void releaseNone() {
        CursorView cursorView = (CursorView) this.first;
        cursorView.getClass();
        TagLogger.tag("CursorView").log("releaseNone");
        AnimationQueue animationQueue = cursorView.scaleUpdater;
        animationQueue.enqueue(new AnimationStep(cursorView.pointerSpring, Float.valueOf(1000.0f), 0));
        animationQueue.start();
    }

    /**
     * Tears down the auto view first: it clears listeners and cancels its spring so no callback
     * outlives the view, then removes it and sets second to null. The frame is removed from the
     * window only when it has no children and is still attached.
     */
    public void detachView(WindowManager wm) {
        FrameLayout frameLayout = (FrameLayout) this.third;
        AutoCursorView autoCursorView = (AutoCursorView) this.second;
        if (autoCursorView != null) {
            TagLogger.tag("TrackerView").log("destroyAnimation");
            TargetHolder holder = autoCursorView.target;
            ((Spring) holder.target).clearListeners();
            ((Spring) holder.target).cancel();
            frameLayout.removeView((AutoCursorView) this.second);
            this.second = null;
        }
        if (frameLayout.getChildCount() == 0 && frameLayout.isAttachedToWindow()) {
            AppUtil.removeViewSafely(wm, frameLayout);
        }
    }


}
