/*
 * Receives the outcome of a load started by AppOpenAdManager.loadAd and writes it back into that
 * manager's shared fields.
 */
package app.listeners;

import android.util.Log;

import java.util.Date;

import adcallback.LoadCallback;

public final class AppOpenLoadCallback extends LoadCallback
{
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void onLoaded(Object o)
    {
        remote.OpenAd ad = (remote.OpenAd) o;
        this.manager.ad = ad;
        this.manager.isLoading = false;
        // isAdAvailable measures the ad's four-hour lifetime from this timestamp.
        this.manager.loadedTime = (new Date()).getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }

    @Override
    public final void onFailedToLoad(request.LoadFailure failure)
    {
        // On failure only the loading flag is cleared, so the next loadAd or showAd call starts a
        // new attempt.
        this.manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + failure.message);
    }
}
