/*
 * Routes clicks from the edge-trigger settings screens, with the integer kind given by the hosting
 * fragment choosing what a click means. A preference click with kind 0 opens the log page, and any
 * other kind opens the FAQ link in an external viewer. A list click with kind 2 marks that edge
 * position initialized and opens the edge page; other kinds hand off to one of two navigation
 * tasks. Adding a trigger offers the free positions in a dialog, and removing one asks for
 * confirmation first.
 */
package unnamed;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import androidx.preference.Preference;

import eu.galsano.preference.AddEdgesListener;
import eu.galsano.preference.AdvancedSettingsActionsListener;
import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.ArrayList;

public final class ActionsPreferenceListener implements Preference.OnPreferenceClickListener, AddEdgesListener,
        AdvancedSettingsActionsListener {

    /**
     * Only 0 and 2 are tested, in different methods; any other value takes the default branch of
     * each switch.
     */
    public final int kind;
    public final EdgesSettingsFragment host;

    public ActionsPreferenceListener(EdgesSettingsFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0:
                ((ActivitySettingsMain) host.requireActivity()).navigateTo(SettingsPage.SETTINGS_LOG, false);
                // Returning false leaves the click unconsumed, so the preference's own default
                // handling still runs.
                return false;
            default:
                // Reached for every kind except 0; the URL comes from a string resource.
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(host.getString(StringResources.label_faq_url)));

                // startActivity throws when no installed app handles ACTION_VIEW for the URL;
                // catching it shows a toast instead of crashing.
                try{
                    host.startActivity(intent);
                }catch (Exception x){
                    Toast.makeText(host.getContext(), StringResources.no_activity_can_handle_this_action, Toast.LENGTH_SHORT).show();
                }

                return false;
        }
    }

    @Override
    public void onClick(final int position) {
        switch (kind) {
            case 2:
                // Enum constants are singletons, so writing triggerId changes the shared
                // SETTINGS_EDGE value seen by any later use of it.
                SettingsPage screen = SettingsPage.SETTINGS_EDGE;
                screen.triggerId = position;

                ActivitySettingsMain main = (ActivitySettingsMain) host.requireActivity();
                AppSettings settings = AppSettings.EDGE_INITIALIZED;
                // The flag is written only when it is currently false, so repeated visits to the
                // same position do not rewrite it.
                if (!PreferencesUtil.getIndexedBoolean(settings, position))
                    PreferencesUtil.putIndexedSettingValue(main, settings, position, Boolean.TRUE);

                ((ActivitySettingsMain) host.requireActivity()).navigateTo(screen, false);
                break;
            default:
                // Which of the two tasks runs is decided under the "actions_list" key; they differ
                // only in the final argument, 0 or 1.
                ExperimentBuckets.runByKey("actions_list",
                        new SettingsNavigationTask(this, position, 0),
                        new SettingsNavigationTask(this, position, 1));
        }
    }

    @Override
    public void onClickAdvancedSettings() {
        ((ActivitySettingsMain) host.requireActivity()).navigateTo(SettingsPage.SETTINGS_CUSTOM_ACTION_ADVANCED, false);
    }

    @Override
    public void onClickAdd() {
        ArrayList<Integer> positions = PreferencesUtil.getEdgePositions(true);
        ArrayList<Integer> free_positions = AppUtil.getFreePositions(positions);

        if (free_positions.size() > 0) {
            String[] labels = new String[free_positions.size()];
            int i = 0;
            // i advances for every position, so labels[i] always matches free_positions element i,
            // the order the dialog items appear in. For example, free positions [3, 80] give the
            // labels upper left and bottom right.
            for (Integer position : free_positions) {
                switch (position) {
                    case 3:
                        labels[i] = host.getString(StringResources.upper_left);
                        break;

                    case 5:
                        labels[i] = host.getString(StringResources.upper_right);
                        break;

                    case 80:
                        labels[i] = host.getString(StringResources.bottom_right);
                        break;
                }
                i++;
            }

            final ArrayList<Integer> finalFree_positions = free_positions;
            // addTriggerToEdge measures the edges with the triggers themselves
            final ArrayList finalPositions = PreferencesUtil.getMenuPrefs(true);

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(host.requireContext(), ThemeIds.AppTheme), 0);
            builder.setTitle(StringResources.add_trigger);
            // The listener receives both lists so it can turn the tapped item index back into a
            // position.
            GravityDialogClickListener listener = new GravityDialogClickListener(this, finalFree_positions, finalPositions);
            builder.setItems(labels, listener);
            builder.create().show();
        } else
            ToastUtils.show(host.context, StringResources.cannot_continue_no_room_left_to_insert_new_trigger, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRemove(final int position) {
        // Cancel has a null listener and only dismisses the dialog; only the positive button
        // removes the trigger at position.
        new MaterialAlertDialogBuilder(new ContextThemeWrapper(host.requireContext(), ThemeIds.AppTheme), 0)
                .setMessage(StringResources.are_you_sure_you_want_to_remove_this_trigger)
                .setPositiveButton(android.R.string.yes, new RemoveTaskClickListener(this, position))
                .setNegativeButton(android.R.string.cancel, null)
                .create().show();
    }
}
