package ads;

public final class ResponseConsumer implements EventConsumer {
    /**
     * The constructor arguments are not kept. accept only casts the event.
     */
    public ResponseConsumer(EventDispatcher dispatcher, String value) {
    }

    @Override
    public final void accept(Object event) {
        AdEventListener listener = (AdEventListener) event;
    }
}
