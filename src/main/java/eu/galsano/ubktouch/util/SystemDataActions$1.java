package eu.galsano.ubktouch.util;

import android.os.Bundle;

import eu.galsano.ubktouch.IRootServiceCallback;

import unnamed.BitmapFileUtil;
import unnamed.ClickCallback;

/**
 * Reports the root service result. The consumer may be null.
 */
class SystemDataActions$1 extends IRootServiceCallback.Stub {
    final String command;
    final String param;
    final ClickCallback consumer;

    public SystemDataActions$1(String command, String param, ClickCallback consumer) {
        this.command = command;
        this.param = param;
        this.consumer = consumer;
    }

    @Override
    public void onResult(boolean root, String error) {
        Bundle bundle = new Bundle();
        bundle.putString("msg", error);
        // With root, writes synchronously with flag false. Without root, falls back to the async
        // writer with flag true.
        if (root) {
            boolean result = BitmapFileUtil.writeSecureSetting(command, param, false);
            if (consumer != null) consumer.onResult(result);
        } else BitmapFileUtil.writeSecureSettingAsync(true, command, param, consumer);
    }
}
