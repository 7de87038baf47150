package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * The backup list's adapter as its row handlers (ActionItemClickListener, MultiTypeDelegate) read
 * it: the activity, the file names, the dialog fragment that shows them and the delegate told
 * when a file was shared.
 */
public final class ActionAdapter {
    public final FragmentActivity activity;
    public final ArrayList fileNames;
    public final Fragment fragment;
    public final MultiTypeDelegate listener;

    public ActionAdapter(FragmentActivity activity, ArrayList fileNames, Fragment fragment, MultiTypeDelegate listener) {
        this.activity = activity;
        this.fileNames = fileNames;
        this.fragment = fragment;
        this.listener = listener;
    }
}
