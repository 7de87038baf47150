package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import eu.galsano.ubktouch.action.model.MenuActionNative;

import java.util.ArrayList;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Held by an activity with the runnable that closes it or its dialog; getSource reads the host.
 * show opens the icon picker of the host (an ItemCallback): the app's action icons; the picked one
 * is submitted to the host, and a cancel runs the callback.
 */
public class BackCallbackHelper {
  public final Activity host;
  public final Runnable callback;

  public BackCallbackHelper(Activity host, Runnable callback) {
    this.host = host;
    this.callback = callback;
  }

  public void show() {
    MenuActionNative[] actions = MenuActionNative.values();
    ArrayList<String> names = new ArrayList<>();
    for (MenuActionNative action : actions) {
      names.add(host.getString(action.getLabel()));
    }
    new AlertDialog.Builder(host)
        .setAdapter(new ArrayAdapter<>(host, android.R.layout.simple_list_item_1, names), (dialog, which) -> {
          Drawable icon = ContextCompat.getDrawable(host, actions[which].getIcon());
          ArrayList<IconResult> picked = new ArrayList<>();
          picked.add(new IconResult(icon));
          ((ItemCallback) host).submit(picked);
        })
        .setOnCancelListener(dialog -> callback.run())
        .show();
  }
}
