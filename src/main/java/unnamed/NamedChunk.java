/*
 * Typed item carrying a text string; getType always returns the same fixed constant.
 */
package unnamed;

public final class NamedChunk implements TypedItem
{
    public final String text;
    
    public NamedChunk(final String text) {
        this.text = text;
    }
    
    @Override
    public final int getType() {
        return 1852994675;
    }
}
