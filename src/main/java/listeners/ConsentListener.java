package listeners;

import android.util.Log;

import com.Valrolio.landlinegsmfilter.landlineGSMFilter;

import consent.FailureListener;
import consent.FormError;
import consent.UpdateSuccessListener;

/**
 * Consent callbacks of the main screen: updated consent information shows the consent form, and
 * any failure is only logged.
 */
public final class ConsentListener implements UpdateSuccessListener, FailureListener
{
    public final landlineGSMFilter filterActivity;

    public ConsentListener(landlineGSMFilter activity)
    {
        this.filterActivity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess()
    {
        // Each successful update asks the screen for the form; with no stored form this ends in a
        // logged failure.
        filterActivity.showAdForm();
    }

    @Override
    public final void onFailure(FormError error)
    {
        // Failures stop here and are not retried; the tests read this tag.
        Log.w("ConsentListener", error.message);
    }
}
