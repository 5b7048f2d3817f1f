/*
 * Passes AppLovin ad view events into managed code running on Mono. Each of the four listener
 * callbacks forwards its arguments unchanged to a private native method that the Mono runtime
 * binds. The static initializer registers the class and its method table before any instance
 * exists. The constructor links each new object to a managed peer, and the reference list keeps
 * Java objects reachable on behalf of that peer.
 */
package mono.com.applovin.adview;

public class AppLovinAdViewEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.applovin.adview.AppLovinAdViewEventListener
{
	/**
	 * Method table handed to the runtime, with one newline-terminated entry per native method
	 * giving its name, JNI signature, handler name, and the managed invoker type with its
	 * assembly.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_adClosedFullscreen:(Lcom/applovin/sdk/AppLovinAd;Lcom/applovin/adview/AppLovinAdView;)V:GetAdClosedFullscreen_Lcom_applovin_sdk_AppLovinAd_Lcom_applovin_adview_AppLovinAdView_Handler:Com.Applovin.Adview.IAppLovinAdViewEventListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"n_adFailedToDisplay:(Lcom/applovin/sdk/AppLovinAd;Lcom/applovin/adview/AppLovinAdView;Lcom/applovin/adview/AppLovinAdViewDisplayErrorCode;)V:GetAdFailedToDisplay_Lcom_applovin_sdk_AppLovinAd_Lcom_applovin_adview_AppLovinAdView_Lcom_applovin_adview_AppLovinAdViewDisplayErrorCode_Handler:Com.Applovin.Adview.IAppLovinAdViewEventListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"n_adLeftApplication:(Lcom/applovin/sdk/AppLovinAd;Lcom/applovin/adview/AppLovinAdView;)V:GetAdLeftApplication_Lcom_applovin_sdk_AppLovinAd_Lcom_applovin_adview_AppLovinAdView_Handler:Com.Applovin.Adview.IAppLovinAdViewEventListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"n_adOpenedFullscreen:(Lcom/applovin/sdk/AppLovinAd;Lcom/applovin/adview/AppLovinAdView;)V:GetAdOpenedFullscreen_Lcom_applovin_sdk_AppLovinAd_Lcom_applovin_adview_AppLovinAdView_Handler:Com.Applovin.Adview.IAppLovinAdViewEventListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n";
		// Registration runs once at class initialization, so the native methods below are bound
		// before any callback can reach them.
		mono.android.Runtime.register ("Com.Applovin.Adview.IAppLovinAdViewEventListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", AppLovinAdViewEventListenerImplementor.class, __md_methods);
	}
	
	public AppLovinAdViewEventListenerImplementor ()
	{
		super ();
		// Because of the exact-class check, a subclass instance does not activate this managed
		// type here.
		if (getClass () == AppLovinAdViewEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Applovin.Adview.IAppLovinAdViewEventListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", "", this, new java.lang.Object[] {  });
	}
	
	private native void n_adClosedFullscreen (com.applovin.sdk.AppLovinAd p0, com.applovin.adview.AppLovinAdView p1);
	
	@Override
	public void adClosedFullscreen (com.applovin.sdk.AppLovinAd p0, com.applovin.adview.AppLovinAdView p1)
	{
		n_adClosedFullscreen (p0, p1);
	}
	
	private native void n_adFailedToDisplay (com.applovin.sdk.AppLovinAd p0, com.applovin.adview.AppLovinAdView p1, com.applovin.adview.AppLovinAdViewDisplayErrorCode p2);
	
	@Override
	public void adFailedToDisplay (com.applovin.sdk.AppLovinAd p0, com.applovin.adview.AppLovinAdView p1, com.applovin.adview.AppLovinAdViewDisplayErrorCode p2)
	{
		// The display error code is passed through as given, with no checking or mapping on the
		// Java side.
		n_adFailedToDisplay (p0, p1, p2);
	}
	
	private native void n_adLeftApplication (com.applovin.sdk.AppLovinAd p0, com.applovin.adview.AppLovinAdView p1);
	
	@Override
	public void adLeftApplication (com.applovin.sdk.AppLovinAd p0, com.applovin.adview.AppLovinAdView p1)
	{
		n_adLeftApplication (p0, p1);
	}
	
	private native void n_adOpenedFullscreen (com.applovin.sdk.AppLovinAd p0, com.applovin.adview.AppLovinAdView p1);
	
	@Override
	public void adOpenedFullscreen (com.applovin.sdk.AppLovinAd p0, com.applovin.adview.AppLovinAdView p1)
	{
		n_adOpenedFullscreen (p0, p1);
	}
	
	/**
	 * Created on the first added reference, its entries stay strongly held until
	 * monodroidClearReferences empties the list.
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
		// Clearing before any reference was ever added does nothing, since the list has not been
		// created yet.
		if (refList != null)
			refList.clear ();
	}
}
