// Stand-in for androidx's ViewModel base, which is not served as a jar: a() is its clear hook.
package androidx.lifecycle;

public abstract class e0_2
{
    public void a()
    {
    }
}
