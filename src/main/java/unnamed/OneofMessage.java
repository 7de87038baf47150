/*
 * Defines a lite protocol-buffer message with one oneof slot, an optional metadata field and an
 * extras field. The static setters each store a member object into the shared value slot and
 * record its case number in valueCase, so setting one member replaces whichever was set before.
 * dynamicMethod answers numbered requests by returning a memo byte, the schema, a new instance, a
 * new builder or the shared default instance.
 */
package unnamed;

public final class OneofMessage extends GeneratedMessageBase {
   private static final OneofMessage DEFAULT_INSTANCE = new OneofMessage();
   /**
    * Presence bits; setMetadata sets the low bit to mark metadata as present.
    */
   private int bitField0;
   private Object value;
   private DeviceInfo metadata;
   private ExtrasMessage extras;
   /**
    * Case number of the member held in value; it starts at 0, which no setter writes, so 0 means
    * no member has been set.
    */
   private int valueCase = 0;

   static {
      // Passes the class and its shared default instance to the base class when the class is first
      // initialised.
      GeneratedMessageBase.registerDefaultInstance(OneofMessage.class, DEFAULT_INSTANCE);
   }

   public static void setCase8Value(OneofMessage message, Case8Message value) {
      message.value = value;
      message.valueCase = 8;
   }

   public static void setCase4Value(OneofMessage message, Case4Message value) {
      message.value = value;
      message.valueCase = 4;
   }

   public static OneofMessageBuilder newBuilder() {
      // Builders start from the shared default instance.
      return (OneofMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static void setCase2Value(OneofMessage message, BillingRequestMessage value) {
      message.value = value;
      message.valueCase = 2;
   }

   public static void setCase3Value(OneofMessage message, Case3Message value) {
      message.value = value;
      message.valueCase = 3;
   }

   public static void setCase7Value(OneofMessage message, EmptyMessageLite value) {
      // getClass() throws NullPointerException on null, so a null argument is rejected before the
      // message changes.
      value.getClass();
      message.value = value;
      message.valueCase = 7;
   }

   public static void setCase5Value(OneofMessage message, Case5Message value) {
      message.value = value;
      message.valueCase = 5;
   }

   public static void setMetadata(OneofMessage message, DeviceInfo value) {
      // Same null check as above; only after it passes is the presence bit set.
      value.getClass();
      message.metadata = value;
      message.bitField0 |= 1;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Requests are numbered from 1 and shifted to a zero-based switch; 2, anything below 1 and
      // anything above 6 reach the default, where throw null raises NullPointerException.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 2:
            Object[] objects = new Object[]{
               "", "", "", "", BillingRequestMessage.class, Case3Message.class, Case4Message.class, Case5Message.class, "", EmptyMessageLite.class, Case8Message.class
            };
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new OneofMessage();
         case 4:
            return new OneofMessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }
}
