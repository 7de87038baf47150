/*
 * Reads and writes primitive values at raw offsets through sun.misc.Unsafe. Floats and doubles are
 * stored as their int and long bit patterns. Booleans go through UnsafeHelper, which picks a fast
 * or a fallback path from one static flag.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends BaseMemoryAccessor {

    public UnsafeMemoryAccessor(Object unsafe) {
        super(unsafe);
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        // floatToIntBits turns every NaN into one canonical pattern; 1.0f is stored as 0x3F800000.
        int intValue = Float.floatToIntBits(value);
        ((Unsafe) this.unsafe).putInt(target, offset, intValue);
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        long longValue = Double.doubleToLongBits(value);
        ((Unsafe) this.unsafe).putLong(target, offset, longValue);
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        return UnsafeHelper.usesFastPath
                ? UnsafeHelper.getBooleanFastPath(offset, target)
                : UnsafeHelper.getBooleanFallback(offset, target);
    }

    @Override
    public final float getFloat(long offset, Object target) {
        // The inverse of putFloat: the int at offset is reinterpreted as a float, so values
        // round-trip bit-exactly except NaN payloads.
        return Float.intBitsToFloat(((Unsafe) this.unsafe).getInt(target, offset));
    }

    @Override
    public final double getDouble(long offset, Object target) {
        return Double.longBitsToDouble(((Unsafe) this.unsafe).getLong(target, offset));
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        // Checks the same usesFastPath flag as getBoolean, so reads and writes take matching
        // paths.
        if (UnsafeHelper.usesFastPath) {
            UnsafeHelper.putBooleanFastPath(target, offset, value);
        } else {
            UnsafeHelper.putBooleanFallback(target, offset, value);
        }
    }
}
