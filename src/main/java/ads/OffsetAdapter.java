/*
 * TimeConverter that turns a time in microseconds into the track's sample number through
 * getSampleNumber. create is a static shortcut for the constructor.
 */
package ads;

public final class OffsetAdapter implements TimeConverter {
    public final StreamMetadata track;

    public OffsetAdapter(StreamMetadata track) {
        this.track = track;
    }

    public static TimeConverter create(StreamMetadata track) {
        return new OffsetAdapter(track);
    }

    @Override
    public final long adjustTime(long timeUs) {
        return track.getSampleNumber(timeUs);
    }
}
