/*
 * Relays web-view client listener callbacks from Java into a managed .NET peer through the Mono
 * for Android runtime. Loading the class runs the static block, which registers the managed type
 * with its native method table. Construction then activates the managed peer. Each of the four
 * listener methods passes its arguments unchanged to a native method whose body runs on the
 * managed side.
 */
package mono.com.draratix.android.sdk.activity;

public class DraraTixWebViewClient_DraraTixWebViewClientListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.draratix.android.sdk.activity.DraraTixWebViewClient.DraraTixWebViewClientListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry holds the native name, the JNI signature, the handler getter and the invoker
		// type with its assembly, and ends in a newline. The final empty string closes the table,
		// so adding a callback needs both a native method and a matching entry here.
		__md_methods = 
			"n_onPageStarted:(Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V:GetOnPageStarted_Landroid_webkit_WebView_Ljava_lang_String_Landroid_graphics_Bitmap_Handler:Com.Draratix.Android.Sdk.Activity.DraraTixWebViewClient/IDraraTixWebViewClientListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"n_onWebViewClientPageFinished:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnWebViewClientPageFinished_Landroid_webkit_WebView_Ljava_lang_String_Handler:Com.Draratix.Android.Sdk.Activity.DraraTixWebViewClient/IDraraTixWebViewClientListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"n_onWebViewClientReceivedError:(Landroid/webkit/WebView;ILjava/lang/String;Ljava/lang/String;)V:GetOnWebViewClientReceivedError_Landroid_webkit_WebView_ILjava_lang_String_Ljava_lang_String_Handler:Com.Draratix.Android.Sdk.Activity.DraraTixWebViewClient/IDraraTixWebViewClientListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Ljava/lang/String;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Ljava_lang_String_Handler:Com.Draratix.Android.Sdk.Activity.DraraTixWebViewClient/IDraraTixWebViewClientListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"";
		// This runs once when the class loads, before any instance exists, so every n_ method
		// already has a binding when it is called.
		mono.android.Runtime.register ("Com.Draratix.Android.Sdk.Activity.DraraTixWebViewClient+IDraraTixWebViewClientListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", DraraTixWebViewClient_DraraTixWebViewClientListenerImplementor.class, __md_methods);
	}
	
	public DraraTixWebViewClient_DraraTixWebViewClientListenerImplementor ()
	{
		super ();
		// Only an instance of exactly this class activates here; a subclass fails the check and is
		// not activated a second time. The empty signature and empty argument array select the
		// parameterless managed constructor.
		if (getClass () == DraraTixWebViewClient_DraraTixWebViewClientListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Draratix.Android.Sdk.Activity.DraraTixWebViewClient+IDraraTixWebViewClientListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", "", this, new java.lang.Object[] {  });
	}


	public void onPageStarted (android.webkit.WebView p0, java.lang.String p1, android.graphics.Bitmap p2)
	{
		n_onPageStarted (p0, p1, p2);
	}

	private native void n_onPageStarted (android.webkit.WebView p0, java.lang.String p1, android.graphics.Bitmap p2);


	public void onWebViewClientPageFinished (android.webkit.WebView p0, java.lang.String p1)
	{
		n_onWebViewClientPageFinished (p0, p1);
	}

	private native void n_onWebViewClientPageFinished (android.webkit.WebView p0, java.lang.String p1);


	public void onWebViewClientReceivedError (android.webkit.WebView p0, int p1, java.lang.String p2, java.lang.String p3)
	{
		n_onWebViewClientReceivedError (p0, p1, p2, p3);
	}

	private native void n_onWebViewClientReceivedError (android.webkit.WebView p0, int p1, java.lang.String p2, java.lang.String p3);


	public boolean shouldOverrideUrlLoading (android.webkit.WebView p0, java.lang.String p1)
	{
		// The boolean from the managed handler is returned unchanged as the answer to whether the
		// URL load is overridden.
		return n_shouldOverrideUrlLoading (p0, p1);
	}

	private native boolean n_shouldOverrideUrlLoading (android.webkit.WebView p0, java.lang.String p1);

	/**
	 * Holds strong Java references to objects the managed peer still uses, so the Java collector
	 * keeps them alive.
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
		if (refList != null)
			refList.clear ();
	}
}
