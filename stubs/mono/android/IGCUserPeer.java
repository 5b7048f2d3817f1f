/*
 * Stand-in for the Xamarin.Android runtime (a host program that is not rebuilt here): the interface
 * through which the Mono GC bridge keeps and drops the Java references of a listener peer.
 */
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
