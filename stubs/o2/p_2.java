// Stand-in for the User Messaging Platform's form page client: a the context its web view uses.
package o2;

import android.content.Context;

public final class p_2
{
    public final Context a;

    public p_2(Context context)
    {
        this.a = context;
    }
}
