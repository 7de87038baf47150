package unnamed;

public final class NoOpCallback
  extends BaseCallback implements MapEntry {
  /**
   * One shared instance; the class declares no members of its own.
   */
  public static final NoOpCallback INSTANCE;
  
  static {
    NoOpCallback inst = new NoOpCallback();
    INSTANCE = inst;
  }
}
