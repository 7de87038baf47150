package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

/**
 * Library internals copied into DispatchRunnable2: a material button's icon size (3) and a side sheet's settle (default). Nothing in the app builds a DispatchRunnable2 of these kinds and they cannot compile here. Moved unchanged out of DispatchRunnable2; this file stays out of the build.
 */
public abstract class DispatchRunnable2LibraryCopies {
    public int kind;
    public Object target;
    public int argument;

    public final void run() {
        switch (this.kind) {
            case 3:
                MaterialButton materialButton = (MaterialButton) this.target;
                int i = this.argument;
                int[] iArr = MaterialButton.J;
                // argument is used as the icon size.
                materialButton.setIconSize(i);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                int argument6 = this.argument;
                Reference reference = sideSheetBehavior.l;
                // Does nothing when the view reference is unset or has been cleared.
                View view = reference != null ? (View) reference.get() : null;
                if (view != null) {
                    sideSheetBehavior.s(view, argument6, false);
                    return;
                }
                return;
        }
    }
}
