/*
 * Holds one fixed set of JSON serialization settings and turns them, with a construction context
 * and a type table, into an ordered, unmodifiable list of type adapter factories. Static fields
 * are initialized top to bottom: the policy constants come first because the constructor of
 * defaultInstance reads them, and defaultTypeAdapters is then built once from defaultInstance with
 * the empty context and table. Whatever the public factory lists and the pending deque hold at
 * call time decides which custom factories and pending types buildFactories includes.
 */
package unnamed;
import com.google.gson.TypeAdapter;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Default JSON configuration that builds the ordered list of type adapter factories.
 */
public final class TypeAdapterRegistry {
   public static final PrettyPrintFormat defaultPretty = PrettyPrintFormat.EMPTY;

   public static final FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;

   public static final ToNumberPolicy doubleNumberPolicy = ToNumberPolicy.DOUBLE;

   public static final ToNumberPolicy lazyNumberPolicy = ToNumberPolicy.LAZILY_PARSED_NUMBER;

   /**
    * Shared by emptyTypeTable and defaultTypeAdapters, so it must be initialized before both, as
    * its position ensures.
    */
   public static final ConstructionContext emptyContext = new ConstructionContext(Collections.emptyMap(), true,
       Collections.emptyList());

   public static final TypeTable emptyTypeTable = new TypeTable(emptyContext);

   /**
    * Declared after the policy constants: placed above them, its constructor would read null for
    * fieldNamingPolicy, defaultPretty and the number policies.
    */
   public static final TypeAdapterRegistry defaultInstance = new TypeAdapterRegistry();

   /**
    * Built during class initialization, so these factories reflect only the default settings and
    * an empty context.
    */
   public static final List defaultTypeAdapters = defaultInstance.buildFactories(emptyContext, emptyTypeTable);

   /**
    * The constructor uses both style constants, and buildFactories adds custom date factories only
    * when a style differs from them.
    */
   private static final int DEFAULT_DATE_STYLE = 2;

   private static final int DEFAULT_TIME_STYLE = 2;
   public final Excluder strategy;
   public final ArrayList typeAdapterFactories;
   public final boolean lenient;
   public final ToNumberStrategy doublePolicy;
   public final ToNumberStrategy longNumberPolicy;
   /**
    * Copied by immutableListOf each time factories are built, so later changes to the deque do not
    * affect a list already built.
    */
   public final ArrayDeque pendingTypes;
   public final FieldNameMapper fieldNamingOption;
   public final PrettyPrintFormat nullPolicy;
   public final boolean htmlSafe;
   public final LongSerializationPolicy longPolicy;
   public final int dateStyle;
   public final int timeStyle;
   public final HashMap instanceCreators;
   public final ArrayList hierarchyFactories;

   public TypeAdapterRegistry() {
      this.strategy = Excluder.INSTANCE;
      this.longPolicy = LongSerializationPolicy.DEFAULT;
      this.fieldNamingOption = fieldNamingPolicy;
      this.dateStyle = DEFAULT_DATE_STYLE;
      this.timeStyle = DEFAULT_TIME_STYLE;
      this.htmlSafe = true;
      this.nullPolicy = defaultPretty;
      this.instanceCreators = new HashMap<>();
      this.typeAdapterFactories = new ArrayList<>();
      this.hierarchyFactories = new ArrayList<>();
      this.lenient = true;
      this.doublePolicy = doubleNumberPolicy;
      this.longNumberPolicy = lazyNumberPolicy;
      this.pendingTypes = new ArrayDeque<>();
   }

   /**
    * Returns an unmodifiable snapshot: empty input gives the shared empty list; a single element
    * gives a singleton, taken by get(0) for lists and by the iterator otherwise, as for an
    * ArrayDeque; larger input gives an array copy, so a three-element deque becomes a fixed
    * three-element list.
    */
   public static List immutableListOf(AbstractCollection collection) {
      if (collection.isEmpty()) {
         return Collections.emptyList();
      } else {
         return (List)(collection.size() == 1 ? Collections.singletonList(!(collection instanceof List) ? collection.iterator().next() : ((List)collection).get(0)) : Collections.unmodifiableList(Arrays.asList(collection.toArray())));
      }
   }

   public List buildFactories(ConstructionContext context, TypeTable typeTable) {
      ArrayList allFactories = new ArrayList<>();
      // The order of additions is the order of the returned list; the class factory, the number
      // factory and the excluder always come ahead of any custom factory.
      allFactories.add(BuiltinTypeAdapters.classFactory);
      // The default DOUBLE policy reuses the shared doubleNumberFactory; any other policy gets a
      // new NumberStrategyFactory.
      allFactories.add(this.doublePolicy == ToNumberPolicy.DOUBLE ? UntypedObjectAdapter.doubleNumberFactory : new NumberStrategyFactory(1, this.doublePolicy));
      allFactories.add(this.strategy);
      if (!this.typeAdapterFactories.isEmpty()) {
         // The copies are reversed, not the fields, so the most recently added custom factory
         // comes first while the stored lists keep their order.
         ArrayList reversed = new ArrayList<>(this.typeAdapterFactories);
         Collections.reverse(reversed);
         allFactories.addAll(reversed);
      }

      if (!this.hierarchyFactories.isEmpty()) {
         ArrayList reversed = new ArrayList<>(this.hierarchyFactories);
         Collections.reverse(reversed);
         allFactories.addAll(reversed);
      }

      ExactTypeFactory sqlDateFactory = null;
      ExactTypeFactory sqlTimestampFactory = null;
      boolean sqlSupport = SqlTypeSupport.sqlSupported;
      ExactTypeFactory dateFactory = null;
      // With the constructor defaults, both styles equal 2, so no date factory is added here.
      if (this.dateStyle != DEFAULT_DATE_STYLE || this.timeStyle != DEFAULT_TIME_STYLE) {
         dateFactory = new ExactTypeFactory(Date.class, new DateTypeAdapter(DateStyle.IDENTITY, this.dateStyle, this.timeStyle), 0);
         // The SQL date and timestamp factories are built and added only when SqlTypeSupport
         // reports support, each with the same style pair.
         if (sqlSupport) {
            DateStyle sqlDateStyle = SqlTypeSupport.sqlDateStyle;
            sqlDateFactory = new ExactTypeFactory(sqlDateStyle.dateClass, new DateTypeAdapter(sqlDateStyle, this.dateStyle, this.timeStyle), 0);
            DateStyle sqlTimestampStyle = SqlTypeSupport.sqlTimestampStyle;
            sqlTimestampFactory = new ExactTypeFactory(sqlTimestampStyle.dateClass, new DateTypeAdapter(sqlTimestampStyle, this.dateStyle, this.timeStyle), 0);
         }
      }

      if (dateFactory != null) {
         allFactories.add(dateFactory);
         if (sqlSupport) {
            allFactories.add(sqlDateFactory);
            allFactories.add(sqlTimestampFactory);
         }
      }

      allFactories.add(BuiltinTypeAdapters.bitSetFactory);
      allFactories.add(BuiltinTypeAdapters.urlFactory);
      allFactories.add(BuiltinTypeAdapters.uuidFactory);
      allFactories.add(BuiltinTypeAdapters.currencyFactory);
      allFactories.add(BuiltinTypeAdapters.localeFactory);
      // One adapter from the long serialization policy serves long, Long, AtomicLong and
      // AtomicLongArray, so all four follow the same policy.
      TypeAdapter longAdapter = this.longPolicy.typeAdapter();
      allFactories.add(new PrimitiveWrapperFactory(long.class, Long.class, longAdapter));
      allFactories.add(new PrimitiveWrapperFactory(double.class, Double.class, BuiltinTypeAdapters.doubleAdapter));
      allFactories.add(new PrimitiveWrapperFactory(float.class, Float.class, BuiltinTypeAdapters.floatAdapter));
      // Mirrors the double case: the default lazily parsed policy reuses
      // NumberTypeAdapter.FACTORY, and other policies get a new adapter.
      NumberStrategyFactory numberFactory =
          this.longNumberPolicy == ToNumberPolicy.LAZILY_PARSED_NUMBER ? NumberTypeAdapter.FACTORY : new NumberStrategyFactory(0, new NumberTypeAdapter(this.longNumberPolicy));
      allFactories.add(numberFactory);
      allFactories.add(BuiltinTypeAdapters.booleanAdapter);
      allFactories.add(BuiltinTypeAdapters.booleanObjectFactory);
      // Throws NullPointerException if the policy returned null, before the atomic adapters wrap
      // it.
      Objects.requireNonNull(longAdapter);
      // nullSafe wraps each atomic adapter so that null values pass through without reaching it.
      allFactories.add(new ExactTypeFactory(AtomicLong.class,
          (new AtomicLongTypeAdapter(longAdapter, 1)).nullSafe(), 0));
      allFactories.add(new ExactTypeFactory(AtomicLongArray.class,
          (new AtomicLongTypeAdapter(longAdapter, 0)).nullSafe(), 0));
      allFactories.add(BuiltinTypeAdapters.characterFactory);
      allFactories.add(BuiltinTypeAdapters.stringFactory);
      allFactories.add(BuiltinTypeAdapters.byteFactory);
      allFactories.add(BuiltinTypeAdapters.shortFactory);
      allFactories.add(BuiltinTypeAdapters.integerFactory);
      allFactories.add(BuiltinTypeAdapters.longFactory);
      allFactories.add(BuiltinTypeAdapters.inetAddressFactory);
      allFactories.add(BuiltinTypeAdapters.uriFactory);
      allFactories.add(BuiltinTypeAdapters.calendarFactory);
      allFactories.add(BuiltinTypeAdapters.timeFactory);
      allFactories.add(BuiltinTypeAdapters.timestampFactory);
      allFactories.add(BuiltinTypeAdapters.jsonElementFactory);
      allFactories.add(BuiltinTypeAdapters.bigDecimalFactory);
      allFactories.add(BuiltinTypeAdapters.bigIntegerFactory);
      allFactories.add(DateTypeAdapter.FACTORY);
      allFactories.add(BuiltinTypeAdapters.enumFactory);
      Object tempFactory = null;

      try {
         // Instantiating the class is the availability test; a LinkageError or a reflective
         // failure leaves tempFactory null and the list without it.
         ReflectiveFactories.class.getDeclaredConstructor().newInstance();
         tempFactory = ReflectiveFactories.FACTORY;
      } catch (LinkageError linkageError) {
         // optional factory unavailable, skip it
      } catch (ReflectiveOperationException reflectiveOperationException) {
         // optional factory unavailable, skip it
      }

      if (tempFactory != null) {
         allFactories.add(tempFactory);
      }

      // Added whatever SqlTypeSupport.sqlSupported says; the contents of the collection alone
      // decide what is added.
      allFactories.addAll(SqlTypeSupport.sqlFactories);
      allFactories.add(ObjectTypeFactories.FACTORY);
      allFactories.add(BuiltinTypeAdapters.arrayFactory);
      allFactories.add(new ConstructionFactory(context, 0));
      allFactories.add(new ConstructionFactory(context, 1));
      allFactories.add(typeTable);
      allFactories.add(BuiltinTypeAdapters.iterableFactory);
      // Taken at this point, so it reflects what the deque holds at call time.
      List factoriesToBeAdded = immutableListOf(this.pendingTypes);
      // The reflection factory goes last and receives the same excluder and type table as the
      // earlier entries.
      allFactories.add(new ReflectionFactory(context, this.fieldNamingOption, this.strategy, typeTable, factoriesToBeAdded));
      // Trims spare capacity, then wraps the list so callers cannot change it.
      allFactories.trimToSize();
      return Collections.unmodifiableList(allFactories);
   }
}
