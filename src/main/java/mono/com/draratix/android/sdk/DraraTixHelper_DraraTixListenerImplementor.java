/*
 * Relays four offer lifecycle callbacks from Java into a managed listener. The static block
 * registers all four native methods in one call, and each public method then forwards straight to
 * its native counterpart. The two offer callbacks pass the Offer object through, while the other
 * two take no arguments. Instances share no state beyond the reference list the runtime uses.
 */
package mono.com.draratix.android.sdk;

public class DraraTixHelper_DraraTixListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.draratix.android.sdk.DraraTixHelper.DraraTixListener
{
	public static final String __md_methods;
	static {
		// Each line's name and JNI signature must match a native method declared below, so
		// changing a parameter type such as Offer also means changing the "(Lcom/...;)V" part of
		// its entry.
		__md_methods = 
			"n_onNoContentAvailable:()V:GetOnNoContentAvailableHandler:Com.Draratix.Android.Sdk.DraraTixHelper/IDraraTixListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"n_onOfferCancelled:(Lcom/draratix/android/sdk/api/data/Offer;)V:GetOnOfferCancelled_Lcom_draratix_android_sdk_api_data_Offer_Handler:Com.Draratix.Android.Sdk.DraraTixHelper/IDraraTixListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"n_onOfferCompleted:(Lcom/draratix/android/sdk/api/data/Offer;)V:GetOnOfferCompleted_Lcom_draratix_android_sdk_api_data_Offer_Handler:Com.Draratix.Android.Sdk.DraraTixHelper/IDraraTixListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"n_onUserOptedOut:()V:GetOnUserOptedOutHandler:Com.Draratix.Android.Sdk.DraraTixHelper/IDraraTixListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"";
		mono.android.Runtime.register ("Com.Draratix.Android.Sdk.DraraTixHelper+IDraraTixListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", DraraTixHelper_DraraTixListenerImplementor.class, __md_methods);
	}


	public DraraTixHelper_DraraTixListenerImplementor ()
	{
		super ();
		// Subclasses fail this class-equality test, so only a direct instance triggers activation
		// here.
		if (getClass () == DraraTixHelper_DraraTixListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Draratix.Android.Sdk.DraraTixHelper+IDraraTixListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", "", this, new java.lang.Object[] {  });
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


	public void onNoContentAvailable ()
	{
		n_onNoContentAvailable ();
	}

	private native void n_onNoContentAvailable ();


	public void onOfferCancelled (com.draratix.android.sdk.api.data.Offer p0)
	{
		// No null check is made here, so a null Offer reaches the native side as null.
		n_onOfferCancelled (p0);
	}

	private native void n_onOfferCancelled (com.draratix.android.sdk.api.data.Offer p0);


	public void onOfferCompleted (com.draratix.android.sdk.api.data.Offer p0)
	{
		n_onOfferCompleted (p0);
	}

	private native void n_onOfferCompleted (com.draratix.android.sdk.api.data.Offer p0);


	public void onUserOptedOut ()
	{
		n_onUserOptedOut ();
	}

	private native void n_onUserOptedOut ();
}
