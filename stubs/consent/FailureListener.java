// Stand-in for the User Messaging Platform's failure listeners (consent update and form load).
package consent;

public interface FailureListener
{
    void onFailure(FormError error);
}
