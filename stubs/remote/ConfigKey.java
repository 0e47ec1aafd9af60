// Stand-in for one setting of the Mobile Ads SDK: get() gives its value.
package remote;

public final class ConfigKey
{
    public final String name;
    public final Object value;

    public ConfigKey(String name, Object value)
    {
        this.name = name;
        this.value = value;
    }

    public final Object get()
    {
        return value;
    }
}
