/*
 * Implements the record-reflection hooks of PropertyAccessor for a runtime without records.
 * isRecord answers false for every class, so callers that check it first never reach the other
 * three methods.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class NoRecordReflection extends PropertyAccessor {
  @Override
  public final boolean isRecord(Class rawType) {
    return false;
  }

  @Override
  public final Method getRecordAccessor(Class type, Field backingField) {
    // Reaching this method means isRecord was bypassed, so it fails loudly instead of returning a
    // value.
    throw new UnsupportedOperationException(
        "Records are not supported on this JVM, this method should not be called");
  }

  @Override
  public final Constructor getRecordConstructor(Class recordType) {
    throw new UnsupportedOperationException(
        "Records are not supported on this JVM, this method should not be called");
  }

  @Override
  public final String[] getRecordComponentNames(Class recordType) {
    throw new UnsupportedOperationException(
        "Records are not supported on this JVM, this method should not be called");
  }
}
