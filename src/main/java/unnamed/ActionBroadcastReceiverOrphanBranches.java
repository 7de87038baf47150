package unnamed;

/**
 * Branches of ActionBroadcastReceiver that nothing builds and that cannot compile here: kind 2
 * (ActionsRefresher exists nowhere in the project) and the default (a tutorial step 6 fragment
 * with members that exist nowhere; the live step 6 is TutoStep6Fragment). Nothing in the app
 * creates an ActionBroadcastReceiver of these kinds. Moved unchanged out of
 * ActionBroadcastReceiver; this file stays out of the build.
 */
public abstract class ActionBroadcastReceiverOrphanBranches {
    public final void onReceive(Context context, Intent intent) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 2:
                ((ActionsRefresher) obj).refresh();
                return;
            // Any kind other than 0 to 4 lands here and expects a TutorialFragment6.
            default:
                String action3 = intent.getAction();
                LogTree logTree = Logger.tag("UBK_FragmentTuto6");
                TutorialFragment6 tutorialFragment6 = (TutorialFragment6) obj;
                // The slide count is logged for every broadcast, before the action is checked.
                logTree.log("broadcastReceiver %s", new Object[]{Integer.valueOf(((ActivityTuto) tutorialFragment6.requireActivity()).slides.size())});
                if ("eu.galsano.ubktouch.setting.ACTION_CUSTOM_TEST_ACTIONS_RECORDED".equals(action3)) {
                    ArrayList fragment6Actions = ((ActivityTuto) tutorialFragment6.requireActivity()).slides;
                    int fragment6Size = fragment6Actions.size();
                    for (int index = 0; index < fragment6Size; index++) {
                        Action recordedAction = (Action) fragment6Actions.get(index);
                        Logger.tag("UBK_FragmentTuto6").log("broadcastReceiver actionTmp%s", new Object[]{Boolean.valueOf(recordedAction.isTouchOnlyAction())});
                        // All touch-only actions in slides trigger this, including earlier ones,
                        // so the text update and callback can repeat.
                        if (recordedAction.isTouchOnlyAction()) {
                            tutorialFragment6.binding.instructionText.setText(2131953210);
                            tutorialFragment6.onTouchActionRecorded();
                        }
                    }
                    return;
                }
                return;
        }
    }
}
