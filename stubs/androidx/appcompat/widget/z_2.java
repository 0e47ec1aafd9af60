// Stand-in for the User Messaging Platform's consent form builder: e the component, f the form.
package androidx.appcompat.widget;

public final class z_2
{
    public final Object e;
    public Object f;

    public z_2(o2.d_2 component)
    {
        this.e = component;
    }
}
