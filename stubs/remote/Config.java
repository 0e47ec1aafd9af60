// Stand-in for the Mobile Ads SDK's settings: there is no remote configuration to read here.
package remote;

import android.content.Context;

public final class Config
{
    public static final ConfigKey backgroundLoadKey = new ConfigKey("gads:app_open_load_in_background", Boolean.FALSE);

    public static void init(Context context)
    {
        // Nothing to fetch: every setting keeps the value it is declared with.
    }
}
