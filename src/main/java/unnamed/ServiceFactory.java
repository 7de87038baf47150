/*
 * Provider that builds a new nx1 on every get call. It holds seven providers, given to the
 * constructor in order as context, hw, cf, alert dialog builder, executor, cf2 and cf3. get
 * unwraps each provider and passes the values to nx1, together with a new i12 and a pe1 built from
 * 27.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements r30 {
    public Object alertDialogBuilderProvider;
    public Object cf2Provider;
    public Object cf3Provider;
    public Object cfProvider;
    public Object contextProvider;
    public Object executorProvider;
    public Object hwProvider;

    public ServiceFactory(Object object, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7) {
        this.contextProvider = object;
        this.hwProvider = object2;
        this.cfProvider = object3;
        this.alertDialogBuilderProvider = object4;
        this.executorProvider = object5;
        this.cf2Provider = object6;
        this.cf3Provider = object7;
    }

    @Override
    public final Object get() {
        // Six fields are cast to c51 and one to lp1 before get; a field holding another type fails
        // here with ClassCastException.
        Context context = (Context) ((c51) this.contextProvider).get();
        hw0 hw = (hw0) ((c51) this.hwProvider).get();
        cf1 cf = (cf1) ((c51) this.cfProvider).get();
        lp1 lp = (lp1) ((lp1) this.alertDialogBuilderProvider).get();
        Executor executor = (Executor) ((c51) this.executorProvider).get();
        cf1 cf2 = (cf1) ((c51) this.cf2Provider).get();
        i12 i = new i12();
        pe1 pe = new pe1(27);
        cf1 cf3 = (cf1) ((c51) this.cf3Provider).get();
        return new nx1(context, hw, cf, lp, executor, cf2, i, pe, cf3);
    }

    /**
     * Leaves every provider null, so get throws a NullPointerException on its first cast call
     * until the fields are set.
     */
    public ServiceFactory() {}
}
