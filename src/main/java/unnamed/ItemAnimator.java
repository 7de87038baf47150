/*
 * Animates RecyclerView item moves and changes by giving each view a starting translation and
 * alpha and queuing a MoveInfo or ViewHolderInfo record. animateMove and xwzp queue records in the
 * pending lists. tfhs ends everything queued, batched or running for one holder, and bgdu ends it
 * for all holders; each ended holder has its translation and alpha reset and is then passed to
 * nvkl. setupAnimator must run before a view's start values are set, because it calls tfhs, which
 * may reset them. cjea reports whether any list still holds work.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.tfhs;

import java.util.ArrayList;

public final class ItemAnimator extends tfhs {

    /**
     * Queued work not yet started: pendingRemoves and pendingAdds hold ViewHolders, pendingMoves
     * holds MoveInfo records and pendingChanges holds ViewHolderInfo records.
     */
    public ArrayList pendingRemoves;
    public ArrayList pendingAdds;
    public ArrayList pendingMoves;
    public ArrayList pendingChanges;

    /**
     * Each entry is itself a list holding the same record type as the matching pending list.
     */
    public ArrayList addBatches;
    public ArrayList moveBatches;
    public ArrayList changeBatches;

    /**
     * These hold holders only, because cancelAnimations casts every entry to ViewHolder.
     */
    public ArrayList removeAnimations;
    public ArrayList addAnimations;
    public ArrayList moveAnimations;
    public ArrayList changeAnimations;
    /**
     * Shared by every instance and filled lazily by setupAnimator.
     */
    public static TimeInterpolator sDefaultInterpolator;
    public boolean dispatching;

    /**
     * Ends all work at once, in this order: pending moves, adds, removes and changes, then
     * batches, then running animations. Each loop walks from the end, so removing index i leaves
     * the unvisited lower indexes in place.
     */
    @Override
    public final void bgdu() {
        ArrayList pendingChanges = this.pendingChanges;
        ArrayList addBatches = this.addBatches;
        ArrayList moveBatches = this.moveBatches;
        ArrayList pendingRemoves = this.pendingRemoves;
        ArrayList pendingAdds = this.pendingAdds;
        ArrayList pendingMoves = this.pendingMoves;

        for (int i = pendingMoves.size() - 1; i >= 0; --i) {
            final MoveInfo moveInfo = (MoveInfo) pendingMoves.get(i);
            final View view = moveInfo.holder.itemView;
            view.setTranslationY(0.0F);
            view.setTranslationX(0.0F);
            nvkl(moveInfo.holder);
            pendingMoves.remove(i);
        }

        for (int i = pendingAdds.size() - 1; i >= 0; --i) {
            nvkl((ViewHolder) pendingAdds.get(i));
            pendingAdds.remove(i);
        }

        for (int i = pendingRemoves.size() - 1; i >= 0; --i) {
            ViewHolder holder = (ViewHolder) pendingRemoves.get(i);
            holder.itemView.setAlpha(1.0F);
            nvkl(holder);
            pendingRemoves.remove(i);
        }

        for (int i = pendingChanges.size() - 1; i >= 0; --i) {
            ViewHolderInfo changeInfo = (ViewHolderInfo) pendingChanges.get(i);
            ViewHolder oldHolder = changeInfo.oldHolder;
            if (oldHolder != null) {
                endChangeFor(changeInfo, oldHolder);
            }

            ViewHolder newHolder = changeInfo.newHolder;
            if (newHolder != null) {
                endChangeFor(changeInfo, newHolder);
            }
        }

        pendingChanges.clear();
        // With nothing batched or running left, the batch and listener steps below are skipped.
        if (!cjea()) {
            return;
        }

        int moveBatchSize = moveBatches.size();

        for (int i = moveBatchSize - 1; i >= 0; --i) {
            ArrayList list = (ArrayList) moveBatches.get(i);

            int listSize = list.size();

            for (int j = listSize - 1; j >= 0; --j) {
                final MoveInfo moveInfo = (MoveInfo) list.get(j);
                final View view = moveInfo.holder.itemView;
                view.setTranslationY(0.0F);
                view.setTranslationX(0.0F);
                nvkl(moveInfo.holder);

                list.remove(j);
                if (list.isEmpty()) {
                    moveBatches.remove(list);
                }
            }
        }

        int addBatchSize = addBatches.size();

        for (int i = addBatchSize - 1; i >= 0; --i) {
            ArrayList addList = (ArrayList) addBatches.get(i);

            int addListSize = addList.size();

            for (int j = addListSize - 1; j >= 0; --j) {
                ViewHolder holder = (ViewHolder) addList.get(j);
                holder.itemView.setAlpha(1.0F);
                nvkl(holder);
                addList.remove(j);
                if (addList.isEmpty()) {
                    addBatches.remove(addList);
                }
            }
        }

        int changeBatchListSize = changeBatches.size();
        for (int i = changeBatchListSize - 1; i >= 0; --i) {
            ArrayList changeList = (ArrayList) changeBatches.get(i);
            int changeListSize = changeList.size();

            for (int j = changeListSize - 1; j >= 0; --j) {
                ViewHolderInfo changeInfo = (ViewHolderInfo) changeList.get(j);
                ViewHolder oldHolder = changeInfo.oldHolder;

                if (oldHolder != null) {
                    endChangeFor(changeInfo, oldHolder);
                }

                ViewHolder newHolder = changeInfo.newHolder;

                if (newHolder != null) {
                    endChangeFor(changeInfo, newHolder);
                }

                if (changeList.isEmpty()) {
                    changeBatches.remove(changeList);
                }
            }
        }

        // Running animations are only cancelled here; their lists keep their holders.
        cancelAnimations(addAnimations);
        cancelAnimations(moveAnimations);
        cancelAnimations(removeAnimations);
        cancelAnimations(changeAnimations);

        // Any entry in rqym leads to throwing the exception CollectionErrors.forElement builds for
        // element 0, so clear is reached only with an empty list.
        ArrayList listeners = this.rqym;
        if (listeners.size() > 0) {
            throw CollectionErrors.forElement(listeners, 0);
        }
        listeners.clear();
    }

    /**
     * For the same old and new holder the change becomes a move. Otherwise the new view starts
     * translated back to the old spot at alpha 0, and a ViewHolderInfo records both positions; the
     * method then returns true.
     */
    @Override
    public final boolean xwzp(ViewHolder oldHolder,
                              ViewHolder newHolder,
                              ViewBoundsSnapshot preInfo,
                              ViewBoundsSnapshot postInfo) {
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        int toLeft;
        int toTop;

        // An ignored new holder gets no target, so it is treated as staying at its old position.
        if (newHolder.shouldIgnore()) {
            toLeft = preInfo.left;
            toTop = preInfo.top;
        } else {
            toLeft = postInfo.left;
            toTop = postInfo.top;
        }

        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        }

        // setupAnimator may reset the old view's translation and alpha when it ends earlier work,
        // so they are saved first and restored after.
        final float prevTranslationX = oldHolder.itemView.getTranslationX();
        final float prevTranslationY = oldHolder.itemView.getTranslationY();
        final float prevAlpha = oldHolder.itemView.getAlpha();
        setupAnimator(oldHolder);
        oldHolder.itemView.setTranslationX(prevTranslationX);
        oldHolder.itemView.setTranslationY(prevTranslationY);
        oldHolder.itemView.setAlpha(prevAlpha);
        setupAnimator(newHolder);
        // The new view is offset by the move minus the old view's translation; for example, moving
        // from left 10 to 50 with prevTranslationX 5 gives -(50 - 10 - 5) = -35.
        newHolder.itemView.setTranslationX(-((int) (toLeft - fromLeft - prevTranslationX)));
        newHolder.itemView.setTranslationY(-((int) (toTop - fromTop - prevTranslationY)));
        newHolder.itemView.setAlpha(0.0F);
        ViewHolderInfo changeInfo = new ViewHolderInfo();
        changeInfo.oldHolder = oldHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromX = fromLeft;
        changeInfo.fromY = fromTop;
        changeInfo.toX = toLeft;
        changeInfo.toY = toTop;
        pendingChanges.add(changeInfo);

        return true;
    }

    /**
     * Cancels the view animation of each holder in items without removing it from the list; every
     * entry must be a ViewHolder.
     */
    public static void cancelAnimations(ArrayList items) {
        int count = items.size();
        for (int i = count - 1; i >= 0; i--) {
            ViewHolder item = (ViewHolder) items.get(i);
            View view = item.itemView;
            view.animate().cancel();
        }
    }

    /**
     * Starts a move from the view's current on-screen spot. The existing translation is added to
     * the from values, then the view is translated back by the remaining distance and a MoveInfo
     * is queued. For example, fromX 0 with translationX 12 and toX 100 gives fromX 12, deltaX 88
     * and translationX -88. When no distance is left, the holder goes to nvkl and the method
     * returns false.
     */
    public final boolean animateMove(final ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final View view = holder.itemView;
        // The translation is read before setupAnimator, which may reset it.
        fromX += (int) view.getTranslationX();
        fromY += (int) holder.itemView.getTranslationY();
        setupAnimator(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;

        if (deltaX == 0 && deltaY == 0) {
            nvkl(holder);
            return false;
        } else {
            if (deltaX != 0) {
                view.setTranslationX(-deltaX);
            }

            if (deltaY != 0) {
                view.setTranslationY(-deltaY);
            }

            MoveInfo moveInfo = new MoveInfo();
            moveInfo.holder = holder;
            moveInfo.fromX = fromX;
            moveInfo.fromY = fromY;
            moveInfo.toX = toX;
            moveInfo.toY = toY;
            pendingMoves.add(moveInfo);
            return true;
        }
    }

    /**
     * Gives the view the default ValueAnimator interpolator, created once and cached in the static
     * field, then ends any earlier work for the holder through tfhs.
     */
    public final void setupAnimator(ViewHolder holder) {
        if (sDefaultInterpolator == null) {
            sDefaultInterpolator = (new ValueAnimator()).getInterpolator();
        }

        holder.itemView.animate().setInterpolator(sDefaultInterpolator);
        tfhs(holder);
    }

    /**
     * Stops an item from animating and seeks to the end of the current animation.
     */
    @Override
    public final void tfhs(ViewHolder item) {
        final View view = item.itemView;

        ArrayList pendingMoves = this.pendingMoves;
        ArrayList moveBatches = this.moveBatches;
        ArrayList changeBatches = this.changeBatches;

        // Cancelling first stops a running view animation from changing the values that are reset
        // below.
        view.animate().cancel();

        int i;
        // Every matching pending move is ended, not just the first.
        for (i = pendingMoves.size() - 1; i >= 0; --i) {
            if (((MoveInfo) pendingMoves.get(i)).holder == item) {
                view.setTranslationY(0.0F);
                view.setTranslationX(0.0F);
                nvkl(item);
                pendingMoves.remove(i);
            }
        }

        // A change record is removed only when neither of its holders is left.
        removeChangeFor(pendingChanges, item);
        if (pendingAdds.remove(item)) {
            view.setAlpha(1.0F);
            nvkl(item);
        }

        if (pendingRemoves.remove(item)) {
            view.setAlpha(1.0F);
            nvkl(item);
        }

        for (i = changeBatches.size() - 1; i >= 0; --i) {
            ArrayList batch = (ArrayList) changeBatches.get(i);
            removeChangeFor(batch, item);
            if (batch.isEmpty()) {
                changeBatches.remove(i);
            }
        }

        for (i = moveBatches.size() - 1; i >= 0; --i) {
            ArrayList batch = (ArrayList) moveBatches.get(i);

            // The break means only the first MoveInfo for this holder in each batch is ended.
            for (int j = batch.size() - 1; j >= 0; --j) {
                if (((MoveInfo) batch.get(j)).holder == item) {
                    view.setTranslationY(0.0F);
                    view.setTranslationX(0.0F);
                    nvkl(item);
                    batch.remove(j);
                    if (batch.isEmpty()) {
                        moveBatches.remove(i);
                    }
                    break;
                }
            }
        }

        for (i = addBatches.size() - 1; i >= 0; --i) {
            ArrayList batch = (ArrayList) addBatches.get(i);
            if (batch.remove(item)) {
                view.setAlpha(1.0F);
                nvkl(item);
                if (batch.isEmpty()) {
                    addBatches.remove(i);
                }
            }
        }

        // The holder is only dropped from the running lists, since its view animation was already
        // cancelled above.
        addAnimations.remove(item);
        removeAnimations.remove(item);
        changeAnimations.remove(item);
        moveAnimations.remove(item);

        // This may throw through the rqym check when nothing is left running.
        this.clearFinishedAnimations();
    }

    /**
     * @return {@code true} if any animation is pending, batched or running
     */
    @Override
    public final boolean cjea() {
        return !pendingRemoves.isEmpty() || !pendingChanges.isEmpty() ||
                !pendingMoves.isEmpty() || !pendingAdds.isEmpty() ||
                !moveAnimations.isEmpty() || !addAnimations.isEmpty() ||
                !removeAnimations.isEmpty() || !changeAnimations.isEmpty() ||
                !moveBatches.isEmpty() || !addBatches.isEmpty() || !changeBatches.isEmpty();
    }

    /**
     * Ends the given holder's side of each change in items, walking from the end, and removes a
     * record once both of its holders are null. The parameter named changeInfo is the holder.
     */
    public final void removeChangeFor(ArrayList items, ViewHolder changeInfo) {
        for (int i = items.size() - 1; i >= 0; --i) {
            ViewHolderInfo item = (ViewHolderInfo) items.get(i);

            if (endChangeFor(item, changeInfo)) {
                if (item.oldHolder == null && item.newHolder == null) {
                    items.remove(item);
                }
            }
        }

    }

    /**
     * Matches holder against newHolder first, then oldHolder. On a match it clears that side,
     * resets alpha to 1 and translation to 0, passes the holder to nvkl and returns true;
     * otherwise it returns false. If one holder fills both sides, each call clears only one side,
     * newHolder first.
     */
    public final boolean endChangeFor(ViewHolderInfo changeInfo, ViewHolder holder) {

        if (changeInfo.newHolder == holder) {
            changeInfo.newHolder = null;
        } else {
            if (changeInfo.oldHolder != holder) {
                return false;
            }

            changeInfo.oldHolder = null;
        }

        final View view = holder.itemView;
        view.setAlpha(1.0F);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        nvkl(holder);
        return true;
    }

    /**
     * Runs the same rqym check as the end of bgdu, but only when cjea reports no work left.
     */
    public final void clearFinishedAnimations() {
        if (!cjea()) {
            ArrayList listeners = this.rqym;
            if (listeners.size() > 0) {
                throw CollectionErrors.forElement(listeners, 0);
            }
            listeners.clear();
        }
    }

}
