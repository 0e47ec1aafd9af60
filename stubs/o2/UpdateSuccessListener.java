// Stand-in for the User Messaging Platform's consent-information-updated listener.
package o2;

public interface UpdateSuccessListener
{
    void onConsentInfoUpdateSuccess();
}
