/*
 * Appends a straight line to (x, y), given in the path's untransformed space. It maps the path
 * back through the matrix's inverse, adds the line, then applies the matrix again. The inherited
 * matrix field is overwritten as scratch space on each call.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class TranslatedPathOperation extends PathMatrixTransform {

    public float x;
    public float y;

    @Override
    public final void transformPath(Matrix matrix, Path path) {
        Matrix matrixCopy = this.matrix;
        matrix.invert(matrixCopy);
        path.transform(matrixCopy);
        path.lineTo(x, y);
        path.transform(matrix);
    }
}
