/*
 * Stamps an app entry with the moment it was wrapped, so entries can be ordered by how recent they
 * are. The natural order puts the newest first. Equality and hash code follow the package name
 * alone unless withIntentVersion is set, in which case the whole entry is compared.
 */
package eu.galsano.ubktouch.model;

import java.util.Calendar;
import java.util.Objects;

import unnamed.AppOpsEntry;

public class UsageStatsCustom implements Comparable<UsageStatsCustom>{
    public AppOpsEntry appOpps;
    public Long time;
    
    // By default use it as package id
    boolean withIntentVersion = false;
    
    public UsageStatsCustom(AppOpsEntry app) {
        super();
        this.appOpps = app;
        // Creation time in milliseconds; it is the only sort key.
        time = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public int compareTo(UsageStatsCustom another) {
        // Compares the other time against this one, which reverses the order: with times 100 and
        // 200, the 100 entry gets a positive result and sorts after the 200 entry, so the newest
        // comes first.
        return another.time.compareTo(time);
    }

    @Override
    public boolean equals(Object obj) {
        // By default only packageName decides equality, so two activities of one package are
        // equal; when withIntentVersion is true the whole AppOpsEntry is compared. hashCode
        // follows the same switch so hashed collections stay consistent.
        if (withIntentVersion) {
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            UsageStatsCustom other = (UsageStatsCustom) obj;
            return Objects.equals(appOpps, other.appOpps);
        } else {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            UsageStatsCustom other = (UsageStatsCustom) obj;
            if (appOpps.pkg == null) {
                if (other.appOpps.pkg != null)
                    return false;
            } else if (!appOpps.pkg.equals(other.appOpps.pkg))
                return false;
            return true;
        }

    }

    @Override
    public int hashCode() {
        if (withIntentVersion) {
            return Objects.hashCode(appOpps);
        } else {
            final int prime = 31;
            int result = 1;
            // With a null package the result is 31 * 1 + 0 = 31; otherwise it is 31 plus the
            // package hash.
            result = prime * result + ((appOpps.pkg == null) ? 0 : appOpps.pkg.hashCode());
            return result;
        }
    }

    @Override
    public String toString() {
        return "UsageStatsCustom [pkg=" + appOpps.pkg + ", activity=" + appOpps.cls + ", time=" + time + "]";
    }
}
