package store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import ui.BucketItem;

/**
 * Notes in table "BucketList1" (history) and "BucketList2" (bookmarks). The database is opened on
 * construction; the callers close it.
 */
public class BucketDatabase extends SQLiteOpenHelper {

	public SQLiteDatabase database;

	public BucketDatabase(Context context) {
		super(context, "bucket.db", null, 1);
		database = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE BucketList1 (id TEXT, text TEXT, date TEXT, flag TEXT)");
		db.execSQL("CREATE TABLE BucketList2 (id TEXT, text TEXT, date TEXT, flag TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void insert(String table, String id, String text, String date, String flag) {
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("text", text);
		values.put("date", date);
		values.put("flag", flag);
		database.insert(table, null, values);
	}

	/**
	 * One row with this id: a note bookmarked twice keeps its other copy.
	 */
	public void delete(String table, String id) {
		database.delete(table, "rowid IN (SELECT rowid FROM " + table + " WHERE id = ? LIMIT 1)", new String[] { id });
	}

	/**
	 * Every row of the table, newest first.
	 */
	public ArrayList loadAll(String table) {
		ArrayList items = new ArrayList();
		Cursor cursor = database.query(table, new String[] { "id", "text", "date" }, null, null, null, null, "rowid DESC");
		while (cursor.moveToNext()) {
			BucketItem item = new BucketItem();
			item.id = cursor.getString(0);
			item.text = cursor.getString(1);
			item.date = cursor.getString(2);
			items.add(item);
		}
		cursor.close();
		return items;
	}
}
