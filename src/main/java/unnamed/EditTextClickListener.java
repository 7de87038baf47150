/*
 * Forwards a click to the owner's edit-text handler together with the stored EditText.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

public final class EditTextClickListener implements View.OnClickListener {
    public final int kind;
    public final EditOwner owner;
    public final EditText editText;

    public EditTextClickListener(EditOwner owner, EditText editText, int kind){
        this.kind = kind;
        this.owner = owner;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        EditOwner owner = this.owner;
        EditText editText = this.editText;
        // Every kind, including unknown values, makes the same call, so kind does not change the
        // outcome.
        switch (kind) {
            case 0:
                owner.handleEditTextClick(editText);
                break;
            case 1:
                owner.handleEditTextClick(editText);
                break;
            default:
                owner.handleEditTextClick(editText);
        }
    }
}
