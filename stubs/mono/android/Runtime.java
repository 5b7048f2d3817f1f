/*
 * Stand-in for the Xamarin.Android runtime (a host program that is not rebuilt here). register does
 * what the runtime's native registration does short of binding: it parses the peer's method table,
 * one "name:signature:handler:type" line each, checks that the class declares a native method of
 * that name and JNI signature, and records the registration. No native code is bound, so a peer's
 * n_ call ends at this boundary.
 */
package mono.android;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Runtime {

    /** The managed type name that each registered class was registered under. */
    public static final Map<Class<?>, String> registeredTypes = new ConcurrentHashMap<>();

    /** The native methods, as "name:signature", that each registered class's table bound. */
    public static final Map<Class<?>, List<String>> registeredMethods = new ConcurrentHashMap<>();

    private Runtime() {
    }

    public static void register(String managedType, Class<?> klass, String methods) {
        List<String> bound = new ArrayList<>();
        for (String line : methods.split("\n")) {
            if (line.isEmpty()) {
                continue;
            }
            String[] parts = line.split(":", 4);
            if (parts.length != 4) {
                throw new IllegalArgumentException("Malformed method table line: " + line);
            }
            if (!declaresNative(klass, parts[0], parts[1])) {
                throw new NoSuchMethodError(klass.getName() + " declares no native " + parts[0] + parts[1]);
            }
            // Only name and signature are kept; the handler and type fields go unused, where the
            // runtime binds the native to the handler.
            bound.add(parts[0] + ":" + parts[1]);
        }
        registeredMethods.put(klass, bound);
        registeredTypes.put(klass, managedType);
    }

    private static boolean declaresNative(Class<?> klass, String name, String signature) {
        for (Method method : klass.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers()) && method.getName().equals(name)
                    && signatureOf(method).equals(signature)) {
                return true;
            }
        }
        return false;
    }

    private static String signatureOf(Method method) {
        StringBuilder signature = new StringBuilder("(");
        for (Class<?> parameter : method.getParameterTypes()) {
            signature.append(descriptorOf(parameter));
        }
        return signature.append(')').append(descriptorOf(method.getReturnType())).toString();
    }

    private static String descriptorOf(Class<?> type) {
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
}
