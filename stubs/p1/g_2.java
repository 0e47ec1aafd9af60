// Stand-in for the Mobile Ads SDK's banner view (blank).
package p1;

import android.content.Context;

public final class g_2 extends i_2
{
    public g_2(Context context)
    {
        super(context);
    }
}
