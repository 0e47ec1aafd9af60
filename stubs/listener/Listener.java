// Stand-in for the Mobile Ads SDK's initialisation listener: it has no members here.
package listener;

public interface Listener
{
}
