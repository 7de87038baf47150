package eu.galsano.ubktouch.service;

import android.os.Bundle;

import eu.galsano.ubktouch.IRootServiceCallback;

import unnamed.BrightnessManager;

class AccessibleService4Root$2 extends IRootServiceCallback.Stub {
    final BrightnessManager permissionStatusLiveData;
    final RootAccessibleService this$0;
    
    public AccessibleService4Root$2(final RootAccessibleService this$0, final BrightnessManager permissionStatusLiveData) {
        this.this$0 = this$0;
        this.permissionStatusLiveData = permissionStatusLiveData;
    }
    
    @Override
    public void onResult(final boolean result, final String msg) {
        final Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        final BrightnessManager permissionStatusLiveData = this.permissionStatusLiveData;
        if (permissionStatusLiveData != null) {
            permissionStatusLiveData.setResult(result);
        }
    }
}
