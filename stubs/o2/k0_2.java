// Stand-in for the User Messaging Platform's consent information: b runs its update requests.
package o2;

public final class k0_2
{
    public final c1.k_2 b;

    public k0_2(c1.k_2 runner)
    {
        this.b = runner;
    }
}
