package listeners;

import android.util.Log;

import com.Valrolio.landlinegsmfilter.landlineGSMFilter;

import o2.FailureListener;
import o2.UpdateSuccessListener;
import o2.j0_2;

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
        filterActivity.showAdForm();
    }

    @Override
    public final void onFailure(j0_2 error)
    {
        Log.w("ConsentListener", error.b);
    }
}
