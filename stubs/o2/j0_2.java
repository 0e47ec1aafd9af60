// Stand-in for the User Messaging Platform's form error: b its message, c its code.
package o2;

public final class j0_2
{
    public final String b;
    public final int c;

    public j0_2(String message, int code)
    {
        this.b = message;
        this.c = code;
    }
}
