// Stand-in for the User Messaging Platform's consent-information-updated listener.
package consent;

public interface UpdateSuccessListener
{
    void onConsentInfoUpdateSuccess();
}
