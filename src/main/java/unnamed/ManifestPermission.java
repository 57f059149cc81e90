package unnamed;

/**
 * A uses-permission entry of the manifest: its name and maxSdkVersion (Integer.MAX_VALUE when
 * the attribute is absent).
 */
public final class ManifestPermission {
    public final String name;
    /**
     * Integer.MAX_VALUE is the bound when the attribute is absent, so every SDK level passes.
     */
    public final int maxSdkVersion;

    public ManifestPermission(String name, int maxSdkVersion) {
        this.name = name;
        this.maxSdkVersion = maxSdkVersion;
    }
}
