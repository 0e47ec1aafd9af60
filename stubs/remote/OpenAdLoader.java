// Stand-in for the Mobile Ads SDK's app-open ad loader: there is no ad server, so every load hands
// a blank ad to its callback.
package remote;

import android.content.Context;

import adcallback.LoadCallback;

public final class OpenAdLoader
{
    public final Context context;
    public final String adUnitId;
    public final Object payload;
    public final int orientation;
    public final LoadCallback callback;

    public OpenAdLoader(Context context, String adUnitId, Object payload, int orientation, LoadCallback callback)
    {
        this.context = context;
        this.adUnitId = adUnitId;
        this.payload = payload;
        this.orientation = orientation;
        this.callback = callback;
    }

    public final void load()
    {
        // Never fails, unlike a real load.
        callback.onLoaded(new OpenAd());
    }
}
