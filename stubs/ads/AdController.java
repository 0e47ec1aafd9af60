// Stand-in for the Mobile Ads SDK's banner controller: manager is the ad manager, set once the banner loads.
package ads;

public final class AdController
{
    public AdManager manager;
}
