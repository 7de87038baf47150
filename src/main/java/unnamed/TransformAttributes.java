/*
 * Holds a view's transform values and fills them from the Transform styleable attributes of an
 * AttributeSet. A static table maps each styleable index to a case code. loadAttributes walks only
 * the attributes actually present and writes each one into its field. Every read passes the
 * field's current value as its default, so absent attributes leave earlier values in place and a
 * second call layers on top of the first.
 */
package unnamed;
import androidx.constraintlayout.widget.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class TransformAttributes {
  public float pivotX;
  public float pivotY;
  public float rotationX;
  public float rotationY;
  public float rotation;
  public float scaleX;
  public float scaleY;
  public float translationX;
  public float translationY;
  public float translationZ;
  /**
   * Set once an elevation attribute is read, so an elevation of 0 can be told apart from none
   * given.
   */
  public boolean hasElevation;
  public float elevation;
  public int pivotTarget;
  /**
   * Maps each styleable index to a case code from 1 to 12; an unlisted index gets SparseIntArray's
   * default 0 and matches no case.
   */
  public static final SparseIntArray sAttrIndexes = new SparseIntArray();

  static {
    sAttrIndexes.append(R.styleable.Transform_android_rotation, 1);
    sAttrIndexes.append(R.styleable.Transform_android_rotationX, 2);
    sAttrIndexes.append(R.styleable.Transform_android_rotationY, 3);
    sAttrIndexes.append(R.styleable.Transform_android_scaleX, 4);
    sAttrIndexes.append(R.styleable.Transform_android_scaleY, 5);
    sAttrIndexes.append(R.styleable.Transform_android_transformPivotX, 6);
    sAttrIndexes.append(R.styleable.Transform_android_transformPivotY, 7);
    sAttrIndexes.append(R.styleable.Transform_android_translationX, 8);
    sAttrIndexes.append(R.styleable.Transform_android_translationY, 9);
    sAttrIndexes.append(R.styleable.Transform_android_translationZ, 10);
    sAttrIndexes.append(R.styleable.Transform_android_elevation, 11);
    sAttrIndexes.append(R.styleable.Transform_transformPivotTarget, 12);
  }

  public final void loadAttributes(Context context, AttributeSet attributeSet) {
    TypedArray obtainStyledAttributes =
        context.obtainStyledAttributes(attributeSet, R.styleable.Transform);
    int indexCount = obtainStyledAttributes.getIndexCount();
    for (int i = 0; i < indexCount; i++) {
      int index = obtainStyledAttributes.getIndex(i);
      switch (sAttrIndexes.get(index)) {
        // Rotation and scale are read as plain floats, while pivot, translation and elevation use
        // getDimension, which converts units such as dp to pixels.
        case 1:
          this.rotation = obtainStyledAttributes.getFloat(index, this.rotation);
          break;
        case 2:
          this.rotationX = obtainStyledAttributes.getFloat(index, this.rotationX);
          break;
        case 3:
          this.rotationY = obtainStyledAttributes.getFloat(index, this.rotationY);
          break;
        case 4:
          this.scaleX = obtainStyledAttributes.getFloat(index, this.scaleX);
          break;
        case 5:
          this.scaleY = obtainStyledAttributes.getFloat(index, this.scaleY);
          break;
        case 6:
          this.pivotX = obtainStyledAttributes.getDimension(index, this.pivotX);
          break;
        case 7:
          this.pivotY = obtainStyledAttributes.getDimension(index, this.pivotY);
          break;
        case 8:
          this.translationX = obtainStyledAttributes.getDimension(index, this.translationX);
          break;
        case 9:
          this.translationY = obtainStyledAttributes.getDimension(index, this.translationY);
          break;
        case 10:
          this.translationZ = obtainStyledAttributes.getDimension(index, this.translationZ);
          break;
        case 11:
          this.hasElevation = true;
          this.elevation = obtainStyledAttributes.getDimension(index, this.elevation);
          break;
        case 12:
          // Passes the current target to TypedArrayHelper.lookupId as its fallback.
          this.pivotTarget =
              TypedArrayHelper.lookupId(obtainStyledAttributes, index, this.pivotTarget);
          break;
      }
    }
    // Recycled only after the loop, because a TypedArray must not be read once recycled.
    obtainStyledAttributes.recycle();
  }
}
