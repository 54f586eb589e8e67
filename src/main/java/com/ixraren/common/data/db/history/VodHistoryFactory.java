/*
 * Stores play history in the channel_history SQLite table through the shared local factory base,
 * keyed locally by _id and matched per channel by channelid. saveHistory deletes any row with the
 * same channelid before inserting, so the newer entry takes a higher _id. getHistoryById reads the
 * first row for a channelid, and each change posts reload message 301. updateDB adds siteid to
 * tables created without it, while createDB already includes that column.
 */
package com.ixraren.common.data.db.history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixraren.common.data.LocalFactoryBase;
import com.ixraren.common.data.utils.DataReloadUtil;

public class VodHistoryFactory extends LocalFactoryBase<HistoryChannelInfo> {

	public VodHistoryFactory(Context context) {
		super(context);
	}

	public final static String tableName = "channel_history";

	public static void createDB(SQLiteDatabase db) {

		// 播放历史
		db.execSQL(
				"create table if not exists channel_history(_id integer primary key,channelid bigint,title varchar,imgurl varchar,sloturl varchar,vid bigint,subtitle varchar,playposition int,ctime integer,siteid varchar)");
	}

	/**
	 * There is no existence check here: SQLite throws on a duplicate column name, so this is only
	 * for tables that lack siteid.
	 */
	public static void updateDB(SQLiteDatabase db) {
		db.execSQL("ALTER TABLE channel_history ADD COLUMN siteid varchar");
	}

	@Override
	protected String getTableName() {
		return tableName;
	}

	@Override
	protected String getprimaryKey() {
		return "_id";
	}

	@Override
	protected String getOrderColumnName() {
		return "_id";
	}

	@Override
	protected long getMaxCount() {
		return 100;
	}

	@Override
	protected HistoryChannelInfo createModel(Cursor cursor) {
		HistoryChannelInfo chaseChannelInfo = new HistoryChannelInfo();
		chaseChannelInfo.id = cursor.getInt(cursor.getColumnIndex("_id"));
		chaseChannelInfo.ctime = cursor.getLong(cursor.getColumnIndex("ctime"));
		chaseChannelInfo.vid = cursor.getInt(cursor.getColumnIndex("vid"));
		chaseChannelInfo.channelid = cursor.getInt(cursor.getColumnIndex("channelid"));
		chaseChannelInfo.subtitle = cursor.getString(cursor.getColumnIndex("subtitle"));
		chaseChannelInfo.playposition = cursor.getInt(cursor.getColumnIndex("playposition"));
		chaseChannelInfo.title = cursor.getString(cursor.getColumnIndex("title"));
		chaseChannelInfo.imgurl = cursor.getString(cursor.getColumnIndex("imgurl"));
		chaseChannelInfo.sloturl = cursor.getString(cursor.getColumnIndex("sloturl"));
		chaseChannelInfo.siteid = cursor.getString(cursor.getColumnIndex("siteid"));
		return chaseChannelInfo;
	}

	@Override
	protected void insertRecord(SQLiteDatabase db, HistoryChannelInfo record) {
		// Null _id lets SQLite assign the key; the ten values follow the column list in order, so
		// adding a column means changing both lists.
		db.execSQL(
				"insert into channel_history(_id,channelid,title,imgurl,sloturl,vid,subtitle,playposition,ctime,siteid) values(?,?,?,?,?,?,?,?,?,?)",
				new Object[] { null, record.channelid, record.title, record.imgurl, record.sloturl, record.vid, record.subtitle, record.playposition, record.ctime, record.siteid });
	}

	public void saveHistory(HistoryChannelInfo historyChannelInfo) {
		deleteByChannelId(historyChannelInfo.channelid);
		insertRecord(historyChannelInfo);
		DataReloadUtil.addMessage(301);
	}

	/**
	 * A null or empty id returns null without opening the database; otherwise the string is bound
	 * as the channelid parameter and only the first matching row becomes a model.
	 */
	public HistoryChannelInfo getHistoryById(String histotyId) {
		if(histotyId == null || "".equals(histotyId)){
			return null;
		}
		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			db = helper.getReadableDatabase();
			String sql = String.format("select * from %s where channelid=?", getTableName());
			cursor = db.rawQuery(sql, new String[] { histotyId });
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// The model is built before the finally block closes the cursor and the
					// database.
					return createModel(cursor);
				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}

		return null;
	}

	/**
	 * Deletes all rows for this channel, posts 301, and closes the database in finally; if the
	 * delete throws, no message is posted.
	 */
	public void deleteByChannelId(long channelId) {
		SQLiteDatabase db = null;
		try {
			db = helper.getReadableDatabase();
			String sql = String.format("delete from %s where channelid=?", getTableName());
			db.execSQL(sql, new Long[] { channelId });
			DataReloadUtil.addMessage(301);
		} finally {
			if (db != null) {
				db.close();
			}
		}

	}

	@Override
	public void deletedRecords() {
		super.deletedRecords();
		DataReloadUtil.addMessage(301);
	}
}
