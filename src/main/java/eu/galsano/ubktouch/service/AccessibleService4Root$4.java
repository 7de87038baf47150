package eu.galsano.ubktouch.service;

import android.os.Bundle;

import eu.galsano.ubktouch.IRootServiceCallback;

class AccessibleService4Root$4 extends IRootServiceCallback.Stub {
    final RootAccessibleService this$0;
    
    public AccessibleService4Root$4(final RootAccessibleService this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onResult(final boolean result, final String msg) {
        final Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        this.this$0.displayHelper.setResult(result);
    }
}
