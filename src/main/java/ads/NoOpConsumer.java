/*
 * Shared stateless PairConsumer whose accept only casts the value to AdEventListener and ignores
 * the EventContext.
 */
package ads;

public final class NoOpConsumer implements PairConsumer {
    public static final PairConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(Object value, EventContext context) {
        AdEventListener listener = (AdEventListener) value;
    }
}
