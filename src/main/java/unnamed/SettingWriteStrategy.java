package unnamed;

/**
 * One way of writing a setting (a strategy); it tells the callback whether the write went through.
 */
public interface SettingWriteStrategy {

    void execute(ChangeCallback callback);
}
