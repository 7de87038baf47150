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
 * so a mismatched id and target fails with ClassCastException. Any id outside 0 to 28 falls to the
 * default branch.
 */
public final class DispatchTask implements Runnable {
    public final int taskId;
    public final Object target;
    public DispatchTask(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // This task is removed from the queue before it runs, so a copy queued again
                // elsewhere cannot fire a second time.
                OnTouchRunnable onTouchRunnable = (OnTouchRunnable) this.target;
                onTouchRunnable.removeCallbacks(this);
                MotionEvent motionEvent = onTouchRunnable.lastEvent;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // MotionEvent codes: nothing is replayed after ACTION_HOVER_EXIT (10) or
                    // ACTION_UP (1).
                    if (actionMasked != 10 && actionMasked != 1) {
                        // The last event is replayed as ACTION_MOVE (2), except: HOVER_MOVE (7)
                        // stays 7, SCROLL (8) becomes HOVER_ENTER (9), and HOVER_ENTER (9) becomes
                        // HOVER_MOVE (7).
                        int hoverAction = 2;
                        if (actionMasked != 7) {
                            if (actionMasked == 8) {
                                hoverAction = 9;
                            } else if (actionMasked == 9) {
                                hoverAction = 7;
                            }
                        } else {
                            hoverAction = 7;
                        }
                        onTouchRunnable.dispatchHover(motionEvent, hoverAction, onTouchRunnable.lastFlags, false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                OnItemPressed onItemPressed = (OnItemPressed) this.target;
                MenuListViewBase menuListViewBase = onItemPressed.listView;
                AlphaFadeAnimator alphaFadeAnimator = onItemPressed.animator;
                if (onItemPressed.running) {
                    // On the first frame the timing is reset: fadeOutStartTime -1 means no
                    // fade-out has started, and holdEndTime is set to the start time, which also
                    // marks the animator as started.
                    if (onItemPressed.firstFrame) {
                        onItemPressed.firstFrame = false;
                        long frameStart = alphaFadeAnimator.startTime = AnimationUtils.currentAnimationTimeMillis();
                        alphaFadeAnimator.fadeOutStartTime = -1L;
                        alphaFadeAnimator.holdEndTime = frameStart;
                        alphaFadeAnimator.minAlpha = 0.5f;
                    }
                    // The loop stops, without reposting, once a started fade-out has run its full
                    // duration or canContinue() is false.
                    if ((alphaFadeAnimator.fadeOutStartTime > 0 && AnimationUtils.currentAnimationTimeMillis() > alphaFadeAnimator.fadeOutStartTime + alphaFadeAnimator.fadeOutDuration) || !onItemPressed.canContinue()) {
                        onItemPressed.running = false;
                        return;
                    }
                    // A single ACTION_CANCEL (3) is sent to the list so it drops the touch gesture
                    // it is tracking; the flag is cleared so this happens only once.
                    if (onItemPressed.cancelPending) {
                        onItemPressed.cancelPending = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        menuListViewBase.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // A holdEndTime of 0 means the start step never ran; the warning below is
                    // logged and the loop ends.
                    if (alphaFadeAnimator.holdEndTime != 0) {
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float alpha = alphaFadeAnimator.getAlpha(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - alphaFadeAnimator.holdEndTime;
                        // The delta covers only the time since the last frame, because holdEndTime
                        // is advanced to now.
                        alphaFadeAnimator.holdEndTime = currentAnimationTimeMillis;
                        // The factor 4a - 4a² is 0 at alpha 0 and 1 and peaks at 1 when alpha is
                        // 0.5. For example, 16 ms at alpha 0.5 and holdAlpha 1 gives 16 px; the
                        // int cast drops fractions, so a delta under 1 px scrolls nothing.
                        float scrollDelta = elapsed * (alpha * 4.0f + -4.0f * alpha * alpha) * alphaFadeAnimator.holdAlpha;
                        onItemPressed.scrollHost.scrollListBy((int) scrollDelta);
                        WeakHashMap animatorMap = ViewCompat2.animatorMap;
                        // The task reposts itself for the next animation frame, so the scroll goes
                        // on until one of the stop checks above ends it.
                        menuListViewBase.postOnAnimation(this);
                        return;
                    }
                    Logger4.warn("Cannot compute scroll delta before calling start()");
                    return;
                }
                return;
            case 2:
                Base64Codec base64Codec = (Base64Codec) this.target;
                base64Codec.tick();
                long delay = base64Codec.delay;
                // The task repeats only while delay is positive; a delay of zero or less ends the
                // loop after this tick.
                if (delay > 0) {
                    base64Codec.handler.postDelayed(this, delay);
                    return;
                }
                return;
            case 3:
                SheetSettleTask sheetSettleTask = (SheetSettleTask) this.target;
                // The flag is cleared first so a new settle can be scheduled, including by
                // settleAt below.
                sheetSettleTask.scheduled = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetSettleTask.sheet;
                SheetDragHelper sheetDragHelper = bottomSheetBehavior.M;
                // While the drag helper is still settling, settling continues toward the same
                // targetState.
                if (sheetDragHelper == null || !sheetDragHelper.continueSettling()) {
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.F(sheetSettleTask.targetState);
                        return;
                    }
                    return;
                }
                sheetSettleTask.settleAt(sheetSettleTask.targetState);
                return;
            case 4:
                // Only two known failures are swallowed, and only when their messages match
                // exactly; any other message, including a reworded one, is rethrown.
                try {
                    PendingExecutor.access$001((PendingExecutor) this.target);
                    return;
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                    return;
                }
            case 5:
                androidx.fragment.app.b dismissTarget = (androidx.fragment.app.b) this.target;
                dismissTarget.mpow.onDismiss(dismissTarget.h);
                return;
            case 6:
                ((LegacyDrawTask) this.target).draw();
                return;
            case 7:
                ((MenuDismisser) this.target).dismiss();
                return;
            case 8:
                DragTouchListener dragTouchListener = (DragTouchListener) this.target;
                DraggableTreeView draggableTreeView = dragTouchListener.treeView;
                draggableTreeView.dragging = true;
                LinearLayout linearLayout = draggableTreeView.dragView;
                int width = linearLayout.getWidth();
                int height = linearLayout.getHeight();
                int top = linearLayout.getTop();
                int left = linearLayout.getLeft();
                Bitmap createLayoutBitmap = DraggableTreeView.createLayoutBitmap(linearLayout, 0.0f);
                Bitmap createLayoutBitmap2 = DraggableTreeView.createLayoutBitmap(linearLayout, 1.0f);
                Canvas canvas = new Canvas(createLayoutBitmap);
                Paint paint = new Paint();
                // The second bitmap is drawn over the first at alpha 150 of 255.
                paint.setAlpha(150);
                canvas.scale(1.0f, 1.0f, draggableTreeView.startX, draggableTreeView.startY);
                canvas.drawBitmap(createLayoutBitmap2, 0.0f, 0.0f, paint);
                BitmapDrawable bitmapDrawable = new BitmapDrawable(draggableTreeView.getResources(), createLayoutBitmap);
                // The drawable's bounds equal the layout's current rectangle in its parent, so it
                // sits exactly over the layout.
                draggableTreeView.dragBounds = new Rect(left, top, left + width, top + height);
                bitmapDrawable.setBounds(draggableTreeView.dragBounds);
                draggableTreeView.dragDrawable = bitmapDrawable;
                return;
            case 9:
                EdgeSettleTask edgeSettleTask = (EdgeSettleTask) this.target;
                ScrimLayout scrimLayout = edgeSettleTask.scrim;
                int edgeSize = edgeSettleTask.dragHelper.edgeSize;
                int edge = edgeSettleTask.edge;
                // Edge 3 is the left side; every other value is handled as the right side (5).
                boolean leftEdge = edge == 3;
                View findEdgeView = leftEdge ? scrimLayout.findEdgeView(3) : scrimLayout.findEdgeView(5);
                // Only edgeSize pixels of the edge view are brought into view. Left: edgeSize 20
                // and view width 300 give -280. Right: parent width 1080 gives 1060.
                int targetLeft = leftEdge ? edgeSize - (findEdgeView != null ? findEdgeView.getWidth() : 0) : scrimLayout.getWidth() - edgeSize;
                // The view slides only when it is further out of sight than the target and its
                // edge state is 0.
                if (findEdgeView != null
                        && (leftEdge && findEdgeView.getLeft() < targetLeft || !leftEdge && findEdgeView.getLeft() > targetLeft)
                        && scrimLayout.getEdgeState(findEdgeView) == 0) {
                    WeightedLayoutParams2 weightedLayoutParams = (WeightedLayoutParams2) findEdgeView.getLayoutParams();
                    edgeSettleTask.dragHelper.smoothSlideViewTo(findEdgeView, targetLeft, findEdgeView.getTop());
                    weightedLayoutParams.stretchable = true;
                    scrimLayout.invalidate();
                    // The view on the opposite edge is closed so both edges are never open at
                    // once.
                    View findEdgeView2 = scrimLayout.findEdgeView(edge == 3 ? 5 : 3);
                    if (findEdgeView2 != null) {
                        scrimLayout.closeEdgeView(findEdgeView2, true);
                    }
                    // Children get one ACTION_CANCEL so they drop the touch now taken over by the
                    // edge slide; touchCancelled keeps it from being sent again.
                    if (!scrimLayout.touchCancelled) {
                        long uptimeMillis2 = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent2 = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0.0f, 0.0f, 0);
                        int childCount = scrimLayout.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            scrimLayout.getChildAt(i).dispatchTouchEvent(cancelEvent2);
                        }
                        cancelEvent2.recycle();
                        scrimLayout.touchCancelled = true;
                        return;
                    }
                    return;
                }
                return;
            case 10:
                MenuListViewBase menuListViewBase2 = (MenuListViewBase) this.target;
                // pendingView is cleared before the refresh so the drawable state no longer
                // reflects it.
                menuListViewBase2.pendingView = null;
                menuListViewBase2.drawableStateChanged();
                return;
            case 11:
                ((ActionHolder) this.target).dispatch();
                return;
            case 12:
                AnimatorHolder animatorHolder = (AnimatorHolder) this.target;
                ValueAnimator valueAnimator = animatorHolder.animator;
                int state = animatorHolder.state;
                // State 1 cancels the running animator and then falls through to state 2's path;
                // any other state does nothing.
                if (state == 1) {
                    valueAnimator.cancel();
                } else if (state != 2) {
                    return;
                }
                animatorHolder.state = 3;
                // The fade-out starts from the current animated value, so there is no jump; the
                // animator must hold Float values.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 13:
                FilterMenuLayout filterMenuLayout = (FilterMenuLayout) this.target;
                FilterMenuController filterMenuController = filterMenuLayout.w;
                if (filterMenuController != null) {
                    SelectionListener selectionListener = filterMenuController.listener;
                    if (selectionListener != null) {
                        selectionListener.onSelected();
                        return;
                    }
                    return;
                }
                return;
            case 14:
                androidx.fragment.app.a fragmentOps = (androidx.fragment.app.a) this.target;
                // This runs only when rqym has entries.
                if (!fragmentOps.rqym.isEmpty()) {
                    fragmentOps.bgdu();
                    return;
                }
                return;
            case 15:
                ((androidx.fragment.app.r) this.target).s(true);
                return;
            case 16:
                ((PermissionsFragment) this.target).updateCallButton();
                return;
            case 17:
                EdgesSettingsFragment edgesSettingsFragment = (EdgesSettingsFragment) this.target;
                // Nothing changes until userChoiceApplied is set; null means no choice yet.
                if (edgesSettingsFragment.isAdded() && ((ActivitySettingsMain) edgesSettingsFragment.requireActivity()).userChoiceApplied != null) {
                    Preference preference = (StopPreference) edgesSettingsFragment.findPreference("MENU_STOPPED_PREF");
                    if (((ActivitySettingsMain) edgesSettingsFragment.requireActivity()).userChoiceApplied.booleanValue()) {
                        if (preference != null) {
                            preference.setVisible(false);
                            return;
                        }
                        return;
                    }
                    // The preference is looked up by key and reused, so repeated runs never add a
                    // duplicate.
                    if (preference == null) {
                        Preference stopPreference = new StopPreference(edgesSettingsFragment.context);
                        stopPreference.setKey("MENU_STOPPED_PREF");
                        stopPreference.setTitle(StringResources.app_is_not_running);
                        stopPreference.setSummary(StringResources.please_click_here_to_activate_it);
                        stopPreference.setIcon(DrawableResources.ic_baseline_error_36dp);
                        edgesSettingsFragment.prefHolder.mpow.bgdu(stopPreference);
                        // An order of -1 places the warning ahead of preferences with higher
                        // orders.
                        stopPreference.setOrder(-1);
                        preference = stopPreference;
                        preference.setOnPreferenceClickListener(new DelegateHolder(10, this));
                    }
                    preference.setVisible(true);
                    return;
                }
                return;
            case 18:
                Reference reference = ((ImportPreferencesTask) this.target).activityRef;
                // The fragment is held weakly, so it may already be collected or detached; it is
                // recreated only if still added.
                TipsFragment tipsFragment = (TipsFragment) reference.get();
                if (tipsFragment != null && tipsFragment.isAdded()) {
                    tipsFragment.requireActivity().recreate();
                    return;
                }
                return;
            case 19:
                NavbarStateSync navbarStateSync = (NavbarStateSync) this.target;
                SwitchPreference switchPreference = (SwitchPreference) navbarStateSync.switchPref;
                DelegateHolder delegateHolder = (DelegateHolder) navbarStateSync.delegate;
                if (((NavbarSettingsFragment) delegateHolder.target).isAdded()) {
                    boolean y = AppUtil.hasNavigationBar(((NavbarSettingsFragment) delegateHolder.target).requireContext());
                    switchPreference.setChecked(y);
                    // Both the checked state and the summary follow hasNavigationBar, so they
                    // always agree.
                    if (y) {
                        switchPreference.setSummary(StringResources.navigation_bar_state_summary_on);
                        return;
                    } else {
                        switchPreference.setSummary(StringResources.navigation_bar_state_summary_off);
                        return;
                    }
                }
                return;
            case 20:
                PermissionSettingsFragment permissionSettingsFragment = (PermissionSettingsFragment) this.target;
                if (permissionSettingsFragment.isAdded()) {
                    Preference preference2 = (StopPreference) permissionSettingsFragment.findPreference("MENU_PERM_ACCESSIBILITY_PREF");
                    boolean accessibilityEnabled;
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
                            // category exists, otherwise into the root.
                            if (preferenceCategory != null) {
                                preferenceCategory.bgdu(stopPreference2);
                            } else {
                                permissionSettingsFragment.prefHolder.mpow.bgdu(stopPreference2);
                            }
                            preference2 = stopPreference2;
                            preference2.setOrder(-1);
                            preference2.setOnPreferenceClickListener(new PermissionClickHandler(this, 0));
                        }
                        preference2.setVisible(true);
                        accessibilityEnabled = false;
                    }
                    Preference preference3 = (StopPreference) permissionSettingsFragment.findPreference("MENU_STOPPED_PREF");
                    // The stopped warning is hidden while accessibility is off, so only the
                    // permission warning shows; it is also hidden while userChoiceApplied is null.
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
                    if (preference3 == null) {
                        Preference stopPreference3 = new StopPreference(permissionSettingsFragment.context);
                        stopPreference3.setKey("MENU_STOPPED_PREF");
                        stopPreference3.setTitle(StringResources.app_is_not_running);
                        stopPreference3.setSummary(StringResources.please_click_here_to_activate_it);
                        stopPreference3.setIcon(DrawableResources.ic_baseline_error_36dp);
                        permissionSettingsFragment.prefHolder.mpow.bgdu(stopPreference3);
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
                    accessibilityPermissionFragment.refreshState();
                    return;
                }
                return;
            case 22:
                ((DeferredInvoke) this.target).invoke();
                return;
            case 23:
                SearchController searchController = (SearchController) this.target;
                MenuDismisser menuDismisser = searchController.menu;
                // With no menu the query is dropped; with a menu but no search field, the
                // uninitialized error is thrown.
                if (menuDismisser != null) {
                    EditText editText = searchController.searchField;
                    if (editText != null) {
                        menuDismisser.onQueryChanged(editText.getText().toString());
                        return;
                    } else {
                        LateinitChecks.throwUninitialized("searchEdt");
                        throw null;
                    }
                }
                return;
            case 24:
                ((IndicatorSeekBar) this.target).requestLayout();
                return;
            case 25:
                ItemDragHelper itemDragHelper = (ItemDragHelper) this.target;
                // Auto-scroll runs only while an item is being dragged.
                if (itemDragHelper.selected != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long dragStart = itemDragHelper.dragStartTime;
                    // Long.MIN_VALUE marks "not scrolling yet", so elapsed time is 0 on the first
                    // scrolling frame.
                    long elapsedTime = dragStart != Long.MIN_VALUE ? currentTimeMillis - dragStart : 0L;
                    androidx.recyclerview.widget.bgdu layoutManager = itemDragHelper.recyclerView.getLayoutManager();
                    if (itemDragHelper.tmpRect == null) {
                        itemDragHelper.tmpRect = new Rect();
                    }
                    int scrollY = 0;
                    int scrollX = 0;
                    View view = itemDragHelper.selected.itemView;
                    layoutManager.g(itemDragHelper.tmpRect, view);
                    // The horizontal part runs only when layoutManager.h() is true, and the
                    // vertical part only when layoutManager.i() is true.
                    if (layoutManager.h()) {
                        int posX2 = (int) (itemDragHelper.posX + itemDragHelper.dx);
                        // A negative value means the dragged item is past the start padding. With
                        // posX 10, dx -30, tmpRect.left 0 and padding 8, the result is -28.
                        int leftOverflow = (posX2 - itemDragHelper.tmpRect.left) - itemDragHelper.recyclerView.getPaddingLeft();
                        float dx = itemDragHelper.dx;
                        if (dx < 0.0f && leftOverflow < 0) {
                            scrollX = leftOverflow;
                        } else if (dx > 0.0f) {
                            // With item width 200, posX2 900, tmpRect.right 0, width 1080 and
                            // right padding 8: 1100 - 1072 = 28 px of overflow.
                            int rightOverflow = ((itemDragHelper.selected.itemView.getWidth() + posX2) + itemDragHelper.tmpRect.right) - (itemDragHelper.recyclerView.getWidth() - itemDragHelper.recyclerView.getPaddingRight());
                            if (rightOverflow > 0) {
                                scrollX = rightOverflow;
                            }
                        }
                    }
                    if (layoutManager.i()) {
                        int posY2 = (int) (itemDragHelper.posY + itemDragHelper.dy);
                        int topOverflow = (posY2 - itemDragHelper.tmpRect.top) - itemDragHelper.recyclerView.getPaddingTop();
                        float dy = itemDragHelper.dy;
                        if (dy < 0.0f && topOverflow < 0) {
                            scrollY = topOverflow;
                        } else if (dy > 0.0f) {
                            int bottomOverflow = ((itemDragHelper.selected.itemView.getHeight() + posY2) + itemDragHelper.tmpRect.bottom) - (itemDragHelper.recyclerView.getHeight() - itemDragHelper.recyclerView.getPaddingBottom());
                            if (bottomOverflow > 0) {
                                scrollY = bottomOverflow;
                            }
                        }
                    }
                    // The callback may shrink a raw overflow to 0; an axis with no overflow skips
                    // the callback.
                    int interpolateOutOfBoundsScroll = scrollX != 0 ? itemDragHelper.callback.interpolateOutOfBoundsScroll(itemDragHelper.recyclerView, itemDragHelper.selected.itemView.getWidth(), scrollX, elapsedTime) : scrollX;
                    int interpolateOutOfBoundsScroll2 = scrollY != 0 ? itemDragHelper.callback.interpolateOutOfBoundsScroll(itemDragHelper.recyclerView, itemDragHelper.selected.itemView.getHeight(), scrollY, elapsedTime) : scrollY;
                    // With nothing to scroll, the timer is reset and the task is not reposted, so
                    // the loop ends.
                    if (interpolateOutOfBoundsScroll == 0 && interpolateOutOfBoundsScroll2 == 0) {
                        itemDragHelper.dragStartTime = Long.MIN_VALUE;
                        return;
                    }
                    if (itemDragHelper.dragStartTime == Long.MIN_VALUE) {
                        itemDragHelper.dragStartTime = currentTimeMillis;
                    }
                    itemDragHelper.recyclerView.scrollBy(interpolateOutOfBoundsScroll, interpolateOutOfBoundsScroll2);
                    androidx.recyclerview.widget.RecyclerView.ViewHolder selectedHolder = itemDragHelper.selected;
                    if (selectedHolder != null) {
                        itemDragHelper.notifySelected(selectedHolder);
                    }
                    // Any queued scrollRunnable is dropped before this task reposts itself for the
                    // next frame.
                    itemDragHelper.recyclerView.removeCallbacks(itemDragHelper.scrollRunnable);
                    WeakHashMap animatorMap2 = ViewCompat2.animatorMap;
                    itemDragHelper.recyclerView.postOnAnimation(this);
                    return;
                }
                return;
            case 26:
                PendingValueHolder pendingValueHolder = (PendingValueHolder) this.target;
                Object pendingValue;
                // The value is taken and replaced with EMPTY under the lock, so each value is
                // delivered once; a second run before a new value arrives delivers EMPTY.
                synchronized (pendingValueHolder.lock) {
                    pendingValue = pendingValueHolder.pending;
                    pendingValueHolder.pending = PendingValueHolder.EMPTY;
                }
                // Delivery happens outside the lock, so deliver does not run while the lock is
                // held.
                pendingValueHolder.deliver(pendingValue);
                return;
            case 27:
                MenuController menuController = (MenuController) this.target;
                // The flag is cleared before release so the controller no longer counts as
                // delayed.
                menuController.delayActive = false;
                menuController.controller.release();
                return;
            case 28:
                SettingsObserver settingsObserver = (SettingsObserver) this.target;
                MonitorService monitorService = settingsObserver.service;
                // The enable request is made only while the service is not yet enabled.
                if (!AccessibilityUtils.isServiceEnabled(monitorService)) {
                    PermissionState permissionState = new PermissionState();
                    permissionState.load(monitorService);
                    AccessibilityUtils.enableAccessibilityService(new PermissionState2(permissionState), 0x5, monitorService, null, true);
                    return;
                }
                return;
            default:
                FocusHolder focusHolder = (FocusHolder) this.target;
                ViewGroup viewGroup = focusHolder.group;
                viewGroup.focusableViewAvailable(viewGroup);
                return;
        }
    }
}
