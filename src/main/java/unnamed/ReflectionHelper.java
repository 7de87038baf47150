/*
 * Picks one ReflectionFactory when the class initializes and wraps Java classes in KotlinClassRef.
 */
package unnamed;

public abstract class ReflectionHelper {
    public static final ReflectionFactory reflectionFactory;

    public static KotlinClassRef createKotlinClass(Class jClass) {
        return new KotlinClassRef(jClass);
    }

    static {
        ReflectionFactory factory = null;

        // Falls back to the plain factory when the full reflection implementation is not available.
        try {
            // Only the four caught exceptions trigger the fallback; any other throwable from
            // loading or constructing the class propagates out of the static initializer.
            factory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException e) {
        } catch (ClassNotFoundException e) {
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }

        if (factory == null) {
            factory = new ReflectionFactory();
        }

        reflectionFactory = factory;
    }
}
