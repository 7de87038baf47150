/*
 * Serializes annotation element values into a per-writer ByteVector, then copies whole chains of
 * writers into an output attribute. Writers are linked forward through next. putAnnotation and
 * putAnnotations walk that chain, patch each writer's element count into its parent vector with
 * writeSize, and reuse previous as a temporary back link so bodies are emitted from the last chain
 * member to the first. visitArray returns a child writer that appends into the same vector, and
 * its count lands in a two-byte slot reserved before its elements. writeValueHeader is a separate
 * static helper that writes a packed header and a trailing byte run.
 */
package unnamed;

public final class AnnotationWriter {
   public Object constantPool;
   /**
    * Number of values or arrays visited on this writer; writeSize stores its low 16 bits into the
    * parent slot.
    */
   public int numElements;
   public Object byteVector;
   /**
    * Scratch back link, overwritten on every putAnnotation or putAnnotations pass and used to walk
    * the chain in reverse.
    */
   public Object previous;
   public Object next;
   /**
    * When true, each visited value is preceded by the constant-pool index of its name; array
    * children are always created with false.
    */
   public boolean named;
   /**
    * Vector that holds this writer's count slot; when it is null, writeSize writes nothing.
    */
   public Object parentVector;
   /**
    * Index of the first of the two bytes in parentVector that receive numElements.
    */
   public int sizeOffset;

   public AnnotationWriter(ConstantPool constantPool, boolean named, ByteVector byteVector, ByteVector parentVector, int sizeOffset) {
      super();
      this.constantPool = constantPool;
      this.named = named;
      this.byteVector = byteVector;
      this.parentVector = parentVector;
      this.sizeOffset = sizeOffset;
   }

   // Writes the header encoded in tagAndValue, then the path bytes, or a zero byte when there are none.
   public static void writeValueHeader(int tagAndValue, ByteVector descriptorVector, ByteVector annotationVector) {
      // The top byte selects how much of tagAndValue is written. For example, 0x42123456 has tag
      // 66, falls to the default branch and passes 66 and the middle 16 bits 0x1234 to put12.
      int tag = tagAndValue >>> 24;
      switch (tag) {
         case 0:
         case 1:
         case 22:
            // Writes the tag and the byte after it as one 16-bit value taken from the top half.
            annotationVector.putShort(tagAndValue >>> 16);
            break;
         case 19:
         case 20:
         case 21:
            annotationVector.putByte(tag);
            break;
         case 71:
         case 72:
         case 73:
         case 74:
         case 75:
            annotationVector.putInt(tagAndValue);
            break;
         default:
            annotationVector.put12(tag, (tagAndValue & 16776960) >> 8);
            break;
      }

      if (descriptorVector == null) {
         annotationVector.putByte(0);
      } else {
         byte[] descrData = descriptorVector.data;
         int descrLen = descriptorVector.length;
         // Copies a run starting at index descrLen whose length is data[descrLen]*2+1, so a byte
         // value of 2 at that index copies five bytes.
         annotationVector.putByteArray(descrData, descrLen, descrData[descrLen] * 2 + 1);
      }
   }

   /**
    * Writes the total length, a one-byte slot count, then for each slot from offset onward its
    * chain's annotation count followed by that chain's bodies.
    */
   public static void putAnnotations(
      AnnotationWriter[] annotations, int offset, ByteVector output
   ) {
      // Starts with one byte for the slot count plus two bytes per slot for each chain's count.
      // For example, offset 1 with three slots gives 1 + 2*2 = 5 before the chain sizes are added.
      // Null slots add no size but still get a zero count below.
      int attrLength = 1 + 2 * (annotations.length - offset);

      for(int i = offset; i < annotations.length; ++i) {
         attrLength += annotations[i] == null ? 0 : annotations[i].getSize();
      }

      output.putInt(attrLength);
      output.putByte(annotations.length - offset);

      for(int i = offset; i < annotations.length; ++i) {
         AnnotationWriter annotationWriter = annotations[i];
         AnnotationWriter firstAnnotation = null;

         int anwasNum;
         // Counts the chain, patches each writer's count into its parent, and builds a back link
         // through previous, so firstAnnotation ends at the last writer reached by next.
         for(anwasNum = 0; annotationWriter != null; annotationWriter = (AnnotationWriter) annotationWriter.next) {
            ++anwasNum;
            annotationWriter.writeSize();
            annotationWriter.previous = firstAnnotation;
            firstAnnotation = annotationWriter;
         }

         output.putShort(anwasNum);

         // Emits bodies in reverse of the next order, matching putAnnotation.
         for(; firstAnnotation != null; firstAnnotation = (AnnotationWriter) firstAnnotation.previous) {
            output.putByteArray(((ByteVector) firstAnnotation.byteVector).data, 0, ((ByteVector) firstAnnotation.byteVector).length);
         }
      }
   }

   public void visitValue(Object value, String name) {
      ConstantPool constantPool = (ConstantPool) this.constantPool;
      ByteVector annotationVector = (ByteVector) this.byteVector;
      // The element is counted before anything is written, so an array value counts as one element
      // however many entries it has.
      ++this.numElements;
      if (this.named) {
         annotationVector.putShort(constantPool.newUTF8(name));
      }

      if (value instanceof String) {
         annotationVector.put12(115, constantPool.newUTF8((String)value));
      } else if (value instanceof Byte) {
         annotationVector.put12(66, constantPool.newInteger(((Byte)value).byteValue()).index);
      } else if (value instanceof Boolean) {
         // Booleans are stored as integer constants, with true as 1 and false as 0; the same
         // mapping is used for boolean arrays below.
         int byteValue = (Boolean)value ? 1 : 0;
         annotationVector.put12(90, constantPool.newInteger(byteValue).index);
      } else if (value instanceof Character) {
         annotationVector.put12(67, constantPool.newInteger((Character)value).index);
      } else if (value instanceof Short) {
         annotationVector.put12(83, constantPool.newInteger(((Short)value).shortValue()).index);
      } else if (value instanceof JavaType) {
         annotationVector.put12(99, constantPool.newUTF8(((JavaType)value).getDescriptor()));
      } else if (value instanceof byte[]) {
         byte[] bytes = (byte[])value;
         // Each primitive array writes tag 91 with its length, then one tag and constant-pool
         // index per entry.
         annotationVector.put12(91, bytes.length);

         for(int i = 0; i < bytes.length; ++i) {
            annotationVector.put12(66, constantPool.newInteger(bytes[i]).index);
         }
      } else if (value instanceof boolean[]) {
         boolean[] booleans = (boolean[])value;
         annotationVector.put12(91, booleans.length);

         for(int i = 0; i < booleans.length; ++i) {
            annotationVector.put12(90, constantPool.newInteger(booleans[i] ? 1 : 0).index);
         }
      } else if (value instanceof short[]) {
         short[] shorts = (short[])value;
         annotationVector.put12(91, shorts.length);

         for(int i = 0; i < shorts.length; ++i) {
            annotationVector.put12(83, constantPool.newInteger(shorts[i]).index);
         }
      } else if (value instanceof char[]) {
         char[] chars = (char[])value;
         annotationVector.put12(91, chars.length);

         for(int i = 0; i < chars.length; ++i) {
            annotationVector.put12(67, constantPool.newInteger(chars[i]).index);
         }
      } else if (value instanceof int[]) {
         int[] ints = (int[])value;
         annotationVector.put12(91, ints.length);

         for(int i = 0; i < ints.length; ++i) {
            annotationVector.put12(73, constantPool.newInteger(ints[i]).index);
         }
      } else if (value instanceof long[]) {
         long[] longs = (long[])value;
         annotationVector.put12(91, longs.length);

         for(int i = 0; i < longs.length; ++i) {
            annotationVector.put12(74, constantPool.newLong(longs[i]).index);
         }
      } else if (value instanceof float[]) {
         float[] floats = (float[])value;
         annotationVector.put12(91, floats.length);

         for(int i = 0; i < floats.length; ++i) {
            annotationVector.put12(70, constantPool.newFloat(floats[i]).index);
         }
      } else if (value instanceof double[]) {
         double[] doubles = (double[])value;
         annotationVector.put12(91, doubles.length);

         for(int i = 0; i < doubles.length; ++i) {
            annotationVector.put12(68, constantPool.newDouble(doubles[i]).index);
         }
      } else {
         // Any other value goes to newConstItem, and the returned type picks the tag character
         // from ".s.IFJDCS"; type 3, for example, selects 'I'. A type outside 0 to 8 makes charAt
         // throw StringIndexOutOfBoundsException.
         Type typeValue = constantPool.newConstItem(value);
         annotationVector.put12(".s.IFJDCS".charAt(typeValue.type), typeValue.index);
      }
   }

   public AnnotationWriter visitArray(String name) {
      ByteVector annotationVector = (ByteVector) this.byteVector;
      ++this.numElements;
      if (this.named) {
         annotationVector.putShort(((ConstantPool) this.constantPool).newUTF8(name));
      }

      // Reserves a zero count for the returned child to overwrite. The child shares this vector,
      // is unnamed, and its sizeOffset of length - 2 points at the last two bytes just written.
      annotationVector.put12(91, 0);
      return new AnnotationWriter((ConstantPool) this.constantPool, false, annotationVector, annotationVector, annotationVector.length - 2);
   }

   public void writeSize() {
      ByteVector parentVector = (ByteVector) this.parentVector;
      if (parentVector != null) {
         byte[] data = parentVector.data;
         int offset = this.sizeOffset;
         int count = this.numElements;
         // Stores the count big-endian and keeps only the low 16 bits; 300 becomes the bytes 1 and
         // 44.
         data[offset] = (byte) (count >>> 8);
         data[offset + 1] = (byte) count;
      }
   }

   public void putAnnotation(ByteVector output) {
      int numbAnnotations = 0;
      // Two bytes for the count written below plus the length of every body in the chain; two
      // bodies of 10 and 6 bytes give 18, and a count of 2.
      int attrSize = 2;
      AnnotationWriter annotationWriter = this;
      AnnotationWriter previous = null;

      while(annotationWriter != null) {
         ++numbAnnotations;
         attrSize += ((ByteVector) annotationWriter.byteVector).length;
         annotationWriter.writeSize();
         annotationWriter.previous = previous;
         previous = annotationWriter;
         annotationWriter = (AnnotationWriter) annotationWriter.next;
      }

      output.putInt(attrSize);
      output.putShort(numbAnnotations);

      // previous now holds the last writer, so bodies are written in reverse of the next order.
      while(previous != null) {
         output.putByteArray(((ByteVector) previous.byteVector).data, 0, ((ByteVector) previous.byteVector).length);
         previous = (AnnotationWriter) previous.previous;
      }
   }

   public int getSize() {
      int size = 0;

      // Sums the body lengths along the next chain, without the per-chain count that
      // putAnnotations adds separately.
      for(AnnotationWriter annotationWriter = this; annotationWriter != null; annotationWriter = (AnnotationWriter) annotationWriter.next) {
         size += ((ByteVector) annotationWriter.byteVector).length;
      }

      return size;
   }

   /**
    * Leaves every field at its default; with parentVector null, writeSize does nothing.
    */
   public AnnotationWriter() {
   }
}
