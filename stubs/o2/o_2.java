// Stand-in for the User Messaging Platform's form source: d provides the page client, e the
// executor.
package o2;

public final class o_2
{
    public final f0_2 d;
    public final r_2 e;

    public o_2(f0_2 client, r_2 executor)
    {
        this.d = client;
        this.e = executor;
    }
}
