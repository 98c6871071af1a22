/*
 * Opens an SQLite file on external storage in the style of a platform open helper.
 * getWritableDatabase creates the folder and file if needed, and runs the subclass's onCreate or
 * onUpgrade inside a transaction when the stored version differs. It then caches the handle for
 * reuse.
 */
package cn.alnenia.platform.db;

import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import cn.alnenia.platform.util.LogUtil;

import java.io.File;
import java.io.IOException;

// Opens a database whose file lives in a folder on external storage
public abstract class ExternalDatabaseHelper {
	
	private final String name;
	private final String path;
	private final SQLiteDatabase.CursorFactory cursorFactory;
	private final int version;
	private SQLiteDatabase database = null;
	private boolean isInitializing = false;
	
	/**
	 * name is the folder under external storage and path is the file name. Versions below 1 are
	 * rejected, because version 0 marks a new database.
	 */
	public ExternalDatabaseHelper(String name, String path, SQLiteDatabase.CursorFactory factory, int vers) {
		if (vers < 1) {
			throw new IllegalArgumentException("Version must be >= 1, was " + vers);
		}
		this.name = name;
		this.path = path;
		this.cursorFactory = factory;
		this.version = vers;
	}
	
	public abstract void onCreate(SQLiteDatabase db);
	
	public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
		
	/**
	 * An IOException from creating the file is only logged; openOrCreateDatabase then creates the
	 * file itself.
	 */
	private File getDatabaseFile(String dir, String path) {
		String defalutDir = (dir == null) ? "" : dir;
		File file = new File(Environment.getExternalStorageDirectory(), defalutDir);
		File f = new File(file.getPath(), path);
		if (!file.exists()) {
			file.mkdirs();
		}
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) { 
				LogUtil.logThrowable(e);
			}
		}
		return f;
	}
	
	public void onConfigure(SQLiteDatabase db) {
		db.setLockingEnabled(false);
	}
	
	/**
	 * Returns the cached handle while it is open and writable; a closed one, as left by
	 * AccountDatabase's close calls, is dropped and reopened. For example, a new file reads
	 * version 0, so onCreate runs and version 1 is stored. isInitializing rejects a nested call
	 * from onCreate or onUpgrade.
	 */
	public synchronized SQLiteDatabase getWritableDatabase() {
		if (database != null) {
			if (!database.isOpen()) {
				database = null;
			} else if (!database.isReadOnly()) {
				return database;
			}
		}
		if (isInitializing) {
			throw new IllegalStateException("getWritableDatabase called recursively");
		}
		boolean success = false;
		SQLiteDatabase db = null;
		try {
			isInitializing = true;
			if (path == null) {
				// A null path gives an in-memory database.
				db = SQLiteDatabase.create(null);
			} else {
				File file = getDatabaseFile(name, path);
				db = SQLiteDatabase.openOrCreateDatabase(file.getPath(), cursorFactory);
			}
			int vers = db.getVersion();
			if (version != vers) {
				db.beginTransaction();
				try {
					if (vers == 0) {
						onCreate(db);
					} else {
						onUpgrade(db, vers, version);
					}
					db.setVersion(version);
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			}
			onConfigure(db);
			success = true;
			return db;
		} finally {
			isInitializing = false;
			// On success the new handle replaces the cache, and any previous one is closed; on
			// failure the half-opened handle is closed.
			if (success) {
				if (database != null) {
					try {
						database.close();
					} catch (Exception e) {
					}
				}
				database = db;
			} else {
				if (db != null) {
					db.close();
				}
			}
		}
	}
}
