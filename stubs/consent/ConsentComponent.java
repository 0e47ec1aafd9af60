// Stand-in for the User Messaging Platform's component for one application: it provides the
// consent information, the form store and the form source.
package consent;

import android.content.Context;

import app.threading.HandlerExecutor;

import support.HandlerHost;

public final class ConsentComponent
{
    private static ConsentComponent current;

    public final Context context;
    public final Provider<ConsentInformation> consentInformation;
    public final Provider<FormStore> formStore;
    public final FormSource formSource;

    private ConsentComponent(Context context)
    {
        this.context = context;
        this.consentInformation = new Provider<>(new ConsentInformation(new UpdateRunner(new HandlerExecutor(0, new HandlerHost(MainThread.handler)))));
        this.formStore = new Provider<>(new FormStore(new Provider<>(new FormBuilder(this))));
        this.formSource = new FormSource(new Provider<>(new FormPageClient(context)), new ExecutorProvider(new FormExecutor(new HandlerExecutor(1, MainThread.handler))));
    }

    public static synchronized ConsentComponent get(Context context)
    {
        Context application = context.getApplicationContext();
        if (current == null || current.context != application)
        {
            current = new ConsentComponent(application);
        }
        return current;
    }
}
