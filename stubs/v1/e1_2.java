// Stand-in for the Mobile Ads SDK's banner controller: i is the ad manager, set once the banner loads.
package v1;

public final class e1_2
{
    public z_2 i;
}
