/*
 * Keeps the state of an alert dialog: its window, its wrapper dialog, the layout ids read from the
 * theme, and the title, message, list, icon and button data that are filled in before the views
 * are built. The constructor reads the theme's AlertDialog attributes once, makes a button handler
 * that points back to the dialog, and asks the dialog's delegate for a window with no title.
 * setButton turns each listener into a Message from that handler and stores it next to the button
 * text. The two static helpers are used when building the layout: one picks or inflates a
 * container view, and one looks for an editable text field anywhere in a view tree.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

public final class AlertDialogController {
    public Drawable icon;
    public ImageView iconView;
    public TextView messageView;
    public View customPanel;
    public ListAdapter adapter;
    public ListView listView;
    public final Window window;
    public final int listLayout;
    public final AlertDialogWrapper dialog;
    public final int listItemLayout;
    public final int singleChoiceItemLayout;
    public final int multiChoiceItemLayout;
    public Message buttonPositiveMessage;
    public Message buttonNegativeMessage;
    public final boolean showTitle;
    public CharSequence message;
    public final int layout;
    public View contentPanel;
    public Message buttonNeutralMessage;
    public NestedScrollView scrollView;
    public CharSequence title;
    public TextView titleView;
    public CharSequence buttonPositiveText;
    public CharSequence buttonNegativeText;
    public boolean forceInverseBackground = false;
    public Button buttonNeutral;
    public final ButtonHandler buttonHandler;
    public CharSequence buttonNeutralText;
    public final Context context;
    public Button buttonNegative;
    public Button buttonPositive;
    /**
     * Starts at -1; setButton and the constructor never change it.
     */
    public int checkedItem = -1;
    public final DispatchClickListener scrollRunnable = new DispatchClickListener(3, this);

    /**
     * Returns view as a ViewGroup if it is non-null, and otherwise falls back to view2. A ViewStub
     * is inflated before it is returned, so the caller gets the real layout. When view is used,
     * view2 is first removed from its parent so it does not show as well. For example, with a
     * panel and a stub, the panel is returned and the stub is detached. With a null panel, the
     * stub is inflated and its result is returned.
     */
    public static ViewGroup resolveContainer(View view, View view2) {
        if (view == null) {
            return (ViewGroup) (view2 instanceof ViewStub ? ((ViewStub) view2).inflate() : view2);
        }
        if (view2 != null) {
            ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view2);
            }
        }
        return (ViewGroup) (view instanceof ViewStub ? ((ViewStub) view).inflate() : view);
    }

    /**
     * The button handler, the layout ids and showTitle are fixed here and never change after
     * construction.
     */
    public AlertDialogController(Context context, AlertDialogWrapper alertDialogWrapper, Window window) {
        this.context = context;
        this.dialog = alertDialogWrapper;
        this.window = window;
        ButtonHandler handler = new ButtonHandler();
        // The handler keeps the dialog only through a WeakReference, so pending button messages do
        // not keep the dialog reachable.
        handler.dialogRef = new WeakReference(alertDialogWrapper);
        this.buttonHandler = handler;
        // Reads from the theme's alertDialogStyle with no AttributeSet. Every resource id falls
        // back to 0 when unset, and showTitle falls back to true.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, androidx.appcompat.R.styleable.AlertDialog, androidx.appcompat.R.attr.alertDialogStyle, 0);
        this.layout = obtainStyledAttributes.getResourceId(androidx.appcompat.R.styleable.AlertDialog_android_layout, 0);
        obtainStyledAttributes.getResourceId(androidx.appcompat.R.styleable.AlertDialog_buttonPanelSideLayout, 0);
        this.listLayout = obtainStyledAttributes.getResourceId(androidx.appcompat.R.styleable.AlertDialog_listLayout, 0);
        this.multiChoiceItemLayout = obtainStyledAttributes.getResourceId(androidx.appcompat.R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        this.singleChoiceItemLayout = obtainStyledAttributes.getResourceId(androidx.appcompat.R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        this.listItemLayout = obtainStyledAttributes.getResourceId(androidx.appcompat.R.styleable.AlertDialog_listItemLayout, 0);
        this.showTitle = obtainStyledAttributes.getBoolean(androidx.appcompat.R.styleable.AlertDialog_showTitle, true);
        obtainStyledAttributes.getDimensionPixelSize(androidx.appcompat.R.styleable.AlertDialog_buttonIconDimen, 0);
        // The TypedArray must be recycled after use, so every read has to happen before this line.
        obtainStyledAttributes.recycle();
        // Asks the compat delegate for a window with no title. Android only accepts window
        // features that are requested before content is set, so this call belongs in the
        // constructor.
        alertDialogWrapper.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Any id other than DialogInterface's neutral, negative and positive button ids goes to
     * throwIllegal, and a null listener stores no message.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener onClickListener) {
        Message message;
        if (onClickListener != null) {
            // The message's what is the button id and its obj is the listener, so when it is sent,
            // the handler knows which button was pressed and whom to call.
            message = this.buttonHandler.obtainMessage(whichButton, onClickListener);
        } else {
            message = null;
        }
        if (whichButton == DialogInterface.BUTTON_NEUTRAL) {
            this.buttonNeutralText = text;
            this.buttonNeutralMessage = message;
        } else if (whichButton == DialogInterface.BUTTON_NEGATIVE) {
            this.buttonNegativeText = text;
            this.buttonNegativeMessage = message;
        } else if (whichButton == DialogInterface.BUTTON_POSITIVE) {
            this.buttonPositiveText = text;
            this.buttonPositiveMessage = message;
        } else {
            ServiceCall.throwIllegal("Button does not exist");
        }
    }

    /**
     * Walks the tree depth-first and stops at the first view that reports itself as a text editor.
     * Children are checked from the last to the first, and any non-ViewGroup leaf that is not an
     * editor gives false.
     */
    public static boolean hasEditText(View view) {
        if (view.onCheckIsTextEditor()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            while (childCount > 0) {
                childCount--;
                if (hasEditText(viewGroup.getChildAt(childCount))) {
                    return true;
                }
            }
        }
        return false;
    }
}
