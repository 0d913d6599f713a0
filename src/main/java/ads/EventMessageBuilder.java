/*
 * Builder for EventMessage that starts from the default instance and adds no setters of its own.
 */
package ads;

public final class EventMessageBuilder extends ProtoBuilder<EventMessage, EventMessageBuilder> implements ProtoMessageOrBuilder {
    public EventMessageBuilder(EventMessageMarker marker) {
        super(EventMessage.getDefaultInstance());
    }
}
