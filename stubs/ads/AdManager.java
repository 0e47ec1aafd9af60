// Stand-in for the Mobile Ads SDK's banner ad manager: logs each lifecycle call.
package ads;

import android.os.RemoteException;
import android.util.Log;

public final class AdManager
{
    public final void destroy() throws RemoteException
    {
        Log.d("Ads", "banner destroyed");
    }

    public final void pause() throws RemoteException
    {
        Log.d("Ads", "banner paused");
    }

    public final void resume() throws RemoteException
    {
        Log.d("Ads", "banner resumed");
    }
}
