/*
 * Finds every compiled Implementor class under mono/com on the test classpath and drives each one
 * through the stub Xamarin runtime. Loading a class should put its registration into Runtime's
 * maps, and constructing it should record one entry in TypeManager.activations. Each listener
 * method must end in an UnsatisfiedLinkError that names that peer's own n_ method. The GC
 * reference methods are checked against the private refList field, and a second test requires that
 * an anonymous subclass records no activation.
 */
package mono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import mono.android.IGCUserPeer;
import mono.android.Runtime;
import mono.android.TypeManager;
import mono.com.draratix.android.sdk.graphics.DraraTixSkipController_ListenerImplementor;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every listener peer under mono/, as the Mono runtime meets it: registered on load, activated on
 * construction, forwarding each callback to its own native method, holding GC bridge references.
 */
public class ListenerPeersTest {

    private static List<Class<?>> peers() throws Exception {
        // The resource URL points at the mono/com directory, so two getParent calls give the
        // classpath root. Paths relative to it become class names, e.g.
        // mono/com/a/B_ListenerImplementor.class becomes mono.com.a.B_ListenerImplementor.
        Path root = Paths.get(ListenerPeersTest.class.getClassLoader().getResource("mono/com").toURI()).getParent().getParent();
        List<Class<?>> peers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve("mono/com"))) {
            for (Path file : files.filter(f -> f.toString().endsWith("Implementor.class")).collect(Collectors.toList())) {
                String name = root.relativize(file).toString().replace('/', '.');
                // Class.forName initializes the class, so its static registration has run before
                // the test reads Runtime.registeredTypes.
                peers.add(Class.forName(name.substring(0, name.length() - ".class".length())));
            }
        }
        return peers;
    }

    /**
     * Method.invoke rejects null for a primitive parameter, so boolean, int and double get zero
     * values and every other type gets null.
     */
    private static Object defaultOf(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == double.class) return 0.0;
        return null;
    }

    private static List<Object> activationsOf(Object instance) {
        // Streaming a synchronizedList is not atomic, so the caller must hold the list's lock.
        // Entries are matched by identity with the given instance.
        synchronized (TypeManager.activations) {
            return TypeManager.activations.stream().filter(a -> a.getValue() == instance)
                    .map(a -> a.getKey()).collect(Collectors.toList());
        }
    }

    @Test
    public void eachPeerRegistersActivatesForwardsToItsNativeAndHoldsReferences() throws Exception {
        List<Class<?>> peers = peers();
        assertEquals(23, peers.size());

        for (Class<?> peer : peers) {
            String type = Runtime.registeredTypes.get(peer);
            assertNotNull(peer.getName(), type);
            long natives = Arrays.stream(peer.getDeclaredMethods()).filter(m -> Modifier.isNative(m.getModifiers())).count();
            // The HashSet drops repeated table lines, so the number of distinct registered names
            // must equal the number of natives the class declares.
            assertEquals(peer.getName(), natives, new HashSet<>(Runtime.registeredMethods.get(peer)).size());

            Object instance = peer.getConstructor().newInstance();
            assertEquals(peer.getName(), List.of(type), activationsOf(instance));

            for (Class<?> listener : peer.getInterfaces()) {
                if (listener == IGCUserPeer.class) {
                    continue;
                }
                for (Method callback : listener.getMethods()) {
                    Object[] arguments = Arrays.stream(callback.getParameterTypes()).map(ListenerPeersTest::defaultOf).toArray();
                    try {
                        callback.invoke(instance, arguments);
                        // fail throws an AssertionError, which the InvocationTargetException catch
                        // below does not swallow.
                        fail(callback + " reached no native method");
                    } catch (InvocationTargetException e) {
                        assertTrue(e.getCause() instanceof UnsatisfiedLinkError);
                        String reached = e.getCause().getMessage();
                        assertTrue(reached, reached.contains(peer.getName() + ".n_" + callback.getName() + "("));
                    }
                }
            }

            IGCUserPeer gcPeer = (IGCUserPeer) instance;
            // Clearing first makes the checks that follow independent of any references held
            // before.
            gcPeer.monodroidClearReferences();
            Object reference = new Object();
            gcPeer.monodroidAddReference(reference);
            Field refList = peer.getDeclaredField("refList");
            refList.setAccessible(true);
            assertEquals(List.of(reference), refList.get(instance));
            gcPeer.monodroidClearReferences();
            assertEquals(List.of(), refList.get(instance));
        }
    }

    @Test
    public void aSubclassIsNotActivated() {
        Object subclass = new DraraTixSkipController_ListenerImplementor() {
        };
        assertEquals(List.of(), activationsOf(subclass));
    }
}
