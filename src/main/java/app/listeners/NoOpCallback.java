/*
 * A Listener with no behaviour of its own; the constructor argument is ignored.
 */
package app.listeners;

import listener.Listener;

public final class NoOpCallback implements Listener
{
    public NoOpCallback(int ignored)
    {
    }
}
