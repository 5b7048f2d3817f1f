/*
 * Reports each postback result to managed code: failure carries a String and an int code, and
 * success carries only the String. Both calls are passed straight to native methods that the
 * static block registers with the Mono runtime. Construction of this exact class attaches a
 * managed peer.
 */
package mono.com.applovin.sdk;

public class AppLovinPostbackListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.applovin.sdk.AppLovinPostbackListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onPostbackFailure:(Ljava/lang/String;I)V:GetOnPostbackFailure_Ljava_lang_String_IHandler:Com.Applovin.Sdk.IAppLovinPostbackListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"n_onPostbackSuccess:(Ljava/lang/String;)V:GetOnPostbackSuccess_Ljava_lang_String_Handler:Com.Applovin.Sdk.IAppLovinPostbackListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n" +
			"";
		mono.android.Runtime.register ("Com.Applovin.Sdk.IAppLovinPostbackListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", AppLovinPostbackListenerImplementor.class, __md_methods);
	}


	public AppLovinPostbackListenerImplementor ()
	{
		super ();
		if (getClass () == AppLovinPostbackListenerImplementor.class) {
			mono.android.TypeManager.Activate ("Com.Applovin.Sdk.IAppLovinPostbackListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", "", this, new java.lang.Object[] {  });
		}
	}

	/**
	 * Neither argument is checked here, so a null String or any int code reaches the native side
	 * unchanged.
	 */
	public void onPostbackFailure (java.lang.String p0, int p1)
	{
		n_onPostbackFailure (p0, p1);
	}

	private native void n_onPostbackFailure (java.lang.String p0, int p1);


	public void onPostbackSuccess (java.lang.String p0)
	{
		n_onPostbackSuccess (p0);
	}

	private native void n_onPostbackSuccess (java.lang.String p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * This is safe to call before any add, because of the null test.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
