package unnamed;

/**
 * Event carrying one string, such as a package name or a task id, to the handler of a command.
 */
public final class StringEvent implements ActionEvent {
    public final String value;

    public StringEvent(String value) {
        this.value = value;
    }
}
