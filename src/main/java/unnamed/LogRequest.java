/*
 * Holds a log request's wall-clock and uptime timestamps, client info, optional log source id and
 * name, and its event list. equals, hashCode and toString treat the quality-of-service tier as
 * always QosTier.DEFAULT. The tier therefore adds a constant to each of them and never tells two
 * requests apart.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends LogRequestBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final Integer logSource;
    public final String logSourceName;
    public final ClientInfo clientInfo;
    public final ArrayList events;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList events) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.events = events;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LogRequestBase) {
            LogRequest other = (LogRequest) (LogRequestBase) o;
            // clientInfo is compared without a null check, so it must be non-null. logSource and
            // logSourceName may be null, and a null matches only another null.
            if (requestTimeMs == other.requestTimeMs && requestUptimeMs == other.requestUptimeMs && clientInfo.equals(other.clientInfo) && (logSource == null ? other.logSource == null : logSource.equals(other.logSource)) && (logSourceName == null ? other.logSourceName == null : logSourceName.equals(other.logSourceName))) {
                QosTier tier = QosTier.DEFAULT;
                // The tier term compares DEFAULT with itself and is always true, so the result
                // rests on the events lists.
                return events.equals(other.events) && tier.equals(QosTier.DEFAULT);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        long timeMs = requestTimeMs;
        long uptimeMs = requestUptimeMs;
        // Each long is folded to an int by XORing its high and low 32 bits; for example, 2^32 + 5
        // gives 1 xor 5 = 4.
        int timeHash = (int) (timeMs ^ (timeMs >>> 32));
        int uptimeHash = (int) (uptimeMs ^ (uptimeMs >>> 32));
        // Each field is mixed in by XOR and then multiplied by 1000003, so field order changes the
        // result. A null source or name contributes 0.
        int hash = (timeHash ^ 1000003) * 1000003;
        hash = (hash ^ uptimeHash) * 1000003;
        hash = (hash ^ clientInfo.hashCode()) * 1000003;
        Integer source = logSource;
        hash = (hash ^ (source == null ? 0 : source.hashCode())) * 1000003;
        String sourceName = logSourceName;
        hash = (hash ^ (sourceName != null ? sourceName.hashCode() : 0)) * 1000003;
        // The tier's hash is XORed in last, with no multiply after it.
        return (events.hashCode() ^ hash) * 1000003 ^ QosTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        // The events print under the label logEvents, and the tier always prints as DEFAULT.
        StringBuilder builder = new StringBuilder();
        builder.append("LogRequest{requestTimeMs=");
        builder.append(requestTimeMs);
        builder.append(", requestUptimeMs=");
        builder.append(requestUptimeMs);
        builder.append(", clientInfo=");
        builder.append(clientInfo);
        builder.append(", logSource=");
        builder.append(logSource);
        builder.append(", logSourceName=");
        builder.append(logSourceName);
        builder.append(", logEvents=");
        builder.append(events);
        builder.append(", qosTier=");
        builder.append(QosTier.DEFAULT);
        builder.append("}");
        return builder.toString();
    }

}
