// Stand-in for the Mobile Ads SDK's proxy to its ad service binder.
package remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy
{
    public final IBinder binder;

    public RemoteProxy(IBinder binder)
    {
        this.binder = binder;
    }

    public final Parcel obtainParcel() throws RemoteException
    {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(binder.getInterfaceDescriptor());
        return data;
    }

    public final void transact(Parcel data, int code) throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try
        {
            binder.transact(code, data, reply, 0);
            reply.readException();
        }
        finally
        {
            data.recycle();
            reply.recycle();
        }
    }
}
