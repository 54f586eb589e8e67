/*
 * Stores the chase list in the channel_chase SQLite table through the shared local factory base,
 * turning rows into ChaseChannelInfo and back. The columns written by insertRecord and read by
 * createModel must match the schema in createDB, and updateText is kept in the updateindex column.
 * A save first deletes rows with the same vid and then inserts, so the new row replaces them, and
 * each change posts reload message 302.
 */
package com.ixraren.common.data.db.chase;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixraren.common.data.LocalFactoryBase;
import com.ixraren.common.data.utils.DataReloadUtil;

public class VodChaseFactory extends LocalFactoryBase<ChaseChannelInfo> {
	public VodChaseFactory(Context context) {
		super(context);
	}

	public final static String tableName = "channel_chase";
	
	/**
	 * The "if not exists" clause makes repeated calls harmless when the table is already there.
	 */
	public static void createDB(SQLiteDatabase db) {
		//本地追综
		db.execSQL("create table if not exists channel_chase(_id integer primary key,vid bigint,title varchar,imgurl varchar,sloturl varchar,playindex int,updateindex varchar,ctime integer)");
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
	/**
	 * Row limit of 100 declared to the base class.
	 */
	@Override
	protected long getMaxCount() {
		return 100;
	}
	/**
	 * Each value is looked up by column name, so the order of columns in the table does not matter
	 * here.
	 */
	@Override
	protected ChaseChannelInfo createModel(Cursor cursor) {
		ChaseChannelInfo chaseChannelInfo = new ChaseChannelInfo();
		chaseChannelInfo.id = cursor.getInt(cursor.getColumnIndex("_id"));
		chaseChannelInfo.ctime = cursor.getLong(cursor.getColumnIndex("ctime"));
		chaseChannelInfo.vid = cursor.getInt(cursor.getColumnIndex("vid"));
		chaseChannelInfo.title = cursor.getString(cursor.getColumnIndex("title"));
		chaseChannelInfo.imgurl = cursor.getString(cursor.getColumnIndex("imgurl"));
		chaseChannelInfo.playindex = cursor.getInt(cursor.getColumnIndex("playindex"));
		chaseChannelInfo.updateText = cursor.getString(cursor.getColumnIndex("updateindex"));
		chaseChannelInfo.sloturl = cursor.getString(cursor.getColumnIndex("sloturl"));
		return chaseChannelInfo;
	}

	@Override
	protected void insertRecord(SQLiteDatabase db, ChaseChannelInfo record) {
		// Passing null for _id lets SQLite assign the integer primary key, so _id rises with each
		// insert and ordering by _id follows insertion order.
		db.execSQL("insert into channel_chase(_id,vid,title,imgurl,sloturl,playindex,updateindex,ctime) values(?,?,?,?,?,?,?,?)",
                new Object[] {null, record.vid, record.title, record.imgurl, record.sloturl, record.playindex, record.updateText, record.ctime});
	}
	
	public void saveChase(ChaseChannelInfo chaseChannelInfo) {
		// Removing the old row first means the re-inserted show gets a fresh, higher _id and moves
		// to the newest end of the _id order.
		deleteByChannelId(chaseChannelInfo.vid);
		insertRecord(chaseChannelInfo);
		DataReloadUtil.addMessage(302);
	}

	/**
	 * Deletes every row whose vid equals channelId and closes the handle it opened; a vid with no
	 * rows changes nothing but still posts 302.
	 */
	public void deleteByChannelId(long channelId) {
        SQLiteDatabase db = helper.getReadableDatabase();
        String sql = String.format("delete from %s where vid=?", getTableName());
        db.execSQL(sql,new Long[]{channelId});
        db.close();
        DataReloadUtil.addMessage(302);
    }
	
    /**
     * Clears through the base class, then posts 302, the same code as the other changes in this
     * factory.
     */
    @Override
    public void deletedRecords() {
    	super.deletedRecords();
        DataReloadUtil.addMessage(302);
    }
}
