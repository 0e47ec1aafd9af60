// Stand-in for the User Messaging Platform's form page client: context is what its web view uses.
package consent;

import android.content.Context;

public final class FormPageClient
{
    public final Context context;

    public FormPageClient(Context context)
    {
        this.context = context;
    }
}
