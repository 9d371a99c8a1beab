/*
 * Keeps bookmarked items in a local SQLite table named bookmark, one row per save, holding a
 * category id, an item id, a title, a description and an image value. The helper creates the table
 * when the database file is first opened. svaeToLocl inserts a row, isExits checks whether a row
 * with a given id pair is present, getBookMarkList reads every row back into Items objects, and
 * removeFromFavourite deletes rows by the same pair. The schema has no unique constraint on the
 * pair, so saving the same item twice stores two rows.
 */
package com.tornelix.fnaf3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.tornelix.fnaf3.javafile.Items;

import java.util.ArrayList;

public class DataBaseHendler extends SQLiteOpenHelper {

	// Database Version
	private static final int DATABASE_VERSION = 1;
	// DataBase Name
	private static final String DATABASE_NAME = "tornelix.db";
	// TableName bookmark
	public static final String TABLE_NAME = "bookmark";

	// column id
	public static final String _ID = "_id";
	// columns in bookmark
	public static final String CAT_ID = "cat_id";
	public static final String ITEM_ID = "item_id";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String IMAGE = "image";

	public DataBaseHendler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The _id column is an autoincrementing key; the two id columns have INTEGER affinity, so
		// numeric text stored in them is kept as a number and read back as text by getString.
		String CREATE_BOOKMARK_TABLES = " CREATE TABLE " + TABLE_NAME + "("
				+ _ID + " integer " + ' ' + "primary key autoincrement" + ", "
				+ CAT_ID + " INTEGER" + ", " + ITEM_ID + " INTEGER" + ", " + TITLE
				+ " TEXT" + ", " + DESCRIPTION + " TEXT" + ", " + IMAGE
				+ " TEXT " + ")";
		db.execSQL(CREATE_BOOKMARK_TABLES);
	}

	/**
	 * DATABASE_VERSION is fixed at 1; if it is raised, this empty body leaves the existing table
	 * unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void svaeToLocl(Items items) {
		SQLiteDatabase db = null;
		try {
			db = this.getWritableDatabase();
			ContentValues cv = new ContentValues();
			// The Items id goes to cat_id and its item id goes to item_id; isExits and
			// removeFromFavourite match on this same pair.
			cv.put(CAT_ID, items.getId());
			cv.put(ITEM_ID, items.getItemId());
			cv.put(TITLE, items.getTitle());
			cv.put(IMAGE, items.getImage());
			cv.put(DESCRIPTION, items.getDescription());

			// insert returns -1 rather than throwing when a row cannot be written, and that result
			// is not checked here, so the catch block sees only exceptions such as a failure to
			// open the database.
			db.insert(TABLE_NAME, null, cv);
			db.close();
		} catch (Exception e) {
			Log.d("Exeception is", e.toString());
			assert db != null;
			db.close();
			e.printStackTrace();
		}

	}

	public boolean isExits(String catId, String itemId) {
		SQLiteDatabase db = this.getReadableDatabase();
		// Both ids are bound as arguments rather than spliced into the SQL; any number of matching
		// rows, duplicates included, gives true.
		Cursor cursor = db.rawQuery("select * from " + TABLE_NAME + " where "
				+ CAT_ID + " = ? and " + ITEM_ID + " = ?",
				new String[] { String.valueOf(catId), String.valueOf(itemId) });
		boolean exits = cursor.getCount() > 0;
		cursor.close();
		return exits;
	}

	public ArrayList<Items> getBookMarkList() {
		ArrayList<Items> itemArray = null;
		SQLiteDatabase sqLiteDatabase = null;
		Cursor cursor = null;

		try {
			sqLiteDatabase = this.getReadableDatabase();
			cursor = sqLiteDatabase.rawQuery("select * from " + TABLE_NAME,
					null);
			itemArray = new ArrayList<Items>();
			// The cursor starts before the first row, so each row is visited once and an empty
			// table gives an empty list.
			while (cursor.moveToNext()) {
				Items items = new Items();
				// Columns are found by name, so the column order in the CREATE statement does not
				// matter here.
				items.setId(cursor.getString(cursor.getColumnIndex(CAT_ID)));
				items.setItemId(cursor.getString(cursor.getColumnIndex(ITEM_ID)));
				items.setTitle(cursor.getString(cursor.getColumnIndex(TITLE)));
				items.setDescription(cursor.getString(cursor
						.getColumnIndex(DESCRIPTION)));
				items.setImage(cursor.getString(cursor.getColumnIndex(IMAGE)));
				itemArray.add(items);
			}
			cursor.close();
			sqLiteDatabase.close();
		} catch (Exception e) {
			assert cursor != null;
			cursor.close();
			sqLiteDatabase.close();
			e.printStackTrace();
		} finally {
			assert cursor != null;
			cursor.close();
			sqLiteDatabase.close();
		}

		return itemArray;
	}

	public void removeFromFavourite(Items items) {
		SQLiteDatabase db = this.getWritableDatabase();
		// The bound arguments delete every row holding this id pair, including duplicates left by
		// repeated saves.
		db.execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + CAT_ID + " = ? and "
				+ ITEM_ID + " = ?", new Object[] { items.getId(), items.getItemId() });
	}

}
