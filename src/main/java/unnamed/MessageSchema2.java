/*
 * Implements a message schema that works only on a message's unknown-field set. Creating
 * instances, hashing, equality, merging and serialized size all read or write unknownFields. The
 * serialized size is computed once per set and stored in memoizedSize, where -1 means it has not
 * been computed yet.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfp;

public final class MessageSchema2 implements MessageSchema {
    public final MessageLite messageInfo;

    public MessageSchema2(ExtensionSchema lite, MessageLite messageInfo) {
        this.messageInfo = messageInfo;
    }

    @Override
    public final GeneratedMessageBase newInstance() {
        MessageLite generatedMessageLite = this.messageInfo;
        // When the stored message is a GeneratedMessageBase, a fresh mutable instance comes
        // straight from newMutableInstance.
        if (generatedMessageLite instanceof GeneratedMessageBase) {
            return ((GeneratedMessageBase) generatedMessageLite).newMutableInstance();
        }
        BaseWrapper builder = (BaseWrapper) ((GeneratedMessageBase) generatedMessageLite).dispatch(5);
        boolean mutable = builder.instance.isMutable();
        GeneratedMessageBase instance = builder.instance;
        if (!mutable) {
            return instance;
        }
        instance.makeImmutable();
        return builder.instance;
    }

    @Override
    public final int hashCodeOf(GeneratedMessageBase message) {
        return message.unknownFields.hashCode();
    }

    @Override
    public final int getSerializedSize(SerializedSizer message) {
        UnknownFieldSet unknownFieldSet = ((GeneratedMessageBase) message).unknownFields;
        int memoizedSerializedSize = unknownFieldSet.memoizedSize;
        // -1 marks a size that has not been computed. Any other value is returned as cached, so
        // entries added after the first call are not counted unless memoizedSize is reset to -1.
        if (memoizedSerializedSize == -1) {
            int serializedSize = 0;
            for (int i = 0; i < unknownFieldSet.count; i++) {
                // The unsigned shift by 3 drops the wire-type bits and leaves the field number.
                // For example, tag 26 gives field 3.
                int fieldNumber = unknownFieldSet.tags[i] >>> 3;
                zzfp value = (zzfp) unknownFieldSet.objects[i];
                // Keys 8, 16 and 24 each encode in one varint byte. The field number adds one byte
                // while it is below 128. The key-8 size is added twice, and the rest of each entry
                // comes from MiscUtils.sumThreeInts.
                int itemTagSize = CodedOutputStream.computeUInt32SizeNoTag(8);
                int typeIdTagSize = CodedOutputStream.computeUInt32SizeNoTag(16);
                int typeIdSize = CodedOutputStream.computeUInt32SizeNoTag(fieldNumber) + typeIdTagSize;
                int messageTagSize = CodedOutputStream.computeUInt32SizeNoTag(24);
                int valueSize = value.zzd();
                serializedSize += itemTagSize + itemTagSize + typeIdSize
                        + MiscUtils.sumThreeInts(valueSize, valueSize, messageTagSize);
            }
            unknownFieldSet.memoizedSize = serializedSize;
            return serializedSize;
        }
        return memoizedSerializedSize;
    }

    @Override
    public final boolean messagesEqual(GeneratedMessageBase o1, GeneratedMessageBase o2) {
        GeneratedMessageBase message1 = o1;
        GeneratedMessageBase message2 = o2;
        // Two messages are equal here when their unknown-field sets are equal. No other state is
        // compared.
        if (!message1.unknownFields.equals(message2.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final void mergeMessages(Object object, Object o) {
        // Merging goes entirely to SchemaUtil.mergeUnknownFields, with the two objects passed in
        // the order given.
        SchemaUtil.mergeUnknownFields(object, o);
    }

    @Override
    public final void parseFrom(Object object, byte[] bytes, int l, int limit, ExtensionRegistry extensionRegistry) {
        GeneratedMessageBase message = (GeneratedMessageBase) object;
        if (message.unknownFields == UnknownFieldSet.EMPTY) {
            message.unknownFields = UnknownFieldSet.newInstance();
        }
        object.getClass();
        throw new ClassCastException();
    }

    @Override
    public final boolean isInitialized(Object o) {
        o.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void mergeFrom(Object object, MessageReader reader) {
        object.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void makeImmutable(Object t) {
        Object message = t;
        UnknownFieldSet unknownFieldSet = ((GeneratedMessageBase) message).unknownFields;
        if (unknownFieldSet.isMutable) {
            unknownFieldSet.isMutable = false;
        }
        message.getClass();
        throw new ClassCastException();
    }
}
