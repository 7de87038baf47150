/*
 * Growable list of protobuf-style unknown fields, kept as parallel tag and value arrays where each
 * tag holds the field number above its low three bits and the wire type in them. addField works
 * only on a mutable set. getSerializedSize computes and caches the encoded length, and writeTo
 * emits each field by wire type through a NodeFilter, recursing into nested sets for groups.
 * equals and hashCode look only at the first count entries.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {
  /**
   * Shared empty, immutable instance with zero-length arrays; calling addField on it throws.
   */
  public static final UnknownFieldSet DEFAULT_INSTANCE = new UnknownFieldSet(0, new int[0], new Object[0], false);
  public int count;
  public int[] tags;
  public Object[] values;
  public boolean mutable;
  /**
   * -1 marks the size as not yet computed; getSerializedSize fills it on its first call.
   */
  public int memoizedSize = -1;

  public UnknownFieldSet(
          final int count,
          final int[] tags,
          final Object[] values,
          final boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    // Only the first count entries are compared, so spare capacity in the arrays does not affect
    // equality.
    if (other == null || !(other instanceof UnknownFieldSet)) {
      return false;
    }
    final UnknownFieldSet o = (UnknownFieldSet) other;
    if (count != o.count) {
      return false;
    }
    final int[] tags = this.tags;
    final int[] othersTags = o.tags;
    for (int i = 0; i < count; i++) {
      if (tags[i] != othersTags[i]) {
        return false;
      }
    }
    final Object[] values = this.values;
    final Object[] othersValues = o.values;
    for (int i = 0; i < count; i++) {
      if (!values[i].equals(othersValues[i])) {
        return false;
      }
    }
    return true;
  }

  public static UnknownFieldSet newInstance() {
    // Starts mutable, with room for 8 fields.
    return new UnknownFieldSet(0, new int[8], new Object[8], true);
  }

  /**
   * Grows to 1.5 times count, but at least minCapacity and at least 8. For example, count 8
   * needing 9 grows to 12, and count 0 on a zero-length array grows to 8.
   */
  public final void ensureCapacity(final int minCapacity) {
    if (minCapacity > tags.length) {
      int newCapacity = count + (count / 2);
      if (newCapacity < minCapacity) {
        newCapacity = minCapacity;
      }
      if (newCapacity < 8) {
        newCapacity = 8;
      }
      tags = Arrays.copyOf(tags, newCapacity);
      values = Arrays.copyOf(values, newCapacity);
    }
  }

  public final void addField(final int tag, final Object value) {
    if (!mutable)
      throw new UnsupportedOperationException();
    // Capacity is ensured before anything is written at index count.
    ensureCapacity(count + 1);
    tags[count] = tag;
    values[count] = value;
    ++count;
  }

  public final int getSerializedSize() {
    int size = memoizedSize;
    if (size == -1) {
      // Each entry costs the varint size of its tag plus its payload: a varint value, 4 bytes, 8
      // bytes, a length-prefixed byte run, or a nested group.
      size = 0;
      for (int i = 0; i < count; i++) {
        final int tag = tags[i];
        // field number above the low three bits, wire type in them
        final int fieldNumber = tag >>> 3;
        // Wire types are 0 varint, 1 fixed 64-bit, 2 length-delimited, 3 start group and 5 fixed
        // 32-bit. A tag of 13 is field 1 with wire type 5.
        switch (tag & 7) {
          case 0:
            size += NodeFilter.computeVarint32Size(fieldNumber << 3) + NodeFilter.computeVarint64Size((Long) values[i]);
            break;
          case 5:
            size += NodeFilter.computeVarint32Size(fieldNumber << 3) + 4;
            break;
          case 1:
            size += NodeFilter.computeVarint32Size(fieldNumber << 3) + 8;
            break;
          case 2: {
            final ByteSource bytes = (ByteSource) values[i];
            final int tagSize = NodeFilter.computeVarint32Size(fieldNumber << 3);
            final int length = bytes.size();
            size = SizeHelper.addLengthPrefixed(length, length, tagSize, size);
            break;
          }
          case 3: {
            final int tagSize = NodeFilter.computeVarint32Size(fieldNumber << 3);
            // A group is framed by a start tag and an end tag of the same size, so the tag size is
            // counted twice around the nested set's own size.
            size += tagSize + tagSize + ((UnknownFieldSet) values[i]).getSerializedSize();
            break;
          }
          default:
            // Wire types 4, 6 and 7 are rejected.
            throw new IllegalStateException(new InvalidWireTypeException());
        }
      }
      memoizedSize = size;
    }
    return size;
  }

  public final void writeTo(final TargetHolder output) throws WriteException {
    NodeFilter filter = (NodeFilter) output.target;
    for (int i = 0; i < count; i++) {
      final int tag = tags[i];
      final Object value = values[i];
      final int fieldNumber = tag >>> 3;
      switch (tag & 7) {
        case 0:
          filter.writeVarint64((Long) value, fieldNumber);
          break;
        case 5:
          filter.writeFixed32(fieldNumber, (Integer) value);
          break;
        case 1:
          filter.writeFixed64((Long) value, fieldNumber);
          break;
        case 2:
          ByteSource unknownField = (ByteSource) value;
          // Writes the tag with wire type 2 and the byte length before the bytes themselves.
          filter.writeUInt32NoTag(fieldNumber << 3 | 2);
          filter.writeUInt32NoTag(unknownField.size());
          unknownField.writeTo(filter);
          break;
        case 3:
          // Writes a start-group marker, then the nested fields, then an end-group marker; the
          // nested set writes to the same output.
          filter.writeGroupMarker(fieldNumber, 3);
          ((UnknownFieldSet) value).writeTo(output);
          filter.writeGroupMarker(fieldNumber, 4);
          break;
        default:
          // Wire types 4, 6 and 7 are passed to rethrowRuntime with an InvalidWireTypeException.
          ServiceCall.rethrowRuntime(new InvalidWireTypeException());
          return;
      }
    }
  }
  @Override
  public final int hashCode() {
    // Combines count, a hash of the first count tags and a hash of the first count values, so it
    // covers the same entries that equals compares.
    int hash = 17;
    hash = 31 * hash + count;
    {
      int[] tags = this.tags;
      int tagsHash = 17;
      for (int i = 0; i < count; i++) {
        tagsHash = 31 * tagsHash + tags[i];
      }
      hash = 31 * hash + tagsHash;
    }
    {
      Object[] values = this.values;
      int valuesHash = 17;
      for (int i = 0; i < count; i++) {
        valuesHash = 31 * valuesHash + values[i].hashCode();
      }
      hash = 31 * hash + valuesHash;
    }
    return hash;
  }
}
