// Stand-in for the User Messaging Platform's consent form: its content, its source, its web view,
// and the listener pair waiting for the load.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentForm
{
    public final FormSource source;
    public final FormContent content;
    public FormWebView webView;
    public final AtomicReference<FormListeners> listeners = new AtomicReference<>();

    public ConsentForm(FormSource source, FormContent content)
    {
        this.source = source;
        this.content = content;
    }

    /** Reports a failed load once to the waiting failure listener. */
    public final void reportFailure(FormError error)
    {
        FormListeners pair = listeners.getAndSet(null);
        if (pair != null)
        {
            pair.failure.onFailure(error);
        }
    }
}
