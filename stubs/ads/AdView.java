// Stand-in for the Mobile Ads SDK's banner view (blank).
package ads;

import android.content.Context;

public final class AdView extends BaseAdView
{
    public AdView(Context context)
    {
        super(context);
    }
}
