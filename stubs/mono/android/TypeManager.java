/*
 * Stand-in for the Xamarin.Android runtime (a host program that is not rebuilt here). Activate
 * would create the managed peer of a Java instance; with no Mono runtime here it records the
 * activation: the managed type name and the instance.
 */
package mono.android;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TypeManager {

    /** Each activation, in order: the managed type name and the Java instance. */
    public static final List<Map.Entry<String, Object>> activations =
            Collections.synchronizedList(new ArrayList<>());

    private TypeManager() {
    }

    /**
     * The signature and parameters are ignored; the runtime uses them to call the managed
     * constructor.
     */
    public static void Activate(String managedType, String signature, Object instance, Object[] parameters) {
        activations.add(new AbstractMap.SimpleImmutableEntry<>(managedType, instance));
    }
}
