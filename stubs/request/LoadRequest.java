// Stand-in for the Mobile Ads SDK's ad request: payload is what its builder gave.
package request;

public final class LoadRequest
{
    public final Object payload;

    public LoadRequest(Object builder)
    {
        this.payload = builder;
    }
}
