/*
 * Static helpers that walk the dependency nodes of widget runs to find the lowest or highest
 * position reachable from a start position. They recurse through dependents in other runs, and
 * across a run from one end to the other.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.analyzer.a;
import androidx.constraintlayout.core.widgets.analyzer.nvkl;
import androidx.constraintlayout.core.widgets.analyzer.xwzp;

import java.util.ArrayList;

public final class WidgetRunSolver {

    public a analyzer;
    public ArrayList widgets;

    /**
     * Parcourt récursivement les dépendances du nœud et retourne la position minimale atteinte,
     * en partant de la position donnée.
     */
    public static long computeMinPosition(xwzp widgetRun, long position) {
        a run = widgetRun.tfhs;
        ArrayList<WidgetRunBase> messages = widgetRun.d;
        // A node whose run is an nvkl stops the walk and returns its own position.
        if (run instanceof nvkl) {
            return position;
        }
        int size = messages.size();
        long bound = position;
        for (int i = 0; i < size; i++) {
            WidgetRunBase widgetRunBase = messages.get(i);
            if ((widgetRunBase instanceof xwzp)) {
                xwzp currentRun = (xwzp) widgetRunBase;
                // Dependents in the same run are skipped; the others recurse with the position
                // shifted by their cjea offset.
                if (currentRun.tfhs != run) {
                    bound = Math.min(bound, computeMinPosition(currentRun, currentRun.cjea + position));
                }
            }
        }
        xwzp endNode = run.b;
        if (widgetRun == endNode) {
            // At the run's end node b, the walk crosses back by run.c() to start node a_2.
            // Position 100, c() 40 and a_2.cjea 10 give nodePosition 60, a recursion from 60, and
            // a candidate of 50.
            long nodePosition = position - run.c();
            return Math.min(Math.min(bound, computeMinPosition(run.a_2, nodePosition)), nodePosition - run.a_2.cjea);
        }
        return bound;
    }

    /**
     * Parcourt récursivement les dépendances du nœud et retourne la position maximale atteinte,
     * en partant de la position donnée.
     */
    public static long computeMaxPosition(xwzp widgetRun, long position) {
        a run = widgetRun.tfhs;
        ArrayList<WidgetRunBase> messages = widgetRun.d;
        if (run instanceof nvkl) {
            return position;
        }
        int size = messages.size();
        long bound = position;
        for (int i = 0; i < size; i++) {
            WidgetRunBase widgetRunBase = messages.get(i);
            if ((widgetRunBase instanceof xwzp)) {
                xwzp currentRun = (xwzp) widgetRunBase;
                if (currentRun.tfhs != run) {
                    bound = Math.max(bound, computeMaxPosition(currentRun, currentRun.cjea + position));
                }
            }
        }
        xwzp startNode = run.a_2;
        if (widgetRun == startNode) {
            // Mirrors the minimum case from start node a_2: position 100, c() 40 and b.cjea 10
            // give nodePosition 140 and a candidate of 130.
            long nodePosition = position + run.c();
            return Math.max(Math.max(bound, computeMaxPosition(run.b, nodePosition)), nodePosition - run.b.cjea);
        }
        return bound;
    }
}
