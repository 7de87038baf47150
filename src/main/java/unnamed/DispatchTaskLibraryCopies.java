package unnamed;

/**
 * Library internals copied into DispatchTask: a tooltip hover replay and a list's pressed-item fade (0, 1), bottom sheet settling (3), fragment dismiss and back stack internals (4, 5, 14, 15), drawer edge peeking (9), a drop-down list's pressed state (10), a filter menu selection (13), item-drag auto-scroll (25), a live value's posted delivery (26) and the default (focus hand-off). Nothing in the app builds a DispatchTask of these kinds and they cannot compile here. Moved unchanged out of DispatchTask; this file stays out of the build.
 */
public abstract class DispatchTaskLibraryCopies {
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
            // Moved later: kind 22, a fragment transition step run through DeferredInvoke; nothing
            // builds a DispatchTask of this kind.
            case 22:
                ((DeferredInvoke) this.target).invoke();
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
            default:
                FocusHolder focusHolder = (FocusHolder) this.target;
                ViewGroup viewGroup = focusHolder.group;
                viewGroup.focusableViewAvailable(viewGroup);
                return;
        }
    }
}
