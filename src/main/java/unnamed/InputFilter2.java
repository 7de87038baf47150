package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import androidx.preference.Preference;

/**
 * Plain base shared by small stateless helpers: the text check (TextInputValidator), the signature
 * source (PackageSignatureSource), the shared connection state, and the keys and default filter
 * that others compare by identity.
 */
public class InputFilter2 implements Preference.OnPreferenceClickListener {
    public static volatile InputFilter2 instance;
    public static final Object lock = new Object();
    public static final InputFilter2 KEY = new InputFilter2();
    public static final InputFilter2 DEFAULT_FILTER = new InputFilter2();

    /** The base filter lets every text through. */
    public boolean accepts(CharSequence text) {
        return true;
    }

    /** Signers of the current APK contents; PackageSignatureSource reads the older field. */
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        SigningInfo info = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo;
        return info == null ? null : info.getApkContentsSigners();
    }

    /** As the Shizuku switch's click listener it leaves the click to the switch itself. */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }
}
