/*
 * Keeps the download queue in one SQLite table, one row per url, holding the file's group, name,
 * code, type, target folder, the two sizes and a downloading flag. The constructor opens the
 * database through a single static helper, and each method then runs one query, insert, update or
 * delete against that table, keyed by url. Finished and unfinished rows are told apart by the same
 * DONE expression in checkDownloaded, getAllFileInfo and getDownloadedFiles.
 * updateDownloadProgress writes the sizes and downloadStateChange writes the state flag, which
 * getIsDownloadingUrl reads back.
 */
package com.albeto.ycjy.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.albeto.ycjy.driver.common.DriveCommon;
import com.albeto.ycjy.info.ResultInfo.DownloadedResult;
import com.albeto.ycjy.info.download.FileInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下载记录（SQLite）：每个文件一行，以 url 区分。state 为 1 表示正在下载；
 * fileSize 不为 0 且 downloadSize 等于 fileSize 即下载完成。
 */
public class DbService {
	private static final String TABLE = "download";
	/**
	 * A row with fileSize 0 is never finished, so a new entry, whose sizes both default to 0,
	 * counts as unfinished.
	 */
	private static final String DONE = "fileSize > 0 AND downloadSize = fileSize";
	/**
	 * Static, so every instance reuses one helper; the constructor reads and replaces it only
	 * while holding the class lock.
	 */
	private static Helper helper;
	private SQLiteDatabase db;

	/**
	 * 同一应用的所有 DbService 共用一个打开的数据库。
	 */
	public DbService(Context context) {
		// The helper is cached and compared against the application context, not against the
		// caller's possibly short-lived context.
		Context app = context.getApplicationContext();
		synchronized (DbService.class) {
			// A new helper is built on first use, or when the application context differs from the
			// cached one.
			if (helper == null || helper.app != app) {
				helper = new Helper(app);
			}
			db = helper.getWritableDatabase();
		}
	}

	private static class Helper extends SQLiteOpenHelper {
		private final Context app;

		Helper(Context app) {
			// Database file download.db at schema version 1; onUpgrade has an empty body, so
			// raising the version leaves the table as it is.
			super(app, "download.db", null, 1);
			this.app = app;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Because url is the primary key, a second insert with the same url fails; sizes and
			// state default to 0.
			db.execSQL("CREATE TABLE " + TABLE + " (url TEXT PRIMARY KEY, groupName TEXT, fileName TEXT,"
					+ " code TEXT, type TEXT, localAddress TEXT, fileSize INTEGER DEFAULT 0,"
					+ " downloadSize INTEGER DEFAULT 0, state INTEGER DEFAULT 0)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/**
	 * 加入下载队列，文件存到下载目录下以分组（课程）命名的文件夹；该 url 已有记录时返回 false。
	 */
	public boolean addFile(String groupName, String fileName, String url, String code, int type) {
		// Duplicate check by url before inserting, so re-adding a queued or finished file returns
		// false and leaves its row unchanged.
		if (DatabaseUtils.queryNumEntries(db, TABLE, "url = ?", new String[] { url }) > 0) {
			return false;
		}
		ContentValues values = new ContentValues();
		values.put("groupName", groupName);
		values.put("fileName", fileName);
		values.put("url", url);
		values.put("code", code);
		// type is stored as text, e.g. 1 is stored as "1", and getDownloadedFiles later returns it
		// as a string.
		values.put("type", String.valueOf(type));
		// The target folder is the download root string followed directly by the group name.
		values.put("localAddress", DriveCommon.PATH_DOWNLOAD + groupName);
		// insert returns -1 on failure, which becomes false.
		return db.insert(TABLE, null, values) != -1;
	}

	/**
	 * 已下载完成的文件：编号 → url。
	 */
	public HashMap<String, String> checkDownloaded() {
		HashMap<String, String> map = new HashMap<String, String>();
		// If two finished rows share a code, the row read later overwrites the earlier one in the
		// map.
		Cursor c = db.query(TABLE, new String[] { "code", "url" }, DONE, null, null, null, null);
		while (c.moveToNext()) {
			map.put(c.getString(0), c.getString(1));
		}
		c.close();
		return map;
	}

	/**
	 * 文件大小和已下载大小（"fileSize"、"downloadSize"），新任务两者都是 "0"。
	 */
	public Map<String, String> sizeInfo(String url) {
		Map<String, String> map = new HashMap<String, String>();
		Cursor c = db.query(TABLE, new String[] { "fileSize", "downloadSize" }, "url = ?",
				new String[] { url }, null, null, null);
		// An unknown url leaves the map empty, so both keys read null rather than "0".
		if (c.moveToFirst()) {
			map.put("fileSize", c.getString(0));
			map.put("downloadSize", c.getString(1));
		}
		c.close();
		return map;
	}

	public void updateDownloadProgress(long fileSize, long downloadSize, String url) {
		ContentValues values = new ContentValues();
		values.put("fileSize", fileSize);
		values.put("downloadSize", downloadSize);
		// An update for a url that has no row changes nothing and creates no row.
		db.update(TABLE, values, "url = ?", new String[] { url });
	}

	/**
	 * state：1 正在下载，0 未在下载。
	 */
	public void downloadStateChange(String url, int state) {
		ContentValues values = new ContentValues();
		values.put("state", state);
		db.update(TABLE, values, "url = ?", new String[] { url });
	}

	/**
	 * 正在下载的文件的 url，没有时为 ""。
	 */
	public String getIsDownloadingUrl() {
		Cursor c = db.query(TABLE, new String[] { "url" }, "state = 1", null, null, null, null);
		// If several rows have state 1, the first row returned is used; if none has, the result is
		// the empty string.
		String url = c.moveToFirst() ? c.getString(0) : "";
		c.close();
		return url;
	}

	/**
	 * isDownloaded 为 true 取已下载完成的文件，为 false 取未完成的文件，按加入顺序。
	 */
	public List<FileInfo> getAllFileInfo(boolean isDownloaded) {
		List<FileInfo> files = new ArrayList<FileInfo>();
		Cursor c = db.query(TABLE, new String[] { "groupName", "fileName", "url", "localAddress",
				"fileSize", "downloadSize" }, isDownloaded ? DONE : "NOT (" + DONE + ")", null, null, null, "rowid");
		while (c.moveToNext()) {
			FileInfo fi = new FileInfo();
			fi.setGroupName(c.getString(0));
			fi.setFileName(c.getString(1));
			fi.setUrl(c.getString(2));
			fi.setLocalAddress(c.getString(3));
			fi.setFileSize(c.getLong(4));
			fi.setDownloadSize(c.getLong(5));
			files.add(fi);
		}
		c.close();
		return files;
	}

	/**
	 * 已下载完成的文件按分组排列：每组先是一条分组标题（type 0），再是该组的文件（type 1）。
	 */
	public DownloadedResult getDownloadedFiles() {
		DownloadedResult result = new DownloadedResult();
		Cursor c = db.query(TABLE, new String[] { "groupName", "fileName", "url", "localAddress",
				"fileSize", "type" }, DONE, null, null, null, "groupName, rowid");
		// Starts null, so the first row read always starts a new group.
		String group = null;
		while (c.moveToNext()) {
			// A title row is added whenever the group name changes; e.g. rows A, A, B produce
			// title A, file, file, title B, file.
			if (!c.getString(0).equals(group)) {
				group = c.getString(0);
				DownloadedResult.DownloadedItem title = new DownloadedResult.DownloadedItem();
				title.type = 0;
				title.title = group;
				result.getItems().add(title);
			}
			DownloadedResult.DownloadedItem item = new DownloadedResult.DownloadedItem();
			item.type = 1;
			item.files = new HashMap<String, String>();
			item.files.put("name", c.getString(1));
			item.files.put("url", c.getString(2));
			item.files.put("localAddress", c.getString(3));
			// The cursor returns the size as a string, e.g. fileSize 2048 becomes "2048".
			item.files.put("size", c.getString(4));
			item.files.put("type", c.getString(5));
			result.getItems().add(item);
		}
		c.close();
		return result;
	}

	public void deleteFile(String url) {
		// Removes only the database row; this method does not touch any file already written under
		// localAddress.
		db.delete(TABLE, "url = ?", new String[] { url });
	}
}
