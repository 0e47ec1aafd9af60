// Stand-in for the User Messaging Platform's consent update request: there is no consent server
// here, so the request reports success.
package consent;

import android.app.Activity;

public final class UpdateRequest implements Runnable
{
    public final UpdateRunner runner;
    public final Activity activity;
    public final ConsentRequestParameters parameters;
    public final UpdateSuccessListener success;
    public final FailureListener failure;

    public UpdateRequest(UpdateRunner runner, Activity activity, ConsentRequestParameters parameters, UpdateSuccessListener success, FailureListener failure)
    {
        this.runner = runner;
        this.activity = activity;
        this.parameters = parameters;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public final void run()
    {
        // Always reports success and never calls failure, unlike the real request.
        success.onConsentInfoUpdateSuccess();
    }
}
