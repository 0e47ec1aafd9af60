/*
 * Handles a long press on a contact list row. It looks up the row's name in the current tab and
 * copies the number and image into a record, which is added to TabFav if no favourite has that
 * name. When the current tab is already the favourites tab, that favourite row is then deleted and
 * the list is refreshed. Everything goes through fields of the filter activity, whose
 * selected-entry state this overwrites.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.Valrolio.landlinegsmfilter.landlineGSMFilter;

import java.util.HashMap;

public final class ListLongClickListener implements AdapterView.OnItemLongClickListener
{
    public final landlineGSMFilter filterActivity;

    public ListLongClickListener(landlineGSMFilter activity)
    {
        this.filterActivity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id)
    {
        landlineGSMFilter activity = this.filterActivity;
        // The adapter item is a HashMap whose "Name:" key holds the contact name used for every
        // lookup below.
        activity.lastEntry = (HashMap) activity.listView.getItemAtPosition(position);

        ContactStore contactDb = activity.contactDb;
        contactDb.open();

        activity.contactName = (String) activity.lastEntry.get("Name:");
        // The lookup runs once per column; both runs use the row's name and the tab index in
        // selectedType.
        activity.dialNumber = contactDb.findContact(activity.contactName, activity.selectedType).number;
        activity.imageRes = contactDb.findContact(activity.contactName, activity.selectedType).image;

        activity.currentEntry = new model.Record(activity.contactName, activity.shortNumber, activity.imageRes);
        activity.currentEntry.name = activity.contactName;
        activity.currentEntry.number = activity.dialNumber;
        activity.currentEntry.image = activity.imageRes;

        // Checking TabFav by name keeps one favourite per name; pressing a name that is already a
        // favourite shows no add message.
        model.Record existing = contactDb.findContact(activity.contactName, 2);

        if (existing == null)
        {
            contactDb.insertContact(activity.currentEntry, 2);
            Toast.makeText(activity.activityRef, activity.favText, Toast.LENGTH_SHORT).show();
        }

        // On the favourites tab, the insert above was skipped because the name is already there,
        // so the row is removed instead.
        if (activity.selectedType == 2) {
            contactDb.open();

            activity.contactName = (String) activity.lastEntry.get("Name:");
            model.Record imgRecord = contactDb.findContact(activity.contactName, 2);

            activity.currentEntry = new model.Record(activity.contactName, activity.shortNumber, activity.imageRes);
            activity.currentEntry.id = imgRecord.id;

            // The delete uses the ID of the first TabFav row with this name, then populateList
            // reloads tab 2 so the removed row disappears.
            contactDb.database.delete("TabFav", "ID = " + activity.currentEntry.id, null);
            activity.populateList(activity.listView, 2);
            activity.tvNameLabel.setText(activity.contactName);
            Toast.makeText(activity.activityRef, activity.deleteLabel, Toast.LENGTH_SHORT).show();
        }

        Log.v("long clicked", "pos: " + position);
        // Returning true consumes the event, so no ordinary click follows the long press.
        return true;
    }
}
