/*
 * Stores home-page CMS entries in the home_store table and turns them back into HomeInfo objects.
 * Enums are saved as their constant names and parsed back without regard to case, and anything
 * unrecognised becomes UNKNOW. The image list is flattened into one comma-joined string and split
 * again on read. Empty entries are written as the token null so they keep their place in the list.
 * createDB creates the table if it is not there yet.
 */
package com.ixraren.common.data.cms.home;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.ixraren.common.data.BaseDao;

import java.util.ArrayList;

/**
 * @info CMS 行/列 HOME_STORE表对应的DAO操作类
 */
public final class HomeDao extends BaseDao {
    /**
     * Written into the position column of every row that insertItem adds.
     */
    private int position;

    protected HomeDao() {
        super(null);
    }

    public static void createDB(SQLiteDatabase db) {
        // Because _id is an integer primary key, it aliases the SQLite rowid, so the null bound to
        // it on insert gets a fresh value. The if not exists clause makes repeated calls harmless.
        db.execSQL("create table if not exists home_store("
				+ "_id integer primary key,"
				+ "position integer,"
				+ "id integer,"
				+ "contentid integer,"
				+ "contenttype varchar," 
				+ "layouttype varchar,"
				+ "bg varchar,"
				+ "title varchar,"
				+ "icon varchar,"
				+ "imgs varchar)");
    }

    @Override
    protected final Object readItem(Cursor cursor) {
        HomeInfo homeInfo = new HomeInfo();
        homeInfo.id = cursor.getInt(cursor.getColumnIndex("id"));
        homeInfo.contentId = cursor.getInt(cursor.getColumnIndex("contentid"));
        String contentType = cursor.getString(cursor.getColumnIndex("contenttype"));
        String layoutType = cursor.getString(cursor.getColumnIndex("layouttype"));
        HomeInfo.ContentType parsedContentType = null;
        // equalsIgnoreCase on the literal copes with a null column value, which falls through to
        // UNKNOW.
        if ("HOMEVIDEO".equalsIgnoreCase(contentType)) {
            parsedContentType = HomeInfo.ContentType.HOMEVIDEO;
        } else if ("SPCIAL".equalsIgnoreCase(contentType)) {
            parsedContentType = HomeInfo.ContentType.SPCIAL;
        } else if ("VIDEO".equalsIgnoreCase(contentType)) {
            parsedContentType = HomeInfo.ContentType.VIDEO;
        } else if ("CATEGORY".equalsIgnoreCase(contentType)) {
            parsedContentType = HomeInfo.ContentType.CATEGORY;
        } else {
            parsedContentType = HomeInfo.ContentType.UNKNOW;
        }
        homeInfo.contentType = parsedContentType;
        HomeInfo.LayoutType parsedLayoutType = null;
        // Same scheme as the content type: the match ignores case, and any other value, including
        // null, becomes UNKNOW.
        if ("ROW".equalsIgnoreCase(layoutType)) {
            parsedLayoutType = HomeInfo.LayoutType.ROW;
        } else if ("COL".equalsIgnoreCase(layoutType)) {
            parsedLayoutType = HomeInfo.LayoutType.COL;
        } else if ("NORMAL".equalsIgnoreCase(layoutType)) {
            parsedLayoutType = HomeInfo.LayoutType.NORMAL;
        } else {
            parsedLayoutType = HomeInfo.LayoutType.UNKNOW;
        }
        homeInfo.layoutType = parsedLayoutType;
        homeInfo.background = cursor.getString(cursor.getColumnIndex("bg"));
        homeInfo.title = cursor.getString(cursor.getColumnIndex("title"));
        homeInfo.icon = cursor.getString(cursor.getColumnIndex("icon"));
        // split drops trailing empty strings, and the loop also skips empty pieces, so only real
        // names and null tokens survive. Example: "a.png,null,b.png" yields ["a.png", "",
        // "b.png"].
        String[] split = cursor.getString(cursor.getColumnIndex("imgs")).split(",");
        int length = split.length;
        ArrayList<String> contentImageList = new ArrayList<String>(length);
        for (int i = 0; i < length; i++) {
            String content = split[i];
            if (!TextUtils.isEmpty(content)) {
                // The null token marks a placeholder written by insertItem. It is turned back into
                // an empty string so list positions are kept.
                if ("null".equals(content)) {
                    contentImageList.add("");
                } else {
                    contentImageList.add(split[i]);
                }
            }
        }
        homeInfo.imgs = contentImageList;
        return homeInfo;
    }

    @Override
    protected final String getTableName() {
        return "home_store";
    }

    //将HOMEINFO的值转换成数据表的类型保持一致
    @Override
    protected final void insertItem(SQLiteDatabase db, Object data) {
        HomeInfo homeInfo = (HomeInfo) data;
        String tempStringBuidler = "";
        ArrayList<String> imgs = homeInfo.imgs;
        StringBuilder sb = new StringBuilder();
        // A null list produces an empty string, which reads back as an empty list.
        if (imgs != null) {
            for (String str : imgs) {
                if (TextUtils.isEmpty(str)) {
                    // Empty or null entries are written as the token null so they are not lost on
                    // read. Example: ["a", "", "b"] becomes "a,null,b,".
                    sb.append("null,");
                } else {
                    sb.append(str).append(",");
                }
            }
        }
        tempStringBuidler = sb.toString();
        if (!TextUtils.isEmpty(tempStringBuidler)) {
            // Drops the trailing comma, so "a,null,b," becomes "a,null,b".
            tempStringBuidler = tempStringBuidler.substring(0, tempStringBuidler.length() - 1);
        }
        // Enums are written as their names. A null type or layout fails every comparison and is
        // stored as UNKNOW, which readItem also maps back to UNKNOW.
        db.execSQL("insert into " + getTableName() + "(" + getIdColumn() + "," + "position," + "id," + "contentid," + "contenttype," + "layouttype," + "bg," + "title," + "icon," + "imgs" + ") values(?,?,?,?,?,?,?,?,?,?)", new Object[]{null, position, homeInfo.id, homeInfo.contentId, homeInfo.contentType == HomeInfo.ContentType.HOMEVIDEO ? "HOMEVIDEO" : homeInfo.contentType == HomeInfo.ContentType.SPCIAL ? "SPCIAL" : homeInfo.contentType == HomeInfo.ContentType.VIDEO ? "VIDEO" : homeInfo.contentType == HomeInfo.ContentType.CATEGORY ? "CATEGORY" : homeInfo.contentType == HomeInfo.ContentType.UNKNOW ? "UNKNOW" : "UNKNOW", homeInfo.layoutType == HomeInfo.LayoutType.ROW ? "ROW" : homeInfo.layoutType == HomeInfo.LayoutType.COL ? "COL" : homeInfo.layoutType == HomeInfo.LayoutType.NORMAL ? "NORMAL" : homeInfo.layoutType == HomeInfo.LayoutType.UNKNOW ? "UNKNOW" : "UNKNOW", homeInfo.background, homeInfo.title, homeInfo.icon, tempStringBuidler});
    }

    @Override
    protected final String getIdColumn() {
        return "_id";
    }
}
