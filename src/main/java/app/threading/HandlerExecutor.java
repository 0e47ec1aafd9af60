/*
 * Adapts an Android Handler to Executor: execute posts each runnable to a handler's message queue,
 * so it runs later on that handler's thread rather than the caller's.
 */
package app.threading;

import android.os.Handler;

import support.HandlerHost;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor
{
    public final int kind;
    public final Object target;

    public HandlerExecutor(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable)
    {
        // With kind 0, target must be a HandlerHost and its handler field is used. Any other kind
        // treats target as the Handler itself, and a target of the wrong type fails with
        // ClassCastException.
        switch (kind)
        {
            case 0:
            {
                HandlerHost host = (HandlerHost) target;
                host.handler.post(runnable);
                break;
            }
            default:
            {
                ((Handler) target).post(runnable);
                break;
            }
        }
    }
}
