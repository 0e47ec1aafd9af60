// Stand-in for the User Messaging Platform's failure listeners (consent update and form load).
package o2;

public interface FailureListener
{
    void onFailure(j0_2 error);
}
