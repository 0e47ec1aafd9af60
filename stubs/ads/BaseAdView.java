// Stand-in for the Mobile Ads SDK's base banner view: a blank view; controller is its controller.
package ads;

import android.content.Context;
import android.widget.FrameLayout;


public class BaseAdView extends FrameLayout
{
    public final AdController controller = new AdController();

    public BaseAdView(Context context)
    {
        super(context);
    }

    /** There is no ad server here: loading only gives the controller its ad manager. */
    public final void loadAd(request.LoadRequest request)
    {
        controller.manager = new AdManager();
    }
}
