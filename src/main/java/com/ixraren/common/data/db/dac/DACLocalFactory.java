/*
 * Keeps failed messages as rows in the Dac_Failed table, one row per distinct msg text. addDAC
 * looks for an existing row with the same msg before inserting, removeDAC deletes by id, and the
 * two getDAC overloads return either the row for one msg or all rows through the base class.
 */
package com.ixraren.common.data.db.dac;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixraren.common.data.dacfailed.DacFailedInfo;

import com.ixraren.common.data.LocalFactoryBase;

import java.util.ArrayList;

public class DACLocalFactory extends LocalFactoryBase<DacFailedInfo> {

	public DACLocalFactory(Context context) {
		super(context);
	}

	public static final String tabName = "Dac_Failed";

	public static void createDB(SQLiteDatabase db) {
		String sql = "CREATE TABLE IF NOT EXISTS " + tabName + " (id integer primary key, msg varchar)";
		db.execSQL(sql);
	}

	
	@Override
	protected String getTableName() {
		return tabName;
	}
	
	@Override
	protected String getprimaryKey() {
		return "id";
	}

	@Override
	protected DacFailedInfo createModel(Cursor cursor) {
		DacFailedInfo item = new DacFailedInfo();
		item.setId(cursor.getInt(cursor.getColumnIndex("id")));
		item.setMsg(cursor.getString(cursor.getColumnIndex("msg")));
		return item;
	}

	@Override
	protected void insertRecord(SQLiteDatabase db, DacFailedInfo record) {
		// The id is left out so SQLite assigns it as the integer primary key.
		String sql = "insert into " + getTableName() + " (msg) values(?)";
		db.execSQL(sql, new Object[] { record.getMsg() });
	}

	/**
	 * 根据id删除记录
	 * 
	 * @param id
	 */
	public void removeDAC(int id) {
		deletedRecord(id);
	}

	public void addDAC(DacFailedInfo record) {
		// A null result means no row holds this msg yet; when one exists, the call does nothing.
		DacFailedInfo item  = findByProperty("msg", record.getMsg());
		if(null == item) {
			insertRecord(record);
		}
	}

	public DacFailedInfo getDAC(String msg) {
        return findByProperty("msg", msg);
    }
	
	/**
	 * 取得所有记录
	 * 
	 * @return
	 */
	public ArrayList<DacFailedInfo> getDAC() {
		return findRecords();
	}


}
