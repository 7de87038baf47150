/*
 * Two-way mapping between Priority values and integers: DEFAULT 0, VERY_LOW 1, HIGHEST 2. It is
 * built once in a static block and copied from the HashMap into a SparseArray for reverse lookup.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

public abstract class PriorityMapping {
  public static final SparseArray<Priority> valueToPriority = new SparseArray<>();
  public static final HashMap<Priority, Integer> priorityToValue = new HashMap<>();

  static {
    priorityToValue.put(Priority.DEFAULT, 0);
    priorityToValue.put(Priority.VERY_LOW, 1);
    priorityToValue.put(Priority.HIGHEST, 2);

    // HashMap order is arbitrary, but SparseArray.append falls back to an ordered put when a key
    // is not larger than the last one, so the array stays sorted.
    for (Priority forThisPriority: priorityToValue.keySet()) {
      Integer priorityValue = priorityToValue.get(forThisPriority);
      valueToPriority.append(priorityValue, forThisPriority);
    }
  }

  /**
   * Maps an integer to the equivalent Priority.
   */
  public static Priority fromValue(int value) {
    Priority result = valueToPriority.get(value);
    if (result != null) {
      return result;
    }
    // An unknown int, for example 3, is reported through Logger4.fail and yields null.
    Logger4.fail(MiscUtils.concatIntPrefix(value, "Unknown Priority for value "));
    return null;
  }

  /**
   * Maps a Priority to an integer; the reverse of {@link #fromValue}.
   */
  public static int toValue(Priority priority) {
    Integer result = priorityToValue.get(priority);
    if (result != null) {
      return result;
    }

    RootServiceHelper.throwWithMessage(priority, "PriorityMapping is missing known Priority value ");
    return 0;
  }
}
