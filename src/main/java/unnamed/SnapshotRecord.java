/*
 * Holds two int codes and two long stamps and persists them as a fixed 24-byte big-endian record.
 * write emits the fields through DataOutputStream, and read consumes them through DataInputStream
 * in the same order. equals and hashCode use all four fields, so a record read back compares equal
 * to the one written.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/** Snapshot info. */
public final class SnapshotRecord {
  public final int primaryCode;
  public final int secondaryCode;
  public final long firstStamp;
  public final long secondStamp;

  public SnapshotRecord(int primaryCode, int secondaryCode, long firstStamp, long secondStamp) {
    this.primaryCode = primaryCode;
    this.secondaryCode = secondaryCode;
    this.firstStamp = firstStamp;
    this.secondStamp = secondStamp;
  }

  /** Reads snapshot record from file. */
  public static SnapshotRecord read(File file) throws IOException {
    try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
      // A file under 24 bytes makes one of these reads throw EOFException; bytes past the first 24
      // are ignored.
      return new SnapshotRecord(stream.readInt(), stream.readInt(), stream.readLong(),
        stream.readLong());
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || !(o instanceof SnapshotRecord)) return false;

    SnapshotRecord that = (SnapshotRecord) o;
    return secondaryCode == that.secondaryCode &&
      firstStamp == that.firstStamp &&
      primaryCode == that.primaryCode &&
      secondStamp == that.secondStamp;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(secondaryCode, firstStamp, primaryCode, secondStamp);
  }

  /** Writes snapshot record to file. */
  public final void write(File file) throws IOException {
    //noinspection ResultOfMethodCallIgnored
    file.delete();
    try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
      // This order must match the constructor argument order used in read, or codes and stamps
      // come back swapped.
      stream.writeInt(primaryCode);
      stream.writeInt(secondaryCode);
      stream.writeLong(firstStamp);
      stream.writeLong(secondStamp);
    }
  }
}
