// Stand-in for the Mobile Ads SDK's start call: there is no ad service here, so it only logs.
package ads;

import android.content.Context;
import android.util.Log;

import listener.Listener;

public final class MobileAds
{
    /**
     * The listener is never called here, unlike the SDK.
     */
    public static void initialize(Context context, Listener listener)
    {
        Log.d("Ads", "Mobile Ads started (stand-in, no ad service)");
    }
}
