// Stand-in for the User Messaging Platform's executor of the form's page calls.
package consent;

import java.util.concurrent.Executor;

public final class FormExecutor
{
    public final Executor executor;

    public FormExecutor(Executor executor)
    {
        this.executor = executor;
    }
}
