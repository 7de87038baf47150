/*
 * Flow subclass that only stores an upstream FlowBlock for later use.
 */
package unnamed;

public final class ForwardingFlow extends kotlinx.coroutines.flow.xwzp {
    public final FlowBlock upstream;

    public ForwardingFlow(FlowBlock upstream) {
        this.upstream = upstream;
    }
}
