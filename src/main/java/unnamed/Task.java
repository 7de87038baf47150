/*
 * Runnable whose run method is redeclared as the task entry point.
 */
package unnamed;

public interface Task extends Runnable {
    void run();
}
