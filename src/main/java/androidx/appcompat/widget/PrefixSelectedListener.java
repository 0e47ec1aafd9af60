package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import com.Valrolio.landlinegsmfilter.landlineGSMFilter;

/**
 * Picking a prefix in the settings spinner puts it into the prefix box and keeps its row ID for
 * delete.
 */
public final class PrefixSelectedListener implements AdapterView.OnItemSelectedListener
{
    public final int kind;
    public final landlineGSMFilter filterActivity;

    public PrefixSelectedListener(int kind, landlineGSMFilter activity)
    {
        this.kind = kind;
        this.filterActivity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id)
    {
        landlineGSMFilter activity = filterActivity;
        // Spinner items are the prefix strings themselves.
        String prefix = (String) parent.getItemAtPosition(position);
        activity.etPrefix.setText(prefix);
        // The store is opened on every selection, before the lookup.
        activity.fixDb.open();
        // findFilter returns null for a prefix not in the table, and then recordId throws
        // NullPointerException.
        activity.zeroValue = activity.fixDb.findFilter(prefix).recordId;
    }

    @Override
    public final void onNothingSelected(AdapterView parent)
    {
    }
}
