/*
 * Re-runs text formatting on a TextView later, on the view's handler, for as long as a given
 * filter stays installed on it. schedule posts this object as a Runnable. run then checks that
 * both weakly held objects still exist, that the filter is still among the view's filters and that
 * the view is attached, before it replaces the text.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FilterReapplier extends InitListener implements Runnable {
    /**
     * Both references are weak, so a pending post never keeps the view or the filter alive; once
     * either is collected, schedule or run just returns.
     */
    public final WeakReference<TextView> viewRef;
    public final WeakReference<InputFilter> filterRef;

    public FilterReapplier(TextView view, TextInputFilter filter) {
        viewRef = new WeakReference<>(view);
        filterRef = new WeakReference<>(filter);
    }

    @Override
    public void schedule() {
        final var tv = viewRef.get();
        if(tv == null)
            return;
        // With no handler nothing is posted, and no later retry is made from here.
        final var hl = tv.getHandler();
        if(hl == null)
            return;
        hl.post(this);
    }

    // Re-formats the text if the filter is still installed, keeping the selection.
    @Override
    public void run() {
        var f = filterRef.get();
        var tv = viewRef.get();
        if(f == null || tv == null)
            return;
        var filters = tv.getFilters();
        if(filters == null || filters.length == 0)
            return;
        var c = false;
        for(int i=0,l=filters.length; i < l; i++) {
            // Membership is tested by reference, so an equal but different filter instance does
            // not count as installed.
            if(filters[i] == f) {
                c = true;
                break;
            }
        }
        if(!c)
            return;
        if(!tv.isAttachedToWindow())
            return;
        var oldText = tv.getText();
        var newText = TextFormatter.getInstance().format(oldText, 0, oldText == null ? 0 : oldText.length());
        // Compared by reference: the text is replaced only when the formatter hands back a
        // different object.
        if(oldText == newText)
            return;
        // A negative position means no selection. The selection is read from newText before
        // setText and then restored on the text the view holds afterwards.
        int selStart = Selection.getSelectionStart(newText);
        int selEnd = Selection.getSelectionEnd(newText);
        tv.setText(newText);
        if(tv.getText() instanceof Spannable sp) {
            boolean hasSelStart = selStart >= 0;
            boolean hasSelEnd = selEnd >= 0;
            if(hasSelStart && hasSelEnd)
                Selection.setSelection(sp, selStart, selEnd);
            else if(hasSelStart)
                Selection.setSelection(sp, selStart);
            else if(hasSelEnd)
                Selection.setSelection(sp, selEnd);
        }
    }
}
