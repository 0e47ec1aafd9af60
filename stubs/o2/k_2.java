// Stand-in for the User Messaging Platform's form store: b holds the form, empty until one is put
// there (no consent server serves one here); a provides the form builder.
package o2;

import java.util.concurrent.atomic.AtomicReference;

public final class k_2
{
    public final f0_2 a;
    public final AtomicReference<l> b = new AtomicReference<>();

    public k_2(f0_2 builder)
    {
        this.a = builder;
    }
}
