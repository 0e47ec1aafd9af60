// Stand-in for the User Messaging Platform's consent form web view.
package consent;

import android.os.Handler;
import android.webkit.WebView;

public final class FormWebView extends WebView
{
    public final FormPageClient client;
    public final Handler handler;
    public final FormExecutor executor;

    public FormWebView(FormPageClient client, Handler handler, FormExecutor executor)
    {
        super(client.context);
        this.client = client;
        this.handler = handler;
        this.executor = executor;
    }
}
