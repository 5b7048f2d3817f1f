/*
 * Relays image-cache load results from Java to a managed .NET peer. The static block registers two
 * native methods, one for a successful load and one for a failure, each taking a String and an
 * Object. Construction activates the peer, and each listener method forwards both arguments
 * unchanged, null included.
 */
package mono.com.draratix.android.sdk.utility;

public class ImageCacheManager_OnImageLoadedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.draratix.android.sdk.utility.ImageCacheManager.OnImageLoadedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Both entries name the same invoker type, so success and failure are dispatched through
		// one managed listener interface.
		__md_methods = 
			"n_onImageLoaded:(Ljava/lang/String;Ljava/lang/Object;)V:GetOnImageLoaded_Ljava_lang_String_Ljava_lang_Object_Handler:Com.Draratix.Android.Sdk.Utility.ImageCacheManager/IOnImageLoadedListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"n_onLoadFailure:(Ljava/lang/String;Ljava/lang/Object;)V:GetOnLoadFailure_Ljava_lang_String_Ljava_lang_Object_Handler:Com.Draratix.Android.Sdk.Utility.ImageCacheManager/IOnImageLoadedListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"";
		mono.android.Runtime.register ("Com.Draratix.Android.Sdk.Utility.ImageCacheManager+IOnImageLoadedListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", ImageCacheManager_OnImageLoadedListenerImplementor.class, __md_methods);
	}
	
	public ImageCacheManager_OnImageLoadedListenerImplementor ()
	{
		super ();
		// The empty constructor signature and empty argument array select the managed
		// parameterless constructor; subclasses skip this call.
		if (getClass () == ImageCacheManager_OnImageLoadedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Draratix.Android.Sdk.Utility.ImageCacheManager+IOnImageLoadedListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", "", this, new java.lang.Object[] {  });
	}


	public void onImageLoaded (java.lang.String p0, java.lang.Object p1)
	{
		n_onImageLoaded (p0, p1);
	}

	private native void n_onImageLoaded (java.lang.String p0, java.lang.Object p1);


	public void onLoadFailure (java.lang.String p0, java.lang.Object p1)
	{
		n_onLoadFailure (p0, p1);
	}

	private native void n_onLoadFailure (java.lang.String p0, java.lang.Object p1);

	/**
	 * Stays null until the first monodroidAddReference call creates it.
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
}
