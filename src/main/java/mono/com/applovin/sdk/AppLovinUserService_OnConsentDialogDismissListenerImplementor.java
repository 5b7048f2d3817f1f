/*
 * Tells managed code when the consent dialog is dismissed. onDismiss calls a native method that
 * takes no arguments, and that method is bound by the table the static block registers with the
 * Mono runtime. The constructor attaches a managed peer for this exact class, and refList keeps
 * extra objects reachable.
 */
package mono.com.applovin.sdk;

public class AppLovinUserService_OnConsentDialogDismissListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.applovin.sdk.AppLovinUserService.OnConsentDialogDismissListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onDismiss:()V:GetOnDismissHandler:Com.Applovin.Sdk.IAppLovinUserServiceOnConsentDialogDismissListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"";
		mono.android.Runtime.register ("Com.Applovin.Sdk.IAppLovinUserServiceOnConsentDialogDismissListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", AppLovinUserService_OnConsentDialogDismissListenerImplementor.class, __md_methods);
	}


	public AppLovinUserService_OnConsentDialogDismissListenerImplementor ()
	{
		super ();
		if (getClass () == AppLovinUserService_OnConsentDialogDismissListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Applovin.Sdk.IAppLovinUserServiceOnConsentDialogDismissListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * With nothing to pass on, each call makes exactly one native call.
	 */
	public void onDismiss ()
	{
		n_onDismiss ();
	}

	private native void n_onDismiss ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * The list object is kept after clearing, so later adds need not create it again.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
