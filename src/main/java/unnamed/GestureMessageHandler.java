/*
 * One Handler subclass plays three roles, picked by the constructor and recorded in mode. It can
 * dispatch dialog button clicks and dismissals, bind a preference screen to its list when message
 * 1 arrives, or forward messages to a gesture recognizer. The untyped target field holds whatever
 * the role needs and is cast back in handleMessage, so its type must match mode. The no-argument
 * constructor leaves target unset and uses the calling thread's looper. In mode 0, target must
 * hold a WeakReference to the dialog before any button message is handled.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.preference.PreferenceGroup;

import java.lang.ref.WeakReference;

public final class GestureMessageHandler extends Handler {

  /**
   * A boolean probe array, filled lazily and shared by all instances. Each index is set to true
   * when its code path runs.
   */
  public static transient boolean[] $jacocoInit;
  // 0: dialog buttons, 1: preference list, 2: gesture recognizer
  public final int mode;
  public Object target;

  public GestureMessageHandler() {
    this.mode = 0;
  }

  public GestureMessageHandler(PreferenceHost preferenceFragmentCompat, Looper looper) {
    super(looper);
    this.mode = 1;
    this.target = preferenceFragmentCompat;
  }

  public GestureMessageHandler(GestureRecognizer recognizer, Looper looper) {
    super(looper);
    this.mode = 2;
    boolean[] $jacocoInit = $jacocoInit();
    $jacocoInit[2] = true;
    this.target = recognizer;
    $jacocoInit[3] = true;
  }

  /**
   * On first use, fetches the array from JConstants.getProbes with a fixed id, a name and a size
   * of 4, then caches it in the static field for later calls.
   */
  private static boolean[] $jacocoInit() {
    boolean[] zArr = $jacocoInit;
    if (zArr != null) {
      return zArr;
    }
    boolean[] probes = JConstants.getProbes(1876208886302436813L, "it/sephiroth/android/library/uigestures/UIGestureRecognizer$GestureHandler", 4);
    $jacocoInit = probes;
    return probes;
  }

  @Override
  public final void handleMessage(Message message) {
    switch (this.mode) {
      case 0:
        int itemId = message.what;
        // The three negative codes are the DialogInterface button constants. message.obj carries
        // the listener. The weak reference may already be cleared, in which case onClick receives
        // null as the dialog.
        if (itemId == -1 || itemId == -2 || itemId == -3) {
          WeakReference referenceVar = (WeakReference) this.target;
          ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) referenceVar.get(), itemId);
        } else if (itemId == 1) {
          ((DialogInterface) message.obj).dismiss();
        }
        return;

      case 1:
        if (message.what == 1) {
          PreferenceHost t = (PreferenceHost) this.target;
          PreferenceGroup g = t.preferenceManager.preferenceScreen;
          // If no preference screen is set yet, nothing is bound and the message is dropped.
          if (g != null) {
            t.listView.setAdapter(new PositionCallback(g));
            g.onAttached();
          }
        }
        return;

      default:
        boolean[] probes = $jacocoInit();
        // getClass serves as a null check: a null message throws before it reaches the recognizer.
        message.getClass();
        probes[0] = true;
        ((GestureRecognizer) this.target).handleMessage(message);
        probes[1] = true;
        return;
    }
  }
}
