package com.welvodor.myanmarlaws;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's law database. createDataBase builds it from the SQL script in assets the first time;
 * the screens then read it by column position.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "myanmar_laws.db";
	private static final String DB_SCRIPT = "myanmar_laws.sql";

	private final Context myContext;
	private SQLiteDatabase myDataBase;
	private String[] statements;

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, 1);
		this.myContext = context;
	}

	/**
	 * Does nothing when the database exists. Otherwise reads the script and lets onCreate run it,
	 * in the one transaction that SQLiteOpenHelper gives it.
	 */
	public void createDataBase() throws IOException {
		if (myContext.getDatabasePath(DB_NAME).exists()) {
			return;
		}
		InputStream in = myContext.getAssets().open(DB_SCRIPT);
		ByteArrayOutputStream script = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) > 0) {
				script.write(buffer, 0, length);
			}
		} finally {
			in.close();
		}
		statements = script.toString("UTF-8").split(";\\s*\\n");
		getWritableDatabase().close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String statement : statements) {
			if (statement.trim().length() > 0) {
				db.execSQL(statement);
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void openDataBase() throws java.sql.SQLException {
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public synchronized void close() {
		if (myDataBase != null) {
			myDataBase.close();
		}
		super.close();
	}
}
