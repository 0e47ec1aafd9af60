package actions;

import android.content.Intent;

import app.listeners.ShowCompleteListener;
import app.listeners.SplashTimer;

import com.Valrolio.landlinegsmfilter.landlineGSMFilter;

/**
 * Kind 13 (target: the SplashTimer) opens the main screen once the app-open ad is done with and
 * closes the splash; kind 14 is the ad request builder that request.LoadRequest takes.
 */
public final class Action implements ShowCompleteListener
{
    public final int kind;
    public final Object target;

    public Action(int kind)
    {
        this(kind, null);
    }

    public Action(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onShowComplete()
    {
        // Only kind 13 acts when the ad is done with; kind 14 and any other kind ignore the call.
        if (kind == 13)
        {
            // Kind 13 needs a SplashTimer target; any other object throws ClassCastException.
            SplashTimer timer = (SplashTimer) target;
            timer.splash.startActivity(new Intent(timer.splash, landlineGSMFilter.class));
            timer.splash.finish();
        }
    }
}
