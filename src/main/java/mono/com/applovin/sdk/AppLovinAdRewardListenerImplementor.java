/*
 * Bridges the five reward-outcome callbacks into managed code: declined to view, over quota,
 * rejected, verified, and validation failed. Each public method passes its arguments unchanged to
 * a native twin, which is bound through the table that the static block registers. The constructor
 * attaches a managed peer only for this exact class. refList holds extra objects that must stay
 * reachable as long as this wrapper does.
 */
package mono.com.applovin.sdk;

public class AppLovinAdRewardListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.applovin.sdk.AppLovinAdRewardListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// There is one entry per callback, and each ends in a newline that splits it from the
		// next. The final empty string only closes the concatenation.
		__md_methods = 
			"n_userDeclinedToViewAd:(Lcom/applovin/sdk/AppLovinAd;)V:GetUserDeclinedToViewAd_Lcom_applovin_sdk_AppLovinAd_Handler:Com.Applovin.Sdk.IAppLovinAdRewardListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"n_userOverQuota:(Lcom/applovin/sdk/AppLovinAd;Ljava/util/Map;)V:GetUserOverQuota_Lcom_applovin_sdk_AppLovinAd_Ljava_util_Map_Handler:Com.Applovin.Sdk.IAppLovinAdRewardListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"n_userRewardRejected:(Lcom/applovin/sdk/AppLovinAd;Ljava/util/Map;)V:GetUserRewardRejected_Lcom_applovin_sdk_AppLovinAd_Ljava_util_Map_Handler:Com.Applovin.Sdk.IAppLovinAdRewardListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"n_userRewardVerified:(Lcom/applovin/sdk/AppLovinAd;Ljava/util/Map;)V:GetUserRewardVerified_Lcom_applovin_sdk_AppLovinAd_Ljava_util_Map_Handler:Com.Applovin.Sdk.IAppLovinAdRewardListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"n_validationRequestFailed:(Lcom/applovin/sdk/AppLovinAd;I)V:GetValidationRequestFailed_Lcom_applovin_sdk_AppLovinAd_IHandler:Com.Applovin.Sdk.IAppLovinAdRewardListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"";
		mono.android.Runtime.register ("Com.Applovin.Sdk.IAppLovinAdRewardListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", AppLovinAdRewardListenerImplementor.class, __md_methods);
	}


	public AppLovinAdRewardListenerImplementor ()
	{
		super ();
		if (getClass () == AppLovinAdRewardListenerImplementor.class) {
			// The exact-class test keeps a subclass from being activated here as well as in its
			// own constructor.
			mono.android.TypeManager.Activate ("Com.Applovin.Sdk.IAppLovinAdRewardListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", "", this, new java.lang.Object[] {  });
		}
	}

	public void userDeclinedToViewAd (com.applovin.sdk.AppLovinAd p0)
	{
		n_userDeclinedToViewAd (p0);
	}

	private native void n_userDeclinedToViewAd (com.applovin.sdk.AppLovinAd p0);


	/**
	 * The Map reference is passed on as is. It is not copied or checked for null, so the native
	 * side sees the same map object.
	 */
	public void userOverQuota (com.applovin.sdk.AppLovinAd p0, java.util.Map p1)
	{
		n_userOverQuota (p0, p1);
	}

	private native void n_userOverQuota (com.applovin.sdk.AppLovinAd p0, java.util.Map p1);


	public void userRewardRejected (com.applovin.sdk.AppLovinAd p0, java.util.Map p1)
	{
		n_userRewardRejected (p0, p1);
	}

	private native void n_userRewardRejected (com.applovin.sdk.AppLovinAd p0, java.util.Map p1);


	public void userRewardVerified (com.applovin.sdk.AppLovinAd p0, java.util.Map p1)
	{
		n_userRewardVerified (p0, p1);
	}

	private native void n_userRewardVerified (com.applovin.sdk.AppLovinAd p0, java.util.Map p1);


	/**
	 * The int goes to the native side along with the ad, with no range check, so a negative or
	 * zero code reaches managed code as is.
	 */
	public void validationRequestFailed (com.applovin.sdk.AppLovinAd p0, int p1)
	{
		n_validationRequestFailed (p0, p1);
	}

	private native void n_validationRequestFailed (com.applovin.sdk.AppLovinAd p0, int p1);

	private java.util.ArrayList refList;
	/**
	 * Each call appends, so adding the same object twice stores it twice.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * If nothing was ever added, refList is still null and this does nothing. Otherwise the list
	 * is emptied but kept, and later adds reuse it.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
