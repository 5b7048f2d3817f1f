/*
 * Carries ad-click events from Java into managed code. The static block registers the class and
 * its native method table with the Mono runtime, and the constructor attaches a managed peer.
 * adClicked hands its ad straight to the native n_adClicked with no check, so null goes through as
 * is. refList holds objects that must stay reachable while this Java object lives.
 */
package mono.com.applovin.sdk;

public class AppLovinAdClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.applovin.sdk.AppLovinAdClickListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_adClicked:(Lcom/applovin/sdk/AppLovinAd;)V:GetAdClicked_Lcom_applovin_sdk_AppLovinAd_Handler:Com.Applovin.Sdk.IAppLovinAdClickListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"";
		// Registration links each entry of __md_methods to its managed handler, so it must be done
		// before any native method here can run.
		mono.android.Runtime.register ("Com.Applovin.Sdk.IAppLovinAdClickListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", AppLovinAdClickListenerImplementor.class, __md_methods);
	}


	public AppLovinAdClickListenerImplementor ()
	{
		super ();
		if (getClass () == AppLovinAdClickListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Applovin.Sdk.IAppLovinAdClickListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", "", this, new java.lang.Object[] {  });
		}
	}

	public void adClicked (com.applovin.sdk.AppLovinAd p0)
	{
		n_adClicked (p0);
	}

	private native void n_adClicked (com.applovin.sdk.AppLovinAd p0);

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
