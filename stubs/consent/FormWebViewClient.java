// Stand-in for the User Messaging Platform's consent form web view client (plain).
package consent;

import android.webkit.WebViewClient;

public final class FormWebViewClient extends WebViewClient
{
    public final FormWebView view;

    public FormWebViewClient(FormWebView view)
    {
        this.view = view;
    }
}
