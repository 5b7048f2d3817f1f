/*
 * Forwards a string result from a Java asset-lookup listener to a managed peer: the static
 * registration ties n_onResult's signature "(Ljava/lang/String;)V" to its managed handler, and
 * onResult passes its argument on unchanged, null included, with no checks.
 */
package mono.com.draratix.android.sdk;

public class CacheManager_RetrieveAssetFileListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.draratix.android.sdk.CacheManager.RetrieveAssetFileListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onResult:(Ljava/lang/String;)V:GetOnResult_Ljava_lang_String_Handler:Com.Draratix.Android.Sdk.ICacheManagerRetrieveAssetFileListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"";
		mono.android.Runtime.register ("Com.Draratix.Android.Sdk.ICacheManagerRetrieveAssetFileListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", CacheManager_RetrieveAssetFileListenerImplementor.class, __md_methods);
	}


	public CacheManager_RetrieveAssetFileListenerImplementor ()
	{
		super ();
		// The empty signature string and empty argument array describe a parameterless
		// construction, matching this no-argument constructor.
		if (getClass () == CacheManager_RetrieveAssetFileListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Draratix.Android.Sdk.ICacheManagerRetrieveAssetFileListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", "", this, new java.lang.Object[] {  });
	}

	private java.util.ArrayList refList;
	/**
	 * References build up, duplicates included, until monodroidClearReferences empties the list,
	 * which keeps the list object for reuse.
	 */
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


	public void onResult (java.lang.String p0)
	{
		n_onResult (p0);
	}

	private native void n_onResult (java.lang.String p0);
}
