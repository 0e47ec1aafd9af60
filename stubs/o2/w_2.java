// Stand-in for the User Messaging Platform's precondition check.
package o2;

public final class w_2
{
    public static void c0(Object value)
    {
        if (value == null)
        {
            throw new NullPointerException("null reference");
        }
    }
}
