/*
 * Dispatches a long press to one of two behaviours chosen by kind, casting the stored target and
 * payload to whatever that behaviour expects. Kind 0 opens a seek-bar dialog for the alt-tab delay
 * setting, but only when the payload is the previous-app action. Any other kind marks a tree node
 * selected and rebinds its action view. The press is never reported as consumed.
 */
package unnamed;

import android.view.View;

import com.syvetor.draggabletreeview.DraggableTreeView;
import com.syvetor.model.Action;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarCustomValueDialog;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;

public final class LongClickHandler implements View.OnLongClickListener {
    /**
     * Picks the branch in onLongClick: 0 is the settings dialog path, and every other value is the
     * tree path.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public LongClickHandler(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View v) {
        Object payload = this.payload;
        Object target = this.target;

        PieActionItem item;
        ListAdapter2 adapter;
        switch (this.kind) {
            case 0:
                item = (PieActionItem) payload;
                // Other items in kind 0 fall through with no effect.
                if (item == MenuActionNative.PREVIOUS_APP) {
                    adapter = (ListAdapter2) target;
                    ActivitySettingsChooseAction activity = adapter.activity;
                    int typeNone = ActivitySettingsChooseAction.TYPE_NONE;
                    AppSettings setting = AppSettings.DELAY_ALT_TAB;
                    int defaultValue = (int) setting.getDefaultValue();
                    String key = setting.getKey();
                    // The saved value, or the setting's default when none is stored, becomes the
                    // dialog's starting position.
                    int _default = PreferencesUtil.readIntPref((int) setting.getDefaultValue(), key);
                    // The slider runs from 100 to 1000, and the chosen value is handed to a
                    // MultiTypeHolder bound to the activity and adapter.
                    new IndicatorSeekBarCustomValueDialog(activity, 2132017172, 100, 1000, defaultValue, _default, 1)
                            .setPersistValueListener(new MultiTypeHolder(activity, 3, adapter, false))
                            .show();
                    break;
                }
                break;
            default:
                DraggableTreeView treeView = (DraggableTreeView) target;
                int r = DraggableTreeView.r;
                DraggableTreeView.c(treeView.cjea.rqym);
                TreeNode holder = (TreeNode) payload;
                // Set before bindActionView receives the node, so the flag is already in place
                // when its view is rebound.
                holder.selected = true;
                GraphicUtil.bindActionView(holder.view.getContext(), holder.view, holder, (Action) holder.data, treeView.cjea.rqym);
        }

        // Returning false leaves the press unconsumed, so Android may still deliver a normal click
        // afterwards.
        return false;
    }
}
