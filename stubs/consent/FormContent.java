// Stand-in for a consent form the User Messaging Platform stores: its base URL and its HTML.
package consent;

public final class FormContent
{
    public final String baseUrl;
    public final String html;

    public FormContent(String baseUrl, String html)
    {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
