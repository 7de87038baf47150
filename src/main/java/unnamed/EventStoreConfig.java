/*
 * An immutable set of event store limits: a storage size cap, a load batch size, a
 * critical-section wait timeout, a clean-up age and a per-row blob size cap. It has value
 * equality, a matching hash and a readable string form, and DEFAULT is one shared instance.
 */
package unnamed;

public final class EventStoreConfig {
    /**
     * In DEFAULT, 10485760 is 10 × 1024 × 1024, 604800000 ms is seven days and 81920 is 80 × 1024.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(10485760, 200, 10000, 604800000, 81920);
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int loadBatchSize;
    public final int maxBlobByteSizePerRow;
    public final long maxStorageSizeInBytes;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A null argument or any other type fails the instanceof test and returns false. Otherwise
        // all five fields must match.
        if (obj instanceof EventStoreConfig) {
            EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
            if (this.maxStorageSizeInBytes == eventStoreConfig.maxStorageSizeInBytes && this.loadBatchSize == eventStoreConfig.loadBatchSize && this.criticalSectionEnterTimeoutMs == eventStoreConfig.criticalSectionEnterTimeoutMs && this.eventCleanUpAge == eventStoreConfig.eventCleanUpAge && this.maxBlobByteSizePerRow == eventStoreConfig.maxBlobByteSizePerRow) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.maxStorageSizeInBytes;
        // Each long is folded to an int by XOR of its high and low halves. Each field is then
        // XORed into a running value, which is multiplied by 1000003 between fields, so the field
        // order changes the result. For 10485760 the high half is zero, so the fold leaves
        // 10485760.
        int i = (((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003;
        long j2 = this.eventCleanUpAge;
        return this.maxBlobByteSizePerRow ^ ((((int) (j2 ^ (j2 >>> 32))) ^ i) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        return MiscUtils.concatIntAndString(sb, this.maxBlobByteSizePerRow, "}");
    }
}
