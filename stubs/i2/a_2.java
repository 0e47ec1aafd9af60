// Stand-in for the Mobile Ads SDK's start call: there is no ad service here, so it only logs.
package i2;

import android.content.Context;
import android.util.Log;

import listener.Listener;

public final class a_2
{
    public static void x(Context context, Listener listener)
    {
        Log.d("Ads", "Mobile Ads started (stand-in, no ad service)");
    }
}
