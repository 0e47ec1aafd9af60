// Stand-in for the User Messaging Platform's component provider: get() gives what it holds.
package consent;

public final class Provider<T>
{
    public final T value;

    public Provider(T value)
    {
        this.value = value;
    }

    public final T get()
    {
        return value;
    }
}
