/*
 * Maps StoreInfo favourites to and from the channel_store table for BaseDao, which calls readItem
 * for each row and insertItem for each saved object. Only id, time, vid, title, imgurl and sloturl
 * are kept: vid holds index, title holds name, imgurl holds image and sloturl holds url.
 */
package com.ixraren.common.data.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixraren.common.data.BaseDao;

/**
 * @info 频道收藏表
 */
public final class StoreDao extends BaseDao {
    protected StoreDao() {
        super(null);
    }

    @Override
    protected Object readItem(Cursor cursor) {
        StoreInfo storeInfo = new StoreInfo();
        storeInfo.id = cursor.getInt(cursor.getColumnIndex("_id"));
        storeInfo.ctime = cursor.getLong(cursor.getColumnIndex("ctime"));
        storeInfo.index = cursor.getInt(cursor.getColumnIndex("vid"));
        storeInfo.name = cursor.getString(cursor.getColumnIndex("title"));
        storeInfo.image = cursor.getString(cursor.getColumnIndex("imgurl"));
        storeInfo.url = cursor.getString(cursor.getColumnIndex("sloturl"));
        return storeInfo;
    }

    @Override
    protected String getTableName() {
        return "channel_store";
    }

    @Override
    protected void insertItem(SQLiteDatabase db, Object data) {
        StoreInfo storeInfo = (StoreInfo) data;
        // Values follow the column list in order. Null goes to the id column, so storeInfo.id is
        // never written.
        db.execSQL("insert into " + getTableName() + "(" + getIdColumn() + "," + "vid," + "title," + "imgurl," + "sloturl," + "ctime" + ") values(?,?,?,?,?,?)", new Object[]{null, storeInfo.index, storeInfo.name, storeInfo.image, storeInfo.url, storeInfo.ctime});
    }

    @Override
    protected String getIdColumn() {
        return "_id";
    }

    @Override
    protected String getSortColumn() {
        // Sorts on the same _id column that getIdColumn reports.
        return "_id";
    }

    @Override
    protected long getMaxCount() {
        // Fixed limit of 100, handed to the base class through this override.
        return 100L;
    }
}
