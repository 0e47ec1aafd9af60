// Stand-in for the User Messaging Platform's pair of form-load listeners.
package consent;

public final class FormListeners
{
    public final UpdateSuccessListener success;
    public final FailureListener failure;

    public FormListeners(UpdateSuccessListener success, FailureListener failure)
    {
        this.success = success;
        this.failure = failure;
    }
}
