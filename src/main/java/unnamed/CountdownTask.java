package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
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

import np.NPFog;

// Counts down once per second; when the time is up, shows the dialog for the pending action or screen.
public final class CountdownTask implements Runnable {
    public final int mode;
    public final BaseAccessibleService owner;

    /**
     * Mode 0 acts only while pendingMode is 0 and reposts timeoutTask; any other mode acts only
     * while pendingMode is 1 and reposts resetTask.
     */
    public CountdownTask(BaseAccessibleService owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final BaseAccessibleService service = this.owner;
                // Each tick takes one second off. For example, 3000 shows 2, then 1, and the third
                // tick reaches 0 and ends the countdown. With integer division, 2500 shows 1 after
                // its first tick.
                int n = service.timeoutMillis - 1000;
                service.timeoutMillis = n;
                final ComponentHolder componentHolder = service.progressOverlay;
                if (n > 0) {
                    if (componentHolder != null) {
                        // The same whole-second count picks the plural form and fills its
                        // placeholder.
                        final String quantityString = service.getResources().getQuantityString(2131820545, service.timeoutMillis / 1000, new Object[]{service.timeoutMillis / 1000});
                        final TextView textView = (TextView) componentHolder.primary;
                        if (textView != null) {
                            textView.setText(quantityString);
                        }
                    }
                    // The chain stops by itself, because the run that reaches zero or below posts
                    // nothing further.
                    service.handler.postDelayed(service.timeoutTask, 1000L);
                } else {
                    // The overlay is released and its field cleared before any dialog or toast, so
                    // no later code touches a released holder.
                    if (componentHolder != null) {
                        componentHolder.dismiss();
                        service.progressOverlay = null;
                    }
                    if (service.recordMode == 0) {
                        // Reset before acting so an expiry is handled once; a later tick finds
                        // pendingMode no longer 0.
                        service.recordMode = -1;
                        // A record from the permission controller package is discarded, so that
                        // case ends in the toast instead of a dialog.
                        if (service.pendingRecord != null && service.pendingRecord.getPackageName().equals("com.google.android.permissioncontroller")) {
                            service.pendingRecord = null;
                        }
                        if (service.pendingRecord != null) {
                            BaseAccessibleService.showActionDialog(service, service.pendingRecord.getPackageName(), service.pendingRecord.getScreenTitle(), service.pendingRecord.getIdResourceName(), service.pendingRecord.getRect(), 0);
                            // Cleared after use so the next countdown cannot show it again.
                            service.pendingRecord = null;
                        } else {
                            UbkUtil.showToastResource(service, 2131952632, Toast.LENGTH_LONG);
                        }
                    }
                }
                break;
            }
            default: {
                final BaseAccessibleService service = this.owner;
                int n = service.timeoutMillis - 1000;
                service.timeoutMillis = n;
                final ComponentHolder componentHolder = service.progressOverlay;
                if (n > 0) {
                    if (componentHolder != null) {
                        final String quantityString = service.getResources().getQuantityString(2131820545, service.timeoutMillis / 1000, new Object[]{service.timeoutMillis / 1000});
                        final TextView textView = (TextView) componentHolder.primary;
                        if (textView != null) {
                            textView.setText(quantityString);
                        }
                    }
                    service.handler.postDelayed(service.resetTask, 1000L);
                } else {
                    if (componentHolder != null) {
                        componentHolder.dismiss();
                        service.progressOverlay = null;
                    }
                    // Same single-shot rule as mode 0, keyed on pendingMode 1.
                    if (service.recordMode == 1) {
                        service.recordMode = -1;
                        if (service.pendingRecord != null) {
                            BaseAccessibleService.showActionDialog(service, service.pendingRecord.getPackageName(), service.pendingRecord.getScreenTitle(), service.pendingRecord.getIdResourceName(), service.pendingRecord.getRect(), 1);
                            service.pendingRecord = null;
                        } else if (service.currentScreen != null) {
                            final AppScreen currentScreen = service.currentScreen;
                            final ArrayList<Action> pendingActions = new ArrayList<>();
                            final AccessibilityNodeInfo rootInActiveWindow = service.getRootNode();
                            AccessibilityUtils.collectAvailableActions(0, rootInActiveWindow, currentScreen, service.actionNum, pendingActions);
                            // The root may be null. It is recycled only after collection has used
                            // it.
                            if (rootInActiveWindow != null) {
                                rootInActiveWindow.recycle();
                            }
                            if (!pendingActions.isEmpty()) {
                                // Any open dialog is dismissed first so at most one actionDialog
                                // exists.
                                if (service.actionDialog != null) {
                                    service.actionDialog.removeOverlay();
                                    service.actionDialog = null;
                                }
                                service.actionDialog = new Analytics(service.getBaseContext(), service.windowManager);
                                final String packageName = currentScreen.getPackageName();
                                final AvailableActionClickListener onItemClickListener = new AvailableActionClickListener(this, packageName, pendingActions, 1);
                                final Context context = service.getBaseContext();
                                final AppScreen appScreen = service.currentScreen;
                                final Analytics dialog = service.actionDialog;
                                final Context nightModeContext = AppUtil.getThemedContext(context);
                                // The HashSet drops duplicate actions, and the copy's order is not
                                // tied to pendingActions.
                                final ArrayList<Object> list = new ArrayList<>(new HashSet<>(pendingActions));
                                final ActionListAdapter adapter = new ActionListAdapter(nightModeContext, list, nightModeContext, pendingActions);
                                // The header uses the plural message when more than one action was
                                // collected, with the distinct count as its number.
                                final View content = ((LayoutInflater) nightModeContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131558479, null);

                                ((TextView) content.findViewById(NPFog.d(2132694614))).setText(pendingActions.size() > 1 ? MessageFormat.format(AppUtil.getEscapedString(nightModeContext, 2131952900), list.size()) : nightModeContext.getString(NPFog.d(2131185901)));

                                final ListView actionList = content.findViewById(NPFog.d(2132694070));
                                actionList.setAdapter(adapter);
                                actionList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                                final String packageName2 = appScreen.getPackageName();
                                final String screenTitle = appScreen.getScreenTitle();
                                // The report row and the header both use these values; an empty
                                // screen title makes the header show the resource name instead.
                                final String resourceName = appScreen.getResourceName();
                                ((RelativeLayout) content.findViewById(NPFog.d(2132694606))).setOnClickListener(new ReportClickListener(packageName2, screenTitle, resourceName, dialog));

                                ((TextView) content.findViewById(NPFog.d(2132694814))).setText(screenTitle.isEmpty() ? String.format(nightModeContext.getString(NPFog.d(2131186008)), resourceName) : String.format(nightModeContext.getString(NPFog.d(2131185932)), screenTitle));
                                actionList.setOnItemClickListener(onItemClickListener);
                                // The transparent divider at 5 px height leaves a gap between
                                // rows.
                                actionList.setDivider(new ColorDrawable(Color.TRANSPARENT));
                                actionList.setDividerHeight(5);
                                ((LogDialogViews) service.actionDialog.third).contentContainer.addView(content);
                                ((LogDialogViews) service.actionDialog.third).contentContainer.setVisibility(View.VISIBLE);

                                service.actionDialog.showSecondaryAction(service.getBaseContext().getString(2131951856), new DismissListener(service, 1));
                                service.actionDialog.showOverlay(service.getScreenSize());
                            } else {
                                // When no actions are found, a yes/no dialog about the package is
                                // shown; the positive button gets the package, title and resource
                                // name.
                                final String packageName4 = currentScreen.getPackageName();
                                final String screenTitle2 = currentScreen.getScreenTitle();
                                final String resourceName2 = currentScreen.getResourceName();
                                final String format = String.format(service.getBaseContext().getString(NPFog.d(2131186815)), packageName4);
                                // Same single-dialog rule as above.
                                if (service.actionDialog != null) {
                                    service.actionDialog.removeOverlay();
                                    service.actionDialog = null;
                                }
                                (service.actionDialog = new Analytics(service.getBaseContext(), service.windowManager)).showTitle(service.getString(NPFog.d(2131187226)));
                                service.actionDialog.showSubtitle(format);
                                service.actionDialog.showSecondaryAction(service.getBaseContext().getString(2131951856), new DismissListener(service, 0));
                                service.actionDialog.showPrimaryAction(service.getBaseContext().getString(android.R.string.yes), new ShowTriggerMenuClickHandler(this, packageName4, screenTitle2, resourceName2));
                                service.actionDialog.showOverlay(service.getScreenSize());
                            }
                        } else {
                            UbkUtil.showToastResource(service, 2131952633, Toast.LENGTH_LONG);
                        }
                    }
                }
                break;
            }
        }
    }
}
