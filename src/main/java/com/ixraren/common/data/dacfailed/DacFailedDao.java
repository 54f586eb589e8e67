/*
 * Keeps Dac report messages that failed to send in the Dac_Failed table, one row per message, so
 * they can be read back later as DacFailedInfo objects.
 */
package com.ixraren.common.data.dacfailed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixraren.common.data.BaseDao;

public final class DacFailedDao extends BaseDao {

    public DacFailedDao(Context context) {
        super(context);
    }

    public static void createTable(SQLiteDatabase db) {
        // id is an integer primary key, so SQLite fills it in when a row is inserted without one.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + "Dac_Failed" + " (" + "id" + " "
                   + "integer primary key, " + "msg" + " " + "varchar" + ")");
    }

    @Override
    protected Object readItem(Cursor cursor) {
        DacFailedInfo dacInfo = new DacFailedInfo();
        dacInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
        dacInfo.setMsg(cursor.getString(cursor.getColumnIndex("msg")));
        return dacInfo;
    }

    @Override
    protected String getTableName() {
        return "Dac_Failed";
    }

    @Override
    protected void insertItem(SQLiteDatabase db, Object data) {
        DacFailedInfo dacInfo = (DacFailedInfo) data;
        // Only msg is inserted, so any id on the object is ignored and the database assigns a new
        // one. Saving the same object twice gives two rows.
        db.execSQL("insert into " + getTableName() + " (msg) values(?)", new Object[]{dacInfo.getMsg()});
    }

    @Override
    protected String getIdColumn() {
        return "id";
    }
}
