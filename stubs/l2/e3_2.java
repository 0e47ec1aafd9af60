// Stand-in for the Mobile Ads SDK's logger.
package l2;

import android.util.Log;

public final class e3_2
{
    public static void g(Throwable error)
    {
        Log.w("Ads", "#007 Could not call remote method.", error);
    }
}
