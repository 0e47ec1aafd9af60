/*
 * Handles the end of a full-screen app-open ad. On dismissal or on a failure to show, it discards
 * the used ad, clears the showing flag, notifies the waiting caller and starts loading the next
 * ad, using the same activity as context.
 */
package app.listeners;

import android.app.Activity;
import android.util.Log;

import adcallback.ContentCallback;

public final class AppOpenShowCallback extends ContentCallback
{
    public final Activity activity;
    public final AppOpenAdManager manager;
    public final ShowCompleteListener callback;

    public AppOpenShowCallback(Activity activity,
                               AppOpenAdManager manager,
                               ShowCompleteListener callback)
    {
        super(0);
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onDismissed()
    {
        // Dropping the ad makes isAdAvailable false, which keeps the same ad from showing twice
        // and lets the reload below pass its guard.
        this.manager.ad = null;
        this.manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        // The caller is notified before loadAd starts the next request, so it continues without
        // waiting for that request.
        this.callback.onShowComplete();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onFailedToShow(adcallback.AdError error)
    {
        this.manager.ad = null;
        this.manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + error.message);
        this.callback.onShowComplete();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onShowed()
    {
        // Showing changes no state; isShowing stays true until dismissal or failure.
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}
