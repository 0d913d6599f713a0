/*
 * Finds a ZIP file's end of central directory record and reads or writes its central directory
 * size and offset fields. The search first tries a record with no trailing comment, then widens to
 * the largest comment a 16-bit length allows. It returns a little-endian slice starting at the
 * record, together with the record's absolute file offset. The field accessors expect such a
 * slice, with position at the record start.
 */
package ads;

import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ZipCentralDirectory {

  public static Pair<ByteBuffer, Long> findEndOfCentralDirectory(RandomAccessFile file) throws IOException {
    // 22 bytes is the fixed size of the end record, so a shorter file cannot hold one.
    if (file.length() < 22L) {
      return null;
    }
    // Trying comment length 0 first reads only the last 22 bytes; the wider retry is needed only
    // when the file ends with a comment.
    Pair<ByteBuffer, Long> pair = findEndOfCentralDirectoryWithin(file, 0);
    if (pair != null) {
      return pair;
    }
    return findEndOfCentralDirectoryWithin(file, 65535);
  }

  public static long getCentralDirectoryOffset(ByteBuffer buffer) {
    checkLittleEndian(buffer);
    // The central directory offset is the 32-bit field 16 bytes into the record.
    return readUnsignedInt(buffer, buffer.position() + 16);
  }

  public static void setCentralDirectoryOffset(ByteBuffer buffer, long offset) {
    checkLittleEndian(buffer);
    int index = buffer.position() + 16;
    // The value must fit in an unsigned 32-bit field, whose maximum is 2^32 - 1. putInt then
    // stores the low 32 bits; 3000000000 becomes a negative int but writes the same four bytes.
    if (offset < 0L || offset > 4294967295L) {
      throw new IllegalArgumentException(new StringBuilder(47).append("uint32 value of out range: ").append(offset)
          .toString());
    }
    buffer.putInt(index, (int) offset);
  }

  public static long getCentralDirectorySize(ByteBuffer buffer) {
    checkLittleEndian(buffer);
    // The central directory size is the 32-bit field 12 bytes into the record.
    return readUnsignedInt(buffer, buffer.position() + 12);
  }

  public static Pair<ByteBuffer, Long> findEndOfCentralDirectoryWithin(RandomAccessFile file, int maxCommentSize)
      throws IOException {
    long length = file.length();
    if (length < 22L) {
      return null;
    }
    // The buffer holds the tail of the file. For example, a 100-byte file with a maximum of 65535
    // reads all 100 bytes, while a 1000000-byte file reads 65557.
    ByteBuffer buffer = ByteBuffer.allocate((int) Math.min(maxCommentSize, -22L + length) + 22);
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // Starting at length minus capacity makes the buffer end exactly at end of file.
    long bufferStart = length - buffer.capacity();
    file.seek(bufferStart);
    file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
    checkLittleEndian(buffer);
    int capacity = buffer.capacity();
    int recordStart;
    // A match breaks out of the labeled block with recordStart set; falling through sets it to -1.
    search: {
      if (capacity >= 22) {
        // capacity now holds the last index where a 22-byte record can start.
        capacity -= 22;
        int maxLength = Math.min(capacity, 65535);
        // Scans backward from the end. Comment length k tests a record at capacity - k, and it is
        // accepted only if the field 20 bytes in, read as an unsigned 16-bit char, equals k. This
        // rejects signature bytes that merely appear inside a comment.
        for (int commentLength = 0; commentLength <= maxLength; commentLength++) {
          recordStart = capacity - commentLength;
          // 0x06054b50 is the end of central directory record signature.
          if (buffer.getInt(recordStart) == 101010256 && (char) buffer.getShort(recordStart + 20) == commentLength) {
            break search;
          }
        }
      }
      recordStart = -1;
    }
    if (recordStart == -1) {
      return null;
    }
    ((Buffer) buffer).position(recordStart);
    // Because position was set to the record start first, the slice begins at the record, which
    // keeps the accessors' relative offsets valid.
    ByteBuffer record = buffer.slice();
    record.order(ByteOrder.LITTLE_ENDIAN);
    // Absolute offset of the record. For example, a 1000-byte file searched with no comment gives
    // 978 + 0 = 978.
    return Pair.create(record, bufferStart + recordStart);
  }

  public static void checkLittleEndian(ByteBuffer buffer) {
    if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
      throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
    }
  }

  public static long readUnsignedInt(ByteBuffer buffer, int index) {
    // Masking makes the value unsigned; bytes FF FF FF FF read as -1 and become 4294967295.
    return buffer.getInt(index) & 0xffffffffL;
  }
}
