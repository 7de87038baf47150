/*
 * Holds the ObjectUtils.NULL placeholder from Apache Commons Lang as a static constant.
 */
package unnamed;

import org.apache.commons.lang3.ObjectUtils;

public abstract class NullSentinelHolder {
    public static final ObjectUtils.Null NULL_SENTINEL = ObjectUtils.NULL;
}
