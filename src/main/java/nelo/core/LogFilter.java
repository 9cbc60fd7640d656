package nelo.core;

/**
 * Log levels, rising from DEBUG to FATAL. An instance drops an event whose level is below its
 * filter.
 */
public enum LogFilter {
    DEBUG(0),
    INFO(1),
    WARN(2),
    ERROR(3),
    FATAL(4);

    private final int level;

    /**
     * Keep the numbers rising with severity; "below" in the filter rule is by this number.
     */
    LogFilter(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
