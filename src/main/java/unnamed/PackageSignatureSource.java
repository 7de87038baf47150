package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Reads a package's signatures from the PackageInfo returned for it; an unknown package name
 * raises NameNotFoundException to the caller.
 */
public final class PackageSignatureSource extends InputFilter2 {
    @Override // unnamed.InputFilter2
    public final Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }
}
