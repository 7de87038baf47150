/*
 * Links nodes into a chain in which first is the node currently chosen for a delegate's drag
 * position and second is another linked node. bind reselects first on each call, binding or
 * releasing the old and new choices, and forwards to second while no first is chosen.
 * hasBoundValue asks first, then second. releaseFirst and releaseLast ask second, then first.
 * releaseAll walks both branches and then drops first, while clearLinks drops both links without
 * releasing anything.
 */
package unnamed;

public final class ChainedNode extends AbstractNode implements Linkable, Detachable {
    public ChainedNode first;
    public ChainedNode second;
    public long timestamp;

    @Override
    public final Object getValue() {
        // The node itself holds no value and always reports EmptyValue.INSTANCE.
        return EmptyValue.INSTANCE;
    }

    public final void bind(DelegateHolder delegate) {
        ChainedNode chainedNode;
        // Keeps the current first only if MathUtil.isEqual still matches it to the delegate's drag
        // position.
        ChainedNode chainedNode2 = first;
        if (chainedNode2 != null && MathUtil.isEqual(chainedNode2, UiCompatUtils.getDragPosition(delegate))) {
            chainedNode = chainedNode2;
        } else {
            // Look for a descendant that takes over when the current target no longer matches
            Linkable refDetect;
            // The search runs only while attached; a detached node gets a null pick, so any
            // current first is released below.
            if (node.isAttached) {
                ResultRef ref = new ResultRef();
                DragTraversalCallback callback = new DragTraversalCallback(ref, this, delegate);
                Launcher.traverse(this, callback);
                // The traversal callback leaves its pick in ref, and it is read back as a Linkable
                // and then cast to ChainedNode.
                refDetect = (Linkable) ref.value;
            } else {
                refDetect = null;
            }

            chainedNode = (ChainedNode) refDetect;
        }

        // A pick appeared where there was none: reset and bind it, then fully release second,
        // which served bind calls while first was empty.
        if (chainedNode != null && chainedNode2 == null) {
            chainedNode.releaseFirst();
            chainedNode.bind(delegate);
            ChainedNode second_ = this.second;
            if (second_ != null) {
                second_.releaseAll();
            }
        } else if (chainedNode == null && chainedNode2 != null) {
            ChainedNode second_ = this.second;
            if (second_ != null) {
                second_.releaseFirst();
                second_.bind(delegate);
            }

            chainedNode2.releaseAll();
        } else {
            // Same node, or both null: just forward bind, to first if present, otherwise to
            // second.
            if (NodeUtils.sameNode(chainedNode, chainedNode2)) {
                if (chainedNode != null) {
                    chainedNode.bind(delegate);
                } else {
                    ChainedNode second_ = this.second;
                    if (second_ != null) {
                        second_.bind(delegate);
                    }
                }
            } else {
                // Different nodes: bind the new pick fresh and fully release the old one.
                if (chainedNode != null) {
                    chainedNode.releaseFirst();
                    chainedNode.bind(delegate);
                }

                if (chainedNode2 != null) {
                    chainedNode2.releaseAll();
                }
            }
        }

        // Assigned last, so every comparison above still sees the previous first.
        first = chainedNode;
    }

    /**
     * Returns first's answer when first is set, otherwise second's, and false when neither is
     * linked.
     */
    public final boolean hasBoundValue() {
        ChainedNode chainedNode = first;
        if (chainedNode == null) {
            chainedNode = second;
            return chainedNode != null ? chainedNode.hasBoundValue() : false;
        } else {
            return chainedNode.hasBoundValue();
        }
    }

    /**
     * Checks in the opposite order to hasBoundValue: second wins when set, first is used only
     * without second, and with neither it does nothing.
     */
    public final void releaseFirst() {
        ChainedNode chainedNode = second;
        if (chainedNode == null) {
            chainedNode = first;
            if (chainedNode != null) {
                chainedNode.releaseFirst();
            }
        } else {
            chainedNode.releaseFirst();
        }

    }

    /**
     * Same preference as releaseFirst: second if set, otherwise first.
     */
    public final void releaseLast() {
        ChainedNode chainedNode = second;
        if (chainedNode == null) {
            chainedNode = first;
            if (chainedNode != null) {
                chainedNode.releaseLast();
            }
        } else {
            chainedNode.releaseLast();
        }
    }

    /**
     * Releases second before first and then drops first; second stays linked, unlike after
     * clearLinks.
     */
    public final void releaseAll() {
        ChainedNode chainedNode = second;
        if (chainedNode != null) {
            chainedNode.releaseAll();
        }

        chainedNode = first;
        if (chainedNode != null) {
            chainedNode.releaseAll();
        }

        first = null;
    }

    @Override
    public final void clearLinks() {
        // Drops both links without calling any release on them.
        second = null;
        first = null;
    }

    @Override
    public final void setTimestamp(long l) {
        this.timestamp = l;
    }
}
