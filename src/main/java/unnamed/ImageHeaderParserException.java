/*
 * Component-missing error carrying a fixed message about absent image header parsers.
 */
package unnamed;

public final class ImageHeaderParserException extends ComponentMissingException {
    public ImageHeaderParserException() {
        super("Failed to find image header parser.");
    }
}
