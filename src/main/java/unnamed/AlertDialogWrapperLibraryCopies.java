package unnamed;
import androidx.appcompat.app.AppCompatDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.util.WeakHashMap;

/**
 * Library internals copied into AlertDialogWrapper (appcompat's AlertDialog: its controller, its
 * onCreate that lays out the dialog's panels, its key handling and button access).
 * AlertDialogWrapper is now appcompat's AlertDialog itself, which does all this; nothing in the app
 * calls these copies and they cannot compile here. Moved unchanged out of AlertDialogWrapper; this
 * file stays out of the build.
 */
public abstract class AlertDialogWrapperLibraryCopies extends AppCompatDialog implements DialogInterface {
    public final AlertDialogController controller = new AlertDialogController(getContext(), this, getWindow());

    public AlertDialogWrapperLibraryCopies(ContextThemeWrapper wrapper, int i) {
        super(wrapper, i);
    }

    /**
     * -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL; any
     * other value gives null. Before onCreate all three return null.
     */
    public final Button getButton(int i) {
        AlertDialogController alertDialogController = this.controller;
        if (i == -3) {
            return alertDialogController.buttonNeutral;
        }
        if (i == -2) {
            return alertDialogController.buttonNegative;
        }
        if (i != -1) {
            alertDialogController.getClass();
            return null;
        }
        return alertDialogController.buttonPositive;
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AlertDialogController controller = this.controller;
        int layout = controller.alertDialogLayout;
        controller.dialog.setContentView(layout);
        Context context = controller.context;
        Window window = controller.window;
        View parentPanel = window.findViewById(ViewIds.parentPanel);
        View defaultTopPanel = parentPanel.findViewById(ViewIds.topPanel);
        View defaultContentPanel = parentPanel.findViewById(ViewIds.contentPanel);
        View defaultButtonPanel = parentPanel.findViewById(ViewIds.buttonPanel);
        View customPanel = (ViewGroup) parentPanel.findViewById(ViewIds.customPanel);
        View customView = controller.customView;
        if (customView == null) {
            customView = null;
        }
        int none = 0;
        int hasCustomView;
        if (customView != null) {
            hasCustomView = 1;
        } else {
            hasCustomView = 0;
        }
        // Keep the input method away unless the custom view accepts text input
        if (hasCustomView == 0 || !AlertDialogController.canTextInput(customView)) {
            // setFlags with the same value as mask changes only that one flag bit.
            window.setFlags(131072, 131072);
        }
        if (hasCustomView != 0) {
            FrameLayout custom = (FrameLayout) window.findViewById(ViewIds.custom);
            // -1 is MATCH_PARENT, so the custom view fills its frame.
            custom.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            if (controller.viewSpacingSpecified) {
                custom.setPadding(0, 0, 0, 0);
            }
            // With both a custom view and a list, the custom panel gives up its weight so the list
            // takes the free space.
            if (controller.listView != null) {
                ((WeightLayoutParams) customPanel.getLayoutParams()).weight = 0.0F;
            }
        } else {
            // 8 is View.GONE and 0 is View.VISIBLE throughout this method.
            customPanel.setVisibility(8);
        }
        View customTopPanel = customPanel.findViewById(ViewIds.topPanel);
        View customContentPanel = customPanel.findViewById(ViewIds.contentPanel);
        View customButtonPanel = customPanel.findViewById(ViewIds.buttonPanel);
        ViewGroup topPanel = AlertDialogController.resolvePanel(customTopPanel, defaultTopPanel);
        ViewGroup contentPanel = AlertDialogController.resolvePanel(customContentPanel, defaultContentPanel);
        View buttonPanel = AlertDialogController.resolvePanel(customButtonPanel, defaultButtonPanel);
        (controller.scrollView = (NestedScrollView) window.findViewById(ViewIds.scrollView)).setFocusable(false);
        // The scroll view neither takes focus nor nests scrolling; key events reach it only
        // through onKeyDown and onKeyUp below.
        controller.scrollView.setNestedScrollingEnabled(false);
        TextView messageView = (TextView) contentPanel.findViewById(android.R.id.message);
        controller.messageView = messageView;
        if (messageView != null) {
            CharSequence message = controller.message;
            if (message != null) {
                messageView.setText(message);
            } else {
                messageView.setVisibility(8);
                // The list takes the scroll view's exact index so it keeps the same place in the
                // layout.
                controller.scrollView.removeView(controller.messageView);
                if (controller.listView != null) {
                    ViewGroup parent = (ViewGroup) controller.scrollView.getParent();
                    int indexOfChild = parent.indexOfChild(controller.scrollView);
                    parent.removeViewAt(indexOfChild);
                    parent.addView(controller.listView, indexOfChild, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    contentPanel.setVisibility(8);
                }
            }
        }
        // All three buttons share one click handler. A button with empty or null text is hidden.
        Button button = controller.buttonPositive = (Button) buttonPanel.findViewById(android.R.id.button1);
        DialogButtonHandler buttonHandler = controller.buttonHandler;
        button.setOnClickListener(buttonHandler);
        boolean positiveEmpty = TextUtils.isEmpty(controller.buttonPositiveText);
        Button positive = controller.buttonPositive;
        // Bit set of the visible buttons: 1 positive, 2 negative, 4 neutral
        int visibleButtons;
        if (positiveEmpty) {
            positive.setVisibility(8);
            visibleButtons = 0;
        } else {
            positive.setText(controller.buttonPositiveText);
            controller.buttonPositive.setVisibility(0);
            visibleButtons = 1;
        }
        (controller.buttonNegative = (Button) buttonPanel.findViewById(android.R.id.button2)).setOnClickListener(buttonHandler);
        boolean negativeEmpty = TextUtils.isEmpty(controller.buttonNegativeText);
        Button negative = controller.buttonNegative;
        if (negativeEmpty) {
            negative.setVisibility(8);
        } else {
            negative.setText(controller.buttonNegativeText);
            controller.buttonNegative.setVisibility(0);
            visibleButtons |= 2;
        }
        (controller.buttonNeutral = (Button) buttonPanel.findViewById(android.R.id.button3)).setOnClickListener(buttonHandler);
        boolean neutralEmpty = TextUtils.isEmpty(controller.buttonNeutralText);
        Button neutral = controller.buttonNeutral;
        if (neutralEmpty) {
            neutral.setVisibility(8);
        } else {
            neutral.setText(controller.buttonNeutralText);
            controller.buttonNeutral.setVisibility(0);
            visibleButtons |= 4;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(AttrIds.alertDialogCenterButtons, value, true);
        // Centering applies only when exactly one button is visible: masks 1, 2 or 4. With two or
        // more buttons, for example mask 3, the layout is left as is.
        if (value.data != 0) {
            if (visibleButtons == 1) {
                View positiveView = controller.buttonPositive;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) positiveView.getLayoutParams();
                // Gravity 1 is horizontal center. Weight 0.5 keeps the single button from filling
                // the whole row.
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5F;
                positiveView.setLayoutParams(layoutParams);
            } else if (visibleButtons == 2) {
                View negativeView = controller.buttonNegative;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) negativeView.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5F;
                negativeView.setLayoutParams(layoutParams);
            } else if (visibleButtons == 4) {
                View neutralView = controller.buttonNeutral;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) neutralView.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5F;
                neutralView.setLayoutParams(layoutParams);
            }
        }
        if (visibleButtons == 0) {
            buttonPanel.setVisibility(8);
        }
        // A custom title view goes in first (index 0) and fully replaces the standard title
        // template.
        if (controller.customTitleView != null) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
            topPanel.addView(controller.customTitleView, 0, params);
            window.findViewById(ViewIds.title_template).setVisibility(8);
        } else {
            controller.iconView = (ImageView) window.findViewById(android.R.id.icon);
            if (!TextUtils.isEmpty(controller.title) && controller.showTitle) {
                (controller.titleView = (TextView) window.findViewById(ViewIds.alertTitle)).setText(controller.title);
                Drawable icon = controller.icon;
                if (icon != null) {
                    controller.iconView.setImageDrawable(icon);
                } else {
                    // Without an icon, the title copies the icon's padding so the text keeps the
                    // same inset.
                    controller.titleView.setPadding(controller.iconView.getPaddingLeft(), controller.iconView.getPaddingTop(),
                            controller.iconView.getPaddingRight(), controller.iconView.getPaddingBottom());
                    controller.iconView.setVisibility(8);
                }
            } else {
                // An empty title, or showTitle set to false, removes the whole top panel, not just
                // the text.
                window.findViewById(ViewIds.title_template).setVisibility(8);
                controller.iconView.setVisibility(8);
                topPanel.setVisibility(8);
            }
        }
        // Read only after all hiding above is done, so these reflect the final layout.
        int hasCustomPanel = customPanel.getVisibility() != 8 ? 1 : 0;
        int hasTopPanel;
        if (topPanel != null && topPanel.getVisibility() != 8) {
            hasTopPanel = 1;
        } else {
            hasTopPanel = 0;
        }
        int hasButtonPanel;
        if (buttonPanel.getVisibility() != 8) {
            hasButtonPanel = 1;
        } else {
            hasButtonPanel = 0;
        }
        if (hasButtonPanel == 0) {
            View spacer = contentPanel.findViewById(ViewIds.textSpacerNoButtons);
            if (spacer != null) {
                spacer.setVisibility(0);
            }
        }
        if (hasTopPanel != 0) {
            ViewGroup scrollView = controller.scrollView;
            if (scrollView != null) {
                scrollView.setClipToPadding(true);
            }
            View divider;
            // The title divider is shown only when a message or a list sits under the title.
            if (controller.message == null && controller.listView == null) {
                divider = null;
            } else {
                divider = topPanel.findViewById(ViewIds.titleDividerNoCustom);
            }
            if (divider != null) {
                divider.setVisibility(0);
            }
        } else {
            View spacer = contentPanel.findViewById(ViewIds.textSpacerNoTitle);
            if (spacer != null) {
                spacer.setVisibility(0);
            }
        }
        AlertController$RecycleListView listView = controller.listView;
        if (listView != null && (hasButtonPanel == 0 || hasTopPanel == 0)) {
            // Each edge that has no panel beside it uses the list's tfhs (top) or bgdu (bottom)
            // value instead of its current padding.
            listView.setPadding(listView.getPaddingLeft(), hasTopPanel != 0 ? listView.getPaddingTop() : listView.tfhs,
                    listView.getPaddingRight(), hasButtonPanel != 0 ? listView.getPaddingBottom() : listView.bgdu);
        }
        if (hasCustomPanel == 0) {
            View scrollingContent = controller.listView;
            if (scrollingContent == null) {
                scrollingContent = controller.scrollView;
            }
            if (scrollingContent != null) {
                // Top indicator when a title is shown, bottom indicator when buttons are shown
                int indicators = hasTopPanel | (hasButtonPanel != 0 ? 2 : none);
                View indicatorUp = window.findViewById(ViewIds.scrollIndicatorUp);
                View indicatorDown = window.findViewById(ViewIds.scrollIndicatorDown);
                WeakHashMap viewMap = ViewSupport.viewMap;
                // Mask 3 covers both the up (1) and down (2) indicators. For example, a title with
                // no buttons gives 1, so only the top indicator shows. The view's own indicators
                // replace the separate indicator views removed below.
                scrollingContent.setScrollIndicators(indicators, 3);
                if (indicatorUp != null) {
                    contentPanel.removeView(indicatorUp);
                }
                if (indicatorDown != null) {
                    contentPanel.removeView(indicatorDown);
                }
            }
        }
        AlertController$RecycleListView list = controller.listView;
        if (list != null) {
            ListAdapter adapter = controller.adapter;
            if (adapter != null) {
                list.setAdapter(adapter);
                int checkedItem = controller.checkedItem;
                // -1 means no checked item.
                if (checkedItem > -1) {
                    list.setItemChecked(checkedItem, true);
                    list.setSelection(checkedItem);
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Arrow and page keys scroll the dialog content first; only unhandled keys reach the
        // default dialog handling.
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override // android.app.Dialog
    public final void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        AlertDialogController alertDialogController = this.controller;
        alertDialogController.title = charSequence;
        TextView textView = alertDialogController.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
}
