// Stand-in for a loaded app-open ad and its in-process ad service: a show (code 4, carrying the
// activity wrapper and the callback binder) reports the ad shown, then dismissed, to that callback.
package remote;

import android.os.IBinder;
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
        IBinder callback = data.readStrongBinder();
        try
        {
            report(callback, CallbackProxy.SHOWED);
            report(callback, CallbackProxy.DISMISSED);
        }
        catch (RemoteException exception)
        {
            ErrorReporter.report(exception);
        }
        reply.writeNoException();
        return true;
    }

    private static void report(IBinder callback, int code) throws RemoteException
    {
        Parcel data = Parcel.obtain();
        try
        {
            data.writeInterfaceToken(callback.getInterfaceDescriptor());
            callback.transact(code, data, null, 0);
        }
        finally
        {
            data.recycle();
        }
    }
}
