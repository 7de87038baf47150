/*
 * Reads ConstraintLayout Motion styleable attributes from an AttributeSet into fields. A static
 * SparseIntArray maps each styleable index to a case number from 1 to 10. loadAttributes walks
 * only the attributes actually present and switches on that number to fill the matching field,
 * passing the field's current value as the default. Indices missing from the map give 0, which no
 * case handles, so they are skipped.
 */
package unnamed;
import androidx.constraintlayout.widget.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class MotionAttributes {
    public String interpolatorName;
    public int quantizeMotionSteps;
    public float motionPathRotate;
    public int pathMotionArc;
    public int interpolatorResId;
    public int animateRelativeTo;
    public int animateCircleAngleTo;
    public float motionStagger;
    public float quantizeMotionPhase;

    /**
     * Built once when the class loads and shared by every instance; it is only read afterwards.
     */
    public static final SparseIntArray attrMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        attrMap = sparseIntArray;
        sparseIntArray.append(R.styleable.Motion_motionPathRotate, 1);
        sparseIntArray.append(R.styleable.Motion_pathMotionArc, 2);
        sparseIntArray.append(R.styleable.Motion_transitionEasing, 3);
        sparseIntArray.append(R.styleable.Motion_drawPath, 4);
        sparseIntArray.append(R.styleable.Motion_animateRelativeTo, 5);
        sparseIntArray.append(R.styleable.Motion_animateCircleAngleTo, 6);
        sparseIntArray.append(R.styleable.Motion_motionStagger, 7);
        sparseIntArray.append(R.styleable.Motion_quantizeMotionSteps, 8);
        sparseIntArray.append(R.styleable.Motion_quantizeMotionPhase, 9);
        sparseIntArray.append(R.styleable.Motion_quantizeMotionInterpolator, 10);
    }

    public final void loadAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.Motion);
        // getIndexCount covers only attributes present in the XML or style, so fields for absent
        // ones keep their previous values.
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            // SparseIntArray.get returns 0 for an unknown key, which matches no case.
            switch (attrMap.get(index)) {
                case 1:
                    // Each read passes the field's current value as its default, so an unreadable
                    // value keeps the field unchanged.
                    this.motionPathRotate = typedArray.getFloat(index, this.motionPathRotate);
                    break;
                case 2:
                    this.pathMotionArc = typedArray.getInt(index, this.pathMotionArc);
                    break;
                case 3:
                    // Type 3 is TypedValue.TYPE_STRING; any other type is read as an integer index
                    // into AccessibilityActions.labels.
                    if (typedArray.peekValue(index).type == 3) {
                        typedArray.getString(index);
                        break;
                    } else {
                        // An integer outside the bounds of labels throws
                        // ArrayIndexOutOfBoundsException.
                        String str = AccessibilityActions.labels[typedArray.getInteger(index, 0)];
                        break;
                    }
                case 4:
                    typedArray.getInt(index, 0);
                    break;
                case 5:
                    this.animateRelativeTo = TypedArrayHelper.getIntOrDefault(typedArray, index, this.animateRelativeTo);
                    break;
                case 6:
                    this.animateCircleAngleTo = typedArray.getInteger(index, this.animateCircleAngleTo);
                    break;
                case 7:
                    this.motionStagger = typedArray.getFloat(index, this.motionStagger);
                    break;
                case 8:
                    this.quantizeMotionSteps = typedArray.getInteger(index, this.quantizeMotionSteps);
                    break;
                case 9:
                    this.quantizeMotionPhase = typedArray.getFloat(index, this.quantizeMotionPhase);
                    break;
                case 10:
                    // Type 1 is TypedValue.TYPE_REFERENCE, so a resource reference is stored
                    // directly as its id, with -1 when it cannot be resolved.
                    int type = typedArray.peekValue(index).type;
                    if (type != 1) {
                        if (type == 3) {
                            String string = typedArray.getString(index);
                            this.interpolatorName = string;
                            // A slash after the first character marks a resource name. For
                            // example, "@anim/foo" has it at 5, so its id is also fetched; a plain
                            // name such as "linear" leaves interpolatorResId unchanged.
                            if (string.indexOf("/") > 0) {
                                this.interpolatorResId = typedArray.getResourceId(index, -1);
                                break;
                            } else {
                                break;
                            }
                        } else {
                            // Any other value type is read as an integer, with the current
                            // interpolatorResId as the default.
                            typedArray.getInteger(index, this.interpolatorResId);
                            break;
                        }
                    } else {
                        this.interpolatorResId = typedArray.getResourceId(index, -1);
                        break;
                    }
            }
        }
        // Recycling after the loop returns the TypedArray to the framework, so no reads may follow
        // this call.
        typedArray.recycle();
    }
}
