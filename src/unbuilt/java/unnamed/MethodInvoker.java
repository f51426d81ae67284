/*
 * Creates instances by invoking the stored static Method with the class and Object.class, after
 * PlatformUtils.checkInstantiable has accepted the class.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvoker extends PlatformUtils {
    public final Method method;

    public MethodInvoker(Method method) {
        this.method = method;
    }

    @Override
    public final Object createInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        PlatformUtils.checkInstantiable(cls);
        return this.method.invoke(null, cls, Object.class);
    }
}
