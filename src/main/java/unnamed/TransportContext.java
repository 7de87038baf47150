/*
 * Value holder naming a transport backend, its extras bytes and a priority. Equality and hashing
 * compare the extras by content, and builder() starts a builder preset to DEFAULT priority.
 */
package unnamed;

import android.util.Base64;

import java.util.Arrays;

public final class TransportContext {

    public final String backendName;
    public final byte[] extras;
    public final TaskPriority priority;

    public TransportContext(String backendName, byte[] extras, TaskPriority taskPriority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = taskPriority;
    }

    public static Analytics builder() {
        Analytics builder=new Analytics();
        builder.third=TaskPriority.DEFAULT;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TransportContext) {
            TransportContext other = (TransportContext) o;
            // Extras arrays are compared by content, so two contexts with equal bytes in different
            // arrays are equal.
            return this.backendName.equals(other.backendName) && Arrays.equals(this.extras, other.extras) && this.priority.equals(other.priority);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in the next component's hash and multiplies by 1000003. It uses the same
        // three fields as equals, so equal contexts hash alike.
        return ((((this.backendName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras)) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        // Null extras print as an empty string. Otherwise the bytes are Base64 encoded on one
        // line, so bytes 1, 2, 3 appear as AQID before the closing parenthesis.
        String strEncodeToString = this.extras == null ? "" : Base64.encodeToString(this.extras, Base64.NO_WRAP);
        return AppUtils.appendBoth(new StringBuilder("TransportContext(").append(this.backendName).append(", ").append(this.priority).append(", "), strEncodeToString, ")");
    }
}
