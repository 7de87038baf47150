/*
 * Value holder for a list of log requests, with equality and hashing based on that list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends AbstractBatchedLogRequest {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractBatchedLogRequest) {
            // The other object is read as a BatchedLogRequest and compared by list contents.
            ArrayList requests = ((BatchedLogRequest) ((AbstractBatchedLogRequest) obj)).logRequests;
            return this.logRequests.equals(requests);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = this.logRequests.hashCode();
        // For an empty list hashCode is 1, so the result is 1 ^ 1000003 = 1000002.
        return hash ^ 1000003;
    }

    @Override
    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
