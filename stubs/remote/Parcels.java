// Stand-in for the Mobile Ads SDK's parcel helpers.
package remote;

import android.os.IInterface;
import android.os.Parcel;

public final class Parcels
{
    public static void writeBinder(Parcel data, IInterface value)
    {
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
