/*
 * Runs one tick of a one-second countdown on a CustomController, which holds all the state the
 * task reads and changes: timeoutMs, waitDialog, recordingState, lastAction and currentScreen.
 * Each tick takes 1000 ms off timeoutMs. While time remains, it updates the dialog label and posts
 * the controller's runnable for its mode again after one second, so the countdown continues only
 * through that re-post. When time runs out, it dismisses the dialog and, only if recordingState
 * still equals the mode's value (0 for mode 0, 1 otherwise), sets it to -1 and reports what was
 * recorded. Mode 0 shows the found-action dialog or a toast; the other mode can instead collect
 * the current screen's actions and offer them in an overlay.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvetor.model.Action;
import com.syvetor.model.AppScreen;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * A {@link Runnable} that counts down the recording wait time of a
 * {@link CustomController} and handles the recorded action when it ends.
 */
public final class RecordingCountdownTask implements Runnable {
    /** Reference to the owning CustomController. */
    public final CustomController owner;

    /** Mode flag selecting which countdown is run. */
    public final int mode;

    /**
     * Constructs a new {@code RecordingCountdownTask} with the specified mode.
     *
     * @param owner The owning {@link CustomController}.
     * @param mode  0 for the first countdown, any other value for the second.
     */
    public RecordingCountdownTask(CustomController owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    /**
     * Executes the task logic based on the assigned mode.
     */
    @Override
    public void run() {
        switch (mode) {
            case 0: {
                CustomController controller = owner;
                // Example: 3000 becomes 2000, so the label shows 2 and another tick is posted;
                // from 1000 the tick reaches 0 and ends the countdown. Integer division rounds
                // down, so 2500 would show 1.
                controller.timeoutMs -= 1000;
                CountdownOverlay view = controller.waitDialog;
                if (controller.timeoutMs > 0) {
                    if (view != null) {
                        // The seconds count is passed twice, once to pick the plural form and once
                        // as the format argument.
                        String text = controller.service.getResources().getQuantityString(
                                PluralRes.wait_x_for_more_options,
                                controller.timeoutMs / 1000,
                                controller.timeoutMs / 1000
                        );
                        TextView label = (TextView) view.label;
                        if (label != null) {
                            label.setText(text);
                        }
                    }
                    // Re-posts the controller's waitRunnable rather than this object.
                    controller.handler.postDelayed(controller.waitRunnable, 1000L);
                } else {
                    if (view != null) {
                        view.dismiss();
                        // Clearing the reference keeps later ticks from touching the dismissed
                        // dialog.
                        controller.waitDialog = null;
                    }
                    // After this is set to -1, a further tick at zero does not report again unless
                    // the state is set back to 0.
                    if (controller.recordingState == 0) {
                        controller.recordingState = -1;
                        Action act = controller.lastAction;
                        if (act != null) {
                            // An action recorded in this one package is discarded, so that case
                            // falls through to the toast.
                            if (act.getPackageName().equals("com.google.android.permissioncontroller")) {
                                controller.lastAction = null;
                            }
                        }
                        act = controller.lastAction;
                        if (act != null) {
                            // The final argument 0 matches this mode; the other branch passes 1.
                            CustomController.showFoundActionDialog(
                                    controller,
                                    act.getPackageName(),
                                    controller.lastAction.getScreenTitle(),
                                    controller.lastAction.getIdResourceName(),
                                    controller.lastAction.getRect(),
                                    0
                            );
                            controller.lastAction = null;
                        } else {
                            ToastUtils.show(controller.service, StringResources.no_events_could_be_recorded_please_try_again, Toast.LENGTH_LONG);
                        }
                    }
                }
                break;
            }

            default: {
                CustomController controller = owner;
                TargetHolder config = controller.displayConfig;
                WindowManager manager = controller.windowManager;
                Context context = controller.service;
                DelegateHolder holder = controller.feedbackOverlay;
                // Same countdown as mode 0, but it re-posts the controller's timeoutRunnable and
                // finishes only for recordingState 1.
                controller.timeoutMs -= 1000;
                CountdownOverlay dialog = controller.waitDialog;
                if (controller.timeoutMs > 0) {
                    if (dialog != null) {
                        String message = context.getResources().getQuantityString(
                                PluralRes.wait_x_for_more_options,
                                controller.timeoutMs / 1000,
                                controller.timeoutMs / 1000
                        );
                        TextView messageView = (TextView) dialog.label;
                        if (messageView != null) {
                            messageView.setText(message);
                        }
                    }
                    controller.handler.postDelayed(
                            controller.timeoutRunnable,
                            1000L
                    );
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                        controller.waitDialog = null;
                    }
                    if (controller.recordingState == 1) {
                        controller.recordingState = -1;
                        // A recorded action takes priority; the screen scan below runs only when
                        // nothing was recorded and a current screen is known.
                        if (controller.lastAction != null) {
                            CustomController.showFoundActionDialog(
                                    controller,
                                    controller.lastAction.getPackageName(),
                                    controller.lastAction.getScreenTitle(),
                                    controller.lastAction.getIdResourceName(),
                                    controller.lastAction.getRect(),
                                    1
                            );
                            controller.lastAction = null;
                        } else if (controller.currentScreen != null) {
                            ArrayList<Action> arrayList = new ArrayList<>();
                            AccessibilityNodeInfo root = controller.rootService.getRootNode();
                            // Fills arrayList with the actions found under the root node for the
                            // current screen and action number.
                            AccessibilityNodeUtils.collectActions(0, root, controller.currentScreen, controller.actionNumber, arrayList);
                            // The root node is recycled once the scan is done, and only when one
                            // was returned.
                            if (root != null) {
                                root.recycle();
                            }
                            // When no actions are found, the overlay asks whether to record a
                            // touch action for the package and offers Close and Yes buttons.
                            if (arrayList.isEmpty()) {
                                String pkgName = controller.currentScreen.getPackageName();
                                String screen = controller.currentScreen.getScreenTitle();
                                String type = controller.currentScreen.getResourceName();
                                String msg = String.format(context.getString(StringResources.do_you_want_to_record_a_touch_action_for_the_app), pkgName);
                                // Any overlay the holder already shows is removed and replaced, so
                                // the holder keeps a single overlay.
                                if (holder.getDelegate() != null) {
                                    holder.getDelegate().removeOverlay();
                                    holder.setDelegate(null);
                                }
                                holder.setDelegate(new Analytics(context, manager));
                                holder.getDelegate().showSubtitle(context.getString(StringResources.no_events_could_be_recorded));
                                holder.getDelegate().showTitle(msg);
                                CloseListener exit = new CloseListener(this, 0);
                                holder.getDelegate().showPrimaryAction(context.getString(StringResources.close), exit);
                                // The Yes listener receives the package, screen title and resource
                                // name captured above.
                                YesListener yes = new YesListener(this, pkgName, screen, type);
                                holder.getDelegate().showSecondaryAction(context.getString(android.R.string.yes), yes);
                                // The dismiss listener is built from the window manager and the
                                // controller's display config.
                                holder.getDelegate().showOverlay(NodeUtils.createDismissListener(manager, config));
                            } else {
                                if (holder.getDelegate() != null) {
                                    holder.getDelegate().removeOverlay();
                                    holder.setDelegate(null);
                                }
                                holder.setDelegate(new Analytics(context, manager));
                                String pkgName = controller.currentScreen.getPackageName();
                                ItemClickListener listener = new ItemClickListener(this, pkgName, arrayList, 0);
                                AppScreen screenRef = controller.currentScreen;
                                Analytics delegate = holder.getDelegate();
                                Context themed = AppUtil.getThemedContext(context);
                                // Duplicates are removed for the adapter's item list, and the full
                                // list is passed in as well.
                                HashSet<Action> unique = new HashSet<>(arrayList);
                                ActionAdapter adapter = new ActionAdapter(
                                        themed,
                                        new ArrayList<>(unique),
                                        themed,
                                        arrayList
                                );
                                LayoutInflater inflater = (LayoutInflater) themed.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View view = inflater.inflate(LayoutResources.dialog_list_actions, null);
                                TextView info = (TextView) view.findViewById(IdRes.tv_msg);
                                // A raw list of more than one item selects the counted message,
                                // which shows the number of distinct actions; three found with two
                                // distinct reads as one of 2.
                                info.setText(arrayList.size() > 1 ?
                                        MessageFormat.format(AppUtil.getEscapedString(themed, StringResources.select_one_of_x_actions_below), unique.size()) :
                                        themed.getString(StringResources.select_action_below));
                                ListView listView = (ListView) view.findViewById(IdRes.lv_actions);
                                listView.setAdapter(adapter);
                                // 1 is ListView.CHOICE_MODE_SINGLE.
                                listView.setChoiceMode(1);

                                String origin = screenRef.getPackageName();
                                String title = screenRef.getScreenTitle();
                                String type = screenRef.getResourceName();

                                RelativeLayout layout = (RelativeLayout) view.findViewById(IdRes.touchable_action);
                                // Clicking the touchable-action row passes the screen's package,
                                // title and resource name along with the overlay delegate.
                                layout.setOnClickListener(new TouchActionClickListener(origin, title, type, delegate));

                                TextView typeView = (TextView) view.findViewById(IdRes.screen_or_type);
                                // Shows the resource name when the screen has no title, and the
                                // title otherwise.
                                if (title.isEmpty()) {
                                    typeView.setText(String.format(themed.getString(StringResources.resource_name_x), type));
                                } else {
                                    typeView.setText(String.format(themed.getString(StringResources.screen_title_x), title));
                                }

                                listView.setOnItemClickListener(listener);
                                // A transparent ColorDrawable with a 5-pixel height leaves a gap
                                // between rows instead of a visible line.
                                listView.setDivider(new ColorDrawable(0));
                                listView.setDividerHeight(5);
                                // The inflated view goes into the delegate's content container,
                                // which is then made visible (0 is View.VISIBLE).
                                LogDialogViews dialogView = (LogDialogViews) delegate.third;
                                dialogView.contentContainer.addView(view);
                                dialogView.contentContainer.setVisibility(0);
                                // This Close listener is built with 1, where the empty-list prompt
                                // used 0.
                                CloseListener exit = new CloseListener(this, 1);
                                holder.getDelegate().showPrimaryAction(context.getString(StringResources.close), exit);
                                holder.getDelegate().showOverlay(NodeUtils.createDismissListener(manager, config));
                            }
                        } else {
                            // With neither a recorded action nor a current screen, only a toast is
                            // shown.
                            ToastUtils.show(controller.service, StringResources.no_events_could_be_recorded_select_current_application, Toast.LENGTH_LONG);
                        }
                    }
                }
                break;
            }
        }
    }
}
