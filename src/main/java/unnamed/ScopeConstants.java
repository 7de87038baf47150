/*
 * Creates, once at class load, the shared SignInClientBuilder built with argument 0.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class ScopeConstants {
    public static final SignInClientBuilder emptyInstance;

    static {
        SignInClientBuilder l = new SignInClientBuilder(0);
        emptyInstance = l;
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
