/*
 * Mutable map over a tree of Node objects rooted at root, where each mutation passes this map to
 * the node code so the nodes can report back through oldValue and size. The typed lookups only
 * find keys that are NodeFactory instances, and values are cast to ValueHolder. getKeysView turns
 * the current tree into a KeysView, and putAll merges such views node by node instead of inserting
 * entries one at a time.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.collections.AbstractMutableMap;

public final class PersistentHashMap extends AbstractMutableMap {
    /**
     * Raised by each updateSize call, so it only moves when the size is set.
     */
    public int modCount;
    /**
     * Holds the value displaced by the latest put or removeKey. Each of those clears it before
     * walking the tree and returns whatever the nodes leave in it.
     */
    public Object oldValue;
    public PathMotion ownerToken;
    public Node root;
    public int size;
    /**
     * Last view returned by getKeysView, reused while root is still the same node.
     */
    public KeysView keysCache;

    public final KeysView getKeysView() {
        Node node = this.root;
        KeysView keysView = this.keysCache;
        // A changed root means the cached view is stale, so a new view of the current root and
        // size is made, together with a fresh ownerToken.
        if (node != keysView.node) {
            this.ownerToken = new PathMotion();
            keysView = new KeysView(this.root, getSize());
        }
        this.keysCache = keysView;
        return keysView;
    }

    public final void updateSize(int i) {
        this.size = i;
        this.modCount++;
    }

    @Override // kotlin.collections.AbstractMutableMap, java.util.AbstractMap, java.util.Map
    public final void clear() {
        this.root = Node.EMPTY;
        updateSize(0);
    }

    @Override // kotlin.collections.AbstractMutableMap, java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        // Keys of any other type cannot be in the tree, so the answer is false without hashing.
        if (!(obj instanceof NodeFactory)) {
            return false;
        }
        return containsNodeKey((NodeFactory) obj);
    }

    public final boolean containsNodeKey(Object obj) {
        Node node = this.root;
        // A null key hashes as 0, which matches put and remove.
        int hashCode = obj != null ? obj.hashCode() : 0;
        return node.contains(hashCode, 0, obj);
    }

    @Override // kotlin.collections.AbstractMutableMap, java.util.AbstractMap, java.util.Map
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof ValueHolder)) {
            return false;
        }
        return super.containsValue((ValueHolder) obj);
    }

    @Override // kotlin.collections.AbstractMutableMap, java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        if (!(obj instanceof NodeFactory)) {
            return null;
        }
        return (ValueHolder) findNode((NodeFactory) obj);
    }

    @Override // kotlin.collections.AbstractMutableMap
    public final Set getEntries() {
        return new MapViewSet(0, this);
    }

    public final Object findNode(Object obj) {
        Node node = this.root;
        int hashCode = obj != null ? obj.hashCode() : 0;
        return node.find(hashCode, 0, obj);
    }

    @Override // kotlin.collections.AbstractMutableMap
    public final Set getKeys() {
        return new MapViewSet(1, this);
    }

    @Override // java.util.Map
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof NodeFactory)) {
            return obj2;
        }
        return (ValueHolder) super.getOrDefault((NodeFactory) obj, (ValueHolder) obj2);
    }

    @Override // kotlin.collections.AbstractMutableMap
    public final int getSize() {
        return this.size;
    }

    @Override // kotlin.collections.AbstractMutableMap
    public final Collection getValues() {
        return new ValuesView(1, this);
    }

    @Override // kotlin.collections.AbstractMutableMap, java.util.AbstractMap, java.util.Map
    public final Object put(Object obj, Object obj2) {
        this.oldValue = null;
        Node node = this.root;
        int hashCode = obj != null ? obj.hashCode() : 0;
        this.root = node.put(hashCode, obj, obj2, 0, this);
        return this.oldValue;
    }

    @Override // kotlin.collections.AbstractMutableMap, java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        // There are two fast paths: a PersistentMapBase is merged directly, and another
        // PersistentHashMap is first turned into its view. Any other map falls back to inserting
        // entries one by one.
        boolean isPersistent = map instanceof PersistentMapBase;
        PersistentMapBase other = null;
        PersistentMapBase persistentMap;
        if (isPersistent) {
            persistentMap = (PersistentMapBase) map;
        } else {
            persistentMap = null;
        }
        if (persistentMap == null) {
            PersistentHashMap builder;
            if (map instanceof PersistentHashMap) {
                builder = (PersistentHashMap) map;
            } else {
                builder = null;
            }
            if (builder != null) {
                other = builder.getKeysView();
            }
        } else {
            other = persistentMap;
        }
        if (other != null) {
            // Merges the other map's node tree directly; the counter collects keys present in both maps.
            IntCounter counter = new IntCounter();
            counter.count = 0;
            int size = size();
            Node node = this.root;
            this.root = node.putAllNodes(other.node, 0, counter, this);
            // Shared keys are counted once: with 3 entries here, 4 in other and 2 shared, the new
            // size is 4 + 3 - 2 = 5.
            int newSize = other.size() + size - counter.count;
            // updateSize only runs when the size changes, so a merge that only overwrites values
            // leaves modCount unchanged.
            if (size != newSize) {
                updateSize(newSize);
            }
            return;
        }
        super.putAll(map);
    }

    @Override // java.util.Map
    public final boolean remove(Object obj, Object obj2) {
        int size = getSize();
        Node node = this.root;
        int hashCode = obj != null ? obj.hashCode() : 0;
        Node node2 = node.removeEntry(hashCode, obj, obj2, 0, this);
        // A null result from the node means the tree became empty, so it is replaced by Node.EMPTY
        // and root is not left null.
        if (node2 == null) {
            node2 = Node.EMPTY;
        }
        this.root = node2;
        // Success is judged by a change in size, which the node code records on this map during
        // removal.
        return size != getSize();
    }

    public final Object removeKey(Object obj) {
        this.oldValue = null;
        Node node = this.root;
        int hashCode = obj != null ? obj.hashCode() : 0;
        Node remove = node.remove(hashCode, obj, 0, this);
        if (remove == null) {
            remove = Node.EMPTY;
        }
        this.root = remove;
        return this.oldValue;
    }

    @Override // kotlin.collections.AbstractMutableMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        if (!(obj instanceof NodeFactory)) {
            return null;
        }
        return (ValueHolder) removeKey((NodeFactory) obj);
    }
}
