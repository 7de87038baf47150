/*
 * Binder callback whose onResult forwards the success flag from a root-service call to the owning
 * service's displayHelper.
 */
package eu.galsano.ubktouch.service;

import android.os.Bundle;

import eu.galsano.ubktouch.IRootServiceCallback;

class RootResultCallback extends IRootServiceCallback.Stub {
    /**
     * Set once in the constructor; each onResult reads its displayHelper.
     */
    final RootAccessibleService service;
    
    public RootResultCallback(final RootAccessibleService service) {
        this.service = service;
    }
    
    @Override
    public void onResult(final boolean result, final String msg) {
        final Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        this.service.displayHelper.setResult(result);
    }
}
