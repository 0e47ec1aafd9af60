// Stand-in for the Mobile Ads SDK's banner ad manager: logs each lifecycle call.
package v1;

import android.os.RemoteException;
import android.util.Log;

public final class z_2
{
    public final void D() throws RemoteException
    {
        Log.d("Ads", "banner destroyed");
    }

    public final void p() throws RemoteException
    {
        Log.d("Ads", "banner paused");
    }

    public final void F() throws RemoteException
    {
        Log.d("Ads", "banner resumed");
    }
}
