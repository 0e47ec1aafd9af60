/*
 * Creates the schema for one of two database files, picked by variant: 0 builds the three contact
 * tables, and any other value builds the single Fix filter table.
 */
package app.listeners;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper
{
    public final int variant;

    public DatabaseHelper(Context context, String dbName, int variant)
    {
        // The schema version is fixed at 1 with no cursor factory, so onCreate runs only when the
        // file does not exist yet.
        super(context, dbName, null, 1);
        this.variant = variant;
    }

    public final void onCreate(SQLiteDatabase db)
    {
        switch (this.variant)
        {
            case 0:
                db.execSQL("CREATE TABLE TabGsm(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Number TEXT, Img TEXT);");
                db.execSQL("CREATE TABLE TabFix(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Number TEXT, Img TEXT);");
                db.execSQL("CREATE TABLE TabFav(ID INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Number TEXT, Img TEXT);");
                return;

            default:
                db.execSQL("CREATE TABLE Fix(ID INTEGER PRIMARY KEY AUTOINCREMENT, filter TEXT);");
        }
    }

    /**
     * Runs only when the version passed to super is raised. It drops this variant's tables and
     * rebuilds them, so every stored row is lost.
     */
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        switch (this.variant)
        {
            case 0:
                db.execSQL("DROP TABLE TabGsm;");
                db.execSQL("DROP TABLE TabFix;");
                db.execSQL("DROP TABLE TabFav;");
                onCreate(db);
                break;

            default:
                db.execSQL("DROP TABLE Fix;");
                onCreate(db);
                break;
        }
    }
}
