// Stand-in for androidx's view-model factory, which is not served as a jar: keeps its kind and
// argument.
package factory;

public final class KindFactory
{
    public final int kind;
    public final int argument;

    public KindFactory(int kind, int argument)
    {
        this.kind = kind;
        this.argument = argument;
    }
}
