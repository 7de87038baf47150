package eu.galsano.ubktouch;

import android.app.Application;

import unnamed.PreferencesUtil;
import unnamed.PurchaseVerifier;
import unnamed.ShizukuUserServiceManager;

/** The application: it builds the purchase state (appHelper) that the settings pages read. */
public class App extends Application {
    public static PurchaseVerifier appHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        PreferencesUtil.initStore(this);
        appHelper = new PurchaseVerifier(this);
        ShizukuUserServiceManager.getInstance().init(this);
    }
}
