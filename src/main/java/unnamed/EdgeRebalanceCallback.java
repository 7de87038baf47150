package unnamed;

import android.content.SharedPreferences;

import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.ArrayList;

/**
 * Accepting the offer to make room on a side: the side's triggers are shifted and shrunk, and the
 * change saved, until 10 percent of the side is free; then the new trigger is added there.
 */
public final class EdgeRebalanceCallback implements ActionCallback {
    public EdgesSettingsFragment fragment;
    public int edgeGravity;
    public ArrayList<MenuPref> edgeList;

    @Override
    public boolean onClick() {
        SharedPreferences.Editor editor = PreferencesUtil.getEditor(fragment.context);
        while (AppUtil.getRemainingEdgeSpace(edgeGravity, edgeList) < 10) {
            AppUtil.shiftEdgePositions(editor, edgeList, edgeGravity);
        }
        editor.apply();
        PreferencesUtil.addTrigger(fragment.context, PreferencesUtil.findFreeTriggerIndex(), edgeGravity);
        fragment.edgesPreference.refresh();
        ((ActivitySettingsMain) fragment.requireActivity()).refreshTriggerMenu();
        return true;
    }
}
