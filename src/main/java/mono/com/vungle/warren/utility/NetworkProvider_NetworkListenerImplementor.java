/*
 * Forwards network-change callbacks from Java into the Mono managed runtime. The static block
 * registers the class and its native method table with mono.android.Runtime, the constructor
 * activates the managed counterpart, and onChanged hands its int to the native n_onChanged.
 */
package mono.com.vungle.warren.utility;


public class NetworkProvider_NetworkListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.vungle.warren.utility.NetworkProvider.NetworkListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each line names a native method, its JNI signature and the managed handler that serves
		// it.
		__md_methods = 
			"n_onChanged:(I)V:GetOnChanged_IHandler:Com.Vungle.Warren.Utility.NetworkProvider/INetworkListenerInvoker, IronSourceVungleSDK-Android_v6.8.1\n" +
			"";
		mono.android.Runtime.register ("Com.Vungle.Warren.Utility.NetworkProvider+INetworkListenerImplementor, IronSourceVungleSDK-Android_v6.8.1", NetworkProvider_NetworkListenerImplementor.class, __md_methods);
	}


	public NetworkProvider_NetworkListenerImplementor ()
	{
		super ();
		// Activation runs only for this exact class, not for subclasses.
		if (getClass () == NetworkProvider_NetworkListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Vungle.Warren.Utility.NetworkProvider+INetworkListenerImplementor, IronSourceVungleSDK-Android_v6.8.1", "", this, new java.lang.Object[] {  });
	}


	public void onChanged (int p0)
	{
		n_onChanged (p0);
	}

	private native void n_onChanged (int p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on the first add, so clearing before any add does nothing.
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
