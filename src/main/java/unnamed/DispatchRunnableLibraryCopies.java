package unnamed;

/**
 * Library internals copied into DispatchRunnable.run (activity recreation by reflection, a UI
 * toolkit's semantics and content-capture checks, a frame-animation handler, fragment transition
 * effects, emoji font loading, a carousel layout refresh, a dropdown menu icon state); nothing in the app reaches these kinds and they cannot compile
 * here. The switch cases are moved unchanged out of DispatchRunnable; this file stays out of the
 * build.
 */
public abstract class DispatchRunnableLibraryCopies {
    public final void run() {
        switch (taskType) {
            case 1:
                {
                    Activity activity = (Activity) payload;
                    // A finishing activity is left alone.
                    if (!activity.isFinishing()) {
                        Handler mainHandler = ActivityRecreateHelper.mainHandler;
                        Method relaunchMethod = ActivityRecreateHelper.relaunchMethod;
                        int sdkInt = Build.VERSION.SDK_INT;
                        // From API 28, the platform recreate is used directly.
                        if (sdkInt >= 28) {
                            activity.recreate();
                        } else {
                            // Below 28 the reflective path needs a stop method, and on 26 and 27
                            // also the relaunch method; without them it goes straight to a plain
                            // recreate.
                            if ((sdkInt != 26 && sdkInt != 27 || relaunchMethod != null) && (ActivityRecreateHelper.performStopMethod != null || ActivityRecreateHelper.performStopLegacyMethod != null)) {
                                try {
                                    Object token = ActivityRecreateHelper.tokenField.get(activity);
                                    if (token != null) {
                                        Object mainThread = ActivityRecreateHelper.mainThreadField.get(activity);
                                        if (mainThread != null) {
                                            Application application = activity.getApplication();
                                            // Callbacks are registered before the restart, and the
                                            // finally block posts the second runnable even if the
                                            // restart throws.
                                            RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            mainHandler.post(new IndexedRunnable(callbacks, 2, token));
                                            // 1 only on API 26 and 27; lower versions call
                                            // recreate after registering the callbacks.
                                            int useRelaunch = sdkInt != 26 && sdkInt != 27 ? 0 : 1;
                                            try {
                                                if (useRelaunch != 0) {
                                                    // Nine arguments in this order; the array must match
                                                    // the reflected method's parameters, or invoke
                                                    // throws and the plain recreate below runs.
                                                    Object[] args = new Object[9];
                                                    args[0] = token;
                                                    args[1] = null;
                                                    args[2] = null;
                                                    args[3] = 0;
                                                    Boolean falseValue = Boolean.FALSE;
                                                    args[4] = falseValue;
                                                    args[5] = null;
                                                    args[6] = null;
                                                    args[7] = falseValue;
                                                    args[8] = falseValue;
                                                    relaunchMethod.invoke(mainThread, args);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                mainHandler.post(new IndexedRunnable(application, 3, callbacks));
                                            }
                                            // Returning here skips the fallback, so the restart is
                                            // started only once.
                                            return;
                                        }
                                    }
                                } catch (Throwable e) {
                                    // Fall back to a plain recreate below.
                                }
                            }
                            // Reached when a reflected member is absent, the token or main thread
                            // is null, or any reflective step throws.
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 6:
                {
                    SemanticsAccessibilityHelper helper = (SemanticsAccessibilityHelper) payload;
                    // Each trace section closes in finally, so a throwing step leaves the section
                    // stack balanced.
                    Trace.beginSection("Compose:semantics:measureAndLayout");
                    try {
                        helper.view.measureAndLayout(true);
                    } finally {
                        Trace.endSection();
                    }
                    Trace.beginSection("Compose:semantics:checkForSemanticsChanges");
                    try {
                        helper.checkForSemanticsChanges();
                    } finally {
                        Trace.endSection();
                    }
                    // Cleared only after both steps succeed; if either throws, the flag stays set.
                    helper.semanticsCheckPending = false;
                    return;
                }
            case 7:
                {
                    ContentCaptureTracker tracker = (ContentCaptureTracker) payload;
                    boolean enabled = tracker.isEnabled();
                    ComposeHostView view = tracker.view;
                    // While disabled nothing runs and changeCheckScheduled is left unchanged.
                    if (enabled) {
                        Trace.beginSection("ContentCapture:changeChecker");
                        try {
                            view.measureAndLayout(true);
                            IntHashSet previousIds = tracker.previousNodeIds;
                            int[] elements = previousIds.elements;
                            long[] metadata = previousIds.metadata;
                            // With fewer than two metadata words, no group is visited.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // Walk the packed metadata groups and visit every occupied slot.
                                while (true) {
                                    long slots = metadata[group];
                                    // The right side equals 0x8080808080808080 as a signed long. A
                                    // group is skipped only when all eight control bytes have bit
                                    // 7 set and bit 0 clear.
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Gives 8 for groups before lastGroup and 7 for lastGroup,
                                        // since ~(group - lastGroup) is negative only when they
                                        // are equal. With lastGroup 2, groups 0 and 1 scan 8 slots
                                        // and group 2 scans 7.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // A control byte below 128 marks an occupied slot; the
                                            // low byte is tested, then shifted out.
                                            if ((0xffL & slots) < 128L) {
                                                // The slot index is group * 8 + slot, so slot 3 in
                                                // group 2 reads elements[19].
                                                int id = elements[(group << 3) + slot];
                                                // Ids present last time but missing now get a
                                                // disappear event.
                                                if (!tracker.currentSemanticsNodes().containsKey(id)) {
                                                    tracker.pendingEvents.add(new CaptureEvent(id, tracker.eventTimestamp, CaptureEventType.VIEW_DISAPPEAR, null));
                                                    tracker.eventChannel.trySend(zj2.xwzp);
                                                }
                                            }
                                            slots >>= 8;
                                        }
                                        // Only the last group has fewer than 8 slots, so the scan
                                        // ends there.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            Trace.beginSection("ContentCapture:sendAppearEvents");
                            try {
                                // Appear events follow disappear events, then the snapshot is
                                // replaced so the next run compares against this state.
                                tracker.sendAppearEvents(view.getSemanticsOwner().getRootNode(), tracker.previousRoot);
                            } finally {
                                Trace.endSection();
                            }
                            tracker.updateSnapshot(tracker.currentSemanticsNodes());
                            tracker.flushEvents();
                            // Cleared only on success; a throw above keeps it set.
                            tracker.changeCheckScheduled = false;
                        } finally {
                            Trace.endSection();
                        }
                    }
                    return;
                }
            case 8:
                {
                    FrameAnimationHandler handler = (FrameAnimationHandler) ((FrameAnimationHandler) payload).callbackOwner.handler;
                    long frameTime = SystemClock.uptimeMillis();
                    ArrayList callbacks = handler.animationCallbacks;
                    long currentTime = SystemClock.uptimeMillis();
                    // size() is re-read each pass, so callbacks appended during the loop also run
                    // this frame; null entries are skipped and removed below.
                    for (int index = 0; index < callbacks.size(); index++) {
                        SpringAnimator animator = (SpringAnimator) callbacks.get(index);
                        if (animator != null) {
                            KeyedMap delayedStarts = handler.delayedStartTimes;
                            Long startTime = (Long) delayedStarts.get(animator);
                            if (startTime != null) {
                                // A delayed animator waits until its start time is strictly in the
                                // past; its entry is then removed and it steps normally.
                                if (startTime >= currentTime) {
                                    continue;
                                }
                                delayedStarts.remove(animator);
                            }
                            long lastFrameTime = animator.lastFrameTime;
                            // lastFrameTime 0 marks the first frame: the time is recorded and the
                            // current value pushed without stepping the spring.
                            if (lastFrameTime == 0L) {
                                animator.lastFrameTime = frameTime;
                                animator.setValue(animator.value);
                            } else {
                                animator.lastFrameTime = frameTime;
                                float durationScale = SpringAnimator.getScaleProvider().durationScale;
                                // A duration scale of 0 makes the step Integer.MAX_VALUE ms long;
                                // otherwise elapsed time is divided by the scale, so 16 ms at
                                // scale 2 gives 8 ms.
                                long deltaTime = durationScale == 0.0F ? 2147483647L : (long) ((frameTime - lastFrameTime) / durationScale);
                                boolean endRequested = animator.endRequested;
                                float pendingPosition = animator.pendingPosition;
                                int finished;
                                if (endRequested) {
                                    // Float.MAX_VALUE means no pending target; it is reset to that
                                    // once applied.
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        animator.spring.finalPosition = pendingPosition;
                                        animator.pendingPosition = Float.MAX_VALUE;
                                    }
                                    // A requested end jumps to the final position with zero
                                    // velocity and finishes this frame.
                                    animator.value = (float) animator.spring.finalPosition;
                                    animator.velocity = 0.0F;
                                    animator.endRequested = false;
                                    finished = 1;
                                } else {
                                    SpringModel spring = animator.spring;
                                    float value = animator.value;
                                    float velocity = animator.velocity;
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        // Advance half the frame with the old target, then half with the new one.
                                        long halfDelta = deltaTime / 2L;
                                        // Integer division drops an odd millisecond: 17 ms gives
                                        // two 8 ms steps.
                                        SpringState midState = spring.update(value, velocity, halfDelta);
                                        SpringModel currentSpring = animator.spring;
                                        currentSpring.finalPosition = animator.pendingPosition;
                                        animator.pendingPosition = Float.MAX_VALUE;
                                        SpringState endState = currentSpring.update(midState.value, midState.velocity, halfDelta);
                                        animator.value = endState.value;
                                        animator.velocity = endState.velocity;
                                    } else {
                                        SpringState state = spring.update(value, velocity, deltaTime);
                                        animator.value = state.value;
                                        animator.velocity = state.velocity;
                                    }
                                    // Clamped into [minValue, maxValue] before the settle test.
                                    float clampedValue = animator.value = Math.min(animator.value = Math.max(animator.value, animator.minValue), animator.maxValue);
                                    float currentVelocity = animator.velocity;
                                    SpringModel finalSpring = animator.spring;
                                    // Settles only when both speed and distance to the final
                                    // position are under their thresholds, then snaps to the
                                    // target.
                                    if (!(Math.abs(currentVelocity) < finalSpring.velocityThreshold) || !(Math.abs(clampedValue - (float) finalSpring.finalPosition) < finalSpring.valueThreshold)) {
                                        finished = 0;
                                    } else {
                                        animator.value = (float) animator.spring.finalPosition;
                                        animator.velocity = 0.0F;
                                        finished = 1;
                                    }
                                }
                                // Clamped again, since the snapped final position may lie outside
                                // the range.
                                animator.setValue(animator.value = Math.max(animator.value = Math.min(animator.value, animator.maxValue), animator.minValue));
                                if (finished != 0) {
                                    animator.finish(false);
                                }
                            }
                        }
                    }
                    if (handler.needsCleanup) {
                        // Removal runs from the end so earlier indices stay valid.
                        for (int index = callbacks.size() - 1; index >= 0; index--) {
                            if (callbacks.get(index) == null) {
                                callbacks.remove(index);
                            }
                        }
                        // The duration-scale listener is unregistered only once no callbacks
                        // remain; these ValueAnimator methods exist from API 33.
                        if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                            ObjectHolder registration = handler.durationScaleRegistration;
                            ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) registration.value);
                            registration.value = null;
                        }
                        handler.needsCleanup = false;
                    }
                    // Another frame is requested only while callbacks remain, so the loop stops
                    // once the list is empty.
                    if (callbacks.size() > 0) {
                        ObjectHolder choreographerHolder = handler.choreographerHolder;
                        DispatchRunnable frameRunnable = handler.frameRunnable;
                        ((Choreographer) choreographerHolder.value).postFrameCallback(new FrameCallbackAdapter(frameRunnable));
                    }
                    return;
                }
            case 19:
                {
                    androidx.fragment.app.mpow effect = (androidx.fragment.app.mpow) payload;
                    androidx.fragment.app.r.B(2);
                    ArrayList infos = effect.nvkl;
                    int size = infos.size();
                    // i starts at 0 from its declaration above the switch.
                    while (i < size) {
                        Object info = infos.get(i);
                        i++;
                        ((TransitionInfo) info).operation.completeEffect(effect);
                    }
                    return;
                }
            case 21:
                {
                    EmojiFontLoader loader = (EmojiFontLoader) payload;
                    Object lock;
                    lock = loader.lock;
                    synchronized (lock) {
                        // Without a callback no one would be notified, so the font is not fetched.
                        if (loader.loadCallback == null) {
                            return;
                        }
                    }
                    Throwable error;
                    // Errors in the traced part first close the open trace section, then join
                    // loadFailed; errors outside it go to loadFailed directly.
                    loadFailed: {
                        Throwable sectionError;
                        traceFailed: {
                            FontInfo font;
                            Context context;
                            FontInfo[] fonts;
                            try {
                                font = loader.fetchFont();
                                int resultCode = font.resultCode;
                                if (resultCode == 2) {
                                    Object fetchLock;
                                    fetchLock = loader.lock;
                                    synchronized (fetchLock) {}
                                }
                                // Any non-zero result code is reported through onFailed.
                                if (resultCode != 0) {
                                    throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                                }
                                try {
                                    Method traceMethod = TraceHelper.traceMethod;
                                    Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                                    context = loader.context;
                                    fonts = new FontInfo[]{font};
                                    TypefaceFactory factory = TypefaceHelper.impl;
                                    CompatHelper.beginTraceSection("TypefaceCompat.createFromFontInfo");
                                } catch (Throwable t) {
                                    sectionError = t;
                                    break traceFailed;
                                }
                            } catch (Throwable t) {
                                error = t;
                                break loadFailed;
                            }
                            Typeface typeface;
                            try {
                                typeface = TypefaceHelper.impl.createFromFontInfo(context, fonts, 0);
                            } catch (Throwable t) {
                                try {
                                    Trace.endSection();
                                    throw t;
                                } catch (Throwable inner) {
                                    sectionError = inner;
                                    break traceFailed;
                                }
                            }
                            MenuDismisser repo;
                            try {
                                Trace.endSection();
                                MappedByteBuffer buffer = FileMapUtils.mapFile(loader.context, font.uri);
                                // A null buffer or typeface counts as a failure.
                                if (buffer == null || typeface == null) {
                                    throw new RuntimeException("Unable to open file.");
                                }
                                try {
                                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                    repo = new MenuDismisser(typeface, MetadataReader.read(buffer));
                                } catch (Throwable t) {
                                    Method traceMethod = TraceHelper.traceMethod;
                                    Trace.endSection();
                                    throw t;
                                }
                                Trace.endSection();
                            } catch (Throwable t) {
                                sectionError = t;
                                break traceFailed;
                            }
                            try {
                                // Closes the buildTypeface section; failure paths close it once in
                                // the traceFailed handler instead.
                                Trace.endSection();
                                // Read and called under the lock, as in the early check.
                                synchronized (loader.lock) {
                                    LoadCallback callback = loader.loadCallback;
                                    if (callback != null) {
                                        callback.onLoaded(repo);
                                    }
                                }
                                // cleanUp runs after success and after failure; a throw from
                                // onLoaded is reported through onFailed.
                                loader.cleanUp();
                                return;
                            } catch (Throwable t) {
                                error = t;
                                break loadFailed;
                            }
                        }
                        try {
                            Method traceMethod = TraceHelper.traceMethod;
                            Trace.endSection();
                            throw sectionError;
                        } catch (Throwable t) {
                            error = t;
                        }
                    }
                    synchronized (loader.lock) {
                        LoadCallback callback = loader.loadCallback;
                        if (callback != null) {
                            callback.onFailed(error);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            case 22:
                {
                    // The collection is expected empty; any element makes this throw.
                    Iterator iterator = ((androidx.fragment.app.r) payload).h.iterator();
                    if (iterator.hasNext()) {
                        throw ErrorHelper.unexpectedElement(iterator);
                    }
                    return;
                }
            case 12:
                ((CarouselLayoutManager) payload).t0();
                return;
            case 20:
                {
                    DropdownMenuDelegate delegate = (DropdownMenuDelegate) payload;
                    boolean popupShowing = delegate.autoCompleteView.isPopupShowing();
                    delegate.updateIconState(popupShowing);
                    delegate.popupShowing = popupShowing;
                    return;
                }
        }
    }

    // Moved later: kinds 10, 11, 13, 15, 16 and 17 (a scheduled flag, a task host, a view
    // updater, a pending runnable, a deferred operation and a Function0 holder of UI libraries) and
    // kind 25 (a settings reload through a fragment class that exists nowhere). Nothing builds a
    // DispatchRunnable of these kinds, except the older MenuSettingsFragment's kind 17, whose
    // payload is not the holder that kind reads; nothing creates that fragment.
    public final void run() {
        int taskType = this.taskType;
        int i = 0;
        switch (taskType) {
            case 10:
                ((ScheduledState) payload).scheduled = false;
                return;
            case 11:
                ((TaskHost) payload).runTask();
                return;
            case 13:
                ((ViewUpdater) payload).update(true);
                return;
            case 15:
                {
                    PendingRunnableHolder holder = (PendingRunnableHolder) payload;
                    Runnable pending = holder.pendingRunnable;
                    // Cleared after running, so a pending runnable stored here by the run itself
                    // is erased; if run throws, the old one stays set.
                    if (pending != null) {
                        pending.run();
                        holder.pendingRunnable = null;
                    }
                    return;
                }
            case 16:
                DeferredOperation.runPending((DeferredOperation) payload);
                return;
            case 17:
                {
                    Function0 action = (Function0) ((ActionHolder) payload).action;
                    // A null action is skipped.
                    if (action != null) {
                        action.invoke();
                    }
                    return;
                }
            case 25:
                {
                    androidx.fragment.app.h fragment = ((SettingsReloadAction) payload).fragment;
                    // A detached fragment has no activity, and then nothing is reloaded.
                    if (fragment.getActivity() != null) {
                        ((ActivitySettingsMain) fragment.getActivity()).reloadSettings();
                    }
                    return;
                }
        }
    }
}
