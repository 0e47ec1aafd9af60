// Stand-in for androidx's holder of a Handler, which is not served as a jar.
package support;

import android.os.Handler;

public final class HandlerHost
{
    public final Handler handler;

    public HandlerHost(Handler handler)
    {
        this.handler = handler;
    }
}
