// Stand-in for androidx's ListPopupWindow, which is not served as a jar: only the fields that
// TouchDispatcher's popup branch reads.
package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.PopupWindow;

public class ListPopupWindow
{
    public PopupWindow mPopup;
    public Handler mHandler;
    public Runnable mResizePopupRunnable;
}
