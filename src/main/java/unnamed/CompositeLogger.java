/*
 * Fans each logging call out to every BaseLogger in Logger2.treesArray, in array order, so one
 * call reaches all registered loggers. With an empty array, each call does nothing. Instances are
 * obtained through Logger2.tag.
 */
package unnamed;

public final class CompositeLogger extends BaseLogger {
  public static CompositeLogger tag(String tag) {
    // Delegates entirely to Logger2.tag; this class adds no tagging of its own.
    return Logger2.tag(tag);
  }

  @Override public final void logError(Exception exception, String message, Object... arguments) {
    // Every per-level method below repeats this loop and passes its arguments through unchanged.
    // An exception thrown by one logger stops delivery to the loggers after it.
    for (BaseLogger baseLogger : Logger2.treesArray) {
      baseLogger.logError(exception, message, arguments);
    }
  }

  @Override public final void logDebug(String message, Object... arguments) {
    for (BaseLogger baseLogger : Logger2.treesArray) {
      baseLogger.logDebug(message, arguments);
    }
  }

  @Override public final void logWarn(String message, Object... arguments) {
    for (BaseLogger baseLogger : Logger2.treesArray) {
      baseLogger.logWarn(message, arguments);
    }
  }

  @Override public final void logException(Exception exception, String message, Object... arguments) {
    for (BaseLogger baseLogger : Logger2.treesArray) {
      baseLogger.logException(exception, message, arguments);
    }
  }

  @Override public final void logVerbose(String message, Object... arguments) {
    for (BaseLogger baseLogger : Logger2.treesArray) {
      baseLogger.logVerbose(message, arguments);
    }
  }

  @Override public final void log(int priority, String tag, String message, Throwable t) {
    // The raw log entry point is not supported here and always throws AssertionError, so output
    // has to go through the level methods that forward to each logger.
    throw new AssertionError("Missing override for log method.");
  }

  @Override public final void logWtf(String message, Object... arguments) {
    for (BaseLogger baseLogger : Logger2.treesArray) {
      baseLogger.logWtf(message, arguments);
    }
  }

  @Override public final void logThrowable(Exception throwable) {
    for (BaseLogger baseLogger : Logger2.treesArray) {
      baseLogger.logThrowable(throwable);
    }
  }

  @Override public final void logFailure(Throwable throwable, String message, Object... arguments) {
    for (BaseLogger baseLogger : Logger2.treesArray) {
      baseLogger.logFailure(throwable, message, arguments);
    }
  }

  @Override public final void logInfo(String message, Object... arguments) {
    for (BaseLogger baseLogger : Logger2.treesArray) {
      baseLogger.logInfo(message, arguments);
    }
  }
}
