package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import eu.galsano.ubktouch.model.Shortcut;
import eu.galsano.ubktouch.service.LauncherShortcuts;

/**
 * Builds the list of shortcuts that the launcher may create and puts it, on the main thread, in
 * place of the loading view; a tap on an entry goes to ShortcutClickListener (kind 1).
 */
public final class ShortcutLoadTask implements Runnable {
    public final LauncherShortcuts activity;
    public final ArrayList<Shortcut> shortcuts;
    public final Context context;
    public final ActivityShortcutBinding binding;
    public final LinearLayout loadingLayout;

    public ShortcutLoadTask(LauncherShortcuts activity, ArrayList<Shortcut> shortcuts, Context context, ActivityShortcutBinding binding, LinearLayout loadingLayout) {
        this.activity = activity;
        this.shortcuts = shortcuts;
        this.context = context;
        this.binding = binding;
        this.loadingLayout = loadingLayout;
    }

    @Override
    public void run() {
        ArrayList<String> labels = new ArrayList<>();
        for (Shortcut shortcut : shortcuts) {
            labels.add(shortcut.libelle);
        }
        activity.handler.post(() -> {
            if (activity.isFinishing()) return;
            ListView list = new ListView(context);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, labels));
            list.setOnItemClickListener(new ShortcutClickListener(activity, shortcuts, 1));
            binding.container.removeView(loadingLayout);
            binding.container.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        });
    }
}
