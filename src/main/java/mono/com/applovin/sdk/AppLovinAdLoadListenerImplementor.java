/*
 * Relays ad-load results to managed code. adReceived passes the loaded ad and failedToReceiveAd
 * passes an int code, each to its own native method. The static block registers both with the Mono
 * runtime before any call, and the constructor attaches the managed peer.
 */
package mono.com.applovin.sdk;

public class AppLovinAdLoadListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.applovin.sdk.AppLovinAdLoadListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_adReceived:(Lcom/applovin/sdk/AppLovinAd;)V:GetAdReceived_Lcom_applovin_sdk_AppLovinAd_Handler:Com.Applovin.Sdk.IAppLovinAdLoadListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"n_failedToReceiveAd:(I)V:GetFailedToReceiveAd_IHandler:Com.Applovin.Sdk.IAppLovinAdLoadListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"";
		mono.android.Runtime.register ("Com.Applovin.Sdk.IAppLovinAdLoadListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", AppLovinAdLoadListenerImplementor.class, __md_methods);
	}


	public AppLovinAdLoadListenerImplementor ()
	{
		super ();
		if (getClass () == AppLovinAdLoadListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Applovin.Sdk.IAppLovinAdLoadListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", "", this, new java.lang.Object[] {  });
		}
	}

	public void adReceived (com.applovin.sdk.AppLovinAd p0)
	{
		n_adReceived (p0);
	}

	private native void n_adReceived (com.applovin.sdk.AppLovinAd p0);


	public void failedToReceiveAd (int p0)
	{
		n_failedToReceiveAd (p0);
	}

	private native void n_failedToReceiveAd (int p0);

	private java.util.ArrayList refList;
	/**
	 * The list is created on the first add, so a wrapper that never gets a reference holds no
	 * list. Duplicates are kept, because ArrayList allows them.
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
