/*
 * Models one list edit as a type code, two positions and an optional payload, and gives it value
 * equality and a debug string. Two operations are equal when their types, both positions and
 * payloads match. A null payload matches only another null payload. Type 8 adds one extra equal
 * case for adjacent positions given in reverse order.
 */
package unnamed;

public final class EditOperation {
    public int type;
    public int positionA;
    public int positionB;
    public Object payload;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof EditOperation) {
            EditOperation
                    operation = (EditOperation) o;
            if (this.type == operation.type) {
                // a move between neighbouring positions equals the reversed move
                if (this.type == 8
                        && Math.abs(this.positionA - this.positionB) == 1
                        && this.positionA == operation.positionB
                        && this.positionB == operation.positionA) {
                    // For example, (8, 3, 4) equals (8, 4, 3). (8, 3, 5) does not equal (8, 5, 3),
                    // because the positions differ by two, so that case falls through to the plain
                    // comparison below.
                    return true;
                }
                if (this.positionA == operation.positionA && this.positionB == operation.positionB) {
                    // A non-null payload decides equality through its own equals. A null payload
                    // here is equal only to a null payload on the other side, and anything else
                    // returns false.
                    if (this.payload != null) {
                        return this.payload.equals(operation.payload);
                    }
                    if (operation.payload == null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The payload is left out of the hash. For example, type 1 with positions 2 and 5 gives
        // (1*31+2)*31+5 = 1028.
        return (((this.type * 31) + this.positionA) * 31) + this.positionB;
    }

    public final String toString() {
        // Starts with the identity hash in hex, so two equal operations still print differently.
        // Only type 1 gets a readable name: types 2, 4 and 8 append an empty string, and any other
        // type appends "??".
        StringBuilder stringBuilder = new StringBuilder(Integer.toHexString(System.identityHashCode(this)));
        stringBuilder.append("[");
        switch (this.type) {
            case 1:
                stringBuilder.append("add");
                break;
            case 2:
                stringBuilder.append("");
                break;
            case 4:
                stringBuilder.append("");
                break;
            case 8:
                stringBuilder.append("");
                break;
            default:
                stringBuilder.append("??");
                break;
        }
        stringBuilder.append("");
        stringBuilder.append(this.positionA);
        stringBuilder.append("");
        stringBuilder.append(this.positionB);
        stringBuilder.append("");
        stringBuilder.append(this.payload);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
