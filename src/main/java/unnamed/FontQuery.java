package unnamed;

import androidx.core.provider.FontRequest;

import java.util.List;

/**
 * What to ask a font provider for: its authority and package, the query and its certificates.
 */
public final class FontQuery {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    /**
     * Kept as given, not copied, so later changes to these lists reach every request built
     * afterwards.
     */
    public final List<List<byte[]>> certificates;

    public FontQuery(String providerAuthority, String providerPackage, String query, List<List<byte[]>> certificates) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        this.certificates = certificates;
    }

    /**
     * A new FontRequest on each call, made from the stored fields.
     */
    public FontRequest toFontRequest() {
        return new FontRequest(providerAuthority, providerPackage, query, certificates);
    }
}
