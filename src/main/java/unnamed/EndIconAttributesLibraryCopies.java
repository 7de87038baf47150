package unnamed;

import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.SparseArray;

/*
 * Library internal copied into EndIconAttributes (the text-input layout's end-icon delegates
 * constructor, reading the end-icon and password-toggle drawables): nothing in the app calls it,
 * and it names library internals that are not in the tree. Moved out of
 * EndIconAttributes; this file stays out of the build.
 */
final class EndIconAttributesLibraryCopies {
    public int passwordToggleResId;
    public final Object bounds;
    public final Object points;
    public final int endIconResId;

    public EndIconAttributesLibraryCopies(EndIconHost host, AlertDialogBuilder lp) {
        super();
        this.points = new SparseArray<>();
        this.bounds = (Object)host;
        int attr = Styleable.TextInputLayout_endIconDrawable;
        TypedArray attributes = (TypedArray)lp.attributes;
        // Missing attributes give 0, meaning no drawable resource.
        this.endIconResId = attributes.getResourceId(attr, 0);
        this.passwordToggleResId = ((TypedArray)lp.attributes).getResourceId(Styleable.TextInputLayout_passwordToggleDrawable, 0);
    }
}
