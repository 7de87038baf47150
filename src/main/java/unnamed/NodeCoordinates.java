/*
 * Adapts a LayoutNode to the ModularInt interface used for coordinate math, where a long packs two
 * 32-bit halves, x in the high half and y in the low half. add and mod shift a value by the node's
 * position in its root, then pass it to the layout table's toParent or toLocal. subtract converts
 * a position from another coordinate space into this node's. It goes through a shared ancestor
 * table when one exists and through both roots otherwise, and multiply and positionInRoot reuse
 * it. Attachment is read from the layout state and checked before parent lookups.
 */
package unnamed;

public final class NodeCoordinates implements ModularInt {
    public final LayoutNode node;

    @Override
    public final long add(final long value) {
        final ItemTable coordinator = this.node.layoutTable;
        return coordinator.toParent(OffsetValue.plus(value, positionInRoot()));
    }

    @Override
    public final long mod(final long value) {
        final ItemTable coordinator = this.node.layoutTable;
        return coordinator.toLocal(OffsetValue.plus(value, positionInRoot()));
    }

    /**
     * There are three paths. Another NodeCoordinates whose common table has a host gives the
     * offset between the two nodes relative to that host. Without a host, positions measured from
     * each root are compared and handed to the root tables. Any other ModularInt is resolved
     * through this node's root and its table.
     */
    @Override
    public final long subtract(final ModularInt other, final long value) {
        final LayoutNode node = this.node;
        final LayoutNode root;
        if (other instanceof NodeCoordinates) {
            final NodeCoordinates otherCoordinates = (NodeCoordinates) other;
            final LayoutNode otherRoot = otherCoordinates.node;
            final ItemTable otherCoordinator = otherRoot.layoutTable;
            otherCoordinator.validate();
            final ItemTable coordinator = node.layoutTable.findCommonTable(otherCoordinator);
            final LayoutNode lcaNode = coordinator.getHost();
            if (lcaNode != null) {
                final long offset = MathUtil.subtractOffsets(MathUtil.addOffsets(otherRoot.relativeOffset(lcaNode,
                        false), UiCompatUtils.roundOffset(value)), node.relativeOffset(lcaNode, false));
                // integer offset converted to a float offset
                return (long) Float.floatToRawIntBits((int) (offset >> 32)) << 32
                        | Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL;
            } else {
                final LayoutNode root2 = NodeUtils.findRoot(otherRoot);
                final long otherPosition = MathUtil.addOffsets(MathUtil.addOffsets(otherRoot.relativeOffset(root2,
                        false), root2.offset), UiCompatUtils.roundOffset(value));
                root = NodeUtils.findRoot(node);
                final long offset = MathUtil.subtractOffsets(otherPosition, MathUtil.addOffsets(node.relativeOffset(root,
                        false), root.offset));
                // Each 32-bit half is an int converted to float and stored as raw float bits, so
                // an int offset of (3, 5) becomes the bits of 3.0f in the high half and 5.0f in
                // the low half.
                final long x = Float.floatToRawIntBits((int) (offset >> 32));
                final long floatOffset = Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL | x << 32;
                final ItemTable coordinator2 = root.layoutTable.nextTable;
                final ItemTable coordinator3 = root2.layoutTable.nextTable;
                return coordinator2.offsetFrom(coordinator3, floatOffset);
            }
        } else {
            root = NodeUtils.findRoot(node);
            final ItemTable rootCoordinator = root.layoutTable;
            // Converts the value relative to the root's parent coordinates first, then removes the
            // root's own offset, packed as float bits.
            final long position = subtract(root.parent, value);
            final long rootOffset = root.offset;
            final long x = Float.floatToRawIntBits((int) (rootOffset >> 32));
            final long local = OffsetValue.minus(position,
                    0xffffffffL & Float.floatToRawIntBits((int) (rootOffset & 0xffffffffL)) | x << 32);
            // Throws when the root table is detached; the validation and offset lookup below
            // expect an attached table.
            if (!rootCoordinator.getLayoutState().attached) {
                DiffUtil.throwIllegalArgumentException("LayoutCoordinate operations are only valid when isAttached is true");
            }
            rootCoordinator.validate();
            final ItemTable parentCoordinator = rootCoordinator.nextTable;
            // Uses the table after the root's table when there is one, otherwise the root table
            // itself, to measure the other space from origin 0.
            return OffsetValue.plus(local,
                    (parentCoordinator != null ? parentCoordinator : rootCoordinator).offsetFrom(other, 0L));
        }
    }

    @Override
    public final ResultSet invert(final ModularInt other, final boolean clipBoundsInAncestor) {
        return node.layoutTable.invert(other, clipBoundsInAncestor);
    }

    /**
     * Takes the root parent's origin as converted by subtract and removes this table's offset from
     * the root table.
     */
    public final long positionInRoot() {
        final LayoutNode node = this.node;
        final LayoutNode root = NodeUtils.findRoot(node);
        return OffsetValue.minus(subtract(root.parent, 0L),
                node.layoutTable.offsetFrom(root.layoutTable, 0L));
    }

    /**
     * Valid only when attached, which isZero reports. Walks from the outermost table of the node
     * chain to its next table and returns that host's parent, or null when there is no such host.
     */
    @Override
    public final ModularInt getParent() {
        if (!this.isZero()) {
            DiffUtil.throwIllegalArgumentException("LayoutCoordinate operations are only valid when isAttached is true");
        }

        final ItemTable coordinator = ((ItemTable) this.node.layoutTable.owner.nodeChain.outer).nextTable;
        final LayoutNode host = coordinator != null ? coordinator.getHost() : null;
        return host != null ? host.parent : null;
    }

    @Override
    public final boolean isZero() {
        // Reports whether the layout table's state is attached; getParent uses this as its
        // attachment check.
        return this.node.layoutTable.getLayoutState().attached;
    }

    @Override
    public final long multiply(final ModularInt other, long value) {
        // Returns the same result as subtract for every argument.
        return this.subtract(other, value);
    }

    @Override
    public final long getValue() {
        final AbstractLayoutBox node = this.node;
        // Packs horizontal into the high 32 bits and vertical into the low 32, masking vertical so
        // a negative value cannot fill the high half. For example, 2 and 7 give
        // 0x0000000200000007.
        return (long) node.horizontal << 32 | (long) node.vertical & 4294967295L;
    }

    public NodeCoordinates(final LayoutNode node) {
        super();
        this.node = node;
    }
}
