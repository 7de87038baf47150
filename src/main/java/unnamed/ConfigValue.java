/*
 * Immutable value holding two long settings and a flag set, with equality, hashing and a readable
 * string form over all three fields.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {
        public final long delta;

        public final long maxAllowedDelay;

        public final Set flags;

        public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
            this.delta = delta;
            this.maxAllowedDelay = maxAllowedDelay;
            this.flags = flags;
        }

        @Override
        public final boolean equals(Object obj) {
            ConfigValue configValue;
            if (obj == this) {
                return true;
            }
            if (obj instanceof ConfigValue) {
                // flags must be non-null, as both equals and hashCode call methods on it.
                return this.delta == (configValue = (ConfigValue) obj).delta && this.maxAllowedDelay == configValue.maxAllowedDelay && this.flags.equals(configValue.flags);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Each long is folded to an int by xoring its high and low halves; starting from
            // 1000003, each field's hash is xored in with a multiply by 1000003 between fields, so
            // values equal under equals hash the same.
            return ((((((int) (delta ^ (delta >>> 32))) ^ 1000003) * 1000003) ^ ((int) ((maxAllowedDelay >>> 32) ^ maxAllowedDelay))) * 1000003) ^ this.flags.hashCode();
        }

        @Override
        public final String toString() {
            return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
        }
    }
