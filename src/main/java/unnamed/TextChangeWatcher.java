/*
 * Forwards text change events to the owner's delegate: afterTextChanged and beforeTextChanged each
 * call the matching delegate hook and drop the text and position arguments.
 */
package unnamed;

import android.text.Editable;

public final class TextChangeWatcher extends SimpleTextWatcher {
    public final EndIconHost owner;

    public TextChangeWatcher(EndIconHost endIconHost) {
        this.owner = endIconHost;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The delegate is fetched on each event, so one replaced on the owner receives the next
        // call.
        this.owner.getDelegate().onAfterTextChanged();
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.owner.getDelegate().onBeforeTextChanged();
    }
}
