/*
 * Holds one of two shapes, chosen by the constructor. In kind 0 it is a table, and setRow stores a
 * names array and two int arrays at one index of three parallel arrays. In kind 1 it is a labelled
 * chain of values, and toString prints the label followed by the chained values in braces. Each
 * member casts the fields to the shape its kind implies, so setRow works only on kind 0.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class IncludedLayouts {
    // Rows of names as Strings, or the label when kind is 1
    public final Serializable names;

    // Rows of ints, or the head of the value chain when kind is 1
    public final Object data;
    public final int kind;
    public Object mutableData;

    public IncludedLayouts(int size) {
        kind = 0;
        names = new String[size][];
        data = new int[size][];
        mutableData = new int[size][];
    }
    public IncludedLayouts(String label) {
        kind = 1;
        // data is a head node whose own value toString skips; mutableData starts at that same
        // node.
        data = new ReviewCallback(21, false);
        mutableData = data;
        names = label;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1: {
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) names);
                sb.append('{');
                String separator = "";
                ReviewCallback e = (ReviewCallback) ((ReviewCallback)data).next;
                while (e != null)
                {
                    Object value = e.value;
                    sb.append(separator);
                    // An array is wrapped in a one-element array so that deepToString formats
                    // nested arrays; trimming the outer brackets turns "[[1, 2]]" into "[1, 2]".
                    if ((value != null) && (value.getClass().isArray()))
                    {
                        String s = Arrays.deepToString(new Object[] { value });
                        sb.append(s, 1, s.length() - 1);
                    }
                    else
                    {
                        sb.append(value);
                    }
                    e = (ReviewCallback) e.next;
                    separator = ", ";
                }
                sb.append('}');
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }
    public void setRow(int p1, String[] names, int[] ints, int[] mutableInts) {
        ((String[][]) this.names)[p1] = names;
        ((int[][]) data)[p1] = ints;
        ((int[][]) mutableData)[p1] = mutableInts;
    }
}
