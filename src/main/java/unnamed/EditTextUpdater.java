package unnamed;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextUpdater {
    public final EndIconHost owner;

    public EditTextUpdater(final EndIconHost owner) {
        this.owner = owner;
    }

    public final void updateEditText(final TextInputLayout layout) {
        final TextChangeWatcher watcher;
        final EndIconHost owner;
        watcher = (owner = this.owner).textWatcher;

        // Nothing to do if the layout still holds the same edit text.
        if (owner.editText == layout.getEditText()) return;
        EditText editText;

        // Remove the old TextWatcher and the on focus change listener.
        if ((editText = owner.editText) != null) {
            editText.removeTextChangedListener(watcher);
            // Only clear the focus listener if it is still the delegate's, so a listener set
            // elsewhere stays.
            if (owner.editText.getOnFocusChangeListener() == owner.delegate().focusListener()) {
                owner.editText.setOnFocusChangeListener(null);
            }
        }

        // Add the new TextWatcher.
        owner.editText = (editText = layout.getEditText());
        // A layout without an edit text leaves owner.editText null.
        if (editText != null) editText.addTextChangedListener(watcher);

        // Hand the new edit text to the current delegate and refresh it.
        owner.delegate().attachEditText(owner.editText);
        // The delegate is attached and notified even when the new edit text is null.
        owner.onDelegateChanged(owner.delegate());
    }
}
