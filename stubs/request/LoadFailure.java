// Stand-in for the Mobile Ads SDK's load error: message says why.
package request;

public final class LoadFailure
{
    public final String message;

    public LoadFailure(String message)
    {
        this.message = message;
    }
}
