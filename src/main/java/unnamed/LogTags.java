package unnamed;

/**
 * Log tags kept out of the log file from the start (see FileLogger.sensitiveTags): the tag that
 * marks entries carrying personal data.
 */
public final class LogTags {
    public static final String[] DEFAULTS = {"SENSITIVE"};
}
