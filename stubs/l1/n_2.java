// Stand-in for the User Messaging Platform's consent update request: there is no consent server
// here, so the request reports success.
package l1;

import android.app.Activity;

import o2.FailureListener;
import o2.UpdateSuccessListener;

public final class n_2 implements Runnable
{
    public final c1.k_2 runner;
    public final Activity activity;
    public final k3.a_2 parameters;
    public final UpdateSuccessListener success;
    public final FailureListener failure;

    public n_2(c1.k_2 runner, Activity activity, k3.a_2 parameters, UpdateSuccessListener success, FailureListener failure)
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
        success.onConsentInfoUpdateSuccess();
    }
}
