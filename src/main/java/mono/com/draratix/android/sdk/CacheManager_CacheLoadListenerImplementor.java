/*
 * Relays a cache-load callback the same way, and the static registration runs when the class is
 * initialised, before any instance can call n_onCacheJournalLoaded.
 */
package mono.com.draratix.android.sdk;

public class CacheManager_CacheLoadListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.draratix.android.sdk.CacheManager.CacheLoadListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCacheJournalLoaded:()V:GetOnCacheJournalLoadedHandler:Com.Draratix.Android.Sdk.ICacheManagerCacheLoadListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"";
		mono.android.Runtime.register ("Com.Draratix.Android.Sdk.ICacheManagerCacheLoadListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", CacheManager_CacheLoadListenerImplementor.class, __md_methods);
	}


	public CacheManager_CacheLoadListenerImplementor ()
	{
		super ();
		// The class-equality test is false for any subclass, so only a direct instance of this
		// class starts managed activation here.
		if (getClass () == CacheManager_CacheLoadListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Draratix.Android.Sdk.ICacheManagerCacheLoadListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The runtime uses refList to keep extra objects reachable from this wrapper; it is created
	 * lazily on the first add, so clearing a fresh instance does nothing.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}


	public void onCacheJournalLoaded ()
	{
		n_onCacheJournalLoaded ();
	}

	private native void n_onCacheJournalLoaded ();
}
