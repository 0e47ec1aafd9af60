// Stand-in for the User Messaging Platform's consent form: d its content, e its source, g its web
// view, i the listener pair waiting for the load.
package o2;

import java.util.concurrent.atomic.AtomicReference;

public final class j_2
{
    public final o_2 e;
    public final l d;
    public n_2 g;
    public final AtomicReference<i_2> i = new AtomicReference<>();

    public j_2(o_2 source, l content)
    {
        this.e = source;
        this.d = content;
    }

    /** Reports a failed load once to the waiting failure listener. */
    public final void a(j0_2 error)
    {
        i_2 pair = i.getAndSet(null);
        if (pair != null)
        {
            pair.b.onFailure(error);
        }
    }
}
