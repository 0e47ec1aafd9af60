// Stand-in for the User Messaging Platform's component for one application: h provides the consent
// information, e the form store, g the form source.
package o2;

import android.content.Context;

import app.threading.HandlerExecutor;

import support.HandlerHost;

public final class d_2
{
    private static d_2 current;

    public final Context context;
    public final f0_2 h;
    public final f0_2 e;
    public final o_2 g;

    private d_2(Context context)
    {
        this.context = context;
        this.h = new f0_2(new k0_2(new c1.k_2(new HandlerExecutor(0, new HandlerHost(z_2.a)))));
        this.e = new f0_2(new k_2(new f0_2(new androidx.appcompat.widget.z_2(this))));
        this.g = new o_2(new f0_2(new p_2(context)), new r_2(new v1.j_2(new HandlerExecutor(1, z_2.a))));
    }

    public static synchronized d_2 a(Context context)
    {
        Context application = context.getApplicationContext();
        if (current == null || current.context != application)
        {
            current = new d_2(application);
        }
        return current;
    }
}
