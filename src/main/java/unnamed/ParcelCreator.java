/*
 * Rebuilds saved state objects from a Parcel, with one creator instance per type code choosing the
 * class. Code 0 reads a value plus an equality policy, and code 1 accepts only an absent super
 * state and yields the shared EMPTY. Codes 2 to 7, and anything else, hand the parcel to that
 * class's constructor. Both createFromParcel overloads follow the same switch, the one-argument
 * form passing a null loader.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    public final int type;

    public ParcelCreator(int v) {
        this.type = v;
    }

    /**
     * Reads the value first and then the policy code, so the writer must use the same order. A
     * null loader falls back to this class's loader. Codes 0, 1 and 2 map to the three policies;
     * any other code, such as 3, reports an error and returns null instead of throwing.
     */
    public static ParcelableMutableState readMutableState(Parcel in, ClassLoader loader1) {
        ClassLoader loader = loader1;
        if (loader1 == null) {
            loader = ParcelCreator.class.getClassLoader();
        }
        final Object value = in.readValue(loader);
        final int policyCode = in.readInt();
        final ModelType policy;
        switch (policyCode) {
            case 0:
                policy = ModelType.neverEqual;
                break;
            case 1:
                policy = ModelType.structuralEquality;
                break;
            case 2:
                policy = ModelType.referentialEquality;
                break;
            default:
                final String message = StringFormatter.wrap(
                        policyCode,
                        "Unsupported MutableState policy ",
                        " was restored"
                );
                Logger4.reportError(message);
                return null;
        }
        return new ParcelableMutableState(value, policy);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.type) {
            case 0:
                return readMutableState(in, null);
            case 1:
            {
                EmptyViewState emptyState = null;
                // The nested parcelable must be null; anything else is reported and yields null
                // rather than EMPTY.
                if (in.readParcelable(null) == null) {
                    emptyState = ViewStateBase.EMPTY;
                } else {
                    Logger4.reportError("superState must be null");
                }
                return emptyState;
            }
            case 2:
                return new SavedStateTwo(in, null);
            case 3:
                return new SavedStateThree(in, null);
            case 4:
                return new SavedStateFour(in, null);
            case 5:
                return new ViewState2(in, null);
            case 6:
                return new SavedStateSix(in, null);
            case 7:
                return new SavedStateSeven(in, null);
            // Any type outside 0 to 7, not only 8, reads a SavedStateEight.
            default:
                return new SavedStateEight(in, null);
        }
    }

    @Override
    public final Object createFromParcel(Parcel in, ClassLoader loader) {
        switch (this.type) {
            case 0:
                return readMutableState(in, loader);
            case 1:
            {
                EmptyViewState emptyState;
                if (in.readParcelable(loader) == null) {
                    emptyState = ViewStateBase.EMPTY;
                } else {
                    Logger4.reportError("superState must be null");
                    emptyState = null;
                }
                return emptyState;
            }
            case 2:
                return new SavedStateTwo(in, loader);
            case 3:
                return new SavedStateThree(in, loader);
            case 4:
                return new SavedStateFour(in, loader);
            case 5:
                return new ViewState2(in, loader);
            case 6:
                return new SavedStateSix(in, loader);
            case 7:
                return new SavedStateSeven(in, loader);
            default:
                return new SavedStateEight(in, loader);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same type codes and default as createFromParcel, so type 9 also gives a
        // SavedStateEight array.
        switch (this.type) {
            case 0:
                return new ParcelableMutableState[size];
            case 1:
                return new ViewStateBase[size];
            case 2:
                return new SavedStateTwo[size];
            case 3:
                return new SavedStateThree[size];
            case 4:
                return new SavedStateFour[size];
            case 5:
                return new ViewState2[size];
            case 6:
                return new SavedStateSix[size];
            case 7:
                return new SavedStateSeven[size];
            default:
                return new SavedStateEight[size];
        }
    }
}
