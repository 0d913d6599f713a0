/*
 * Immutable value pairing a timestamp with a count.
 */
package ads;

public final class ReadingCount {
    public final long timestamp;
    public final int count;

    public ReadingCount(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }
}
