/*
 * Owns the app's SQLite schema at version 3: it creates three channel tables with raw SQL and
 * leaves two more to HomeDao and DacFailedDao. A downgrade drops all five tables and rebuilds
 * them, losing their rows, while an upgrade applies only the steps an older schema lacks.
 */
package com.ixraren.common.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixraren.common.data.cms.home.HomeDao;
import com.ixraren.common.data.chase.ChaseDao;
import com.ixraren.common.data.dacfailed.DacFailedDao;
import com.ixraren.common.data.history.HistoryDao;
import com.ixraren.common.data.store.StoreDao;

public final class PptvDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade with the stored version. onCreate
	 * must already hold the newest schema, since fresh installs skip onUpgrade.
	 */
	private final static int VERSION = 3;

	public PptvDatabaseHelper(Context context) {
		super(context, "pptv_atv.db", null, VERSION);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("create table if not exists channel_store("
				+ "_id integer primary key,"
				+ "vid bigint," 	
				+ "title varchar,"
				+ "imgurl varchar,"
				+ "sloturl varchar,"
				+ "ctime integer)");
		
		db.execSQL("create table if not exists channel_history("
				+ "_id integer primary key,"
				+ "channelid bigint,"	
				+ "title varchar,"
				+ "imgurl varchar,"
				+ "sloturl varchar,"
				+ "vid bigint,"
				+ "subtitle varchar," 
				+ "playposition int,"
				+ "ctime integer,"
				+ "siteid varchar)");

		db.execSQL("create table if not exists channel_chase("
				+ "_id integer primary key,"
				+ "vid bigint,"	
				+ "title varchar,"
				+ "imgurl varchar,"
				+ "sloturl varchar,"
				+ "playindex int,"
				+ "updateindex varchar,"
				+ "ctime integer)");

		HomeDao.createDB(db);
		
		DacFailedDao.createTable(db);
	}

	@Override
	public final void onDowngrade(SQLiteDatabase db, int oldVertion, int newVersion) {
		StoreDao.dropTable(db, "channel_store");
		HistoryDao.dropTable(db, "channel_history");
		ChaseDao.dropTable(db, "channel_chase");
		HomeDao.dropTable(db, "home_store");
		DacFailedDao.dropTable(db, "Dac_Failed");
		onCreate(db);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Steps are cumulative: from version 1 both blocks run (new table, then the siteid
		// column), and from version 2 only the column is added.
		if (oldVersion == 1)
			DacFailedDao.createTable(db);
		
		if (oldVersion <= 2)
			db.execSQL("ALTER TABLE channel_history ADD COLUMN siteid varchar");
	}
}
