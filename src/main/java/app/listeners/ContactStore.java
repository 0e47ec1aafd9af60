/*
 * Reads and writes contacts in three tables of one SQLite file, chosen by a tab index: 0 is
 * TabGsm, 1 is TabFix and 2 is TabFav. open must be called before findContact or insertContact,
 * because both use database, which stays null until then.
 */
package app.listeners;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class ContactStore
{
    public SQLiteDatabase database;
    public final DatabaseHelper helper;
    public final ArrayList pending = new ArrayList<>();
    public HashMap cache;

    public ContactStore(Context context)
    {
        // Variant 0 makes DatabaseHelper create the three contact tables when the file is first
        // opened.
        helper = new DatabaseHelper(context, "Opgsmdb.db", 0);
    }

    public final void open()
    {
        // getWritableDatabase creates the file and schema on first use; later calls through the
        // same helper return the database it already opened.
        database = helper.getWritableDatabase();
    }

    public final model.Record findContact(String name, int tabId)
    {
        Cursor cursor;

        switch (tabId)
        {
            case 0:
                // The name is bound as a LIKE argument, so any % or _ in it acts as a wildcard.
                // Without wildcards it matches equal names, ignoring ASCII case.
                cursor = database.query("TabGsm", new String[]{"ID", "Name", "Number", "Img"}, "Name LIKE ?", new String[]{name}, null, null, null);
                break;

            case 1:
                cursor = database.query("TabFix", new String[]{"ID", "Name", "Number", "Img"}, "Name LIKE ?", new String[]{name}, null, null, null);
                break;

            case 2:
                cursor = database.query("TabFav", new String[]{"ID", "Name", "Number", "Img"}, "Name LIKE ?", new String[]{name}, null, null, null);
                break;

            default:
                cursor = null;
        }

        // Only the first matching row is read; later rows with the same name are ignored.
        if (cursor.getCount() != 0)
        {
            cursor.moveToFirst();
            // Columns are read by position, following the ID, Name, Number, Img order of the
            // projection.
            model.Record entry = new model.Record(8);
            entry.id = cursor.getString(0);
            entry.name = cursor.getString(1);
            entry.number = cursor.getString(2);
            entry.image = cursor.getString(3);
            cursor.close();
            return entry;
        } else
        {
            cursor.close();
            return null;
        }
    }

    public final void insertContact(model.Record entry, int tabId)
    {
        // ID is left out so that SQLite assigns the next autoincrement key.
        ContentValues values = new ContentValues();
        values.put("Name", entry.name);
        values.put("Number", entry.number);
        values.put("Img", entry.image);

        // A tab index other than 0, 1 or 2 inserts nothing and raises no error.
        switch (tabId)
        {
            case 0:
                database.insert("TabGsm", null, values);
                break;

            case 1:
                database.insert("TabFix", null, values);
                break;

            case 2:
                database.insert("TabFav", null, values);
                break;
        }
    }
}
