/*
 * Drives the splash screen. Each one-second tick advances the splash progress bar by one. When the
 * countdown ends, it asks the application's ad manager to show an app-open ad; if the application
 * is not the expected type, it opens the filter activity directly.
 */
package app.listeners;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.Valrolio.landlinegsmfilter.Splash;
import com.Valrolio.landlinegsmfilter.lanGsmCle;
import com.Valrolio.landlinegsmfilter.landlineGSMFilter;

public final class SplashTimer extends CountDownTimer
{
    public final Splash splash;

    public SplashTimer(Splash splash, long millisInFuture)
    {
        // With 1000 ms ticks, a countdown of N seconds moves the bar about N steps, and the first
        // tick arrives right at start.
        super(millisInFuture, 1000);
        this.splash = splash;
    }

    public final void onFinish()
    {
        Splash splash = this.splash;
        Application application = splash.getApplication();

        if (!(application instanceof lanGsmCle))
        {
            Log.e("Splash", "Failed to cast application to MyApplication.");
            splash.startActivity(new Intent(splash, landlineGSMFilter.class));
        }
        else
        {
            lanGsmCle cle = (lanGsmCle) application;
            actions.Action action = new actions.Action(13, this);
            // The action built with this timer serves as the ShowCompleteListener, so it runs
            // whether the ad closes, fails, or was never ready.
            cle.appOpenAdManager.showAd(splash, action);
        }
    }

    public final void onTick(long millisUntilFinished)
    {
        Splash splash = this.splash;
        int r = ++splash.progress;
        splash.progressBar.setProgress(r);
    }
}
