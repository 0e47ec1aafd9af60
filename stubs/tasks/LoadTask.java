// Stand-in for the Mobile Ads SDK's background load of an app-open ad.
package tasks;

import android.content.Context;

import adcallback.LoadCallback;
import remote.OpenAdLoader;
import request.LoadRequest;

public final class LoadTask implements Runnable
{
    public final Context context;
    public final LoadRequest request;
    public final LoadCallback callback;

    public LoadTask(Context context, LoadRequest request, LoadCallback callback)
    {
        this.context = context;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        new OpenAdLoader(context, null, request.payload, 1, callback).load();
    }
}
