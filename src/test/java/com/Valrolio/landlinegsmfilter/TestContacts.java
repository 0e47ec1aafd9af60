/*
 * Serves contacts to the code under test from an in-memory table instead of the device's contacts
 * store. A query on Phone.CONTENT_URI returns the name and number of each row whose ID equals the
 * first selection argument and that has a number. A query on any other URI lists every row's ID
 * with HAS_PHONE_NUMBER. None of the write methods changes the table.
 */
package com.Valrolio.landlinegsmfilter;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;

/**
 * Test-only contacts provider holding the test's own rows: contact ID, display name and number
 * (null for a contact without one). A test may set its own rows.
 */
public class TestContacts extends ContentProvider {
	/**
	 * Dan has no number, so he is listed with HAS_PHONE_NUMBER "0" and never appears in a phone
	 * query.
	 */
	static final String[][] ROWS = {
			{"1", "Bob", "+33 6 12 34 56 78"},
			{"2", "Alice Martin", "05 12 34 56 78"},
			{"3", "Carol", "+212 0522 334455"},
			{"4", "Dan", null},
	};
	/**
	 * This points to the same array as ROWS, so editing ROWS's rows in place changes what every
	 * instance serves. Assigning a new array changes only this instance.
	 */
	String[][] rows = ROWS;

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		// Uri.equals compares the whole string, so a phone URI with an extra path segment or query
		// goes to the contacts branch below.
		if (uri.equals(Phone.CONTENT_URI)) {
			MatrixCursor phones = new MatrixCursor(new String[] {Phone.DISPLAY_NAME, Phone.NUMBER});
			for (String[] row : rows) {
				// Projection, selection and sort order are ignored, and args must hold at least
				// one element. For example, args {"2"} gives one row, Alice Martin with 05 12 34
				// 56 78, while args {"4"} gives an empty cursor.
				if (row[0].equals(args[0]) && row[2] != null) {
					phones.addRow(new Object[] {row[1], row[2]});
				}
			}
			return phones;
		}
		// Rows come back in table order whatever was asked. The default table gives IDs 1 to 3
		// with "1" and ID 4 with "0".
		MatrixCursor contacts = new MatrixCursor(new String[] {Contacts._ID, Contacts.HAS_PHONE_NUMBER});
		for (String[] row : rows) {
			contacts.addRow(new Object[] {row[0], row[2] == null ? "0" : "1"});
		}
		return contacts;
	}

	@Override
	public boolean onCreate() {
		// Returning true reports the provider as loaded.
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
