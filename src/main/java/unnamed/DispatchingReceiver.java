/*
 * Routes broadcasts to one of several screens by the kind fixed at construction, casting owner to
 * that screen's type, so kind and owner must agree or the cast throws ClassCastException. Kind 1
 * aborts a pending shortcut picker, kind 2 reloads custom actions after a coordinate edit, kind 3
 * updates the tutorial on permission changes and stores recorded actions, and kind 5 refreshes a
 * recording fragment when recorded actions match its test buttons. Kinds 3 and 5 share the
 * tutorial activity's slides list: kind 3 appends to it and kind 5 reads it. Any other kind does
 * nothing.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;

import com.syvetor.draggabletreeview.DraggableTreeView;
import com.syvetor.model.Action;

import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.intro.ActivityTuto;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;
import eu.galsano.ubktouch.ui.settings.custom_actions.ActivitySettingsManageCustomActions;

public final class DispatchingReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive; only the values 1, 2, 3 and 5 have handlers.
     */
    public final int kind;
    public final Object owner;

    public DispatchingReceiver(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 1: {
                Logger2.tag("ActivitySettingsChooseAction").error("Shortcut picker aborted");
                ActivitySettingsChooseAction self = (ActivitySettingsChooseAction) this.owner;
                // Clears the pending picker, then finishes any activity this one started for
                // result with request code 100.
                self.pendingPicker = null;
                self.finishActivity(100);
                break;
            }
            case 2: {
                ActivitySettingsManageCustomActions self = (ActivitySettingsManageCustomActions) this.owner;
                // Other actions reaching this receiver are ignored; only a coordinate edit
                // triggers a reload.
                if ("CUSTOM_ACTION_COORD_EDITED".equals(intent.getAction())) {
                    int startX = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1);
                    int startY = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1);
                    int endX = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_X", -1);
                    int endY = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_Y", -1);
                    DraggableTreeView treeView = self.treeView;
                    // Dereferences treeView so that a null view throws NullPointerException before
                    // the reload runs.
                    treeView.getClass();
                    // Reloads the whole action list rather than patching the single edited entry.
                    self.loadActions();
                }
                break;
            }
            case 3: {
                ActivityTuto self = (ActivityTuto) this.owner;
                String action = intent.getAction();
                // The permission views are refreshed only while the accessibility permission slide
                // is the one shown; the instanceof check also guards the cast below.
                if ("eu.galsano.ubktouch.setting.ACTION_PERMISSION_UPDATED".equals(action)
                        && (self.currentSlide instanceof AccessibilityPermissionFragment)) {
                    AccessibilityPermissionFragment f = (AccessibilityPermissionFragment) self.currentSlide;
                    f.updatePermissionViews();
                }
                if ("eu.galsano.ubktouch.setting.ACTION_CUSTOM_TEST_ACTIONS_RECORDED".equals(action)) {
                    Action action2;
                    String packageName = intent.getStringExtra("packageName");
                    String screenTitle = intent.getStringExtra("screenTitle");
                    String resourceId = intent.getStringExtra("idResourceName");
                    String className = intent.getStringExtra("className");
                    String text = intent.getStringExtra("text");
                    int action2Code = intent.getIntExtra("numAction", 0);
                    // Without a class name, the recording becomes a screen-area action built from
                    // the rect extra; otherwise it is identified by class name and text.
                    if (className == null) {
                        final Rect rect = intent.getParcelableExtra("rect");
                        action2 = new Action(action2Code, packageName, screenTitle, resourceId, rect, null, 50L, 0, 0L);
                    } else {
                        action2 = new Action(action2Code, packageName, screenTitle, resourceId, className, text);
                    }
                    // Appended to the tutorial's slides list, which kind 5 receivers scan.
                    self.slides.add(action2);
                }
                break;
            }
            case 5: {
                RecordActionButtonFragment self = (RecordActionButtonFragment) this.owner;
                if ("eu.galsano.ubktouch.setting.ACTION_CUSTOM_TEST_ACTIONS_RECORDED".equals(intent.getAction())) {
                    // Every entry of slides is cast to Action, so a non-Action entry throws
                    // ClassCastException, and the hosting activity must be an ActivityTuto.
                    for (Object slide : ((ActivityTuto) self.requireActivity()).slides) {
                        Action action2 = (Action) slide;
                        // Only the action's text is upper-cased, so testButtonTexts must hold
                        // upper-case strings to match. Each matching action triggers its own
                        // description and list refresh.
                        if (self.testButtonTexts.contains(action2.getText().toUpperCase())) {
                            self.showActionDescription();
                            self.refreshActionList();
                        }
                    }
                }
                break;
            }
        }
    }
}
