/*
 * Walks a graph of anchor nodes to find the largest and smallest offsets reachable from a node,
 * adding each dependency's margin along the way. Both methods recurse only into AnchorNode
 * dependencies that belong to a different run, and they stop at helper runs. Going from one end of
 * a run to the other adds or subtracts the run's wrap dimension. The static methods never touch
 * the two fields.
 */
package unnamed;

import java.util.ArrayList;

public final class CriticalPathCalculator {
    public ArrayList pathNodes;
    public LayoutRun graph;

    public static long longestPath(AnchorNode node, long j) {
        LayoutRun run = node.run;
        ArrayList dependencies = node.dependencies;
        if (run instanceof HelperRun) {
            return j;
        }
        int size = dependencies.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            NodeDependency dependency = (NodeDependency) dependencies.get(i);
            if ((dependency instanceof AnchorNode) && ((AnchorNode) dependency).run != run) {
                // Each recursive call is given margin + j, the caller's own offset, not the
                // running maximum j2.
                j2 = Math.max(j2, longestPath((AnchorNode) dependency, ((AnchorNode) dependency).margin + j));
            }
        }
        AnchorNode start = run.start;
        AnchorNode end = run.end;
        // Only the start anchor crosses its run, and c is the offset of the end edge. Example:
        // j=10, wrap 50 and end margin 5 give c=60 and a candidate of 55, set beside the recursive
        // results.
        if (node == start) {
            long c = run.getWrapDimension() + j;
            return Math.max(Math.max(j2, longestPath(end, c)), c - end.margin);
        }
        return j2;
    }

    public static long shortestPath(AnchorNode node, long j) {
        LayoutRun run = node.run;
        ArrayList dependencies = node.dependencies;
        if (run instanceof HelperRun) {
            return j;
        }
        int size = dependencies.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            NodeDependency dependency = (NodeDependency) dependencies.get(i);
            if ((dependency instanceof AnchorNode) && ((AnchorNode) dependency).run != run) {
                j2 = Math.min(j2, shortestPath((AnchorNode) dependency, ((AnchorNode) dependency).margin + j));
            }
        }
        AnchorNode end = run.end;
        AnchorNode start = run.start;
        // The mirror case starts from the end anchor. Example: j=100, wrap 40 and start margin 5
        // give c=60 and a candidate of 55.
        if (node == end) {
            long c = j - run.getWrapDimension();
            return Math.min(Math.min(j2, shortestPath(start, c)), c - start.margin);
        }
        return j2;
    }
}
