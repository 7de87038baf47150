/*
 * Creates transport backends by name on first request and caches them in a map. getBackend is
 * synchronized on the registry, so concurrent callers share one cache. A factory for the name
 * comes from the factory registry, and each new backend receives a BackendContext built from the
 * context and the two filter values in the creation holder, plus the name.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backendCache;
    public final MultiHolder2 factoryRegistry;
    public final Analytics creationContext;

    public BackendRegistry(Context context, Analytics holder) {
        MultiHolder2 multiHolder2 = new MultiHolder2(context, 6);
        this.backendCache = new HashMap();
        this.factoryRegistry = multiHolder2;
        this.creationContext = holder;
    }

    public final TransportBackend getBackend(String str) {
        synchronized (this) {
            if (this.backendCache.containsKey(str)) {
                return (TransportBackend) this.backendCache.get(str);
            }
            CctBackendFactory cctBackendFactoryCreateBackendFactory = this.factoryRegistry.createBackendFactory(str);
            // When no factory exists, null is returned and nothing is cached, so a later call for
            // the same name looks it up again.
            if (cctBackendFactoryCreateBackendFactory == null) {
                return null;
            }
            Analytics holder = this.creationContext;
            Context context = (Context) holder.first;
            SearchFilter2 searchFilter2 = (SearchFilter2) holder.second;
            SearchFilter2 searchFilter22 = (SearchFilter2) holder.third;
            BackendContext backendContext = new BackendContext(context, searchFilter2, searchFilter22, str);
            TransportBackend transportBackendCreate = cctBackendFactoryCreateBackendFactory.create(backendContext);
            this.backendCache.put(str, transportBackendCreate);
            return transportBackendCreate;
        }
    }
}
