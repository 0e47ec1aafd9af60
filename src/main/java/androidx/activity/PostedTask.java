package androidx.activity;

import app.listeners.PostingTimerTask;

import com.Valrolio.landlinegsmfilter.landlineGSMFilter;

/**
 * Posted work: kind 12 loads the banner into the ad container, kind 13 is one tick of the key-check
 * timer, kind 17 is the consent form's load timeout.
 */
public final class PostedTask implements Runnable
{
    public final int kind;
    public final Object target;

    public PostedTask(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 12:
            {
                landlineGSMFilter activity = (landlineGSMFilter) target;
                ads.AdView banner = new ads.AdView(activity);
                activity.layoutAdContainer.addView(banner);
                // The screen keeps this banner in bannerView, the same view the container holds.
                activity.bannerView = banner;
                banner.loadAd(new request.LoadRequest(new actions.Action(14)));
                break;
            }
            case 13:
            {
                landlineGSMFilter activity = ((PostingTimerTask) target).filter;
                // tickCount rises on every tick, whether or not the screen closes.
                activity.tickCount++;
                // The first tick that finds adShown still true closes the screen.
                if (activity.adShown)
                {
                    // adShown is cleared before finish(), so later ticks skip it: finish() runs at
                    // most once each time adShown is set.
                    activity.adShown = false;
                    activity.finish();
                }
                break;
            }
            case 17:
                ((consent.ConsentForm) target).reportFailure(new consent.FormError("Web view timed out.", 4));
                break;
        }
    }
}
