/*
 * Hands SDK start-up completion to managed code. onSdkInitialized passes the configuration object
 * unchanged to its native method, which the static block registers with the Mono runtime. The
 * constructor attaches a managed peer when the object's exact class is this one.
 */
package mono.com.applovin.sdk;

public class AppLovinSdk_SdkInitializationListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.applovin.sdk.AppLovinSdk.SdkInitializationListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onSdkInitialized:(Lcom/applovin/sdk/AppLovinSdkConfiguration;)V:GetOnSdkInitialized_Lcom_applovin_sdk_AppLovinSdkConfiguration_Handler:Com.Applovin.Sdk.AppLovinSdk/ISdkInitializationListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"";
		mono.android.Runtime.register ("Com.Applovin.Sdk.AppLovinSdk+ISdkInitializationListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", AppLovinSdk_SdkInitializationListenerImplementor.class, __md_methods);
	}


	public AppLovinSdk_SdkInitializationListenerImplementor ()
	{
		super ();
		if (getClass () == AppLovinSdk_SdkInitializationListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Applovin.Sdk.AppLovinSdk+ISdkInitializationListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Only the reference is passed on, so the native side works with the very configuration object
	 * it was given.
	 */
	public void onSdkInitialized (com.applovin.sdk.AppLovinSdkConfiguration p0)
	{
		n_onSdkInitialized (p0);
	}

	private native void n_onSdkInitialized (com.applovin.sdk.AppLovinSdkConfiguration p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// The list holds its objects until monodroidClearReferences is called.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
