// Stand-in for the Mobile Ads SDK's ad error: message says why.
package adcallback;

public final class AdError
{
    public final String message;

    public AdError(String message)
    {
        this.message = message;
    }
}
