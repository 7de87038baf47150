package unnamed;

/** Where ThreadPoolManager runs a task. */
public enum ExecutorType {
    MAIN,
    BACKGROUND
}
