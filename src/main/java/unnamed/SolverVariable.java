/*
 * A variable in a linear constraint solver that tracks the rows referencing it. Rows register
 * through addDependency and leave through removeDependency. When the variable is fixed to a value
 * by resolve, or a defining row changes through notifyDependents, every registered row is updated
 * and the list is emptied. reset clears every field except pendingValues.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {

    public boolean inCache;
    public final float[] pendingValues = new float[9];
    public final float[] computedValues = new float[9];
    /**
     * Only the first dependentCount slots are in use, and the array grows by doubling when full.
     */
    public ArrayRow[] dependents = new ArrayRow[16];
    public int dependentCount = 0;

    @Override
    public String toString() {
        return "" + id;
    }

    @Override
    public int compareTo(Object o) {
        final SolverVariable solverVariable = (SolverVariable) o;
        return id - solverVariable.id;
    }

    public void reset() {
        type = 5;
        constantValue = 0;
        id = -1;
        definitionId = -1;
        weight = 0;
        inArray = false;
        // Only the used slots are nulled, so the array no longer holds references to rows.
        for (int i = 0; i < dependentCount; i++) {
            dependents[i] = null;
        }
        dependentCount = 0;
        usageCount = 0;
        inCache = false;
        Arrays.fill(computedValues, 0f);
    }

    public SolverVariable(int type) {
        this.type = type;
    }

    public int id = -1;
    public int definitionId = -1;
    public int constantValue = 0;
    public float weight;
    public int usageCount = 0;
    public boolean inArray = false;

    public int type;

    public void addDependency(ArrayRow row) {
        // Duplicates are ignored, so a row is held at most once. With 16 rows already held, the
        // 17th doubles the array to 32.
        for (int i = 0; i < dependentCount; i++) {
            if (dependents[i] == row) {
                return;
            }
        }
        if (dependentCount >= dependents.length) {
            dependents = Arrays.copyOf(dependents, dependents.length * 2);
        }
        dependents[dependentCount] = row;
        dependentCount++;
    }

    public void removeDependency(ArrayRow row) {
        int count = dependentCount;
        for (int i = 0; i < count; i++) {
            if (dependents[i] == row) {
                // Later entries shift left by one to keep their order: removing b from [a, b, c]
                // leaves [a, c]. A row that is not present is ignored.
                for (int j = 0; j < count - 1 - i; j++) {
                    dependents[i + j] = dependents[i + j + 1];
                }
                dependentCount--;
                return;
            }
        }
    }

    public void resolve(Solver solver, float value) {
        this.weight = value;
        this.inArray = true;
        final int count = dependentCount;
        // weight takes the fixed value, inArray is set and definitionId is cleared before any row
        // is told.
        this.definitionId = -1;
        for (int i = 0; i < count; i++) {
            dependents[i].updateFromVariable(solver, this, false);
        }
        // The loop runs over the count taken at entry, and the list is emptied afterwards either
        // way.
        dependentCount = 0;
    }

    public void notifyDependents(Solver solver, ArrayRow row) {
        final int count = dependentCount;
        for (int i = 0; i < count; i++) {
            dependents[i].updateFromRow(solver, row, false);
        }
        // As in resolve, every row present at entry is updated and then the list is emptied.
        dependentCount = 0;
    }

}
