/*
 * A graph task, tied to a graph and a prepare task, whose isSatisfied check always returns true.
 */
package unnamed;

public final class TrueResultTask extends GraphTask {
    @Override
    public final boolean isSatisfied() {
        return true;
    }

    public TrueResultTask(TaskGraph graph, PrepareTask prepareTask) {
        super(graph, prepareTask);
    }
}
