// Stand-in for the User Messaging Platform's precondition check.
package consent;

public final class Preconditions
{
    public static void checkNotNull(Object value)
    {
        if (value == null)
        {
            throw new NullPointerException("null reference");
        }
    }
}
