/*
 * Finds the platform's sun.misc.Unsafe and, when it is present, wraps it in a memory accessor
 * chosen by which libcore Memory peek and poke overloads exist. It then records whether the full
 * set of Unsafe field and array methods is available, and whether the native byte order is
 * big-endian. The static getters and putters read and write ints, longs, objects and booleans at
 * raw offsets through the accessor's Unsafe. They may therefore be called only when
 * MEMORY_ACCESSOR is non-null. Missing methods are logged as warnings, and the class then leaves
 * the accessor null or the array flag false.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.security.AccessController;
import java.util.logging.Level;
import java.util.logging.Logger;

import libcore.io.Memory;

import sun.misc.Unsafe;

public abstract class UnsafeUtil {
   /**
    * Static initialisers run in textual order, so UNSAFE is set before the static block below
    * reads it; it is null when Unsafe cannot be obtained or throws on use.
    */
   public static final sun.misc.Unsafe UNSAFE = getUnsafe();
   public static final Class MEMORY_CLASS;
   public static final MemoryAccessor MEMORY_ACCESSOR;
   public static final boolean HAS_UNSAFE_ARRAY_OPERATIONS;
   public static final boolean IS_BIG_ENDIAN;

   static {
      // Reading the field makes sure its class is initialised first.
      int initMarker = ProtoInit.initMarker;
      // Must be set before the two isMemoryAccessSupported calls, which look up methods on this
      // class.
      MEMORY_CLASS = Memory.class;
      Class<Long> longType = long.class;
      boolean hasLongArrayAccess = isMemoryAccessSupported(longType);
      Class<Integer> intType = int.class;
      boolean hasIntArrayAccess = isMemoryAccessSupported(intType);
      MemoryAccessor accessor = null;
      // A Memory API that takes long addresses selects UnsafeMemoryAccessor, and one that takes
      // int addresses selects SafeMemoryAccessor; with neither, or without Unsafe, the accessor
      // stays null.
      if (UNSAFE != null) {
         if (hasLongArrayAccess) {
            accessor = new UnsafeMemoryAccessor(UNSAFE);
         } else if (hasIntArrayAccess) {
            accessor = new SafeMemoryAccessor(UNSAFE);
         }
      }

      MEMORY_ACCESSOR = accessor;
      if (MEMORY_ACCESSOR != null) {
         sun.misc.Unsafe unsafe = (sun.misc.Unsafe)MEMORY_ACCESSOR.unsafe;

         // This probe only logs a missing method; its outcome sets no field.
         try {
            Class<?> clazz = unsafe.getClass();
            clazz.getMethod("objectFieldOffset", Field.class);
            clazz.getMethod("getLong", Object.class, longType);
            getAddressField();
         } catch (Throwable t) {
            Logger.getLogger(UnsafeUtil.class.getName()).logp(Level.WARNING, "com.google.protobuf.UnsafeUtil", "logMissingMethod", "platform method missing - proto runtime falling back to safer methods: ".concat(t.toString()));
         }
      }

      boolean hasArrayOperations;
      if (MEMORY_ACCESSOR != null) {
         sun.misc.Unsafe unsafe = (sun.misc.Unsafe)MEMORY_ACCESSOR.unsafe;

         // Every one of the nine lookups must succeed for the array flag to be true; the first
         // missing one is logged and the flag becomes false.
         try {
            Class<?> clazz = unsafe.getClass();
            clazz.getMethod("objectFieldOffset", Field.class);
            clazz.getMethod("arrayBaseOffset", Class.class);
            clazz.getMethod("arrayIndexScale", Class.class);
            clazz.getMethod("getInt", Object.class, longType);
            clazz.getMethod("putInt", Object.class, longType, intType);
            clazz.getMethod("getLong", Object.class, longType);
            clazz.getMethod("putLong", Object.class, longType, longType);
            clazz.getMethod("getObject", Object.class, longType);
            clazz.getMethod("putObject", Object.class, longType, Object.class);
            hasArrayOperations = true;
         } catch (Throwable t) {
            Logger.getLogger(UnsafeUtil.class.getName()).logp(Level.WARNING, "com.google.protobuf.UnsafeUtil", "logMissingMethod", "platform method missing - proto runtime falling back to safer methods: ".concat(t.toString()));
            hasArrayOperations = false;
         }
      } else {
         hasArrayOperations = false;
      }

      // Assigned before the calls below, which test this flag and do nothing when it is false.
      HAS_UNSAFE_ARRAY_OPERATIONS = hasArrayOperations;
      arrayBaseOffset(byte[].class);
      arrayBaseOffset(boolean[].class);
      arrayIndexScale(boolean[].class);
      arrayBaseOffset(int[].class);
      arrayIndexScale(int[].class);
      arrayBaseOffset(long[].class);
      arrayIndexScale(long[].class);
      arrayBaseOffset(float[].class);
      arrayIndexScale(float[].class);
      arrayBaseOffset(double[].class);
      arrayIndexScale(double[].class);
      arrayBaseOffset(Object[].class);
      arrayIndexScale(Object[].class);
      Field addressField = getAddressField();
      if (addressField != null && MEMORY_ACCESSOR != null) {
         ((sun.misc.Unsafe)MEMORY_ACCESSOR.unsafe).objectFieldOffset(addressField);
      }

      // Records whether the native byte order is big-endian.
      IS_BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
   }

   public static Unsafe getUnsafe() {
      Unsafe unsafe = null;

      try {
         // Any failure to obtain Unsafe is swallowed and leaves it null.
         unsafe = (Unsafe)AccessController.doPrivileged(new UnsafeAction());
      } catch (Throwable t) {
      }

      if (unsafe != null) {
         try {
            // A trial call detects an Unsafe that exists but throws on use; such an instance is
            // logged and discarded, and null is returned.
            unsafe.arrayBaseOffset(byte[].class);
            return unsafe;
         } catch (Exception e) {
            Logger.getLogger(UnsafeUtil.class.getName()).logp(Level.WARNING, "com.google.protobuf.UnsafeUtil", "getUnsafe", "As part of the planned removal, sun.misc.Unsafe is available in the current environment but configured to throw on use. Protobuf will continue without using it, but with slightly reduced performance. --sun-misc-unsafe-memory-access=allow is likely available to opt back in if desired. A later Protobuf version release will stop using sun.misc.Unsafe entirely.");
         }
      }

      return null;
   }

   /**
    * Returns true only if all eight peek and poke methods exist with primitiveClass as the address
    * parameter; any lookup failure, including one caused by a null MEMORY_CLASS, yields false.
    */
   public static boolean isMemoryAccessSupported(Class primitiveClass) {
      Class byteArrayType = byte[].class;
      int initMarker = ProtoInit.initMarker;
      try {
         Class<?> memoryClass = MEMORY_CLASS;
         Class<?>[] peekLongTypes = new Class[2];
         peekLongTypes[0] = primitiveClass;
         peekLongTypes[1] = Boolean.TYPE;
         memoryClass.getMethod("peekLong", peekLongTypes);
         Class<?>[] pokeLongTypes = new Class[3];
         pokeLongTypes[0] = primitiveClass;
         pokeLongTypes[1] = Long.TYPE;
         pokeLongTypes[2] = Boolean.TYPE;
         memoryClass.getMethod("pokeLong", pokeLongTypes);
         Class<?>[] pokeIntTypes = new Class[3];
         pokeIntTypes[0] = primitiveClass;
         pokeIntTypes[1] = Integer.TYPE;
         pokeIntTypes[2] = Boolean.TYPE;
         memoryClass.getMethod("pokeInt", pokeIntTypes);
         Class<?>[] peekIntTypes = new Class[2];
         peekIntTypes[0] = primitiveClass;
         peekIntTypes[1] = Boolean.TYPE;
         memoryClass.getMethod("peekInt", peekIntTypes);
         memoryClass.getMethod("pokeByte", primitiveClass, Byte.TYPE);
         memoryClass.getMethod("peekByte", primitiveClass);
         memoryClass.getMethod("pokeByteArray", primitiveClass, byteArrayType, Integer.TYPE, Integer.TYPE);
         memoryClass.getMethod("peekByteArray", primitiveClass, byteArrayType, Integer.TYPE, Integer.TYPE);
         return true;
      } catch (Throwable t) {
         return false;
      }
   }

   public static void arrayBaseOffset(Class clazz) {
      if (HAS_UNSAFE_ARRAY_OPERATIONS) {
         ((sun.misc.Unsafe)MEMORY_ACCESSOR.unsafe).arrayBaseOffset(clazz);
      }
   }

   public static void arrayIndexScale(Class clazz) {
      if (HAS_UNSAFE_ARRAY_OPERATIONS) {
         ((sun.misc.Unsafe)MEMORY_ACCESSOR.unsafe).arrayIndexScale(clazz);
      }
   }

   /**
    * Prefers Buffer's effectiveDirectAddress field, accepting it as found. Otherwise it uses the
    * address field only when that field's type is long, and returns null if neither field applies.
    */
   public static Field getAddressField() {
      int initMarker = ProtoInit.initMarker;
      Field field = null;
      try {
         field = Buffer.class.getDeclaredField("effectiveDirectAddress");
      } catch (Throwable t) {
      }

      if (field == null) {
         Field addressField = null;
         try {
            addressField = Buffer.class.getDeclaredField("address");
         } catch (Throwable t) {
         }

         if (addressField != null && addressField.getType() == long.class) {
            return addressField;
         }

         return null;
      }

      return field;
   }

   public static Object allocateInstance(Class clazz) {
      try {
         // Creates an object without running any constructor, using UNSAFE directly;
         // InstantiationException is rethrown unchecked as IllegalStateException.
         return UNSAFE.allocateInstance(clazz);
      } catch (InstantiationException e) {
         throw new IllegalStateException(e);
      }
   }

   public static int getInt(Object target, long offset) {
      // These accessors need a non-null MEMORY_ACCESSOR; otherwise reading its field throws
      // NullPointerException.
      return ((sun.misc.Unsafe)MEMORY_ACCESSOR.unsafe).getInt(target, offset);
   }

   /**
    * The parameter order (target, value, offset) differs from Unsafe.putInt's order (target,
    * offset, value).
    */
   public static void putInt(Object target, int value, long offset) {
      ((sun.misc.Unsafe)MEMORY_ACCESSOR.unsafe).putInt(target, offset, value);
   }

   public static long getLong(Object target, long offset) {
      return ((sun.misc.Unsafe)MEMORY_ACCESSOR.unsafe).getLong(target, offset);
   }

   public static void putLong(Object target, long offset, long value) {
      ((sun.misc.Unsafe)MEMORY_ACCESSOR.unsafe).putLong(target, offset, value);
   }

   public static Object getObject(Object target, long offset) {
      return ((sun.misc.Unsafe)MEMORY_ACCESSOR.unsafe).getObject(target, offset);
   }

   /**
    * Takes the offset first, then the target; the arguments are reordered for Unsafe.putObject.
    */
   public static void putObject(long offset, Object target, Object value) {
      ((sun.misc.Unsafe)MEMORY_ACCESSOR.unsafe).putObject(target, offset, value);
   }

   // Writes one byte inside the aligned int word that holds it.
   public static void putBigEndianBoolean(Object target, long offset, boolean value) {
      // Rounds the offset down to a multiple of 4 and keeps its low two bits; big-endian order
      // puts byte 0 in the top bits. E.g. offset 13 gives base 12 and low bits 1, so the shift is
      // (3 - 1) * 8 = 16 and bits 16 to 23 are cleared, then set to 0 or 1.
      sun.misc.Unsafe unsafe = (sun.misc.Unsafe)MEMORY_ACCESSOR.unsafe;
      long offsetBase = offset & -4L;
      offset &= 3L;
      int temp = unsafe.getInt(target, offsetBase);
      int byteOffset = (3 - (int)offset) << 3;
      temp &= ~(255 << byteOffset);
      temp |= (value ? 1 : 0) << byteOffset;
      unsafe.putInt(target, offsetBase, temp);
   }

   public static void putLittleEndianBoolean(Object target, long offset, boolean value) {
      // Same read-modify-write, with byte k at shift k * 8; e.g. offset 13 gives shift 8.
      sun.misc.Unsafe unsafe = (sun.misc.Unsafe)MEMORY_ACCESSOR.unsafe;
      long offsetBase = offset & -4L;
      offset &= 3L;
      int temp = unsafe.getInt(target, offsetBase);
      int byteOffset = (int)offset << 3;
      temp &= ~(255 << byteOffset);
      temp |= (value ? 1 : 0) << byteOffset;
      unsafe.putInt(target, offsetBase, temp);
   }

   // Reads one byte from the aligned int word that holds it.
   public static boolean getBigEndianBoolean(Object target, long offset) {
      // (~offset & 3) equals 3 minus the low two bits, which matches the big-endian shift; e.g.
      // offset 13 gives 2, so the shift is 16.
      return (byte)(((sun.misc.Unsafe)MEMORY_ACCESSOR.unsafe).getInt(target, offset & -4L) >>> (int)((~offset & 3L) << 3) & 255) != 0;
   }

   public static boolean getLittleEndianBoolean(Object target, long offset) {
      // Offset 13 reads bits 8 to 15 of the word at offset 12; any nonzero byte counts as true.
      return (byte)(((sun.misc.Unsafe)MEMORY_ACCESSOR.unsafe).getInt(target, offset & -4L) >>> (int)((offset & 3L) << 3) & 255) != 0;
   }
}
