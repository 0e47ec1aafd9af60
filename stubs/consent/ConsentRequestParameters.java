// Stand-in for the User Messaging Platform's consent request parameters and their builder:
// tagForUnderAgeOfConsent is the under-age-of-consent tag.
package consent;

public final class ConsentRequestParameters
{
    public boolean tagForUnderAgeOfConsent;

    public ConsentRequestParameters()
    {
    }

    public ConsentRequestParameters(ConsentRequestParameters builder)
    {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }
}
