package app.listeners;

import com.Valrolio.landlinegsmfilter.landlineGSMFilter;

/**
 * Timer task that hands its work over to the activity's handler, so that it runs
 * on the main thread.
 */
public final class PostingTimerTask extends java.util.TimerTask {

    public final landlineGSMFilter filter;

    public PostingTimerTask(landlineGSMFilter filter) {
        this.filter = filter;
    }

    @Override
    public void run() {
        // TimerTask runs on the timer's background thread, so the work is posted to the activity's
        // handler to change UI state on the main thread.
        filter.mainHandler.post(
                new androidx.activity.PostedTask(13, this));
    }
}
