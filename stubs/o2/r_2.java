// Stand-in for the User Messaging Platform's executor provider.
package o2;

public final class r_2
{
    public final v1.j_2 executor;

    public r_2(v1.j_2 executor)
    {
        this.executor = executor;
    }

    public final v1.j_2 d()
    {
        return executor;
    }
}
