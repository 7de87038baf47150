// Stand-in for the Play billing client (not served; billing is a host): how a subscription
// purchase replaces an older one.
package unnamed;

public final class UpdateParams {
    public String oldToken;
    public int mode;
    public boolean flag;
}
