/*
 * Keeps login accounts in an "account" table of platform.db, opened through ExternalDatabaseHelper
 * in the folder given by EvpUtil.getDataPath(1). Accounts are upserted by userid and passwords
 * updated by username. Every write stamps atime with the current milliseconds, which
 * getRecentAccounts sorts on to return up to five latest rows. Each method opens the shared
 * writable handle and closes it before returning.
 */
package cn.alnenia.platform.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import cn.alnenia.platform.AccountInfo;
import cn.alnenia.platform.util.EvpUtil;

import java.util.ArrayList;
import java.util.List;

public class AccountDatabase extends ExternalDatabaseHelper {
	
	/**
	 * Passed as the helper's first argument, which it uses as the folder under external storage;
	 * "platform.db" is the file name.
	 */
	private static String getDatabasePath() {
		return EvpUtil.getDataPath(1);
	}

	public AccountDatabase() {
		super(getDatabasePath(), "platform.db", null, 1);
	}
	
	/**
	 * Maps one row to an AccountInfo. Rows with a userid below 1 or an empty username give null,
	 * so getRecentAccounts can skip them.
	 */
	private AccountInfo readAccount(Cursor cursor) {
		final int type = cursor.getInt(cursor.getColumnIndex("userid"));
		final String path = cursor.getString(cursor.getColumnIndex("username"));
		if (type < 1 || TextUtils.isEmpty(path)) {
			return null;
		}	
		final String nickname = cursor.getString(cursor.getColumnIndex("nickname"));
		final String password = cursor.getString(cursor.getColumnIndex("password"));
		final String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
		return (new AccountInfo(type, path, nickname, password, avatar));
	}
	
	/**
	 * Returns null instead of throwing when the file cannot be opened, so every caller simply
	 * returns.
	 */
	private SQLiteDatabase openDatabase(boolean rw) {
		SQLiteDatabase db;
		try {
			db = getWritableDatabase();
		} catch (Exception e) {
			return null;
		}
		return db;
	}
	
	/**
	 * Rows match on username, and the new atime moves that account to the front of
	 * getRecentAccounts. An empty password leaves the row untouched.
	 */
	public void updatePassword(String password, final String userName) {
		if (TextUtils.isEmpty(password)) {
			return;
		}
		SQLiteDatabase db = openDatabase(true);
		if (null == db) {
			return;
		}
		ContentValues values = new ContentValues();
		values.put("atime", Long.toString(System.currentTimeMillis()));
		values.put("password", password);
		db.update("account", values, String.format("%s = ?", "username"), new String[]{ userName });
		db.close();
	}
	
	/**
	 * Upserts by userid: a row count above zero updates every column except userid, otherwise a
	 * new row is inserted, so repeated saves of one user keep a single row. A null account or an
	 * empty password writes nothing.
	 */
	public void saveAccount(final AccountInfo account, String password) {
		if (null == account || TextUtils.isEmpty(password)) {
			return;
		}
		SQLiteDatabase db = openDatabase(true);
		if (null == db) {
			return;
		}
		String[] colums = new String[]{ "userid" };
		String whereClause = String.format("%s = ?", "userid");
		String[] whereArgs = new String[]{ Integer.toString(account.getUserId()) };
		boolean update = false;
		Cursor cursor = db.query("account", colums, whereClause, whereArgs, null, null, null);
		if (null != cursor) {
			update = cursor.getCount() > 0;
			cursor.close();
		}
		if (update) {
			ContentValues values = new ContentValues();
			values.put("username", account.getUserName());
			values.put("nickname", account.getNickname());
			values.put("password", password);
			values.put("avatar", account.getAvatar());
			values.put("atime", Long.toString(System.currentTimeMillis()));
			db.update("account", values, whereClause, whereArgs);
		} else {
			ContentValues values = new ContentValues();
			values.put("userid", account.getUserId());
			values.put("username", account.getUserName());
			values.put("nickname", account.getNickname());
			values.put("password", password);
			values.put("avatar", account.getAvatar());
			values.put("atime", Long.toString(System.currentTimeMillis()));
			db.insert("account", null, values);
		}
		db.close();
	}

	/**
	 * Run by the helper inside its version transaction when the file's stored version is 0,
	 * meaning a new database.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder builder = new StringBuilder();
		builder.append("CREATE TABLE IF NOT EXISTS ").append("account").append(" ");
		builder.append("(_id INTEGER PRIMARY KEY AUTOINCREMENT, ");
		builder.append("userid").append(" INTEGER, "); 
		builder.append("username").append(" TEXT, ");
		builder.append("nickname").append(" TEXT, ");
		builder.append("password").append(" TEXT, ");
		builder.append("avatar").append(" TEXT, ");
		builder.append("atime").append(" TEXT)");
		db.execSQL(builder.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	/**
	 * Inserts every account as a new row with no password and one shared atime, without checking
	 * for an existing userid.
	 */
	public void importAccounts(List<AccountInfo> accounts) {
		if (null == accounts || accounts.isEmpty()) {
			return;
		}
		SQLiteDatabase db = getWritableDatabase();
		if (null == db) {
			return;
		}
		final String atime = Long.toString(System.currentTimeMillis());
		for (AccountInfo a : accounts) {
			ContentValues values = new ContentValues();
			values.put("userid", a.getUserId());
			values.put("username", a.getUserName());
			values.put("nickname", a.getNickname());
			values.put("avatar", a.getAvatar());
			values.put("atime", atime);
			db.insert("account", null, values);
		}
		db.close();
	}
	
	/**
	 * Returns null when the database cannot be opened; otherwise at most five accounts, newest
	 * atime first, or fewer if readAccount rejects rows.
	 */
	public List<AccountInfo> getRecentAccounts() {
		SQLiteDatabase db = openDatabase(false);
		if (null == db) {
			return null;
		}
		List<AccountInfo> accounts = null;
		StringBuilder builder = new StringBuilder();
		builder.append("SELECT * FROM %s %s %s");
		String order = "ORDER BY atime DESC";
		String limit = "LIMIT 5";
		String sql = String.format(builder.toString(), "account", order, limit);
		Cursor cursor = db.rawQuery(sql, null);
		if (null != cursor) {
			accounts = new ArrayList<AccountInfo>(cursor.getCount());
			while (cursor.moveToNext()) {
				AccountInfo a = readAccount(cursor);
				if (null == a) {
					continue;
				}
				accounts.add(a);
			}
			cursor.close();
		}
		db.close();
		return accounts;
	}
}
