/*
 * Abstract base for number-picker listeners, with lifecycle and state hooks that subclasses fill
 * in. It also holds two static helpers: one makes the Done key clear focus in the picker's text
 * field, and the other computes a grown array capacity.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import it.sephiroth.android.library.numberpicker.NumberPicker;


public abstract class NumberPickerBase implements NumberPickerListener {

  public abstract boolean isActive();

  public abstract void onItemSelected(int index);

  public abstract void onScrollStateChanged(int state);

  public abstract void onEnabledChanged(boolean enabled);

  public void onFocusChanged(boolean focused) {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onDestroy() {
  }

  public abstract void onStart();

  /**
   * Only direct children are scanned, and the scan stops at the first EditText. If there is none,
   * no listener is attached.
   */
  public static void attachEditorActionListener(NumberPicker picker) {
    for (int i = 0; i < picker.getChildCount(); ++i) {
      View child;
      if ((child = picker.getChildAt(i)) instanceof EditText) {
        TextView input;
        // Done takes the focus off the field, so the picker reads the typed value.
        (input = (EditText) child).setOnEditorActionListener(
                (view, actionId, event) -> {
                  if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE) view.clearFocus();
                  // Returning false lets the default editor-action handling still run after focus
                  // is cleared.
                  return false;
                });
        return;
      }
    }

  }

  public static int newCapacity(int capacity, int minCapacity) {
    if (minCapacity >= 0) {
      if (minCapacity <= capacity) {
        return capacity;
      } else {
        // Grows by half plus one, so 10 becomes 16. If that is still short of the minimum, the
        // minimum is rounded up to a power of two: minCapacity 40 gives highestOneBit(39) = 32,
        // doubled to 64.
        capacity += (capacity >> 1) + 1;
        if (capacity < minCapacity) {
          capacity = Integer.highestOneBit(minCapacity - 1);
          capacity <<= 1;
        }

        // A negative value here means the int arithmetic overflowed, so the result is clamped to
        // Integer.MAX_VALUE.
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
      }
    } else {
      // A negative minimum is treated as a request beyond the int range. The 0 after this call is
      // reached only if that call returns.
      ServiceCall.throwIllegal("cannot store more than Integer.MAX_VALUE elements");
      return 0;
    }
  }
}
