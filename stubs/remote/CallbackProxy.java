// Stand-in for the Mobile Ads SDK's binder that carries full-screen events back to the app's
// content callback.
package remote;

import android.os.Parcel;

import adcallback.ContentCallback;
import app.ipc.BinderStub;

public final class CallbackProxy extends BinderStub
{
    public static final int SHOWED = 1;
    public static final int DISMISSED = 2;
    public static final int FAILED = 3;

    public ContentCallback callback;

    public CallbackProxy()
    {
        super("remote.IFullScreenContentCallback", 0);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply)
    {
        switch (code)
        {
            case SHOWED:
                callback.onShowed();
                return true;
            case DISMISSED:
                callback.onDismissed();
                return true;
            case FAILED:
                callback.onFailedToShow(new adcallback.AdError(data.readString()));
                return true;
            default:
                return false;
        }
    }
}
