package unnamed;

/**
 * Branches of DispatchingReceiver that nothing builds and that cannot compile here: kind 0 (an older screen on/off receiver of AccessibleService; the live one is ScreenReceiver kind 0) and kinds 4, 6 and the default (tutorial steps whose fragments and members exist nowhere in the project). Nothing in the app creates a DispatchingReceiver of these kinds. Moved unchanged out of DispatchingReceiver; this file stays out of the build.
 */
public abstract class DispatchingReceiverOrphanBranches {
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                AccessibleService self = (AccessibleService) this.owner;
                BarStats statusBar = self.barStats;
                Logger2.tag("AccessibleService").debug("screenOnOffReceiver %s", intent != null ? intent.getAction() : "null");

                if (!self.screenMonitor.isActive()) {
                    return;
                }

                if (intent == null) {
                    return;
                }

                String action = intent.getAction();
                if (action == null) {
                    return;
                }

                switch (action) {
                    case "android.intent.action.SCREEN_OFF":
                        Logger2.tag("AccessibleService").debug("screenOnOffReceiver ACTION_SCREEN_OFF");
                        statusBar.pause();
                        ConsoleWindow console = self.consoleWindow;
                        console.hide();
                        break;
                    case "android.intent.action.SCREEN_ON": {
                        Logger2.tag("AccessibleService").debug("screenOnOffReceiver ACTION_SCREEN_ON");
                        Launcher.refresh(context, false);

                        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                        if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
                            Logger2.tag("AccessibleService").debug("screenOnOffReceiver lock screen");
                            statusBar.pause();
                        } else {
                            Logger2.tag("AccessibleService").debug("screenOnOffReceiver screen on, no keyguard");
                            AccessibleService.onUnlocked(self);
                        }

                        self.handler.postDelayed(new TaskRunnable(this, 1, context), 500L);
                        break;
                    }
                    case "android.intent.action.USER_PRESENT":
                        Logger2.tag("AccessibleService").debug("screenOnOffReceiver ACTION_USER_PRESENT");
                        AccessibleService.onUnlocked(self);
                        break;
                }
                break;
            }
            case 4: {
                AnimationUtils2 self = (AnimationUtils2) this.owner;
                self.handleBroadcast();
                break;
            }
            case 6: {
                TestSwitchFragment fragment = (TestSwitchFragment) this.owner;
                if ("eu.galsano.ubktouch.setting.ACTION_CUSTOM_TEST_ACTIONS_RECORDED".equals(intent.getAction())) {
                    for (Object slide : ((ActivityTuto) fragment.requireActivity()).slides) {
                        Action action2 = (Action) slide;
                        if (fragment.expectedTexts.contains(action2.getText())) {
                            fragment.completeStep();
                        }
                    }
                }
                break;
            }
            default: {
                TouchTestFragment fragment = (TouchTestFragment) this.owner;
                if ("eu.galsano.ubktouch.setting.ACTION_CUSTOM_TEST_ACTIONS_RECORDED".equals(intent.getAction())) {
                    for (Object slide : ((ActivityTuto) fragment.requireActivity()).slides) {
                        Action action2 = (Action) slide;
                        if (action2.isTouchOnlyAction()) {
                            fragment.binding.descriptionText.setText(StringResources.tuto7_description);
                            fragment.onTouchActionRecorded();
                        }
                    }
                }
                break;
            }
        }
    }
}
