/*
 * Keeps number filters in the Fix table of filters.db. After open, seedDefaults inserts each
 * built-in filter that findFilter does not already find, so repeated calls add no duplicates.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class FilterStore
{
    public SQLiteDatabase database;
    public final DatabaseHelper helper;
    public String[] cachedFilters = new String[0];
    public String[] defaultFilters;
    public FilterRecord currentRecord;

    public FilterStore(Context context)
    {
        // Variant 1 makes DatabaseHelper create only the Fix table.
        helper = new DatabaseHelper(context, "filters.db", 1);
    }

    public final void open()
    {
        database = helper.getWritableDatabase();
    }

    public final FilterRecord findFilter(String filterText)
    {
        // The filter is bound as a LIKE argument, so a filter containing % or _ can match more
        // rows than its own text.
        Cursor cursor = database.query("Fix", new String[]{"ID", "filter"}, "filter LIKE ?", new String[]{filterText}, null, null, null);

        if (cursor.getCount() != 0)
        {
            cursor.moveToFirst();
            FilterRecord record = new FilterRecord();
            record.recordId = cursor.getString(0);
            record.filter = cursor.getString(1);
            cursor.close();
            return record;
        }
        else
        {
            cursor.close();
            return null;
        }
    }

    public final void seedDefaults()
    {
        int i = 0;

        // One record is reused for every default, and it keeps the last default's text when the
        // loop ends.
        currentRecord = new FilterRecord();
        defaultFilters = new String[]{"05"};

        while (i < defaultFilters.length)
        {
            String filterValue = defaultFilters[i];

            currentRecord.filter = filterValue;

            // Example: on a fresh database, "05" is not found and gets inserted; on the next call
            // findFilter returns that row and nothing is written.
            if (findFilter(filterValue) == null)
            {
                FilterRecord record = currentRecord;
                ContentValues values = new ContentValues();
                values.put("filter", record.filter);
                database.insert("Fix", null, values);
            }

            i++;
        }
    }
}
