/*
 * One creator class serves many saved-state types. The final type code, set at construction, picks
 * the class in both createFromParcel overloads and in newArray, using the same mapping for codes 0
 * to 13. Any other code falls to SavedState14. Code 0 reads one nested parcelable and accepts only
 * null, returning the shared BaseSavedState.EMPTY_STATE. The one-argument overload matches the
 * two-argument one but passes a null class loader wherever the other forwards its loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Fixed per instance, so a creator made with type 3 always yields SparseSavedState objects and
     * SparseSavedState arrays.
     */
    public final int type;

    public ParcelableCreator(int type) {
        this.type = type;
    }

    @Override public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                // The empty state carries only a superState slot, so anything other than null here
                // is treated as an error.
                Parcelable superState = parcel.readParcelable(null);
                if (superState == null) {
                    return BaseSavedState.EMPTY_STATE;
                }
                // A non-null superState goes to RootServiceHelper.throwState with a message; null
                // is returned only if that call comes back.
                RootServiceHelper.throwState("superState must be null");
                return null;

            case 1:
                // Each constructor reads its own fields from the parcel; null is handed over as
                // the class loader because this overload receives none.
                return new SavedState1(parcel, null);

            case 2:
                return new SavedState2(parcel, null);

            case 3:
                return new SparseSavedState(parcel, null);

            case 4:
                return new InsetsSavedState(parcel, null);

            case 5:
                return new SavedState5(parcel, null);

            case 6:
                return new SavedState6(parcel, null);

            case 7:
                return new BundleSavedState(parcel, null);

            case 8:
                return new SavedState8(parcel, null);

            case 9:
                return new SavedState9(parcel, null);

            case 10:
                return new SavedState10(parcel, null);

            case 11:
                return new SavedState11(parcel, null);

            case 12:
                return new SavedState12(parcel, null);

            case 13:
                return new SavedState13(parcel, null);

            // Codes outside 0 to 13, such as 14 or -1, leave the switch and reach the SavedState14
            // fallback below.
            default:
        }
        return new SavedState14(parcel, null);
    }

    /**
     * Same mapping as the overload above, except classLoader reaches readParcelable and every
     * constructor, so nested parcelable classes can be resolved with it.
     */
    @Override public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (type) {
            case 0:
                AbsSavedState state;
                Parcelable superState = parcel.readParcelable(classLoader);
                if (superState == null) {
                    state = BaseSavedState.EMPTY_STATE;
                } else {
                    RootServiceHelper.throwState("superState must be null");
                    state = null;
                }
                // This is null only when throwState returns instead of ending the call.
                return state;

            case 1:
                return new SavedState1(parcel, classLoader);

            case 2:
                return new SavedState2(parcel, classLoader);

            case 3:
                return new SparseSavedState(parcel, classLoader);

            case 4:
                return new InsetsSavedState(parcel, classLoader);

            case 5:
                return new SavedState5(parcel, classLoader);

            case 6:
                return new SavedState6(parcel, classLoader);

            case 7:
                return new BundleSavedState(parcel, classLoader);

            case 8:
                return new SavedState8(parcel, classLoader);

            case 9:
                return new SavedState9(parcel, classLoader);

            case 10:
                return new SavedState10(parcel, classLoader);

            case 11:
                return new SavedState11(parcel, classLoader);

            case 12:
                return new SavedState12(parcel, classLoader);

            case 13:
                return new SavedState13(parcel, classLoader);

            default:
        }
        return new SavedState14(parcel, classLoader);
    }

    /**
     * Returns a typed array of length n with all elements null, so arrays read from a parcel get
     * the component type matching the type code; a negative n throws NegativeArraySizeException.
     */
    @Override public final Object[] newArray(int n) {
        switch (type) {
            case 0:
                return new BaseSavedState[n];

            case 1:
                return new SavedState1[n];

            case 2:
                return new SavedState2[n];

            case 3:
                return new SparseSavedState[n];

            case 4:
                return new InsetsSavedState[n];

            case 5:
                return new SavedState5[n];

            case 6:
                return new SavedState6[n];

            case 7:
                return new BundleSavedState[n];

            case 8:
                return new SavedState8[n];

            case 9:
                return new SavedState9[n];

            case 10:
                return new SavedState10[n];

            case 11:
                return new SavedState11[n];

            case 12:
                return new SavedState12[n];

            case 13:
                return new SavedState13[n];

            default:
        }
        return new SavedState14[n];
    }
}
