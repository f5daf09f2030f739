package com.cyroren.android.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a database holding the record table; its 13 columns are in the order RecordDao reads
 * them and Record declares them, from id_row to category.
 */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context, String name, CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists record(id_row integer primary key autoincrement, "
            + "id_record text, lang_request text, lang_result text, time_request text, time_result text, "
            + "format_request text, format_result text, url_request text, url_result text, "
            + "status text, is_favorite text, category text)");
    }

    /**
     * 新版本（如新的常用语）重建表，内容由调用者重新导入
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists record");
        onCreate(db);
    }
}
