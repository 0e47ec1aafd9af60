// Stand-in for the Mobile Ads SDK's object wrapper: a binder that carries a local object.
package wrap;

import app.ipc.BinderStub;

public final class Wrapper extends BinderStub
{
    public final Object target;

    public Wrapper(Object target)
    {
        super("wrap.IObjectWrapper", 0);
        this.target = target;
    }
}
