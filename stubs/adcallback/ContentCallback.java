// Stand-in for the Mobile Ads SDK's full-screen content callback, and its main-thread check.
package adcallback;

import android.os.Looper;

public abstract class ContentCallback
{
    public final int kind;

    public ContentCallback(int kind)
    {
        this.kind = kind;
    }

    public static void checkMainThread()
    {
        if (Looper.myLooper() != Looper.getMainLooper())
        {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }

    public void onShowed()
    {
    }

    public void onDismissed()
    {
    }

    public void onFailedToShow(AdError error)
    {
    }
}
