/*
 * Event consumer whose accept only casts the incoming event to AdEventListener, so a non-listener
 * event throws ClassCastException.
 */
package ads;

public final class BooleanResponseConsumer implements EventConsumer {
    public BooleanResponseConsumer(EventDispatcher dispatcher, boolean flag) {
    }

    @Override
    public final void accept(Object event) {
        AdEventListener listener = (AdEventListener) event;
    }
}
