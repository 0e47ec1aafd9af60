package androidx.activity;

import android.view.View;

import app.listeners.ClickDispatcher;

import com.Valrolio.landlinegsmfilter.landlineGSMFilter;

/**
 * Static helpers: bindClick wires a view to a ClickDispatcher action code; destroyLoader is the
 * loader library's destroy step.
 */
public final class ActivityHelpers
{
    public static void bindClick(landlineGSMFilter activity, int action, View view)
    {
        // Any earlier click listener on the view is replaced; each click goes to ClickDispatcher
        // with this action code.
        view.setOnClickListener(new ClickDispatcher(activity, action));
    }

    public static void destroyLoader(Object loaderInfo)
    {
        // The loader library holds no loaders here, so there is nothing to destroy.
    }
}
