/*
 * Reads the clicked row's map from the list adapter at the given position, copies its name and
 * number into the main screen's fields and labels, and enables the call and SMS buttons so they
 * act on that row. The kind field is stored but not read here.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import com.Valrolio.landlinegsmfilter.landlineGSMFilter;

import java.util.HashMap;

/**
 * Selecting a list row shows its name and number and enables call and SMS.
 */
public final class ContactClickListener implements AdapterView.OnItemClickListener
{
    public final landlineGSMFilter filterActivity;
    public final int kind;

    public ContactClickListener(landlineGSMFilter activity, int kind)
    {
        this.filterActivity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        landlineGSMFilter activity = filterActivity;
        HashMap row = (HashMap) parent.getItemAtPosition(position);
        // The "Name:" and "Phone:" keys must match the keys the adapter rows were built with.
        // selectedValue takes the name, not the number.
        activity.contactName = (String) row.get("Name:");
        activity.dialNumber = (String) row.get("Phone:");
        activity.selectedValue = activity.contactName;
        activity.tvNameLabel.setText(activity.contactName);
        activity.tvPhoneLabel.setText(activity.dialNumber);
        activity.btnCall.setEnabled(true);
        activity.btnExtra.setEnabled(true);
    }
}
