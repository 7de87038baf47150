package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Holds shared JSON type adapters and the factories that register them for particular classes, all
 * built once in the static initializer when the class is first used. TypeAdapterFactoryWrapper
 * ties one class to one adapter, ClassAdapterFactory ties a primitive and its boxed class to one
 * adapter, and CalendarAdapterFactory handles calendar fields by name. Two static helpers check
 * numbers before they are written or narrowed.
 */
public abstract class GsonTypeAdapters {
    public static final TypeAdapterFactoryWrapper CLASS_FACTORY;
    public static final TypeAdapterFactoryWrapper BIT_SET_FACTORY;
    public static final BooleanAsStringAdapter BOOLEAN_AS_STRING_ADAPTER;
    /**
     * These pair a primitive with its wrapper so that both int.class and Integer.class, for
     * example, resolve to the same adapter.
     */
    public static final ClassAdapterFactory BOOLEAN_FACTORY;
    public static final ClassAdapterFactory BYTE_FACTORY;
    public static final ClassAdapterFactory SHORT_FACTORY;
    public static final ClassAdapterFactory INTEGER_FACTORY;
    /**
     * Atomic types get their own adapters, each converted with toFactory before wrapping.
     */
    public static final TypeAdapterFactoryWrapper ATOMIC_INTEGER_FACTORY;
    public static final TypeAdapterFactoryWrapper ATOMIC_BOOLEAN_FACTORY;
    public static final TypeAdapterFactoryWrapper ATOMIC_INTEGER_ARRAY_FACTORY;
    public static final NumberAdapter NUMBER_ADAPTER;
    public static final FloatingPointAdapter FLOAT_ADAPTER;
    public static final FloatingPointAdapter DOUBLE_ADAPTER;
    public static final ClassAdapterFactory CHARACTER_FACTORY;
    public static final TypeAdapterFactoryWrapper BIG_DECIMAL_FACTORY;
    public static final TypeAdapterFactoryWrapper BIG_INTEGER_FACTORY;
    public static final TypeAdapterFactoryWrapper LAZY_NUMBER_FACTORY;
    public static final TypeAdapterFactoryWrapper STRING_FACTORY;
    public static final TypeAdapterFactoryWrapper STRING_BUILDER_FACTORY;
    public static final TypeAdapterFactoryWrapper STRING_BUFFER_FACTORY;
    public static final TypeAdapterFactoryWrapper URL_FACTORY;
    public static final TypeAdapterFactoryWrapper URI_FACTORY;
    public static final TypeAdapterFactoryWrapper INET_ADDRESS_FACTORY;
    public static final TypeAdapterFactoryWrapper UUID_FACTORY;
    public static final TypeAdapterFactoryWrapper CURRENCY_FACTORY;
    public static final CalendarAdapterFactory CALENDAR_FACTORY;
    public static final TypeAdapterFactoryWrapper LOCALE_FACTORY;
    public static final TypeAdapterFactoryWrapper JSON_ELEMENT_FACTORY;
    public static final EnumTypeAdapter ENUM_ADAPTER;

    static {
        // Some adapters come from toFactory on a builder or adapter object, others are passed
        // directly; both end up wrapped with their class.
        CLASS_FACTORY = new TypeAdapterFactoryWrapper(Class.class, new ClassFactoryBuilder().toFactory(), 0);
        BIT_SET_FACTORY = new TypeAdapterFactoryWrapper(BitSet.class, new BitSetFactoryBuilder().toFactory(), 0);
        BooleanTypeAdapter booleanAdapter = new BooleanTypeAdapter();
        BOOLEAN_AS_STRING_ADAPTER = new BooleanAsStringAdapter();
        // The same booleanAdapter instance serves both boolean and Boolean;
        // BOOLEAN_AS_STRING_ADAPTER is separate and wrapped in no factory here.
        BOOLEAN_FACTORY = new ClassAdapterFactory(boolean.class, Boolean.class, booleanAdapter);
        BYTE_FACTORY = new ClassAdapterFactory(byte.class, Byte.class, new ByteTypeAdapter());
        SHORT_FACTORY = new ClassAdapterFactory(short.class, Short.class, new ShortTypeAdapter());
        INTEGER_FACTORY = new ClassAdapterFactory(int.class, Integer.class, new IntegerTypeAdapter());
        ATOMIC_INTEGER_FACTORY = new TypeAdapterFactoryWrapper(AtomicInteger.class, new AtomicIntegerAdapter().toFactory(), 0);
        ATOMIC_BOOLEAN_FACTORY = new TypeAdapterFactoryWrapper(AtomicBoolean.class, new AtomicBooleanAdapter().toFactory(), 0);
        ATOMIC_INTEGER_ARRAY_FACTORY = new TypeAdapterFactoryWrapper(AtomicIntegerArray.class, new AtomicIntegerArrayAdapter().toFactory(), 0);
        NUMBER_ADAPTER = new NumberAdapter();
        new NumberTypeAdapter();
        new FloatingPointAdapter(false, 1);
        // FLOAT_ADAPTER and DOUBLE_ADAPTER share FloatingPointAdapter and differ only in the
        // second constructor argument.
        FLOAT_ADAPTER = new FloatingPointAdapter(true, 1);
        new FloatingPointAdapter(false, 0);
        DOUBLE_ADAPTER = new FloatingPointAdapter(true, 0);
        CHARACTER_FACTORY = new ClassAdapterFactory(char.class, Character.class, new CharacterAdapter());
        StringAdapter stringAdapter = new StringAdapter();
        // BigDecimal, BigInteger and LazyNumber adapters are passed to the wrapper directly,
        // without toFactory.
        BIG_DECIMAL_FACTORY = new TypeAdapterFactoryWrapper(BigDecimal.class, new BigDecimalAdapter(), 0);
        BIG_INTEGER_FACTORY = new TypeAdapterFactoryWrapper(BigInteger.class, new BigIntegerAdapter(), 0);
        LAZY_NUMBER_FACTORY = new TypeAdapterFactoryWrapper(LazyNumber.class, new LazyNumberAdapter(), 0);
        STRING_FACTORY = new TypeAdapterFactoryWrapper(String.class, stringAdapter, 0);
        STRING_BUILDER_FACTORY = new TypeAdapterFactoryWrapper(StringBuilder.class, new StringBuilderAdapter(), 0);
        STRING_BUFFER_FACTORY = new TypeAdapterFactoryWrapper(StringBuffer.class, new StringBufferAdapter(), 0);
        URL_FACTORY = new TypeAdapterFactoryWrapper(URL.class, new UrlAdapter(), 0);
        URI_FACTORY = new TypeAdapterFactoryWrapper(URI.class, new UriTypeAdapter(), 0);
        // InetAddress uses flag 1 where most wrappers use 0; JsonTreeNode is the only other one
        // that does.
        INET_ADDRESS_FACTORY = new TypeAdapterFactoryWrapper(InetAddress.class, new InetAddressTypeAdapter(), 1);
        UUID_FACTORY = new TypeAdapterFactoryWrapper(UUID.class, new UuidAdapter(), 0);
        CURRENCY_FACTORY = new TypeAdapterFactoryWrapper(Currency.class, new CurrencyAdapter().toFactory(), 0);
        // The six calendar field names run from year down to second, in that order.
        CalendarFieldNames fieldNames = new CalendarFieldNames(new String[]{"year", "month", "dayOfMonth", "hourOfDay", "minute", "second"}, 8);
        CALENDAR_FACTORY = new CalendarAdapterFactory(fieldNames, 1);
        LOCALE_FACTORY = new TypeAdapterFactoryWrapper(Locale.class, new LocaleAdapter(), 0);
        // JSON tree nodes share the single JsonTreeAdapter.INSTANCE rather than a new adapter.
        JSON_ELEMENT_FACTORY = new TypeAdapterFactoryWrapper(JsonTreeNode.class, JsonTreeAdapter.INSTANCE, 1);
        // ENUM_ADAPTER is taken from EnumNameAdapter's static factory, so that class is
        // initialized first.
        ENUM_ADAPTER = EnumNameAdapter.factory;
    }

    /**
     * Narrows a long to an int, throwing IllegalArgumentException when it does not fit.
     */
    public static int toIntExact(long value) {
        int intValue = (int) value;
        // Casting keeps the low 32 bits, so a round trip shows overflow: 2147483648 casts to
        // -2147483648, which differs and throws, while -5 survives unchanged.
        if ((long) intValue != value) {
            throw new IllegalArgumentException("Too big for an int: " + value);
        }

        return intValue;
    }

    /**
     * Rejects values JSON cannot express: NaN and both infinities throw IllegalArgumentException,
     * while every finite double, including -0.0, passes.
     */
    public static void checkFiniteDouble(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            throw new IllegalArgumentException(
                    d + " is not a valid double value as per JSON specification. To override this"
                            + " behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
        }
    }
}
