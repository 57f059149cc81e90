package unnamed;

/**
 * Decoder for DVB application information tables (application/vnd.dvb.ait).
 */
public final class AitParser implements MetadataParser {
    @Override
    public String mimeType() {
        return "application/vnd.dvb.ait";
    }
}
