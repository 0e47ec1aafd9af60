package app.listeners;

import android.Manifest;
import android.content.DialogInterface;

import com.Valrolio.landlinegsmfilter.landlineGSMFilter;

import compat.PermissionHelper;

/**
 * Asks for the contacts permission once its rationale dialog is closed, under the given request
 * code.
 */
public final class PermissionDismissListener implements DialogInterface.OnDismissListener
{
    public final landlineGSMFilter filterActivity;
    public final int requestCode;

    public PermissionDismissListener(landlineGSMFilter activity, int requestCode)
    {
        this.filterActivity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        // Fires however the dialog closes, so the request always follows the rationale; the screen
        // passes request code 1.
        PermissionHelper.requestPermissions(filterActivity, new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
    }
}
