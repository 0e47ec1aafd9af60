// Stand-in for the User Messaging Platform's consent request parameters and their builder:
// d is the under-age-of-consent tag.
package k3;

public final class a_2
{
    public boolean d;

    public a_2()
    {
    }

    public a_2(a_2 builder)
    {
        this.d = builder.d;
    }
}
