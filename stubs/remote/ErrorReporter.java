// Stand-in for the Mobile Ads SDK's error reporting: logs the failure.
package remote;

import android.util.Log;

public final class ErrorReporter
{
    public static void report(Throwable error)
    {
        Log.w("Ads", "Remote call failed", error);
    }
}
