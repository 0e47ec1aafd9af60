// Stand-in for the Mobile Ads SDK's background executors.
package remote;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class BackgroundExecutors
{
    public static final Executor background = AsyncTask.THREAD_POOL_EXECUTOR;
}
