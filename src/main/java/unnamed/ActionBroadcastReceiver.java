/*
 * Routes broadcasts to one of several screens, choosing the branch from the kind fixed at
 * construction and casting target to the matching screen or fragment type. Kind 0 reloads the
 * custom-action list when an edit broadcast arrives. Kind 1 builds an Action from the intent
 * extras and appends it to the tutorial activity's slides list. The other tutorial kinds read that
 * same list through their host activity and react to entries that match their own criteria.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;

import com.syvetor.model.Action;

import eu.galsano.ubktouch.ui.intro.ActivityTuto;
import eu.galsano.ubktouch.ui.settings.custom_actions.ActivitySettingsManageCustomActions;

import java.util.ArrayList;

public final class ActionBroadcastReceiver extends BroadcastReceiver {
    /**
     * Not validated: 0, 1, 3 and 4 have their own branches, and every other value, including 2,
     * takes the default branch.
     */
    public final int kind;
    /**
     * Cast only inside onReceive, so a target that does not fit its kind fails with
     * ClassCastException when a broadcast arrives, not when the receiver is built.
     */
    public final Object target;

    public ActionBroadcastReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                // The cast runs before the action check, so a target of the wrong type fails on
                // any broadcast, not just the edit one.
                ActivitySettingsManageCustomActions activitySettingsManageCustomActions =
                        (ActivitySettingsManageCustomActions) target;
                if ("CUSTOM_ACTION_COORD_EDITED".equals(intent.getAction())) {
                    // The coordinates are read but not applied.
                    intent.getIntExtra(
                            "eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
                    intent.getIntExtra(
                            "eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);
                    intent.getIntExtra(
                            "eu.galsano.ubktouch.INTENT_EXTRA_END_X", -1);
                    intent.getIntExtra(
                            "eu.galsano.ubktouch.INTENT_EXTRA_END_Y", -1);
                    // getClass throws NullPointerException before the tree view exists, so the list
                    // refresh runs only once the screen is built.
                    activitySettingsManageCustomActions.treeView.getClass();
                    // Rereads the actions so the list shows the edited entry.
                    activitySettingsManageCustomActions.loadActions();
                    return;
                }
                return;
            case 1:
                String action = intent.getAction();
                // Logs every action delivered, including ones that are then ignored.
                Logger.tag("UBK_ActivityTuto").log("broadcastReceiver Fragment5 %s", new Object[]{action});
                if ("eu.galsano.ubktouch.setting.ACTION_CUSTOM_TEST_ACTIONS_RECORDED".equals(action)) {
                    String stringExtra2 = intent.getStringExtra("packageName");
                    String stringExtra3 = intent.getStringExtra("screenTitle");
                    String stringExtra4 = intent.getStringExtra("idResourceName");
                    String stringExtra5 = intent.getStringExtra("className");
                    String stringExtra6 = intent.getStringExtra("text");
                    int intExtra2 = intent.getIntExtra("numAction", 0);
                    // A null className picks the rect-based constructor, which reads the "rect"
                    // parcelable and passes fixed values 50L, 0 and 0L. Otherwise the text-based
                    // constructor is used and the rect is ignored. For example, extras with
                    // className set and rect set give the six-argument form.
                    Action action2 = stringExtra5 == null ? new Action(intExtra2, stringExtra2, stringExtra3, stringExtra4, (Rect) intent.getParcelableExtra("rect"), null, 50L, 0, 0L) : new Action(intExtra2, stringExtra2, stringExtra3, stringExtra4, stringExtra5, stringExtra6);
                    ActivityTuto activityTuto3 = (ActivityTuto) target;
                    // Appended on every matching broadcast with no duplicate check, so the same
                    // recording sent twice adds two entries that kinds 3, 4 and default all read.
                    activityTuto3.slides.add(action2);
                    return;
                }
                return;
            case 3:
                RecordActionButtonFragment tutorialFragment4 = (RecordActionButtonFragment) target;
                String receivedAction = intent.getAction();
                Logger.tag("UBK_FragmentTuto4").log("broadcastReceiver Fragment4  %s", new Object[]{receivedAction});
                if ("eu.galsano.ubktouch.setting.ACTION_CUSTOM_TEST_ACTIONS_RECORDED".equals(receivedAction)) {
                    // requireActivity throws IllegalStateException if the fragment is detached,
                    // and the cast assumes the host is ActivityTuto.
                    ArrayList fragment4Actions = ((ActivityTuto) tutorialFragment4.requireActivity()).slides;
                    int fragment4Size = fragment4Actions.size();
                    // The whole list is rescanned on each broadcast, so a matching action recorded
                    // earlier triggers again whenever any later action is recorded.
                    for (int index = 0; index < fragment4Size; index++) {
                        Action recordedAction = (Action) fragment4Actions.get(index);
                        // Text is upper-cased before lookup, so testButtonTexts must hold upper-case
                        // strings, and a null text throws. Every matching action advances a step,
                        // so two matches advance twice.
                        if (tutorialFragment4.testButtonTexts.contains(recordedAction.getText().toUpperCase())) {
                            tutorialFragment4.showActionDescription();
                            tutorialFragment4.refreshActionList();
                        }
                    }
                    return;
                }
                return;
            case 4:
                RecordedActionsFragment recordedActionsFragment = (RecordedActionsFragment) target;
                if ("eu.galsano.ubktouch.setting.ACTION_CUSTOM_TEST_ACTIONS_RECORDED".equals(intent.getAction())) {
                    ArrayList recordedActions = ((ActivityTuto) recordedActionsFragment.requireActivity()).slides;
                    int recordedSize = recordedActions.size();
                    for (int index = 0; index < recordedSize; index++) {
                        Action recordedAction = (Action) recordedActions.get(index);
                        // Unlike kind 3, the text is compared as is, so letter case must match
                        // labels exactly. Each matching entry calls refreshActions again, so three
                        // matches refresh three times.
                        if (recordedActionsFragment.labels.contains(recordedAction.getText())) {
                            recordedActionsFragment.refreshActions();
                        }
                    }
                    return;
                }
                return;
            // Any kind other than 0 to 4 lands here and expects a TutoStep6Fragment.
            default:
                String action3 = intent.getAction();
                LogTree logTree = Logger.tag("UBK_FragmentTuto6");
                TutoStep6Fragment tutorialFragment6 = (TutoStep6Fragment) target;
                // This runs before the action check, so every broadcast, related or not, needs an
                // attached ActivityTuto host.
                logTree.log("broadcastReceiver %s", new Object[]{Integer.valueOf(((ActivityTuto) tutorialFragment6.requireActivity()).slides.size())});
                if ("eu.galsano.ubktouch.setting.ACTION_CUSTOM_TEST_ACTIONS_RECORDED".equals(action3)) {
                    ArrayList fragment6Actions = ((ActivityTuto) tutorialFragment6.requireActivity()).slides;
                    int fragment6Size = fragment6Actions.size();
                    for (int index = 0; index < fragment6Size; index++) {
                        Action recordedAction = (Action) fragment6Actions.get(index);
                        Logger.tag("UBK_FragmentTuto6").log("broadcastReceiver actionTmp%s", new Object[]{Boolean.valueOf(recordedAction.isTouchOnlyAction())});
                        if (recordedAction.isTouchOnlyAction()) {
                            // Sets the subtitle from a string resource id before notifying the
                            // fragment, once for each touch-only entry found.
                            tutorialFragment6.binding.subtitleView.setText(2131953210);
                            tutorialFragment6.onTouchActionRecorded();
                        }
                    }
                    return;
                }
                return;
        }
    }
}
