/*
 * Base class for a local Binder object that answers its own transactions. The constructor
 * registers the instance under a descriptor. onTransact screens each incoming call and then passes
 * it to handleTransaction, which subclasses override to read the Parcel and write the reply. The
 * steps are the same whatever value mode holds.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface
{
    public final int mode;

    public BinderStub(String serviceDescriptor, int kind)
    {
        this.mode = kind;

        if (kind != 1)
        {
            // attachInterface makes queryLocalInterface with this descriptor return the stub
            // itself, so callers in the same process get the object without parceling; every kind
            // registers the same way.
            attachInterface(this, serviceDescriptor);
        } else
        {
            attachInterface(this, serviceDescriptor);
        }
    }

    /**
     * The default hook reports every code as unhandled by returning false; subclasses return true
     * once they have read data and written reply.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply)
    {
        return false;
    }

    @Override
    public final IBinder asBinder()
    {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
    {
        boolean handled;

        // codes above the user range go to Binder first; user codes must carry our descriptor
        switch (this.mode)
        {
            case 0:
                // 16777215 is 0x00FFFFFF, the last user transaction code. When Binder.onTransact
                // does not handle a higher system code, control still falls through to
                // handleTransaction without a descriptor check.
                if (code > 16777215)
                {
                    handled = super.onTransact(code, data, reply, flags);
                    if (handled)
                        return true;
                }

                else
                {
                    // enforceInterface throws SecurityException unless the caller wrote the
                    // matching interface token first, so handleTransaction only ever reads data
                    // positioned past that token.
                    data.enforceInterface(getInterfaceDescriptor());
                }

                handled = handleTransaction(code, data, reply);
                return handled;

            default:
                if (code > 16777215)
                {
                    handled = super.onTransact(code, data, reply, flags);
                    if (handled)
                        return true;
                }
                else
                {
                    data.enforceInterface(this.getInterfaceDescriptor());
                }

                handled = handleTransaction(code, data, reply);
                return handled;
        }
    }
}
