/*
 * Click handler for one named entry in an action list, where the action code chooses the behavior.
 * Code 0 opens a bottom-sheet panel asking for confirmation, and its button runs a
 * MultiTypeDelegate bound to this listener. Every other code looks for a file of that name in the
 * actions directory, then either shares it through the holder's listener or shows a long toast.
 * Both paths read the activity from the holder at click time.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.text.MessageFormat;

import np.NPFog;

public final class ActionItemClickListener implements View.OnClickListener {
    public final int action;
    public final ActionAdapter holder;
    public final String name;

    public ActionItemClickListener(ActionAdapter holder, String name, int action) {
        this.action = action;
        this.holder = holder;
        this.name = name;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                MultiTypeDelegate confirmAction = new MultiTypeDelegate(6, this);
                androidx.fragment.app.FragmentActivity activity = holder.activity;
                int rm_result = NPFog.d(2131187668);
                String rm_title = activity.getString(rm_result);
                String rm_message;
                // An empty or null name gets a generic message; otherwise the name is passed to
                // MessageFormat as the only argument of the escaped pattern.
                if (TextUtils.isEmpty(name)) {
                    rm_message = activity.getString(NPFog.d(2131187052));
                } else {
                    String format = AppUtil.getEscapedString(activity, 2131951746);
                    rm_message = MessageFormat.format(format, name);
                }
                BottomSheetPanel panel = new BottomSheetPanel(1);
                panel.title = rm_title;
                panel.setMessage(rm_message);
                // The confirm button reuses the title's string resource, so both show the same
                // text.
                panel.buttonText = activity.getString(rm_result);
                panel.buttonAction = confirmAction;
                panel.dismissText = activity.getString(NPFog.d(2131187005));
                // Catching here keeps a click that arrives too late from crashing the app; no
                // panel appears in that case.
                try {
                    panel.show(activity);
                } catch (IllegalStateException e) {
                    // activity can no longer show the panel
                }
                return;
            }
            default: {
                androidx.fragment.app.FragmentActivity activity = holder.activity;
                File actionDir = BitmapWriter.getDirectory(activity, "actions");
                String pathName = actionDir.getPath();
                // The path joins the actions directory and the entry name with the platform
                // separator, so name foo maps to actions/foo inside that directory.
                File actionFile = new File(pathName + File.separator + name);
                // Only an existing file is shared from the dialog. A missing one just
                // produces a toast naming it.
                if (actionFile.exists()) {
                    MultiTypeDelegate listener = holder.listener;
                    new MenuDismisser(listener.target)
                            .shareFile(actionFile, new MultiTypeDelegate(24, listener));
                } else {
                    String format = AppUtil.getEscapedString(activity, 2131953251);
                    String rm_format = MessageFormat.format(format, name);
                    try {
                        UbkUtil.showToast(Toast.LENGTH_LONG, activity, rm_format);
                    } catch (IllegalStateException ex) {
                        // activity can no longer show the message
                    }
                }
                return;
            }
        }
    }
}
