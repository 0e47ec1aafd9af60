// Stand-in for the User Messaging Platform's form source: it provides the page client and the
// executor.
package consent;

public final class FormSource
{
    public final Provider<FormPageClient> client;
    public final ExecutorProvider executorProvider;

    public FormSource(Provider<FormPageClient> client, ExecutorProvider executorProvider)
    {
        this.client = client;
        this.executorProvider = executorProvider;
    }
}
