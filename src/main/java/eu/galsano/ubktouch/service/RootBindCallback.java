package eu.galsano.ubktouch.service;

import android.os.Bundle;

import eu.galsano.ubktouch.IRootServiceCallback;

import unnamed.BrightnessManager;

class RootBindCallback extends IRootServiceCallback.Stub {
    final BrightnessManager brightnessManager;
    final RootAccessibleService service;
    
    public RootBindCallback(final RootAccessibleService service, final BrightnessManager brightnessManager) {
        this.service = service;
        this.brightnessManager = brightnessManager;
    }
    
    @Override
    public void onResult(final boolean result, final String msg) {
        final Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        this.brightnessManager.setResult(result);
    }
}
