package androidx.activity;

import android.view.View;

import app.listeners.ClickDispatcher;

import com.Valrolio.landlinegsmfilter.landlineGSMFilter;

/**
 * Static helpers: f wires a view to a ClickDispatcher action code; g is the loader library's
 * destroy step.
 */
public final class c_2
{
    public static void f(landlineGSMFilter activity, int action, View view)
    {
        view.setOnClickListener(new ClickDispatcher(activity, action));
    }

    public static void g(Object loaderInfo)
    {
        // The loader library holds no loaders here, so there is nothing to destroy.
    }
}
