/*
 * Overrides the base lookup to ask for GET_SIGNING_CERTIFICATES and return the APK content signers
 * from the package's signing info.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Signature reading from API 28 on, through the signing info.
 */
public final class SignatureReaderApi28 extends SignatureReader {

    @Override
    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // signingInfo and this flag exist from API 28 on, so this class may only run there.
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo.getApkContentsSigners();
    }
}
