// Stand-in for the Mobile Ads SDK's logger.
package ads;

import android.util.Log;

public final class AdLogger
{
    public static void warn(Throwable error)
    {
        Log.w("Ads", "#007 Could not call remote method.", error);
    }
}
