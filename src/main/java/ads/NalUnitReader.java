/*
 * Tracks NAL unit boundaries in a video stream and reports one sample's metadata to the output
 * each time a delimiter closes a sample. Callers call startNalUnit when a unit begins and
 * endNalUnit when it ends; the reader keeps the current sample's start, time and keyframe flag
 * between calls. SPS and PPS entries are stored by id.
 */
package ads;

import android.util.SparseArray;

public final class NalUnitReader {
  public int nalUnitType;
  public long nalUnitStartPosition;
  public long nalUnitTimeUs;
  public long samplePosition;
  public long sampleTimeUs;
  public boolean sampleIsKeyframe;
  public final SampleOutput output;
  public final SparseArray<SpsInfo> sps;
  public final SparseArray<PpsInfo> pps;
  public final byte[] buffer;
  public boolean readingSample;

  public NalUnitReader(SampleOutput output, boolean z, boolean z2) {
    this.output = output;
    this.sps = new SparseArray<>();
    this.pps = new SparseArray<>();
    new SliceHeaderData(null);
    new SliceHeaderData(null);
    this.buffer = new byte[128];
    new NalBitReader(this.buffer, 0, 0);
    this.readingSample = false;
  }

  public final void putSps(SpsInfo spsInfo) {
    // SparseArray.append replaces any earlier entry with the same id.
    this.sps.append(spsInfo.id, spsInfo);
  }

  public final void putPps(PpsInfo ppsInfo) {
    this.pps.append(ppsInfo.id, ppsInfo);
  }

  public final void reset() {
    // After a reset, the next delimiter only opens a sample and reports nothing.
    this.readingSample = false;
  }

  public final void startNalUnit(long position, int type, long timeUs) {
    this.nalUnitType = type;
    this.nalUnitTimeUs = timeUs;
    this.nalUnitStartPosition = position;
  }

  /**
   * Returns whether the current sample is a keyframe so far. offset is added to the byte distance
   * from the unit's start to position.
   */
  public final boolean endNalUnit(long position, int offset, boolean hasOutputFormat, boolean randomAccessIndicator) {
    // NAL unit type 9 is an access unit delimiter: it closes the current sample and starts the next one.
    if (this.nalUnitType == 9) {
      // Metadata is sent only when a sample is already open and the output has a format, so the
      // first delimiter only starts a sample.
      if (hasOutputFormat && this.readingSample) {
        long startPosition = this.nalUnitStartPosition;
        // For example, with position 1000, a unit start of 990 and offset 4, this gives 14.
        int sampleOffset = offset + (int) (position - startPosition);
        long timeUs = this.sampleTimeUs;
        // No metadata is emitted while the sample time holds this value (Long.MIN_VALUE + 1).
        if (timeUs != -9223372036854775807L) {
          int flags = this.sampleIsKeyframe ? 1 : 0;
          // The third argument is the span from the sample start to this delimiter's start. For
          // example, a sample started at 500 and a delimiter at 990 give 490.
          this.output.sampleMetadata(timeUs, flags, (int) (startPosition - this.samplePosition), sampleOffset, null);
        }
      }
      // The new sample starts at the delimiter's own start position and takes its time, with the
      // keyframe flag cleared.
      this.samplePosition = this.nalUnitStartPosition;
      this.sampleTimeUs = this.nalUnitTimeUs;
      this.sampleIsKeyframe = false;
      this.readingSample = true;
    }
    boolean keyframe = this.sampleIsKeyframe;
    int type = this.nalUnitType;
    // The flag accumulates by OR. A type 5 unit, or a type 1 unit with the random access
    // indicator, sets it, and it stays set until the next delimiter clears it.
    return this.sampleIsKeyframe = keyframe | (type == 5 || (randomAccessIndicator && type == 1));
  }
}
