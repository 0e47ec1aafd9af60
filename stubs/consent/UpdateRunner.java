// Stand-in for the User Messaging Platform's consent update runner: executor is what its requests
// run on (the main thread).
package consent;

import java.util.concurrent.Executor;

public final class UpdateRunner
{
    public final Executor executor;

    public UpdateRunner(Executor executor)
    {
        this.executor = executor;
    }
}
