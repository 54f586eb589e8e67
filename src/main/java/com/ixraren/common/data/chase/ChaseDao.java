/*
 * Maps ChaseInfo objects to and from rows of the channel_chase table for the shared BaseDao
 * machinery, which calls readItem for each cursor row and insertItem for each saved object. Column
 * names differ from field names: vid holds index, title holds name, imgurl holds image and sloturl
 * holds url.
 */
package com.ixraren.common.data.chase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixraren.common.data.BaseDao;

public final class ChaseDao extends BaseDao {
    protected ChaseDao() {
        super(null);
    }

    @Override
    protected Object readItem(Cursor cursor) {
        ChaseInfo chaseInfo = new ChaseInfo();
        // Each column is found by name, so the column order of the query does not matter.
        chaseInfo.id = cursor.getInt(cursor.getColumnIndex("_id"));
        chaseInfo.ctime = cursor.getLong(cursor.getColumnIndex("ctime"));
        chaseInfo.index = cursor.getInt(cursor.getColumnIndex("vid"));
        chaseInfo.name = cursor.getString(cursor.getColumnIndex("title"));
        chaseInfo.image = cursor.getString(cursor.getColumnIndex("imgurl"));
        chaseInfo.playIndex = cursor.getInt(cursor.getColumnIndex("playindex"));
        chaseInfo.updateIndex = cursor.getString(cursor.getColumnIndex("updateindex"));
        chaseInfo.url = cursor.getString(cursor.getColumnIndex("sloturl"));
        return chaseInfo;
    }

    @Override
    protected String getTableName() {
        return "channel_chase";
    }

    @Override
    protected void insertItem(SQLiteDatabase db, Object data) {
        ChaseInfo chaseInfo = (ChaseInfo) data;
        // Values follow the column list position by position. Null goes to the id column instead
        // of chaseInfo.id, which leaves the key to the database.
        db.execSQL("insert into " + getTableName() + "(" + getIdColumn() + "," + "vid," + "title," + "imgurl," + "sloturl," + "playindex," + "updateindex," + "ctime"
                   + ") values(?,?,?,?,?,?,?,?)", new Object[]{null, chaseInfo.index, chaseInfo.name, chaseInfo.image, chaseInfo.url, chaseInfo.playIndex, chaseInfo.updateIndex, chaseInfo.ctime});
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
