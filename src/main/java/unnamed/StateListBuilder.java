/*
 * Reads the item children of the XML element the parser stands on. For each one, it appends a
 * state set and an optional size target to two parallel arrays, counted by count. An item's width
 * change attribute becomes the target, and every other attribute becomes a state entry. The first
 * item, or any item with no states, is kept as defaultDrawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListBuilder {
    /**
     * stateSpecs and drawables must be allocated before inflateStates runs, since their lengths
     * are read before any growth.
     */
    public int[][] stateSpecs;
    public TargetHolder[] drawables;
    public TargetHolder defaultDrawable;
    public int count;

    public final void inflateStates(Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        // Items are expected one level below the element where parsing starts.
        int depth = xmlResourceParser.getDepth() + 1;
        while (true) {
            int next = xmlResourceParser.next();
            // Event 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG; an end tag above item
            // depth is the parent's closing tag and ends the loop.
            if (next == 1) {
                return;
            }
            int depth2 = xmlResourceParser.getDepth();
            if (depth2 < depth && next == 3) {
                return;
            }
            if (next == 2 && depth2 <= depth && xmlResourceParser.getName().equals("item")) {
                TypedArray typedArray;
                Resources resources = context.getResources();
                // With a theme, attribute values that refer to theme attributes are resolved;
                // without one, only plain resource values are read.
                if (theme == null) {
                    typedArray = resources.obtainAttributes(attributeSet, StyleableRes.StateListSizeChange);
                } else {
                    typedArray = theme.obtainStyledAttributes(attributeSet, StyleableRes.StateListSizeChange, 0, 0);
                }
                IndexOffset drawable = null;
                TypedValue peekValue = typedArray.peekValue(StyleableRes.StateListSizeChange_widthChange);
                if (peekValue != null) {
                    int i = peekValue.type;
                    // Type 5 is a dimension, turned into whole pixels for the current display.
                    // Type 6 is a fraction, read with base 1 so that "50%" gives 0.5. Any other
                    // type leaves the target null.
                    if (i == 5) {
                        drawable = new IndexOffset(2, TypedValue.complexToDimensionPixelSize(peekValue.data, typedArray.getResources().getDisplayMetrics()));
                    } else if (i == 6) {
                        drawable = new IndexOffset(1, peekValue.getFraction(1.0f, 1.0f));
                    }
                }
                // The typed array is recycled right after its one value is read.
                typedArray.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] iArr = new int[attributeCount];
                int i2 = 0;
                for (int i3 = 0; i3 < attributeCount; i3++) {
                    int attributeNameResource = attributeSet.getAttributeNameResource(i3);
                    // Each attribute other than width change adds its resource id, negated when
                    // its boolean value is false, so state_pressed="false" stores the negative id.
                    if (attributeNameResource != AttrIds.widthChange) {
                        int i4 = i2 + 1;
                        if (!attributeSet.getAttributeBooleanValue(i3, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        iArr[i2] = attributeNameResource;
                        i2 = i4;
                    }
                }
                int[] trimStateSet = StateSet.trimStateSet(iArr, i2);
                TargetHolder targetHolder = new TargetHolder();
                targetHolder.target = drawable;
                int i5 = this.count;
                // A later item with no states replaces an earlier default, so the last such item
                // wins.
                if (i5 == 0 || trimStateSet.length == 0) {
                    this.defaultDrawable = targetHolder;
                }
                int[][] iArr2 = this.stateSpecs;
                // When full, both arrays grow together to count + 10 and the first count entries
                // are copied: at count 10 they grow to 20.
                if (i5 >= iArr2.length) {
                    int i6 = i5 + 10;
                    int[][] iArr3 = new int[i6][];
                    System.arraycopy(iArr2, 0, iArr3, 0, i5);
                    this.stateSpecs = iArr3;
                    TargetHolder[] targetHolderArr = new TargetHolder[i6];
                    System.arraycopy(this.drawables, 0, targetHolderArr, 0, i5);
                    this.drawables = targetHolderArr;
                }
                int[][] iArr4 = this.stateSpecs;
                int i7 = this.count;
                iArr4[i7] = trimStateSet;
                this.drawables[i7] = targetHolder;
                this.count = i7 + 1;
            }
        }
    }
}
