// Stand-in for the Mobile Ads SDK's ad error: c is its message.
package androidx.activity.result;

public final class d_2
{
    public final String c;

    public d_2(String message)
    {
        this.c = message;
    }
}
