package com.ixraren.common.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * One table of pptv_atv.db. Rows are listed newest first by the sort column; after an insert the
 * oldest rows beyond getMaxCount() are removed (no cap when it is 0 or less).
 */
public abstract class BaseDao {
	protected final PptvDatabaseHelper dbHelper;

	public BaseDao(Context context) {
		dbHelper = new PptvDatabaseHelper(context);
	}

	protected abstract Object readItem(Cursor cursor);
	protected abstract String getTableName();
	protected abstract void insertItem(SQLiteDatabase db, Object data);
	protected abstract String getIdColumn();

	protected String getSortColumn() {
		return getIdColumn();
	}

	protected long getMaxCount() {
		return 0;
	}

	public static void dropTable(SQLiteDatabase db, String tableName) {
		db.execSQL("drop table if exists " + tableName);
	}

	public ArrayList getAll() {
		ArrayList<Object> list = new ArrayList<Object>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select * from " + getTableName() + " order by " + getSortColumn() + " desc", null);
			while (cursor.moveToNext()) {
				list.add(readItem(cursor));
			}
		} finally {
			if (cursor != null) cursor.close();
			db.close();
		}
		return list;
	}

	/** The first row whose column equals value, or null. */
	public <T> T findByField(String column, String value) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("select * from " + getTableName() + " where " + column + "=?", new String[]{value});
			return cursor.moveToFirst() ? (T) readItem(cursor) : null;
		} finally {
			if (cursor != null) cursor.close();
			db.close();
		}
	}

	public void insert(Object data) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			insertItem(db, data);
			long max = getMaxCount();
			if (max > 0) {
				db.execSQL("delete from " + getTableName() + " where " + getIdColumn() + " in (select " + getIdColumn() + " from "
						+ getTableName() + " order by " + getSortColumn() + " desc limit -1 offset ?)", new Object[]{max});
			}
		} finally {
			db.close();
		}
	}

	public void delete(int id) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			db.execSQL("delete from " + getTableName() + " where " + getIdColumn() + "=?", new Object[]{id});
		} finally {
			db.close();
		}
	}

	protected void deleteAll() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		try {
			db.execSQL("delete from " + getTableName());
		} finally {
			db.close();
		}
	}
}
