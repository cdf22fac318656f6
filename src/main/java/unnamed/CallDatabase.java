/*
 * Stores recorded calls and two phone-number lists, one of numbers to exclude and one of numbers
 * to record only, in one SQLite database named "call_recorder", reached through a single shared
 * instance. Each data method opens with openDatabase, works inside try and calls closeDatabase in
 * finally, so the open count returns to its start value even when the work throws. Errors are
 * caught inside each method and become default results such as -1, false, 0 or a partly filled
 * list. isExcludedFile is separate: it matches a file path against the configured recording
 * folders.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v4.content.LocalBroadcastManager;

import com.alrolio.amin.MainActivity;
import com.treeview.folder.UtilsFun;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class CallDatabase extends SQLiteOpenHelper {
	/**
	 * Schema of call_table; these column names are the keys used by insertCall and getAllCalls, so
	 * renaming one means changing all three places. id is assigned by AUTOINCREMENT and read back
	 * as CallRecord.recordId.
	 */
	private String createTableSql = "CREATE TABLE call_table(" +
			"id INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL," +
			"name TEXT," +
			"phone TEXT," +
			"importent INTEGER ," +
			"created_at TEXT," +
			"link TEXT," +
			"phonestate INTEGER ," +
			"exclude INTEGER ," +
			"file_name TEXT ," +
			"file_size INTEGER ," +
			"call_type INTERGER ," +
			"create_time TEXT ," +
			"time_in_milis INTERGER ," +
			"is_recoding INTERGER " +
			")";
	/**
	 * Number of callers currently holding the connection; it is opened when the count goes from 0
	 * to 1 and closed when it goes from 1 to 0.
	 */
	private AtomicInteger openCount = new AtomicInteger();
	/**
	 * The one connection shared by every caller between the first openDatabase and the last
	 * matching closeDatabase.
	 */
	private SQLiteDatabase database;
	private Context context;
	/**
	 * Lazily created single instance; getInstance is synchronized so two threads cannot each build
	 * a helper.
	 */
	private static CallDatabase instance;
	public ArrayList<CallGroup> recentGroups = new ArrayList<CallGroup>();
	public ArrayList<CallGroup> olderGroups = new ArrayList<CallGroup>();
	public ArrayList<CallGroup> monthGroups = new ArrayList<CallGroup>();
	public ArrayList<CallGroup> archiveGroups = new ArrayList<CallGroup>();

	/**
	 * Keeps the application context rather than the caller's context; only the first caller's
	 * context is used, and later arguments are ignored.
	 */
	public static synchronized CallDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new CallDatabase(context.getApplicationContext());
		}
		return instance;
	}

	private CallDatabase(Context context) {
		// Database file "call_recorder" at version 1; raising the version makes onUpgrade drop
		// every table.
		super(context, "call_recorder", null, 1);
		this.context = context;
	}

	// Reference-counted open; every call must be paired with closeDatabase()
	public synchronized SQLiteDatabase openDatabase() {
		// Only the first concurrent opener fetches the connection, and later ones get the same
		// object. Example: two nested opens leave the count at 2, and the connection stays open
		// until both have called closeDatabase.
		if (openCount.incrementAndGet() == 1) {
			database = getWritableDatabase();
		}
		return database;
	}

	public synchronized void closeDatabase() {
		// Must follow a matching openDatabase. The connection closes only when the last holder
		// releases it, so a holder that skips this call keeps it open for everyone.
		if (openCount.decrementAndGet() == 0) {
			database.close();

		}
	}



	@Override
	public final void onCreate(SQLiteDatabase db) {
		// Runs when the database file is first created. It makes call_table and the two phone-list
		// tables, each phone-list table having an autoincrement id at column 0 and the number at
		// column 1.
		db.execSQL(createTableSql);

		String create_table_exclude = "CREATE TABLE table_exclude("
				+ "exclude_phone_id INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL,"
				+ "exclude_phone_number TEXT)";

		String create_table_only_record = "CREATE TABLE table_only_record("
				+ "only_record_phone_id INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL,"
				+ "only_record_phone_number TEXT)";
		db.execSQL(create_table_exclude);
		db.execSQL(create_table_only_record);

	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade discards all stored data: each table is dropped and then recreated empty by
		// onCreate.
		db.execSQL("DROP TABLE IF EXISTS call_table");

		db.execSQL("DROP TABLE IF EXISTS table_exclude");

		db.execSQL("DROP TABLE IF EXISTS table_only_record");

		onCreate(db);
	}

	/**
	 * Writes every field of call as a new row and returns the new row id, or -1 when the insert
	 * fails or throws. recordId is not written because the database assigns id. The reload
	 * broadcast is sent after any insert that did not throw.
	 */
	public final long insertCall(CallRecord call) {
		long i = -1;

		SQLiteDatabase db = openDatabase();
		try {
			ContentValues cv = new ContentValues();
			cv.put("name", call.name);
			cv.put("phone", call.phone);
			cv.put("importent", call.important);
			cv.put("created_at", call.createdAt);
			cv.put("link", call.link);
			cv.put("phonestate", call.phoneState);
			cv.put("exclude", call.exclude);
			cv.put("file_name", call.fileName);
			cv.put("file_size", call.fileSize);
			cv.put("call_type", call.callType);
			cv.put("create_time", call.createTime);
			cv.put("time_in_milis", call.timeInMillis);
			// The boolean is stored as 1 or 0; getAllCalls turns it back into a boolean by testing
			// for 1.
			cv.put("is_recoding", call.recording ? 1 : 0);
			i = db.insert("call_table", null, cv);
			LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MainActivity.RELOAD_DATA_ACTION));
		} catch (Exception e) {
		}finally {
			closeDatabase();
		}

		return i;
	}

	/**
	 * Returns true when a row matched call.recordId; false when no row matched or the update
	 * threw.
	 */
	public final boolean updateImportant(CallRecord call) {

		SQLiteDatabase db = openDatabase();
		try {
			ContentValues cv = new ContentValues();
			cv.put("importent", call.important);
			// Only importent changes. The row is found by call.recordId, so call must carry the id
			// of an existing row, as records from getAllCalls do.
			int r = db.update("call_table", cv, "id = ?", new String[] { Integer.toString(call.recordId) });
			if(r!=0){
				LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MainActivity.RELOAD_DATA_ACTION));
				// Returning from inside try still runs the finally block, so the open count is
				// released on this path too.
				return true;
			}
		} catch (Exception e) {
			return false;
		}finally {
			closeDatabase();
		}
		return false;
	}

	/**
	 * Clears the recording flag for row id; returns true on a match, false otherwise. Like
	 * updateImportant, it sends a reload broadcast on a match.
	 */
	public final boolean markNotRecording(int id, boolean error) {
		SQLiteDatabase db = openDatabase();
		try {
			ContentValues cv = new ContentValues();
			cv.put("is_recoding", 0);
			// Matches by id; when no row matches, r is 0, no broadcast is sent and the method
			// returns false.
			int r = db.update("call_table", cv, "id = ?", new String[] {Integer.toString(id) });
			if(r!=0){
				LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(MainActivity.RELOAD_DATA_ACTION));
				return  true;
			}
		} catch (Exception e) {
			return false;
		}finally {
			closeDatabase();
		}
		return false;
	}

	/**
	 * Deletes the row whose id is call.recordId and returns the number of rows removed: 1 for a
	 * match, 0 when none matched or the delete threw. No reload broadcast is sent, and only the
	 * database row is touched.
	 */
	public final int deleteCall(CallRecord call) {
		int r = 0;

		SQLiteDatabase db = openDatabase();
		try {
			r = db.delete("call_table", "id = ?", new String[] { Integer.toString(call.recordId) });
		} catch (Exception e) {
		}finally {
			closeDatabase();
		}
		return r;

	}


	
	/**
	 * Every row of call_table, newest first. A missing name, phone or date reads as "".
	 */
	public final ArrayList<CallRecord> getAllCalls() {
		ArrayList<CallRecord> calls = new ArrayList<CallRecord>();
		SQLiteDatabase db = openDatabase();
		Cursor cursor = null;
		try {
			// Newest here means highest id, the most recently inserted row; created_at and
			// time_in_milis play no part in the order.
			cursor = db.rawQuery("SELECT * FROM call_table ORDER BY id DESC", null);
			while (cursor.moveToNext()) {
				CallRecord call = new CallRecord();
				// Columns are looked up by name, so their order in the schema does not matter.
				// link, fileName and createTime stay null for a null column, unlike the three
				// strings passed through valueOf.
				call.recordId = cursor.getInt(cursor.getColumnIndex("id"));
				call.name = valueOf(cursor.getString(cursor.getColumnIndex("name")));
				call.phone = valueOf(cursor.getString(cursor.getColumnIndex("phone")));
				call.important = cursor.getInt(cursor.getColumnIndex("importent"));
				call.createdAt = valueOf(cursor.getString(cursor.getColumnIndex("created_at")));
				call.link = cursor.getString(cursor.getColumnIndex("link"));
				call.phoneState = cursor.getInt(cursor.getColumnIndex("phonestate"));
				call.exclude = cursor.getInt(cursor.getColumnIndex("exclude"));
				call.fileName = cursor.getString(cursor.getColumnIndex("file_name"));
				call.fileSize = cursor.getInt(cursor.getColumnIndex("file_size"));
				call.callType = cursor.getInt(cursor.getColumnIndex("call_type"));
				call.createTime = cursor.getString(cursor.getColumnIndex("create_time"));
				call.timeInMillis = cursor.getLong(cursor.getColumnIndex("time_in_milis"));
				// Any stored value other than 1, including a null read as 0, gives false.
				call.recording = cursor.getInt(cursor.getColumnIndex("is_recoding")) == 1;
				calls.add(call);
			}
		} catch (Exception e) {
		} finally {
			// If an exception stops the loop, calls still holds the rows read so far, and they are
			// returned once the cursor and the open count are released.
			if (cursor != null) {
				cursor.close();
			}
			closeDatabase();
		}
		return calls;
	}

	/**
	 * Maps null to "" so callers can use the text without a null check.
	 */
	private static String valueOf(String text) {
		return text == null ? "" : text;
	}

	public final ArrayList<String> getDistinctDates() {
		ArrayList<String> dates = new ArrayList<String>();
		// Each distinct non-null created_at text is returned once, formatted by
		// DateUtils.formatDate. Two different texts that format to the same output both appear.
		String sql = "SELECT DISTINCT created_at FROM call_table WHERE created_at IS NOT NULL ORDER BY id DESC";
		SQLiteDatabase db = openDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, null);
			while (cursor.moveToNext()) {
				dates.add(DateUtils.formatDate(cursor.getString(0)));
			}
			// Closed here on success; the finally block checks isClosed, so the cursor is not
			// closed twice and is still closed if the loop threw.
			cursor.close();
		} catch (Exception e) {
		} finally {
			try {
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			} catch (Exception e) {
			}
			closeDatabase();
		}
		return dates;
	}

	public final ArrayList<String> getExcludedPhones() {
		ArrayList<String> phones = new ArrayList<String>();
		Cursor cursor = null;
		try {
			// SELECT * relies on onCreate's column order: index 0 is the autoincrement id and
			// index 1 is the number.
			cursor = openDatabase().rawQuery("SELECT * FROM table_exclude", null);
			while (cursor.moveToNext()) {
				String number = cursor.getString(1);
				phones.add(number);
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			closeDatabase();
		}
		return phones;
	}

	/**
	 * Inserts the number only when no row holds exactly the same text, so repeated calls keep a
	 * single row. Matching is plain text equality, so the same number written with different
	 * formatting counts as new.
	 */
	public final void addExcludedPhone(String phoneNumber) {
		SQLiteDatabase db = openDatabase();
		try {
			ContentValues cv = new ContentValues();
			Cursor cursor = db.rawQuery(
					"SELECT COUNT(*) FROM table_exclude WHERE exclude_phone_number=?",
					new String[] { String.valueOf(phoneNumber) });
			int result = 0;
			if (cursor.moveToFirst()) {
				result = cursor.getInt(0);
			}
			cursor.close();
			if (result == 0) {
				cv.put("exclude_phone_number", phoneNumber);
				db.insert("table_exclude", null, cv);
			}
		} catch (Exception e) {
		}finally {
			closeDatabase();
		}
	}

	public final void removeExcludedPhone(String phone) {
		// Removes every row holding exactly this text; a number that is not stored changes
		// nothing.
		String sql = "DELETE FROM table_exclude WHERE exclude_phone_number=?";
		SQLiteDatabase db = openDatabase();
		try {
			db.execSQL(sql, new Object[] { String.valueOf(phone) });
		} catch (Exception e) {
		}finally {
			closeDatabase();
		}
	}

	/**
	 * Same reading as getExcludedPhones, but over table_only_record, and errors here are not
	 * printed.
	 */
	public final ArrayList<String> getOnlyRecordPhones() {
		ArrayList<String> phones = new ArrayList<String>();
		Cursor cursor = null;
		try {
			cursor = openDatabase().rawQuery("SELECT * FROM table_only_record", null);
			while (cursor.moveToNext()) {
				String number = cursor.getString(1);
				phones.add(number);
			}
			cursor.close();
		} catch (Exception e) {
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			closeDatabase();
		}
		return phones;
	}

	/**
	 * Same count-then-insert check as addExcludedPhone, applied to table_only_record.
	 */
	public final void addOnlyRecordPhone(String phoneNumber) {
		SQLiteDatabase db = openDatabase();
		try {
			ContentValues cv = new ContentValues();
			Cursor cursor = db.rawQuery(
					"SELECT COUNT(*) FROM table_only_record WHERE only_record_phone_number=?",
					new String[] { String.valueOf(phoneNumber) });
			int result = 0;
			if (cursor.moveToFirst()) {
				result = cursor.getInt(0);
			}
			cursor.close();
			if (result == 0) {
				cv.put("only_record_phone_number", phoneNumber);
				db.insert("table_only_record", null, cv);
			}
		} catch (Exception e) {
		}finally {
			closeDatabase();
		}
	}

	/**
	 * Deletes every table_only_record row whose number text equals phone.
	 */
	public final void removeOnlyRecordPhone(String phone) {
		String sql = "DELETE FROM table_only_record WHERE only_record_phone_number=?";
		SQLiteDatabase db = openDatabase();
		try {
			db.execSQL(sql, new Object[] { String.valueOf(phone) });
		} catch (Exception e) {
		}finally {
			closeDatabase();
		}
	}



	/**
	 * Returns true when path names an existing regular file under a known recording location: the
	 * default location, the save location, UtilsFun.pathExtSDCard when set, or any entry of the
	 * old-location list. Matching uses contains, so the location may appear anywhere in the path,
	 * not only as a prefix.
	 */
	public boolean isExcludedFile(String path) {
		List<String> listString = new ArrayList<String>();
		File file = new File(path);
		boolean exists = file.exists();
		boolean isDirectory = file.isDirectory();
		// A missing path or a directory returns false before any location is checked.
		if ((!exists) || isDirectory) {
			return false;
		}
		if (path.contains(RecorderPreferences.getDefaultLocation(context))) {
			return true;
		}
		if (path.contains(RecorderPreferences.getSaveLocation(context))) {
			return true;
		}
		String callRecordingPathFormExtSD = UtilsFun.pathExtSDCard;
		if (callRecordingPathFormExtSD != null && !callRecordingPathFormExtSD.isEmpty()) {
			if (!callRecordingPathFormExtSD.isEmpty()&&path.contains(callRecordingPathFormExtSD)) {
				return true;
			}
		}
		String old_location = RecorderPreferences.getOldLocation(context);
		if (!old_location.isEmpty()) {
			// The old-location preference holds several folders separated by semicolons. Example:
			// "a;b" gives the entries "a" and "b", and the path matches if it contains either.
			String[] arrLocation = old_location.split(";");
			for (String string2 : arrLocation) {
				listString.add(string2);
			}
		}
		for (String string : listString) {
			if (path.contains(string)) {
				return true;
			}
		}

		return false;
	}}
