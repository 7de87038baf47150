/*
 * Handles clicks for the buttons of a BroadcastActionDialog, with the action code given at
 * construction selecting the behaviour. Code 0 offers a list of apps from AppUtil's cache, 1 adds
 * an empty extra row, and 2 asks the user to confirm deletion. Code 3 validates the form and saves
 * the broadcast as JSON in preferences, and any other code validates it and sends a test
 * broadcast. Saving and testing both clear old errors, collect the form into a MenuActionBroadcast
 * and go on only when validation returns kind 1.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final BroadcastActionDialog fragment;

    public ClickHandler(BroadcastActionDialog broadcastActionDialog, int action) {
        this.action = action;
        this.fragment = broadcastActionDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Context appContext = fragment.requireContext();
                // Entries map ComponentName keys to ActionSource values, and several components of
                // one package collapse into a single entry. The first entry seen for a package
                // fixes its label, which falls back to the package name when the label is null.
                // This app's own package is left out.
                Map apps = AppUtil.loadCacheSync(fragment.getContext(), false);
                HashMap uniqueApps = new HashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) apps.entrySet()) {
                    ActionSource display = (ActionSource) entry.getValue();
                    if (display != null && entry.getKey() != null) {
                        String pkg = ((ComponentName) entry.getKey()).getPackageName();
                        if (!pkg.equals(appContext.getPackageName())) {
                            uniqueApps.putIfAbsent(pkg, display.label != null ? display.label : pkg);
                        }
                    }
                }
                if (uniqueApps.isEmpty()) {
                    Toast.makeText(appContext, StringResources.broadcast_no_app, Toast.LENGTH_SHORT).show();
                } else {
                    // Each item shows the label and the package on two lines. The listener
                    // receives the same sorted list the items were built from, in the same order.
                    ArrayList sortedApps = new ArrayList(uniqueApps.entrySet());
                    sortedApps.sort(new SortComparator(2));
                    CharSequence[] entries = new CharSequence[sortedApps.size()];
                    for (int j = 0; j < sortedApps.size(); j++) {
                        entries[j] = ((String) ((Map.Entry) sortedApps.get(j)).getValue()) + "\n" + ((String) ((Map.Entry) sortedApps.get(j)).getKey());
                    }
                    DialogBuilder builder = new DialogBuilder(appContext);
                    builder.setTitle(StringResources.broadcast_pick_app_title);
                    AppPickListener listener = new AppPickListener(fragment, sortedApps);
                    AlertDialogParams ap = (AlertDialogParams) builder.payload;
                    ap.items = entries;
                    ap.itemClickListener = listener;
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.show();
                }
                break;
            case 1:
                fragment.addExtraRow(null);
                break;
            case 2:
                Context deleteCtx = fragment.requireContext();
                // The name in the prompt comes from the saved record for broadcastId when one
                // exists, and otherwise from the trimmed name field.
                MenuActionBroadcast existing = ActivityPermissions.findById(fragment.broadcastId);
                String name = existing != null ? existing.name : fragment.nameInput.getText().toString().trim();
                DialogBuilder deleteBuilder = new DialogBuilder(deleteCtx);
                deleteBuilder.setTitle(StringResources.broadcast_delete_confirm_title);
                String msg = fragment.getString(StringResources.broadcast_delete_confirm_message, name);
                AlertDialogParams deleteAp = (AlertDialogParams) deleteBuilder.payload;
                deleteAp.message = msg;
                // The deletion itself is left to DialogClickHandler with code 2 on the positive
                // button.
                deleteBuilder.setPositiveButton(StringResources.broadcast_delete, new DialogClickHandler(2, fragment));
                deleteBuilder.setNegativeButton(android.R.string.cancel, null);
                deleteBuilder.show();
                break;
            case 3:
                Context saveCtx = fragment.requireContext();
                fragment.clearErrors();
                ArrayList errors = new ArrayList();
                // collectBroadcast fills errors, which is later handed to showFieldError together
                // with the validation result.
                MenuActionBroadcast collected = fragment.collectBroadcast(errors);
                String id = collected.id;
                // The flag is true here and false on the test path. Only kind 1 lets the save
                // continue, and any other result is shown as a field error.
                ValidationError saveValid = collected.validate(saveCtx, true);
                if (saveValid.kind == 1) {
                    MenuActionBroadcast dup = null;
                    // Finds the first saved broadcast whose name equals the trimmed new name,
                    // ignoring case. A null name skips the check.
                    if (collected.name != null) {
                        String trimmedName = collected.name.trim();
                        ArrayList<MenuActionBroadcast> all = ActivityPermissions.loadAll();
                        for (MenuActionBroadcast cand : all) {
                            if (cand.name.equalsIgnoreCase(trimmedName)) {
                                dup = cand;
                                break;
                            }
                        }
                    }
                    // A match with a different id is a duplicate and is flagged on the name field.
                    // A match with the same id is the record being edited and is allowed.
                    if (dup != null && !dup.id.equals(id)) {
                        fragment.nameInput.setError(fragment.getString(StringResources.broadcast_error_name_duplicate));
                        fragment.nameInput.requestFocus();
                        break;
                    } else {
                        try {
                            ArrayList<MenuActionBroadcast> all2 = ActivityPermissions.loadAll();
                            // The first search stops at its first match, which may be the record
                            // itself. This pass therefore checks every other record, here against
                            // the untrimmed name, and refuses the save with a toast on any match.
                            for (MenuActionBroadcast cand : all2) {
                                if (!cand.id.equals(id) && cand.name.equalsIgnoreCase(collected.name)) {
                                    Toast.makeText(saveCtx, StringResources.broadcast_error_save, Toast.LENGTH_LONG).show();
                                    return;
                                }
                            }
                            // Each broadcast is stored under its own key, "broadcast_item:"
                            // followed by its id. The id is then passed as the fragment result
                            // before the dialog closes.
                            String key = "broadcast_item:" + id;
                            PreferencesUtil.writePreference(null, key, collected.toJson().toString(), false);
                            fragment.setFragmentResult(id, false);
                            fragment.dismiss();
                            return;
                        } catch (JSONException e) {
                            Toast.makeText(saveCtx, StringResources.broadcast_error_save, Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                } else {
                    fragment.showFieldError(saveValid, errors);
                }
                break;
            default:
                // The test path uses the same collection and validation. A null intent from
                // createIntent or a SecurityException from sendBroadcast each ends in a toast
                // instead of a send.
                Context testCtx = fragment.requireContext();
                fragment.clearErrors();
                ArrayList errorsTest = new ArrayList();
                MenuActionBroadcast testBroadcast = fragment.collectBroadcast(errorsTest);
                ValidationError testValid = testBroadcast.validate(testCtx, false);
                if (testValid.kind == 1) {
                    Intent intent = testBroadcast.createIntent(testCtx);
                    if (intent == null) {
                        Toast.makeText(testCtx, StringResources.broadcast_error_invalid_config, Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            testCtx.sendBroadcast(intent);
                            Toast.makeText(testCtx, StringResources.broadcast_test_sent, Toast.LENGTH_SHORT).show();
                        } catch (SecurityException e) {
                            Toast.makeText(testCtx, StringResources.broadcast_error_not_allowed, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    fragment.showFieldError(testValid, errorsTest);
                }
                break;
        }
    }
}
