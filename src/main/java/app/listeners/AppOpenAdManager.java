/*
 * Holds at most one app-open ad and the state around it. loadAd starts a request unless one is
 * already in flight or a fresh ad is held. AppOpenLoadCallback then stores the result and its
 * timestamp. showAd installs a show callback on the ad and asks the remote side to display it over
 * an activity. The isLoading and isShowing flags are shared with both callbacks, which reset them.
 * When nothing ends up on screen, showAd calls onShowComplete itself so the caller can move on.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.Date;

import remote.BackgroundExecutors;
import remote.CallbackProxy;
import remote.Config;
import remote.ConfigKey;
import remote.ErrorReporter;
import remote.Flags;
import remote.OpenAd;
import remote.OpenAdLoader;
import remote.Parcels;
import remote.RemoteProxy;

import adcallback.ContentCallback;

import registry.Registry;

import tasks.LoadTask;

import wrap.Wrapper;

public final class AppOpenAdManager
{
    /**
     * Set by AppOpenLoadCallback.onLoaded and cleared by the show callback after dismissal or
     * failure; null means there is nothing to show.
     */
    public OpenAd ad;
    public boolean isLoading;
    public boolean isShowing;
    /**
     * Epoch milliseconds of the last successful load, 0 before any load has finished.
     */
    public long loadedTime;

    public AppOpenAdManager()
    {
        this.ad = null;
        this.isLoading = false;
        this.isShowing = false;
        this.loadedTime = 0L;
    }

    public final boolean isAdAvailable()
    {
        // an ad loaded more than four hours ago counts as expired
        boolean isFresh = ((new Date()).getTime() - this.loadedTime < 14400000L);
        // Example: an ad loaded at time t is still available at t+14,399,999 ms and no longer
        // available at t+14,400,000 ms.
        return this.ad != null && isFresh;
    }

    public final void loadAd(Context context)
    {
        // Guards against duplicate requests: a call made while loading, or while a fresh ad is
        // held, does nothing.
        if (!this.isLoading && !isAdAvailable())
        {
            // Set before the request is built so that later calls return early; on this path, only
            // AppOpenLoadCallback clears it.
            this.isLoading = true;
            actions.Action adRequestFactory = new actions.Action(14);
            request.LoadRequest adRequestWrapper = new request.LoadRequest(adRequestFactory);
            AppOpenLoadCallback loadListener = new AppOpenLoadCallback(this);

            if (context == null)
            {
                throw new NullPointerException("Context cannot be null.");
            }

            // Loading must start on the main thread, and this check runs before either loading
            // path is chosen.
            ContentCallback.checkMainThread();
            Config.init(context);

            // Loading moves to the background executor only when both the flag and the stored
            // config value are true; otherwise the loader runs directly below. Either way,
            // loadListener receives the result.
            if (((Boolean) Flags.backgroundLoad.get()).booleanValue())
            {
                ConfigKey configFlag = Config.backgroundLoadKey;
                if (((Boolean) Registry.instance.store.get(configFlag)).booleanValue())
                {
                    BackgroundExecutors.background.execute(new LoadTask(context, adRequestWrapper, loadListener));
                    return;
                }
            }

            new OpenAdLoader(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequestWrapper.payload, 1, loadListener).load();
        }
    }

    public final void showAd(Activity activity, ShowCompleteListener callback)
    {
        // A second showAd call while an ad is on screen returns without calling callback, so only
        // the first caller's completion is reported.
        if (this.isShowing)
        {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }

        if (!isAdAvailable())
        {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // Completion is reported at once so the caller is not left waiting, then a load is
            // started for next time; loadAd ignores it if a load is already in flight.
            callback.onShowComplete();
            loadAd(activity);
            return;
        }

        Log.d("AppOpenAdManager", "Will show ad.");
        OpenAd appOpenAd = this.ad;
        AppOpenShowCallback showCallback = new AppOpenShowCallback(activity, this, callback);
        CallbackProxy deviceCallback = appOpenAd.callbackProxy;
        // The show callback has to be on the ad's callback proxy before the transact, because
        // dismissal and failure are reported through that proxy.
        deviceCallback.callback = showCallback;

        // Set before the remote call so that a repeated showAd is rejected; the show callback or
        // the catch below resets it.
        this.isShowing = true;

        try
        {
            RemoteProxy remoteShow = appOpenAd.remote;
            Wrapper activityWrapper = new Wrapper(activity);

            // The parcel carries two binders in order: the activity wrapper first, then the
            // callback proxy.
            Parcel data = remoteShow.obtainParcel();
            Parcels.writeBinder(data, activityWrapper);
            Parcels.writeBinder(data, deviceCallback);
            remoteShow.transact(data, 4);
        }
        catch (RemoteException exception)
        {
            // After a failed remote call nothing is shown, so the flag is cleared and completion
            // is reported here; ad stays set for a later attempt.
            ErrorReporter.report(exception);
            this.isShowing = false;
            callback.onShowComplete();
        }
    }
}
