/*
 * Keeps a goal row as a list of variables in contacts[0..size), each carrying a nine-entry
 * strengths vector, plus the inherited constant. addRow substitutes a row into the goal: it folds
 * the key variable's strengths, scaled by each coefficient, into that row's variables, adding new
 * ones and dropping any whose vector cancels to zero. addContact and removeContact maintain the
 * list and each variable's inGoal flag, which addRow reads to choose between accumulating and
 * overwriting. getPivot then picks the variable whose vector is most negative, read from index 8
 * down.
 */
package unnamed;

import java.util.Arrays;

/**
 * A goal row that keeps its variables in an array and chooses a pivot by comparing their strength vectors.
 */
public final class ContactSolver extends LinearRow {

    /**
     * Both arrays start with 128 slots and are enlarged by addContact when full.
     */
    public RowVariable[] contacts = new RowVariable[128];
    public RowVariable[] sortedCopy = new RowVariable[128];
    public int size;
    /**
     * Used as a shared cursor: its owner is set to this solver in the constructor. addRow and
     * getPivot store the current variable in value, and toString prints it for each entry.
     */
    public ReviewCallback goalSolver = new ReviewCallback(0, false);

    @Override
    public final void addRow(EquationSystem system, LinearRow linearRow, boolean withNegatives) {
        // A row without a key variable contributes nothing, and the goal is left as is.
        RowVariable var = linearRow.keyVariable;
        if (var == null)
            return;
        float[] array = var.strengths;
        RowVariables v = linearRow.variables;
        final int posx = v.getCount();
        for (int i = 0; i < posx; i++) {
            RowVariable var2 = v.getVariable(i);
            float value2 = v.getValue(i);
            float value_target;
            goalSolver.value = var2;
            if (var2.inGoal) {
                boolean notSet = true;
                for (int j = 0; j < 9; j++) {
                    value_target = array[j];
                    // Example: key strengths[8] = 2 and coefficient value2 = 0.5 add 1.0 to this
                    // variable's strengths[8]. Results within 0.0001 of zero are snapped to 0.
                    float value = ((RowVariable) goalSolver.value).strengths[j] += value_target * value2;
                    if (Math.abs(value) < 0.0001f) {
                        ((RowVariable) goalSolver.value).strengths[j] = 0f;
                    } else {
                        notSet = false;
                    }
                }
                // All nine entries cancelled, so the variable no longer weighs on the goal and
                // leaves the list.
                if (notSet) {
                    ((ContactSolver) goalSolver.owner).removeContact((RowVariable) goalSolver.value);
                }
            } else {
                // A variable not yet in the goal gets its vector overwritten with the scaled key
                // strengths and is appended, even if every entry is zero.
                for (int j = 0; j < 9; j++) {
                    value_target = array[j];
                    float value = 0f;
                    if (value_target != 0) {
                        value = value_target * value2;
                        if (Math.abs(value) < 0.0001f) {
                            value = 0f;
                        }
                        ((RowVariable) goalSolver.value).strengths[j] = value;
                    } else {
                        ((RowVariable) goalSolver.value).strengths[j] = value;
                    }
                }
                addContact(var2);
            }
            // Runs once per variable of the row, so the constant grows by linearRow.constant times
            // each coefficient.
            constant += linearRow.constant * value2;
        }
        // The substituted key variable leaves the goal last, after its strengths have been read
        // for every variable.
        removeContact(var);
    }

    public ContactSolver(AlertDialogBuilder goalSystem) {
        super(goalSystem);
        goalSolver.owner = this;
    }

    @Override
    public final boolean isEmpty() {
        return size == 0;
    }

    public final void addContact(RowVariable v) {
        if (size + 1 > contacts.length) {
            contacts = Arrays.copyOf(contacts, contacts.length * 2);
            sortedCopy = Arrays.copyOf(contacts, contacts.length * 2);
        }
        contacts[size] = v;
        size++;
        if (size > 1) {
            if (contacts[size - 1].id > v.id) {
                for (int i = 0; i < size; i++) {
                    sortedCopy[i] = contacts[i];
                }
                Arrays.sort(sortedCopy, 0, size, new ViewOrderComparator2(4));
                for (int i = 0; i < size; i++) {
                    contacts[i] = sortedCopy[i];
                }
            }
        }
        // Marks membership so a later addRow accumulates into this variable instead of overwriting
        // it.
        v.inGoal = true;
        v.addToRow(this);
    }

    /**
     * Finds v by identity and ignores a variable that is absent. Later entries shift left, so the
     * remaining order is kept.
     */
    public final void removeContact(RowVariable v) {
        int exd_index = -1;
        for (int i = 0; i < size; i++) {
            if (contacts[i] == v) {
                exd_index = i;
                break;
            }
        }
        if (exd_index == -1) {
            return;
        }
        for (int i = exd_index; i < size - 1; i++) {
            contacts[i] = contacts[i + 1];
        }
        size--;
        v.inGoal = false;
    }

    @Override
    public final RowVariable getPivot(boolean[] bl) {
        int public_pivot = -1;
        outer:
        for (int i = 0; i < size; i++) {
            RowVariable v = contacts[i];
            if (!bl[v.id]) {
                goalSolver.value = v;
                if (public_pivot == -1) {
                    for (int k = 9 - 1; ; k--) {
                        if (k < 0) {
                            continue outer;
                        }
                        float amount = ((RowVariable) goalSolver.value).strengths[k];
                        if (amount > 0) {
                            continue outer;
                        } else if (amount < 0) {
                            break;
                        }
                    }
                } else {
                    RowVariable public_conflict_v = contacts[public_pivot];
                    for (int k = 9 - 1; ; k--) {
                        if (k < 0) {
                            continue outer;
                        }
                        float amt1 = public_conflict_v.strengths[k];
                        float amt2 = ((RowVariable) goalSolver.value).strengths[k];
                        if (amt2 == amt1) {
                            continue;
                        }
                        if (amt2 < amt1) {
                            break;
                        }
                        continue outer;
                    }
                }
                public_pivot = i;
            }
        }
        if (public_pivot == -1) {
            return null;
        }
        return contacts[public_pivot];
    }

    @Override
    public final String toString() {
        String setKey = " goal -> (" + constant + ") : ";
        for (int i = 0; i < size; i++) {
            goalSolver.value = contacts[i];
            setKey += goalSolver + " ";
        }
        return setKey;
    }

}
