/*
 * Carries MRAID ad event callbacks from Java to a managed .NET peer. The static block registers
 * one native method per event with the runtime, and the constructor activates the managed peer.
 * Each public method passes its arguments straight to the matching native method, with no checks
 * or conversion. The refList field keeps Java objects reachable while the managed peer needs them.
 */
package mono.com.draratix.android.sdk.utility;

public class OnMraidEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.draratix.android.sdk.utility.OnMraidEventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The invoker type here sits directly in the utility namespace, matching the top-level
		// listener interface. Each entry's JNI signature must agree with its native declaration
		// below; for example, (ZLjava/lang/String;)V means a boolean and a String, returning void.
		__md_methods = 
			"n_onClose:()V:GetOnCloseHandler:Com.Draratix.Android.Sdk.Utility.IOnMraidEventListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"n_onCreateCalendarEvent:(Ljava/lang/String;)V:GetOnCreateCalendarEvent_Ljava_lang_String_Handler:Com.Draratix.Android.Sdk.Utility.IOnMraidEventListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"n_onOpen:(Ljava/lang/String;)V:GetOnOpen_Ljava_lang_String_Handler:Com.Draratix.Android.Sdk.Utility.IOnMraidEventListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"n_onSetOrientationProperties:(ZLjava/lang/String;)V:GetOnSetOrientationProperties_ZLjava_lang_String_Handler:Com.Draratix.Android.Sdk.Utility.IOnMraidEventListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"n_onUseCustomClose:(Z)V:GetOnUseCustomClose_ZHandler:Com.Draratix.Android.Sdk.Utility.IOnMraidEventListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"n_playVideo:(Ljava/lang/String;)V:GetPlayVideo_Ljava_lang_String_Handler:Com.Draratix.Android.Sdk.Utility.IOnMraidEventListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"n_storePicture:(Ljava/lang/String;)V:GetStorePicture_Ljava_lang_String_Handler:Com.Draratix.Android.Sdk.Utility.IOnMraidEventListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"";
		mono.android.Runtime.register ("Com.Draratix.Android.Sdk.Utility.IOnMraidEventListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", OnMraidEventListenerImplementor.class, __md_methods);
	}
	
	public OnMraidEventListenerImplementor ()
	{
		super ();
		// Only an exact instance activates the peer, so a subclass is not activated twice.
		if (getClass () == OnMraidEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Draratix.Android.Sdk.Utility.IOnMraidEventListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", "", this, new java.lang.Object[] {  });
	}


	public void onClose ()
	{
		n_onClose ();
	}

	private native void n_onClose ();


	public void onCreateCalendarEvent (java.lang.String p0)
	{
		n_onCreateCalendarEvent (p0);
	}

	private native void n_onCreateCalendarEvent (java.lang.String p0);


	public void onOpen (java.lang.String p0)
	{
		n_onOpen (p0);
	}

	private native void n_onOpen (java.lang.String p0);


	public void onSetOrientationProperties (boolean p0, java.lang.String p1)
	{
		// The boolean comes first and the String second, matching the order in the registered
		// signature.
		n_onSetOrientationProperties (p0, p1);
	}

	private native void n_onSetOrientationProperties (boolean p0, java.lang.String p1);


	public void onUseCustomClose (boolean p0)
	{
		n_onUseCustomClose (p0);
	}

	private native void n_onUseCustomClose (boolean p0);


	public void playVideo (java.lang.String p0)
	{
		n_playVideo (p0);
	}

	private native void n_playVideo (java.lang.String p0);


	public void storePicture (java.lang.String p0)
	{
		n_storePicture (p0);
	}

	private native void n_storePicture (java.lang.String p0);

	private java.util.ArrayList refList;
	/**
	 * No duplicate check: adding the same object twice keeps two entries until clearing.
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
