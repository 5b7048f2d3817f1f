/*
 * Forwards the AppLovin touch-to-click listener's onClick callback, with the clicked view and
 * touch point, to a native method bound by the Mono runtime. The static initializer first
 * registers the class, and the constructor links each instance to its managed peer.
 */
package mono.com.applovin.impl.adview;

public class AppLovinTouchToClickListener_OnClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.applovin.impl.adview.AppLovinTouchToClickListener.OnClickListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onClick:(Landroid/view/View;Landroid/graphics/PointF;)V:GetOnClick_Landroid_view_View_Landroid_graphics_PointF_Handler:Com.Applovin.Impl.Adview.AppLovinTouchToClickListener/IOnClickListenerInvoker, IronSourceAppLovinSDK_Android_v9.14.6\n";
		mono.android.Runtime.register ("Com.Applovin.Impl.Adview.AppLovinTouchToClickListener+IOnClickListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", AppLovinTouchToClickListener_OnClickListenerImplementor.class, __md_methods);
	}
	
	public AppLovinTouchToClickListener_OnClickListenerImplementor ()
	{
		super ();
		// Subclasses skip activation of this managed type, so only a direct instance triggers it.
		if (getClass () == AppLovinTouchToClickListener_OnClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Applovin.Impl.Adview.AppLovinTouchToClickListener+IOnClickListenerImplementor, IronSourceAppLovinSDK_Android_v9.14.6", "", this, new java.lang.Object[] {  });
	}
	
	private native void n_onClick (android.view.View p0, android.graphics.PointF p1);
	
	@Override
	public void onClick (android.view.View p0, android.graphics.PointF p1)
	{
		n_onClick (p0, p1);
	}
	
	private java.util.ArrayList refList;
	/**
	 * Holds objects strongly for the managed peer; the list is allocated on first use and is
	 * emptied, not dropped, by monodroidClearReferences.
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
