package app.listeners;

/**
 * Told when the app-open ad is done with, whether it was shown, failed or was never available.
 */
public interface ShowCompleteListener
{
    /**
     * Called at most once per show attempt, even when no ad was ready or the show failed.
     */
    void onShowComplete();
}
