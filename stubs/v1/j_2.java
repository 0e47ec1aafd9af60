// Stand-in for the User Messaging Platform's executor of the form's page calls.
package v1;

import java.util.concurrent.Executor;

public final class j_2
{
    public final Executor a;

    public j_2(Executor executor)
    {
        this.a = executor;
    }
}
