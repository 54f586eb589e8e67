/*
 * Keeps playback history in the channel_history table and rebuilds HistoryInfo objects from its
 * rows. Besides the base class hooks for reading, inserting, id, sort and limit, it offers
 * findByChannelId, which opens the database itself and returns the first row for a channel. Column
 * names differ from fields: vid holds index, title holds name, imgurl holds image and sloturl
 * holds url.
 */
package com.ixraren.common.data.history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixraren.common.data.BaseDao;

public final class HistoryDao extends BaseDao {
    public HistoryDao(Context context) {
        super(context);
    }

    @Override
    protected Object readItem(Cursor cursor) {
        HistoryInfo historyInfo = new HistoryInfo();
        historyInfo.id = cursor.getInt(cursor.getColumnIndex("_id"));
        historyInfo.ctime = cursor.getLong(cursor.getColumnIndex("ctime"));
        historyInfo.index = cursor.getInt(cursor.getColumnIndex("vid"));
        historyInfo.channelId = cursor.getInt(cursor.getColumnIndex("channelid"));
        historyInfo.subtitle = cursor.getString(cursor.getColumnIndex("subtitle"));
        historyInfo.playPosition = cursor.getInt(cursor.getColumnIndex("playposition"));
        historyInfo.name = cursor.getString(cursor.getColumnIndex("title"));
        historyInfo.image = cursor.getString(cursor.getColumnIndex("imgurl"));
        historyInfo.url = cursor.getString(cursor.getColumnIndex("sloturl"));
        historyInfo.siteId = cursor.getString(cursor.getColumnIndex("siteid"));
        return historyInfo;
    }

    @Override
    protected String getTableName() {
        return "channel_history";
    }

    @Override
    protected void insertItem(SQLiteDatabase db, Object data) {
        HistoryInfo historyInfo = (HistoryInfo) data;
        // Values follow the column list in order. Null goes to the id column, so historyInfo.id is
        // not written.
        db.execSQL("insert into " + getTableName() + "(" + getIdColumn() + "," + "channelid," + "title," + "imgurl," + "sloturl," + "vid," + "subtitle," + "playposition," + "ctime," + "siteid" + ") values(?,?,?,?,?,?,?,?,?,?)", new Object[]{null, historyInfo.channelId, historyInfo.name, historyInfo.image, historyInfo.url, historyInfo.index, historyInfo.subtitle, historyInfo.playPosition, historyInfo.ctime, historyInfo.siteId});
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

    /**
     * Returns null without touching the database when the argument is null or empty, and also when
     * no row matches.
     */
    public HistoryInfo findByChannelId(String str) {
        HistoryInfo historyInfo = null;
        if (str != null && !"".equals(str)) {
            Cursor cursor = null;
            SQLiteDatabase sqLiteDatabase = null;
            try {
                sqLiteDatabase = dbHelper.getReadableDatabase();
                // The channel id is bound as a string parameter; only the table name is formatted
                // into the SQL.
                cursor = sqLiteDatabase.rawQuery(String.format("select * from %s where channelid=?", getTableName()), new String[]{str});
                // moveToFirst is false on an empty result, which leaves the result null. If
                // several rows share the channel, only the first in query order is returned.
                if (cursor != null && cursor.moveToFirst()) {
                    historyInfo = (HistoryInfo) readItem(cursor);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (sqLiteDatabase != null) {
                    sqLiteDatabase.close();
                }
            }
        }
        return historyInfo;
    }
}
