/*
 * Immutable holder that keeps a handler reference, an executor reference and a MultiHolder
 * together in public final fields.
 */
package unnamed;

public final class ComponentHolder {
    public final HandlerRef handlerRef;
    public final ExecutorFactory factory;
    public final MultiHolder sink;

    public ComponentHolder(HandlerRef handlerRef, ExecutorRef executorRef, MultiHolder multiHolder) {
        this.handlerRef = handlerRef;
        // The ExecutorRef argument is stored in the field typed ExecutorFactory.
        this.factory = executorRef;
        this.sink = multiHolder;
    }
}
