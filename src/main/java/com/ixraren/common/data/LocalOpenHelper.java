/*
 * Manages the local SQLite database at schema version 3 by delegating each table's setup to five
 * DAO or factory classes. A fresh install creates all their tables. An upgrade applies only the
 * steps the stored version still lacks. A downgrade drops the five named tables and rebuilds them
 * from scratch.
 */
package com.ixraren.common.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixraren.common.data.cms.home.HomeDao;
import com.ixraren.common.data.db.chase.VodChaseFactory;
import com.ixraren.common.data.db.dac.DACLocalFactory;
import com.ixraren.common.data.db.history.VodHistoryFactory;
import com.ixraren.common.data.db.store.VodStoreFactory;

public class LocalOpenHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "pptv_atv.db";
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on existing installs, so each bump
	 * needs a matching step there.
	 */
	private static final int DATABASE_VERSION = 3;

	public LocalOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		VodStoreFactory.createDB(db);
		VodHistoryFactory.createDB(db);
		VodChaseFactory.createDB(db);
		HomeDao.createDB(db);
		DACLocalFactory.createDB(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The checks are cumulative: from version 1 the DAC table is created and the history table
		// is updated; from version 2 only the history update runs.
		if (oldVersion == 1) {
			DACLocalFactory.createDB(db);
		}
		if (oldVersion <= 2) {
			VodHistoryFactory.updateDB(db);
		}
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Downgrading does not migrate anything; all stored rows in these tables are lost before
		// onCreate rebuilds them.
		VodStoreFactory.dropTable(db, "channel_store");
		VodHistoryFactory.dropTable(db, "channel_history");
		VodChaseFactory.dropTable(db, "channel_chase");
		HomeDao.dropTable(db, "home_store");
		DACLocalFactory.dropTable(db, "Dac_Failed");
		onCreate(db);
	}
}
