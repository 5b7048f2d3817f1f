/*
 * Reports the start and end of video playback to managed code. videoPlaybackBegan passes the ad,
 * and videoPlaybackEnded passes the ad with a double and a boolean. Both go unchanged to their
 * native methods, which the static block binds with the Mono runtime. The constructor attaches a
 * managed peer for this exact class only.
 */
package mono.com.applovin.sdk;

public class AppLovinAdVideoPlaybackListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.applovin.sdk.AppLovinAdVideoPlaybackListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_videoPlaybackBegan:(Lcom/applovin/sdk/AppLovinAd;)V:GetVideoPlaybackBegan_Lcom_applovin_sdk_AppLovinAd_Handler:Com.Applovin.Sdk.IAppLovinAdVideoPlaybackListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"n_videoPlaybackEnded:(Lcom/applovin/sdk/AppLovinAd;DZ)V:GetVideoPlaybackEnded_Lcom_applovin_sdk_AppLovinAd_DZHandler:Com.Applovin.Sdk.IAppLovinAdVideoPlaybackListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"";
		mono.android.Runtime.register ("Com.Applovin.Sdk.IAppLovinAdVideoPlaybackListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", AppLovinAdVideoPlaybackListenerImplementor.class, __md_methods);
	}


	public AppLovinAdVideoPlaybackListenerImplementor ()
	{
		super ();
		if (getClass () == AppLovinAdVideoPlaybackListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Applovin.Sdk.IAppLovinAdVideoPlaybackListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", "", this, new java.lang.Object[] {  });
		}
	}

	public void videoPlaybackBegan (com.applovin.sdk.AppLovinAd p0)
	{
		n_videoPlaybackBegan (p0);
	}

	private native void n_videoPlaybackBegan (com.applovin.sdk.AppLovinAd p0);


	/**
	 * The double and boolean are passed by value, so nothing the native side does changes the
	 * caller's values.
	 */
	public void videoPlaybackEnded (com.applovin.sdk.AppLovinAd p0, double p1, boolean p2)
	{
		n_videoPlaybackEnded (p0, p1, p2);
	}

	private native void n_videoPlaybackEnded (com.applovin.sdk.AppLovinAd p0, double p1, boolean p2);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// The list is created lazily, on the first reference stored.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
