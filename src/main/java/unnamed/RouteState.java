/*
 * Mutable state of one routing pass: a center node, four directional nodes, first, second and clip
 * nodes, bounds, pending and current paths, and a dirty flag.
 */
package unnamed;

public final class RouteState {
    public static final int DEFAULT_FLAGS = 0;

    public RouteNode center;
    public RouteNode leftNode;
    public RouteNode rightNode;
    public RouteNode topNode;
    public RouteNode bottomNode;
    public RouteNode second;
    public RouteNode first;
    public ModularResult bounds;
    public ArrayHolder pendingPath;
    public ArrayHolder currentPath;
    public boolean dirty;
    public RouteNode clipNode;
}
