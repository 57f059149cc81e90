/*
 * Event object pairing an integer action id with optional data, which stays null when the
 * one-argument constructor is used.
 */
package unnamed;

public final class IntPayload
{
    public final int actionId;
    public Object data;
    
    public IntPayload(final int actionId) {
        this.actionId = actionId;
    }
    
    public IntPayload(final int actionId, final Object data) {
        this.actionId = actionId;
        this.data = data;
    }
}
