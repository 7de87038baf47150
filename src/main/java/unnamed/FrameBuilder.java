package unnamed;

/**
 * Adds itself to its ConstantPool's list on construction and keeps four annotation writer chains,
 * two for each flag value.
 */
public final class FrameBuilder {
    public final ConstantPool constantPool;
    public FrameBuilder next;
    public AnnotationWriter headMain;
    public AnnotationWriter tailMain;
    public AnnotationWriter headAlt;
    public AnnotationWriter tailAlt;
    public final int access;
    public final int nameIndex;
    public final int descIndex;
    public int signatureIndex;
    public int valueIndex;
    public AlertDialogBuilder dialog;

    public FrameBuilder(final ConstantPool constantPool, int access, final String s, final String s2, final String s3, final Object o) {
        // Appended at the tail, so the pool's list keeps construction order.
        this.next = null;
        // append this builder to the pool's linked list
        if (constantPool.first == null) {
            constantPool.first = this;
        } else {
            constantPool.last.next = this;
        }
        constantPool.last = this;
        this.constantPool = constantPool;
        this.access = access;
        this.nameIndex = constantPool.newUtf8(s);
        this.descIndex = constantPool.newUtf8(s2);
        // signatureIndex and valueIndex stay 0 when the matching argument is null.
        if (s3 != null) {
            this.signatureIndex = constantPool.newUtf8(s3);
        }
        if (o != null) {
            this.valueIndex = constantPool.newConstItem(o).index;
        }
    }

    public final AnnotationWriter addEdge(final int n, final ByteVector byteVector, final String s, final boolean b) {
        final ByteVector byteVector2 = new ByteVector();
        AnnotationWriter.writeValueHeader(n, byteVector, byteVector2);
        final ConstantPool constantPool = this.constantPool;
        byteVector2.putByte(constantPool.newUtf8(s));
        byteVector2.putByte(0);
        // The offset length - 2 points at the two bytes just written: the name index and the zero.
        final AnnotationWriter annotationWriter = new AnnotationWriter(constantPool, true, byteVector2, byteVector2, byteVector2.length - 2);
        if (b) {
            // The new writer is prepended, so each chain runs newest first. b picks tailMain,
            // otherwise tailAlt.
            annotationWriter.nextAnnotation = this.tailMain;
            this.tailMain = annotationWriter;
            return annotationWriter;
        }
        annotationWriter.nextAnnotation = this.tailAlt;
        this.tailAlt = annotationWriter;
        return annotationWriter;
    }

    public final AnnotationWriter addHandler(final String s, final boolean b) {
        final ByteVector byteVector = new ByteVector();
        final ConstantPool constantPool = this.constantPool;
        byteVector.putByte(constantPool.newUtf8(s));
        byteVector.putByte(0);
        final AnnotationWriter annotationWriter = new AnnotationWriter(constantPool, true, byteVector, byteVector, 2);
        // b picks headMain or headAlt; the new writer goes to the front.
        if (b) {
            annotationWriter.nextAnnotation = this.headMain;
            this.headMain = annotationWriter;
            return annotationWriter;
        }
        annotationWriter.nextAnnotation = this.headAlt;
        this.headAlt = annotationWriter;
        return annotationWriter;
    }
}
