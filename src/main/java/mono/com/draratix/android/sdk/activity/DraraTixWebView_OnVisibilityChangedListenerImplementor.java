/*
 * Forwards a web view's visibility-change callback from Java to a managed .NET peer. Loading the
 * class registers the single native method, construction activates the peer, and
 * onVisibilityChanged hands its flag to the native side unchanged.
 */
package mono.com.draratix.android.sdk.activity;

public class DraraTixWebView_OnVisibilityChangedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.draratix.android.sdk.activity.DraraTixWebView.OnVisibilityChangedListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onVisibilityChanged:(Z)V:GetOnVisibilityChanged_ZHandler:Com.Draratix.Android.Sdk.Activity.DraraTixWebView/IOnVisibilityChangedListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"";
		mono.android.Runtime.register ("Com.Draratix.Android.Sdk.Activity.DraraTixWebView+IOnVisibilityChangedListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", DraraTixWebView_OnVisibilityChangedListenerImplementor.class, __md_methods);
	}
	
	public DraraTixWebView_OnVisibilityChangedListenerImplementor ()
	{
		super ();
		// Activation happens only for this exact class, so a subclass does not create a second
		// managed peer.
		if (getClass () == DraraTixWebView_OnVisibilityChangedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Draratix.Android.Sdk.Activity.DraraTixWebView+IOnVisibilityChangedListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", "", this, new java.lang.Object[] {  });
	}


	public void onVisibilityChanged (boolean p0)
	{
		n_onVisibilityChanged (p0);
	}

	private native void n_onVisibilityChanged (boolean p0);

	private java.util.ArrayList refList;
	/**
	 * No duplicate check is made, so the same object added twice stays listed twice until
	 * monodroidClearReferences empties the list. Clearing before any add does nothing.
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
}
