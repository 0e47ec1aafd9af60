// Stand-in for the Mobile Ads SDK's feature flags: background loading is off.
package remote;

public final class Flags
{
    public static final ConfigKey backgroundLoad = new ConfigKey("gads:app_open_background_load", Boolean.FALSE);
}
