package eu.galsano.ubktouch.util;

import android.os.Bundle;

import eu.galsano.ubktouch.IRootServiceCallback;

import unnamed.ClickCallback;
import unnamed.RootServiceManager;
import unnamed.ThreadPoolManager;

/**
 * Reports the root service result. The consumer may be null.
 */
class PutSecureSettingCallback extends IRootServiceCallback.Stub {
    final String command;
    final String param;
    final ClickCallback consumer;

    public PutSecureSettingCallback(String command, String param, ClickCallback consumer) {
        this.command = command;
        this.param = param;
        this.consumer = consumer;
    }

    @Override
    public void onResult(boolean root, String error) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", error);
        // With root, writes synchronously through the root shell. Without root, the same write
        // is tried again off the main thread once the service is bound.
        if (root) {
            boolean result = RootServiceManager.putSecureSetting(command, param);
            if (consumer != null) consumer.onResult(result);
        } else ThreadPoolManager.cachedExecutor.execute(() -> {
            boolean result = RootServiceManager.putSecureSetting(command, param);
            if (consumer != null) consumer.onResult(result);
        });
    }
}
