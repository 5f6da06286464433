/*
 * Owns the SQLite database for stored chat messages and creates its one table, tMessage, on first
 * open with schema version 1.
 */
package com.lanbelio.feedback;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {

    private Context mContext;
    /**
     * Single instance for the whole process, created lazily by getHelper; later calls ignore the
     * context they pass.
     */
    private static DBOpenHelper sInstance;
    private DBOpenHelper(Context context) {
        super(context, "feedback.db", null, 1);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // msgId is unique under RTRIM collation, so ids that differ only in trailing spaces clash.
        // sent, read and exception are 0/1 flags that default to 0, and createTime is stored as an
        // integer.
        db.execSQL(
                "CREATE TABLE tMessage (" +
                        "ID INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, " +
                        "msgId Varchar(64) NOT NULL, " +
                        "msgType Varchar(30) NOT NULL, " +
                        "content text," +
                        "fromUserName Varchar(100) NOT NULL," +
                        "fromUserNickName Varchar(100)," +
                        "fromUserHeadImgUrl Varchar(500)," +
                        "toUserName Varchar(100) NOT NULL," +
                        "mediaThumbUrl Varchar(500), " +
                        "mediaUrl Varchar(500), " +
                        "mediaLocalPath Varchar(500), " +
                        "topic Varchar(50) NOT NULL," +
                        "createTime INTEGER," +
                        "sent INTEGER default 0," +
                        "read INTEGER default 0," +
                        "exception INTEGER default 0," +
                        "CONSTRAINT 'uniq_idx_msgId' UNIQUE (msgId COLLATE RTRIM ASC)" +
                        ");"
        );
    }

    /**
     * Synchronized so that concurrent first calls still build just one helper.
     */
    public static synchronized DBOpenHelper getHelper(Context context) {
        if (sInstance == null) {
            sInstance = new DBOpenHelper(context);
        }
        return sInstance;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
