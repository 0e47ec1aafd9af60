// Stand-in for the User Messaging Platform's component provider: d() gives what it holds.
package o2;

public final class f0_2
{
    public final Object value;

    public f0_2(Object value)
    {
        this.value = value;
    }

    public final Object d()
    {
        return value;
    }
}
