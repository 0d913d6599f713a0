package app.ads3;

import androidx.annotation.RecentlyNonNull;

/**
 * A timed event with an id, a description and a timestamp.
 */
public final class TimedEvent {
    public TimedEvent(int eventId, String eventDescription, long eventTime) {

    }

    /**
     * Creates a new timed event.
     */
    @RecentlyNonNull
    public static TimedEvent create(int eventId, @RecentlyNonNull String eventDescription, long eventTime) {
        // Passes its arguments unchanged to the constructor and adds no checks of its own.
        return new TimedEvent(eventId, eventDescription, eventTime);
    }
}
