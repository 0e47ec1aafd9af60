// Stand-in for a consent form the User Messaging Platform stores: a its base URL, b its HTML.
package o2;

public final class l
{
    public final String a;
    public final String b;

    public l(String baseUrl, String html)
    {
        this.a = baseUrl;
        this.b = html;
    }
}
