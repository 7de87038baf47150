/*
 * A lite message with six fields. Each static setter writes one field and sets that field's
 * presence bit in bitField0. dispatch answers the runtime's requests for the initialized flag,
 * field info, a new instance, a builder and the default instance. DEFAULT_INSTANCE is registered
 * when the class loads, so the runtime can find it by class.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzjs;

public final class SettingsMessage2 extends GeneratedMessageBase {

  private static final SettingsMessage2 DEFAULT_INSTANCE;
  private int bitField0;
  private int id;
  private String name = "";
  private String label = "";
  private int kind;
  private int maxCount;
  private int minCount;

  static {
    DEFAULT_INSTANCE = new SettingsMessage2();
    GeneratedMessageBase.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
  }

  public static void setId(SettingsMessage2 message, int value) {
    // Presence bits are: id 1, name 2, kind 4, label 8, minCount 16, maxCount 32. For example,
    // setting only id and kind leaves bitField0 at 5.
    message.bitField0 |= 1;
    message.id = value;
  }

  public static void setName(SettingsMessage2 message, String value) {
    // getClass rejects a null name with NullPointerException before any state changes.
    value.getClass();
    message.bitField0 |= 2;
    message.name = value;
  }

  public static void setLabel(SettingsMessage2 message, String value) {
    message.bitField0 |= 8;
    message.label = value;
  }

  public static void setMaxCount(SettingsMessage2 message, int maxCount) {
    message.bitField0 |= 32;
    message.maxCount = maxCount;
  }

  public static void setMinCount(SettingsMessage2 message, int minCount) {
    message.bitField0 |= 16;
    message.minCount = minCount;
  }

  public static void setKind(SettingsMessage2 message, zzjs kind) {
    // Stores whatever kind.zza() returns, not the enum object itself.
    message.kind = kind.zza();
    message.bitField0 |= 4;
  }

  public static SettingsMessage2Builder newBuilder() {
    return (SettingsMessage2Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override public final Object dispatch(int op) {
    // The op code is shifted down by one. Op 1 returns the initialized byte, 3 the field info, 4 a
    // new instance, 5 a builder and 6 the default instance. Any other op, including 2, throws a
    // NullPointerException.
    switch(op - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", "", Schema.enumVerifier, "", "", ""};
        SettingsMessage2 defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance,"", objects);
      case 3:
        return new SettingsMessage2();
      case 4:
        return new SettingsMessage2Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }

}
