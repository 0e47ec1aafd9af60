// Stand-in for the Mobile Ads SDK's settings registry: each setting reads its declared value.
package registry;

import java.util.HashMap;
import java.util.Map;

import remote.Config;
import remote.ConfigKey;

public final class Registry
{
    public static final Registry instance = new Registry();
    public final Map<ConfigKey, Object> store = new HashMap<>();

    private Registry()
    {
        store.put(Config.backgroundLoadKey, Config.backgroundLoadKey.get());
    }
}
