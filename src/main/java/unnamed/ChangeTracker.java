/*
 * Follows window-inset animations whose type mask overlaps 519 and records which inset edges each
 * one changes. onRecordChanges stores a four-bit edge mask for each such animation, and
 * onAnimationStart raises the depth of every node in treeRoot. onApplyChanges reads the stored
 * masks while the animations run, and onAnimationEnd drops the mask and lowers every node's depth
 * again. A mask therefore exists in changeFlags only between recording and end, and this map is
 * the state these callbacks share.
 */
package unnamed;
import androidx.core.graphics.Insets;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChangeTracker extends AnimationCallbackBase {
    public final TreeRoot treeRoot;
    /**
     * Keys are animation handles and values are Integer edge masks: 1 is left, 2 top, 4 right and
     * 8 bottom.
     */
    public final HashMap changeFlags = new HashMap();

    public ChangeTracker(TreeRoot root) {
        super(0);
        this.treeRoot = root;
    }

    @Override
    public final InsetsSnapshot onApplyChanges(InsetsSnapshot snapshot, List animations) {
        ArrayList nodes = this.treeRoot.nodes;
        // Every edge starts at 1.0, so an edge that no tracked animation moves counts as fully
        // progressed.
        RectF bounds = new RectF(1.0F, 1.0F, 1.0F, 1.0F);
        // Walks from last to first, so when several animations move the same edge, the earliest
        // one in the list writes last and wins.
        for (int i = animations.size() - 1; i >= 0; i--) {
            AnimationHandle animation = (AnimationHandle) animations.get(i);
            Integer flags = (Integer) this.changeFlags.get(animation);
            if (flags != null) {
                int mask = flags;
                float fraction = animation.impl.getFraction();
                if ((mask & 1) != 0) {
                    bounds.left = fraction;
                }
                if ((mask & 2) != 0) {
                    bounds.top = fraction;
                }
                if ((mask & 4) != 0) {
                    bounds.right = fraction;
                }
                if ((mask & 8) != 0) {
                    bounds.bottom = fraction;
                }
            }
        }

        Insets.max(snapshot.impl.getInsets(519), snapshot.impl.getInsets(64));

        for (int i = nodes.size() - 1; i >= 0; i--) {
            ArrayList pending = ((TreeNode2) nodes.get(i)).pending;
            int last = pending.size() - 1;
            if (last >= 0) {
                throw AppUtils.newClassCastException(last, pending);
            }
        }

        return snapshot;
    }

    @Override
    public final void onAnimationStart(AnimationHandle animation) {
        ArrayList nodes = this.treeRoot.nodes;
        // Uses the same 519 mask test as onRecordChanges and onAnimationEnd, so depth increments
        // and decrements stay paired.
        if ((animation.impl.getTypeMask() & 519) != 0) {
            for (int i = nodes.size() - 1; i >= 0; i--) {
                ((TreeNode2) nodes.get(i)).depth++;
            }
        }
    }

    @Override
    public final BoundsPair onRecordChanges(AnimationHandle animation, BoundsPair boundsPair) {
        if ((animation.impl.getTypeMask() & 519) != 0) {
            Insets lower = (Insets) boundsPair.lower;
            Insets upper = (Insets) boundsPair.upper;
            int flags;
            if (lower.left != upper.left) {
                flags = 1;
            } else {
                flags = 0;
            }
            if (lower.top != upper.top) {
                flags |= 2;
            }
            if (lower.right != upper.right) {
                flags |= 4;
            }
            // Example: lower (0,10,0,0) and upper (0,24,0,5) give mask 2|8 = 10.
            int allFlags = lower.bottom != upper.bottom ? flags | 8 : flags;
            this.changeFlags.put(animation, allFlags);
        }

        return boundsPair;
    }

    @Override
    public final void onAnimationEnd(AnimationHandle animation) {
        ArrayList nodes = this.treeRoot.nodes;
        if ((animation.impl.getTypeMask() & 519) != 0) {
            // The mask is removed first, so onApplyChanges no longer applies this animation.
            this.changeFlags.remove(animation);
            for (int i = nodes.size() - 1; i >= 0; i--) {
                TreeNode2 node = (TreeNode2) nodes.get(i);
                int depth = node.depth;
                // A node reaches the pending check only when this end brings its depth from a
                // positive value down to zero.
                boolean wasActive = depth > 0;
                depth--;
                node.depth = depth;
                if (wasActive && depth == 0) {
                    ArrayList pending = node.pending;
                    int last = pending.size() - 1;
                    if (last >= 0) {
                        throw AppUtils.newClassCastException(last, pending);
                    }
                }
            }
        }
    }
}
