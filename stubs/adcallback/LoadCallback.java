// Stand-in for the Mobile Ads SDK's app-open load callback.
package adcallback;

import request.LoadFailure;

public abstract class LoadCallback
{
    public abstract void onLoaded(Object ad);

    public abstract void onFailedToLoad(LoadFailure failure);
}
