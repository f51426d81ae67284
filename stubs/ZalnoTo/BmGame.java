package ZalnoTo;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import ZalnoTo.hidden.Hidden0;

/**
 * Stand-in for the mod protector's native registration, whose library is not part of this project.
 * It loads the native stand-in built from stubs/native/bmgame.c (target/native/libbmgame.so, or the
 * path in the system property "bmgame.library") and binds every native method of the class it is
 * handed, and of Hidden0, to a function that does nothing. The natives themselves stay declared.
 */
public final class BmGame {

    static {
        System.load(new File(System.getProperty("bmgame.library", "target/native/libbmgame.so")).getAbsolutePath());
        registerNatives(Hidden0.class);
    }

    private BmGame() {
    }

    public static void registerNativesForClass(int index, Class<?> cls) {
        registerNatives(cls);
    }

    private static void registerNatives(Class<?> cls) {
        List<String> names = new ArrayList<>();
        List<String> signatures = new ArrayList<>();
        for (Method method : cls.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                names.add(method.getName());
                signatures.add(signature(method));
            }
        }
        bind(cls, names.toArray(new String[0]), signatures.toArray(new String[0]));
    }

    private static String signature(Method method) {
        StringBuilder sb = new StringBuilder("(");
        for (Class<?> type : method.getParameterTypes()) {
            sb.append(descriptor(type));
        }
        return sb.append(')').append(descriptor(method.getReturnType())).toString();
    }

    private static String descriptor(Class<?> type) {
        if (type.isArray()) {
            return type.getName().replace('.', '/');
        }
        if (!type.isPrimitive()) {
            return "L" + type.getName().replace('.', '/') + ";";
        }
        if (type == void.class) return "V";
        if (type == boolean.class) return "Z";
        if (type == byte.class) return "B";
        if (type == char.class) return "C";
        if (type == short.class) return "S";
        if (type == int.class) return "I";
        if (type == long.class) return "J";
        if (type == float.class) return "F";
        return "D";
    }

    private static native void bind(Class<?> cls, String[] names, String[] signatures);
}
