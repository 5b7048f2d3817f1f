/*
 * Delivers offer-availability results from Java to a managed .NET peer. Loading the class
 * registers two native methods, one for the offers-available case and one for the no-offers case,
 * both taking the same response object. Construction activates the managed peer, and each listener
 * method forwards the response unchanged to its native method.
 */
package mono.com.draratix.android.sdk.utility;

public class OnOffersAvailableBaseListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.draratix.android.sdk.utility.OnOffersAvailableBaseListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The signature (Lcom/draratix/android/sdk/api/data/OffersAvailableResponse;)V names the
		// response class by its slash-separated path, so moving or renaming that class means
		// updating both entries.
		__md_methods = 
			"n_onNoOffersAvailable:(Lcom/draratix/android/sdk/api/data/OffersAvailableResponse;)V:GetOnNoOffersAvailable_Lcom_draratix_android_sdk_api_data_OffersAvailableResponse_Handler:Com.Draratix.Android.Sdk.Utility.IOnOffersAvailableBaseListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"n_onOffersAvailable:(Lcom/draratix/android/sdk/api/data/OffersAvailableResponse;)V:GetOnOffersAvailable_Lcom_draratix_android_sdk_api_data_OffersAvailableResponse_Handler:Com.Draratix.Android.Sdk.Utility.IOnOffersAvailableBaseListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"";
		mono.android.Runtime.register ("Com.Draratix.Android.Sdk.Utility.IOnOffersAvailableBaseListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", OnOffersAvailableBaseListenerImplementor.class, __md_methods);
	}
	
	public OnOffersAvailableBaseListenerImplementor ()
	{
		super ();
		// A subclass fails this check and is not activated here.
		if (getClass () == OnOffersAvailableBaseListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Draratix.Android.Sdk.Utility.IOnOffersAvailableBaseListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", "", this, new java.lang.Object[] {  });
	}


	public void onNoOffersAvailable (com.draratix.android.sdk.api.data.OffersAvailableResponse p0)
	{
		n_onNoOffersAvailable (p0);
	}

	private native void n_onNoOffersAvailable (com.draratix.android.sdk.api.data.OffersAvailableResponse p0);


	public void onOffersAvailable (com.draratix.android.sdk.api.data.OffersAvailableResponse p0)
	{
		n_onOffersAvailable (p0);
	}

	private native void n_onOffersAvailable (com.draratix.android.sdk.api.data.OffersAvailableResponse p0);

	private java.util.ArrayList refList;
	/**
	 * Creates the list lazily on the first add; the list accepts any object, null included.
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
