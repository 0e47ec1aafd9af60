// Stand-in for a loaded app-open ad and its in-process ad service: a show (code 4, carrying the
// activity wrapper and the callback binder) reports the ad shown, then dismissed, to that callback.
package remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.ipc.BinderStub;

public final class OpenAd extends BinderStub
{
    public final CallbackProxy callbackProxy = new CallbackProxy();
    public final RemoteProxy remote = new RemoteProxy(this);

    public OpenAd()
    {
        super("remote.IAppOpenAd", 0);
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply)
    {
        if (code != 4)
        {
            return false;
        }
        data.readStrongBinder();
        RemoteProxy callback = new RemoteProxy(data.readStrongBinder());
        try
        {
            // Reports dismissed at once; a real ad waits for the user.
            callback.transact(callback.obtainParcel(), CallbackProxy.SHOWED);
            callback.transact(callback.obtainParcel(), CallbackProxy.DISMISSED);
        }
        catch (RemoteException exception)
        {
            ErrorReporter.report(exception);
        }
        reply.writeNoException();
        return true;
    }
}
