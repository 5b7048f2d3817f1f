/*
 * Passes a yes/no answer from a Java ad-availability listener to a managed peer, registering
 * n_onCanShowAd under the signature "(Z)V", where Z is the JNI code for boolean.
 */
package mono.com.draratix.android.sdk;

public class DraraTixOfferHolder_OnCanShowAdListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.draratix.android.sdk.DraraTixOfferHolder.OnCanShowAdListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCanShowAd:(Z)V:GetOnCanShowAd_ZHandler:Com.Draratix.Android.Sdk.IDraraTixOfferHolderOnCanShowAdListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"";
		mono.android.Runtime.register ("Com.Draratix.Android.Sdk.IDraraTixOfferHolderOnCanShowAdListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", DraraTixOfferHolder_OnCanShowAdListenerImplementor.class, __md_methods);
	}


	public DraraTixOfferHolder_OnCanShowAdListenerImplementor ()
	{
		super ();
		// Activation runs only for an exact instance of this class, with no constructor arguments.
		if (getClass () == DraraTixOfferHolder_OnCanShowAdListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Draratix.Android.Sdk.IDraraTixOfferHolderOnCanShowAdListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", "", this, new java.lang.Object[] {  });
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


	public void onCanShowAd (boolean p0)
	{
		// Both true and false are forwarded unchanged, and the wrapper keeps no copy of the last
		// value.
		n_onCanShowAd (p0);
	}

	private native void n_onCanShowAd (boolean p0);
}
