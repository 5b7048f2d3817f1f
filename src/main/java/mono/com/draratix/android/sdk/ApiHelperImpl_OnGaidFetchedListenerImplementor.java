/*
 * Bridges a Java listener callback into the Mono runtime: the static block registers the class and
 * its one native method, the constructor activates the managed peer, and onGaidFetched forwards
 * each call to that peer through the native method.
 */
package mono.com.draratix.android.sdk;

public class ApiHelperImpl_OnGaidFetchedListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.draratix.android.sdk.ApiHelperImpl.OnGaidFetchedListener
{
	public static final String __md_methods;
	static {
		// Each entry holds the method name, JNI signature, handler getter and invoker type,
		// separated by colons and ended by a newline; "()V" means no arguments and no return
		// value.
		__md_methods = 
			"n_onGaidFetched:()V:GetOnGaidFetchedHandler:Com.Draratix.Android.Sdk.ApiHelperImpl/IOnGaidFetchedListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"";
		mono.android.Runtime.register ("Com.Draratix.Android.Sdk.ApiHelperImpl+IOnGaidFetchedListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", ApiHelperImpl_OnGaidFetchedListenerImplementor.class, __md_methods);
	}


	public ApiHelperImpl_OnGaidFetchedListenerImplementor ()
	{
		super ();
		if (getClass () == ApiHelperImpl_OnGaidFetchedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Draratix.Android.Sdk.ApiHelperImpl+IOnGaidFetchedListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", "", this, new java.lang.Object[] {  });
	}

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


	public void onGaidFetched ()
	{
		n_onGaidFetched ();
	}

	private native void n_onGaidFetched ();
}
