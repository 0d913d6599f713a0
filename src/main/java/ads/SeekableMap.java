/*
 * Answers seek requests from the track's seek table. getSeekPoints maps the requested time to a
 * sample number and picks the table entry that index i points to, or the stream start when i is
 * -1. Unless that entry's time equals the request or it is the last entry, it also returns the
 * following entry. seekPoint turns each table entry into a time in microseconds and an absolute
 * byte position.
 */
package ads;

/** Seek positions taken from a stream's seek table. */
public final class SeekableMap implements SeekableIndex {

  public final StreamMetadata track;
  /**
   * Start position of the media data, added to every offset from the seek table.
   */
  public final long median;

  public SeekableMap(StreamMetadata track, long mediaStartPosition) {
    this.track = track;
    this.median = mediaStartPosition;
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final long getDurationUs() {
    return track.getDurationUs();
  }

  @Override
  public final SeekPointPair getSeekPoints(long timeUs) {
    com.google.android.gms.internal.ads.c_2.e(track.seekTable);
    StreamMetadata metadata = track;
    SeekPointTable table = metadata.seekTable;

    long[] sampleNumbers = table.sampleNumbers;
    long[] offsets = table.offsets;
    long targetSample = metadata.getSampleNumber(timeUs);

    long[] searchArray = sampleNumbers;
    boolean inclusive = true;
    boolean stayInBounds = false;
    // i is an index into sampleNumbers, or -1, which selects sample 0 at offset 0.
    int i = com.google.android.gms.internal.ads.f_2.d(searchArray, targetSample, inclusive, stayInBounds);
    SeekPosition seekPoint;

    if (i == -1) {
      seekPoint = seekPoint(0, 0);
    } else {
      seekPoint = seekPoint(sampleNumbers[i], offsets[i]);
    }

    SeekPosition seekPoint2;

    // With i of -1 the second point is entry 0, so the pair spans from the stream start to the
    // first table entry.
    if (seekPoint.timeUs != timeUs && i != sampleNumbers.length - 1) {
      int i2 = i + 1;
      seekPoint2 = seekPoint(sampleNumbers[i2], offsets[i2]);
      return new SeekPointPair(seekPoint, seekPoint2);
    }

    seekPoint2 = seekPoint;
    return new SeekPointPair(seekPoint, seekPoint2);
  }

  public final SeekPosition seekPoint(long timeUs, long position) {
    // The first argument is a sample number: sample 88200 at a 44100 Hz sample rate gives 2000000
    // microseconds, and the byte position is median plus the table offset.
    return new SeekPosition(timeUs * 1000000L / this.track.sampleRate, this.median + position);
  }
}
