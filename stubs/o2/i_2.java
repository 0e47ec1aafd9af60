// Stand-in for the User Messaging Platform's pair of form-load listeners.
package o2;

public final class i_2
{
    public final UpdateSuccessListener a;
    public final FailureListener b;

    public i_2(UpdateSuccessListener success, FailureListener failure)
    {
        this.a = success;
        this.b = failure;
    }
}
