/*
 * Stores favorites in the channel_store SQLite table through the shared local factory base,
 * turning rows into StoreChannelInfo and back. A save deletes rows with the same vid and inserts
 * anew, and each change posts reload message 303.
 */
package com.ixraren.common.data.db.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixraren.common.data.LocalFactoryBase;
import com.ixraren.common.data.utils.DataReloadUtil;

public class VodStoreFactory extends LocalFactoryBase<StoreChannelInfo> {
	public VodStoreFactory(Context context) {
		super(context);
	}

	public final static String tableName = "channel_store";
	
	/**
	 * The "if not exists" clause makes repeated calls harmless when the table is already there.
	 */
	public static void createDB(SQLiteDatabase db) {
		//收藏
		db.execSQL("create table if not exists channel_store(_id integer primary key,vid bigint,title varchar,imgurl varchar,sloturl varchar,ctime integer)");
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
	protected StoreChannelInfo createModel(Cursor cursor) {
		StoreChannelInfo chaseChannelInfo = new StoreChannelInfo();
		chaseChannelInfo.id = cursor.getInt(cursor.getColumnIndex("_id"));
		chaseChannelInfo.ctime = cursor.getLong(cursor.getColumnIndex("ctime"));
		chaseChannelInfo.vid = cursor.getInt(cursor.getColumnIndex("vid"));
		chaseChannelInfo.title = cursor.getString(cursor.getColumnIndex("title"));
		chaseChannelInfo.imgurl = cursor.getString(cursor.getColumnIndex("imgurl"));
		chaseChannelInfo.sloturl = cursor.getString(cursor.getColumnIndex("sloturl"));
		return chaseChannelInfo;
	}

	@Override
	protected void insertRecord(SQLiteDatabase db, StoreChannelInfo record) {
		// Null _id lets SQLite pick the next key, so later saves sort after earlier ones by _id.
		db.execSQL("insert into channel_store(_id,vid,title,imgurl,sloturl,ctime) values(?,?,?,?,?,?)",
                new Object[] {null, record.vid, record.title, record.imgurl, record.sloturl, record.ctime});
	}
	
	public void saveStore(StoreChannelInfo storeChannelInfo) {
		// Dropping earlier rows for this vid leaves a single row for it once this save finishes.
		deleteByChannelId(storeChannelInfo.vid);
		insertRecord(storeChannelInfo);
		DataReloadUtil.addMessage(303);
	}

	/**
	 * Removes all rows with this vid, closes the handle, then posts 303 even when nothing matched.
	 */
	public void deleteByChannelId(long channelId) {
        SQLiteDatabase db = helper.getReadableDatabase();
        String sql = String.format("delete from %s where vid=?", getTableName());
        db.execSQL(sql,new Long[]{channelId});
        db.close();
        DataReloadUtil.addMessage(303);
    }
	
    @Override
    public void deletedRecords() {
    	super.deletedRecords();
        DataReloadUtil.addMessage(303);
    }
}
