// Stand-in for the User Messaging Platform's consent form web view.
package o2;

import android.os.Handler;
import android.webkit.WebView;

public final class n_2 extends WebView
{
    public final p_2 client;
    public final Handler handler;
    public final v1.j_2 executor;

    public n_2(p_2 client, Handler handler, v1.j_2 executor)
    {
        super(client.a);
        this.client = client;
        this.handler = handler;
        this.executor = executor;
    }
}
