/*
 * Immutable key that pairs a required account name with a fixed package string and an allowed
 * flag. It has value equality and hashing, so it can serve as a map or set key. The constructor
 * rejects a null or empty account name, and toString returns just that name.
 */
package unnamed;

import java.util.Objects;
import android.text.TextUtils;

import java.util.Arrays;

public final class AccountPackageKey {
    public final String accountName;
    public final String packageName;
    public final boolean allowed;

    public AccountPackageKey(String accountName, boolean allowed) {
        if (TextUtils.isEmpty(accountName)) {
            ThrowHelper.throwIllegalArgument("Given String is empty or null");
            // Whatever ThrowHelper does, throw null raises a NullPointerException, so construction
            // never continues past an empty or null name.
            throw null;
        }
        this.accountName = accountName;
        if (TextUtils.isEmpty("com.google.android.gms")) {
            ThrowHelper.throwIllegalArgument("Given String is empty or null");
            throw null;
        }
        this.packageName = "com.google.android.gms";
        this.allowed = allowed;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountPackageKey)) {
            return false;
        }
        AccountPackageKey key = (AccountPackageKey) other;
        return Objects.equals(this.accountName, key.accountName)
                && Objects.equals(this.packageName, key.packageName)
                && Objects.equals(null, null)
                && this.allowed == key.allowed;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the account, the package, a null slot, a fixed number and the flag. Keys
        // that are equal under equals agree on every slot, so their hashes match.
        Object[] values = new Object[5];
        Integer flags = 4225;
        values[0] = this.accountName;
        values[1] = this.packageName;
        values[2] = null;
        values[3] = flags;
        values[4] = allowed;
        return Arrays.hashCode(values);
    }

    @Override
    public final String toString() {
        if (accountName == null) {
            Objects.requireNonNull(null);
            throw null;
        }
        return accountName;
    }
}
