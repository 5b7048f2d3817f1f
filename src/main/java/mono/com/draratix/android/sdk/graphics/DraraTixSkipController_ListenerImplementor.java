/*
 * Passes the skip controller's skip-offset callback from Java to a managed .NET peer. The static
 * block registers the single no-argument native method before any instance exists, and the
 * constructor activates the peer.
 */
package mono.com.draratix.android.sdk.graphics;

public class DraraTixSkipController_ListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.draratix.android.sdk.graphics.DraraTixSkipController.Listener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onSkipOffsetReached:()V:GetOnSkipOffsetReachedHandler:Com.Draratix.Android.Sdk.Graphics.DraraTixSkipController/IListenerInvoker, IronSourceHyprMXSDK_v4.3.0-Android\n" +
			"";
		mono.android.Runtime.register ("Com.Draratix.Android.Sdk.Graphics.DraraTixSkipController+IListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", DraraTixSkipController_ListenerImplementor.class, __md_methods);
	}
	
	public DraraTixSkipController_ListenerImplementor ()
	{
		super ();
		// Only the exact class activates the peer here; subclasses skip this step.
		if (getClass () == DraraTixSkipController_ListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Draratix.Android.Sdk.Graphics.DraraTixSkipController+IListenerImplementor, IronSourceHyprMXSDK_v4.3.0-Android", "", this, new java.lang.Object[] {  });
	}


	public void onSkipOffsetReached ()
	{
		n_onSkipOffsetReached ();
	}

	private native void n_onSkipOffsetReached ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing drops the pinned references so the Java collector may reclaim them, while the
		// list itself stays allocated for later adds.
		if (refList != null)
			refList.clear ();
	}
}
