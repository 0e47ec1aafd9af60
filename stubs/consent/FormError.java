// Stand-in for the User Messaging Platform's form error.
package consent;

public final class FormError
{
    public final String message;
    public final int code;

    public FormError(String message, int code)
    {
        this.message = message;
        this.code = code;
    }
}
