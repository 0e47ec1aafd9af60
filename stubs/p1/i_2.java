// Stand-in for the Mobile Ads SDK's base banner view: a blank view; d is its controller.
package p1;

import android.content.Context;
import android.widget.FrameLayout;

import v1.e1_2;

public class i_2 extends FrameLayout
{
    public final e1_2 d = new e1_2();

    public i_2(Context context)
    {
        super(context);
    }

    /** There is no ad server here: loading only gives the controller its ad manager. */
    public final void a(request.LoadRequest request)
    {
        d.i = new v1.z_2();
    }
}
