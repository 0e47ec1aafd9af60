// Stand-in for the User Messaging Platform's consent update runner: d is the executor its
// requests run on (the main thread).
package c1;

public final class k_2
{
    public final Object d;

    public k_2(Object executor)
    {
        this.d = executor;
    }
}
