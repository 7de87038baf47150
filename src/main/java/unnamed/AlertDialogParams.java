/*
 * Holds the settings collected for building an alert dialog: texts, icon, list items or adapter,
 * checked state, custom and header views, and the button, item, dismiss and key listeners,
 * together with the themed context and its inflater.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertDialogParams
{
    public final LayoutInflater inflater;

    public View customView;

    public CharSequence message;

    public CharSequence[] items;

    public ListAdapter adapter;

    public CharSequence title;

    public CharSequence messageText;

    /**
     * Index of the preselected single-choice item; the constructor sets it to -1, meaning no item
     * is selected.
     */
    public int checkedItem;

    public boolean[] checkedItems;

    public boolean checkable;

    public boolean cancelable;

    public Drawable icon;

    public CharSequence positiveButtonText;

    public CharSequence negativeButtonText;

    public DialogInterface.OnClickListener positiveButtonListener;

    public DialogInterface.OnClickListener negativeButtonListener;

    public CharSequence neutralText;

    public DialogInterface.OnClickListener neutralListener;

    public DialogInterface.OnClickListener itemClickListener;

    public DialogInterface.OnDismissListener dismissListener;

    public DialogInterface.OnKeyListener keyListener;

    public Object iconLoader;

    public Object dialogHelper;

    public DialogInterface.OnMultiChoiceClickListener selectionListener;

    /**
     * Themed context for the dialog; the inflater is obtained from it, so views inflated through
     * that inflater use its theme.
     */
    public final ContextThemeWrapper context;

    public View headerView;

    /**
     * Initialize a new instance of {@link AlertDialogParams} and specify the context need to be used on dialog.
     */
    public AlertDialogParams(final ContextThemeWrapper context)
    {
        this.checkedItem = -1;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
