// Stand-in for the User Messaging Platform's executor provider.
package consent;

public final class ExecutorProvider
{
    public final FormExecutor executor;

    public ExecutorProvider(FormExecutor executor)
    {
        this.executor = executor;
    }

    public final FormExecutor get()
    {
        return executor;
    }
}
