/*
 * Receives a long event time and a jn value on each onTick call.
 */
package unnamed;

public interface LongCallback {
  void onTick(long eventTime, jn value);
}
