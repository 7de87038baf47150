/*
 * Int-keyed map on two parallel arrays: keys stay sorted ascending within [0, size), so lookups
 * use a binary search, and values holds the matching entries. Launcher.DELETED in a value slot
 * means the key is absent: get hides such slots, and put reuses one when it sits at the insertion
 * point. Full arrays grow to (2^n − 12) / 4 slots, the smallest such length whose 2^n − 12 covers
 * (size + 1) × 4.
 */
package unnamed;

import android.content.res.ColorStateList;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

public final class IntKeyArrayMap implements Cloneable {
    /**
     * Sorted ascending over the first size slots; slots past size are spare capacity.
     */
    public int[] keys;
    public Object[] values;
    /**
     * Count of used slots, DELETED slots included.
     */
    public int size;

    public IntKeyArrayMap(int i) {
        int firstCapacity;
        int capacityIndex = 4;
        while (true) {
            // firstCapacity is fixed at 40. The loop stops at the first n from 4 with 40 ≤ 2^n −
            // 12, which is n = 6 giving 52, so both arrays start with 52 / 4 = 13 slots.
            firstCapacity = 40;
            if (capacityIndex >= 32) {
                break;
            }
            if (firstCapacity <= (1 << capacityIndex) - 12) {
                break;
            }
            capacityIndex++;
        }

        int newCapacity = (1 << capacityIndex) - 12;
        int newArraySize = newCapacity / 4;
        this.keys = new int[newArraySize];
        this.values = new Object[newArraySize];
    }

    /**
     * Returns slot i in key order as stored, including a DELETED marker, unlike get.
     */
    public final Object valueAt(int i) {
        Object[] objArr = this.values;
        if (i >= objArr.length) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return objArr[i];
    }

    public final Object get(int i) {
        // A non-negative result is the slot of key i. A missing key and a DELETED slot both give
        // null.
        int binaryIndex = AccessibilityUtils.binarySearchInt(this.keys, this.size, i);
        if (binaryIndex >= 0) {
            Object existingValue = this.values[binaryIndex];
            return (existingValue != Launcher.DELETED) ? existingValue : null;
        } else {
            return null;
        }
    }

    @Override
    public final IntKeyArrayMap clone() {
        try {
            // The shallow copy shares the arrays, so both are cloned and puts on either map leave
            // the other alone; the value objects themselves stay shared.
            Object clonedMap = super.clone();
            clonedMap.getClass();
            IntKeyArrayMap intKeyArrayMap = (IntKeyArrayMap) clonedMap;
            intKeyArrayMap.keys = (int[]) this.keys.clone();
            intKeyArrayMap.values = (Object[]) this.values.clone();
            return intKeyArrayMap;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void put(int i, Object obj) {
        int binaryIndex = AccessibilityUtils.binarySearchInt(this.keys, this.size, i);
        int insertionIndex;

        if (binaryIndex >= 0) {
            this.values[binaryIndex] = obj;
            return;
        } else {
            // The search returns the complement of the insertion point for a missing key; the
            // insertion point is the index of the first larger key.
            insertionIndex = ~binaryIndex;
        }

        boolean shouldReplaceDeleted = insertionIndex < this.size;
        // A DELETED slot at the insertion point already holds the next larger key, so writing
        // there keeps the order and needs no shift.
        if (shouldReplaceDeleted && this.values[insertionIndex] == Launcher.DELETED) {
            this.keys[insertionIndex] = i;
            this.values[insertionIndex] = obj;
            return;
        }

        // Example: size 13 and length 13 give (13 + 1) × 4 = 56. 52 (n = 6) is too small and 116
        // (n = 7) fits, so both arrays grow to 29.
        if (this.size >= this.keys.length) {
            int capacityFactor = (this.size + 1) * 4;
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (capacityFactor <= candidate) {
                    capacityFactor = candidate;
                    break;
                }
            }
            int newSize = capacityFactor / 4;
            this.keys = Arrays.copyOf(this.keys, newSize);
            this.values = Arrays.copyOf(this.values, newSize);
        }

        // Slots from insertionIndex to size move up by one. Example: keys [2, 5, 9] and put(6)
        // give insertion 2, so 9 moves to slot 3, 6 is written at slot 2 and size becomes 4.
        int movePosition = this.size - insertionIndex;
        if (movePosition != 0) {
            int[] sourceArray1 = this.keys;
            int destinationOffset = insertionIndex + 1;
            ArraysKt.copyInto(sourceArray1, sourceArray1, destinationOffset, insertionIndex, this.size);

            Object[] sourceArray0 = this.values;
            ArraysKt.copyInto(sourceArray0, sourceArray0, destinationOffset, insertionIndex, this.size);
        }

        this.keys[insertionIndex] = i;
        this.values[insertionIndex] = obj;
        this.size++;
    }

    @Override
    public final String toString() {
        if (this.size > 0) {
            int estimatedCapacity = 28;
            // About 28 characters per entry is reserved up front, so {1=a, 2=b} needs no regrowth.
            StringBuilder sb = new StringBuilder(this.size * estimatedCapacity);
            sb.append('{');

            int currentSize = this.size;

            int i;
            for (i = 0; i < currentSize; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(this.keys[i]);
                sb.append('=');
                Object valueAtPosition = valueAt(i);
                // A map stored inside itself prints as "(this Map)", which stops endless
                // recursion.
                if (valueAtPosition != this) {
                    sb.append(valueAtPosition);
                } else {
                    sb.append("(this Map)");
                }
            }

            sb.append('}');
            return sb.toString();
        } else {
            return "{}";
        }
    }

    public final void append(int i, ColorStateList colorStateList) {
        int i2 = this.size;
        if (i2 != 0) {
            // Only a key above the current last key is written straight to the end; an equal or
            // smaller key goes through put. Example: keys [3, 7] with append(9) fills slot 2,
            // while append(5) is searched and inserted.
            if (i <= this.keys[i2 - 1]) {
                put(i, colorStateList);
                return;
            }
        }

        if (i2 >= this.keys.length) {
            int capacityFactor = (i2 + 1) * 4;
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (capacityFactor <= candidate) {
                    capacityFactor = candidate;
                    break;
                }
            }
            int newSize = capacityFactor / 4;
            this.keys = Arrays.copyOf(this.keys, newSize);
            this.values = Arrays.copyOf(this.values, newSize);
        }

        this.keys[i2] = i;
        this.values[i2] = colorStateList;
        this.size = i2 + 1;
    }

    /**
     * Throws the given throwable unchanged, checked ones included; the unchecked generic cast lets
     * it leave clone without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
