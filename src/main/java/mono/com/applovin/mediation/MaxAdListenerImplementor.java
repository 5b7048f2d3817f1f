/*
 * Relays the six MaxAdListener callbacks for ad load, display, click and hide events to native
 * methods that the Mono runtime binds to managed code. The static initializer supplies the method
 * table at registration, and the constructor activates a managed peer for direct instances. Each
 * callback passes its arguments through without change. The reference list keeps objects reachable
 * for that peer until it is cleared.
 */
package mono.com.applovin.mediation;

public class MaxAdListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.applovin.mediation.MaxAdListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onAdClicked:(Lcom/applovin/mediation/MaxAd;)V:GetOnAdClicked_Lcom_applovin_mediation_MaxAd_Handler:Com.Applovin.Mediation.IMaxAdListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"n_onAdDisplayFailed:(Lcom/applovin/mediation/MaxAd;I)V:GetOnAdDisplayFailed_Lcom_applovin_mediation_MaxAd_IHandler:Com.Applovin.Mediation.IMaxAdListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"n_onAdDisplayed:(Lcom/applovin/mediation/MaxAd;)V:GetOnAdDisplayed_Lcom_applovin_mediation_MaxAd_Handler:Com.Applovin.Mediation.IMaxAdListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"n_onAdHidden:(Lcom/applovin/mediation/MaxAd;)V:GetOnAdHidden_Lcom_applovin_mediation_MaxAd_Handler:Com.Applovin.Mediation.IMaxAdListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"n_onAdLoadFailed:(Ljava/lang/String;I)V:GetOnAdLoadFailed_Ljava_lang_String_IHandler:Com.Applovin.Mediation.IMaxAdListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"n_onAdLoaded:(Lcom/applovin/mediation/MaxAd;)V:GetOnAdLoaded_Lcom_applovin_mediation_MaxAd_Handler:Com.Applovin.Mediation.IMaxAdListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n";
		mono.android.Runtime.register ("Com.Applovin.Mediation.IMaxAdListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", MaxAdListenerImplementor.class, __md_methods);
	}
	
	public MaxAdListenerImplementor ()
	{
		super ();
		// A subclass instance skips this activation, so only direct instances get this managed
		// peer type here.
		if (getClass () == MaxAdListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Applovin.Mediation.IMaxAdListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", "", this, new java.lang.Object[] {  });
	}
	
	private native void n_onAdClicked (com.applovin.mediation.MaxAd p0);
	
	@Override
	public void onAdClicked (com.applovin.mediation.MaxAd p0)
	{
		n_onAdClicked (p0);
	}
	
	private native void n_onAdDisplayFailed (com.applovin.mediation.MaxAd p0, int p1);
	
	@Override
	public void onAdDisplayFailed (com.applovin.mediation.MaxAd p0, int p1)
	{
		n_onAdDisplayFailed (p0, p1);
	}
	
	private native void n_onAdDisplayed (com.applovin.mediation.MaxAd p0);
	
	@Override
	public void onAdDisplayed (com.applovin.mediation.MaxAd p0)
	{
		n_onAdDisplayed (p0);
	}
	
	private native void n_onAdHidden (com.applovin.mediation.MaxAd p0);
	
	@Override
	public void onAdHidden (com.applovin.mediation.MaxAd p0)
	{
		n_onAdHidden (p0);
	}
	
	/**
	 * Unlike the other callbacks, load failure receives a String and an int instead of a MaxAd,
	 * and both are forwarded as given.
	 */
	private native void n_onAdLoadFailed (java.lang.String p0, int p1);
	
	@Override
	public void onAdLoadFailed (java.lang.String p0, int p1)
	{
		n_onAdLoadFailed (p0, p1);
	}
	
	private native void n_onAdLoaded (com.applovin.mediation.MaxAd p0);
	
	@Override
	public void onAdLoaded (com.applovin.mediation.MaxAd p0)
	{
		n_onAdLoaded (p0);
	}
	
	private java.util.ArrayList refList;
	/**
	 * The list is created on first use, and added objects stay strongly reachable until
	 * monodroidClearReferences runs, which does nothing if no reference was ever added.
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
