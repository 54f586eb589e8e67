package com.ixraren.common.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The older name of BaseDao: the db factories' contract mapped onto it, over the same database.
 */
public abstract class LocalFactoryBase<T> extends BaseDao {
	protected final PptvDatabaseHelper helper = dbHelper;

	public LocalFactoryBase(Context context) {
		super(context);
	}

	protected abstract String getprimaryKey();
	protected abstract T createModel(Cursor cursor);
	protected abstract void insertRecord(SQLiteDatabase db, T record);

	protected String getOrderColumnName() {
		return getprimaryKey();
	}

	@Override
	protected final Object readItem(Cursor cursor) {
		return createModel(cursor);
	}

	@Override
	protected final void insertItem(SQLiteDatabase db, Object data) {
		insertRecord(db, (T) data);
	}

	@Override
	protected final String getIdColumn() {
		return getprimaryKey();
	}

	@Override
	protected final String getSortColumn() {
		return getOrderColumnName();
	}

	public void insertRecord(T record) {
		insert(record);
	}

	public void deletedRecords() {
		deleteAll();
	}

	public void deletedRecord(int id) {
		delete(id);
	}

	public T findByProperty(String column, String value) {
		return findByField(column, value);
	}

	public ArrayList<T> findRecords() {
		return getAll();
	}
}
