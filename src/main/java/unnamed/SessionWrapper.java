/*
 * Builder over a SessionMessage. Each setter calls copyOnWrite, then hands instance to the
 * matching static SessionMessage method to clear it, finish it, or set its timestamp, text, count
 * or type.
 */
package unnamed;

public final class SessionWrapper extends MessageBuilderBase {
  public SessionWrapper(ProtoMessage defaultInstance) {
    super(defaultInstance);
  }

  public final void clear() {
    // copyOnWrite always comes before the SessionMessage call; any new setter should follow the
    // same order.
    copyOnWrite();
    SessionMessage.clear((SessionMessage) instance);
  }

  public final void setTimestamp(long j) {
    copyOnWrite();
    SessionMessage.setTimestamp((SessionMessage) instance, j);
  }

  public final void finish() {
    copyOnWrite();
    SessionMessage.finish((SessionMessage) instance);
  }

  public final void setText(String rawValue) {
    copyOnWrite();
    SessionMessage.setText((SessionMessage) instance, rawValue);
  }

  public final void setCount(int i) {
    copyOnWrite();
    SessionMessage.setCount((SessionMessage) instance, i);
  }

  public final void setType(int i) {
    copyOnWrite();
    SessionMessage.setType((SessionMessage) instance, i);
  }
}
