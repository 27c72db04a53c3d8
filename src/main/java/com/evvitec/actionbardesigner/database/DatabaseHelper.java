package com.evvitec.actionbardesigner.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the database that MenuItemsDb names. It creates the four tables on first use and drops and
 * recreates them on a version upgrade.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	String Tag = "ABD";

	private final String[] creates;
	private final String[] tables;

	public DatabaseHelper(Context context, String name, int version, String create, String create2,
			String create3, String create4, String table, String table2, String table3, String table4) {
		super(context, name, null, version);
		creates = new String[] { create, create2, create3, create4 };
		tables = new String[] { table, table2, table3, table4 };
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String create : creates) {
			db.execSQL(create);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		for (String table : tables) {
			db.execSQL("DROP TABLE IF EXISTS " + table);
		}
		onCreate(db);
	}
}
