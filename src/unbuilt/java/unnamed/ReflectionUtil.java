/*
 * Chooses at class load which ReflectionFactory backs Kotlin reflection, preferring the full
 * implementation when it can be loaded, and offers helpers that wrap a Java class in a
 * ValueSupplier or turn it into a KClassImpl with no type arguments.
 */
package unnamed;

import java.util.Collections;

import kotlin.reflect.KClass;

public class ReflectionUtil {
    public static final ReflectionFactory factory;
    public static final KClass[] EMPTY_KCLASSES;

    public static ValueSupplier createKClass(Class cls) {
        return new ValueSupplier(cls);
    }

    public static KClassImpl getOrCreateKClass(Class cls) {
        return ReflectionFactory.kClass(createKClass(cls), Collections.EMPTY_LIST, false);
    }

    static {
        ReflectionFactory reflectionFactory = null;
        try {
            // Loaded by name so this class still loads when full reflection is absent; a missing
            // class or a failed instantiation or cast leaves reflectionFactory null.
            reflectionFactory = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }

        // Falls back to the basic factory when full reflection is not available.
        factory = reflectionFactory != null ? reflectionFactory : new ReflectionFactory(0);
        EMPTY_KCLASSES = new KClass[0];
    }
}
