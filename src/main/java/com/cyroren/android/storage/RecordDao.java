/*
 * Reads and writes the record table through a DbHelper whose database the constructor chooses by a
 * type string. Insert, update and delete-all each run inside a transaction that commits only when
 * setTransactionSuccessful is reached. Exceptions in these methods are printed and not rethrown,
 * so callers get no failure signal. Reads open a cursor and either map columns by position into a
 * Record or collect column 0 as ids. The cursor is closed in finally. When nothing matches or a
 * query fails, lookups return null, an empty list or 0.
 */
package com.cyroren.android.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.cyroren.android.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public class RecordDao {

    private DbHelper helper;

    /**
     * Only three type strings set up a helper. The second DbHelper argument is the database name
     * and the last is the schema version, which is fixed at 1 for the history and backup
     * databases.
     */
    public RecordDao(Context context, String type) {
        if (type.equals("db_history_")) {// 历史记录库
            // 这里的数据库名保证每个用户有自己唯一的历史记录库
            String idUser = UserPrefs.getIdUser(context);
            // Example: type "db_history_" with user id "42" gives the database name
            // "db_history_42".
            type = type + idUser;
            helper = new DbHelper(context, type, null, 1);
        } else if (type.equals("db_empty")) {// 备库
            helper = new DbHelper(context, type, null, 1);
        } else if (type.equals("db_samples")) {// 示例库
            // 示例库有版本概念
            helper = new DbHelper(context, type,//数据库名字
                null, UserPrefs.getSamplesVersion(context));

        }
    }

    /**
     * 插入数据
     */
    public void insertRecord(Record record) {
        // id_row is not in the column list, so its value comes from the table definition and not
        // from record. The twelve bound values must stay in the same order as the twelve named
        // columns.
        SQLiteDatabase db = helper.getWritableDatabase();
        Log.d("RecordService", "insert()");
        db.beginTransaction();
        try {
            db.execSQL(
                "insert into record(id_record, lang_request, lang_result, " + "time_request, time_result, format_request, format_result, "
                    + "url_request, url_result, status, is_favorite, category) " + "values(?,?,?,?,?,?,?,?,?,?,?,?)",
                new Object[] { record.getIdRecord(), record.getLangRequest(), record.getLangResult(), record.getTimeRequest(),
                              record.getTimeResult(), record.getFormatRequest(), record.getFormatResult(), record.getUrlRequest(),
                              record.getUrlResult(), record.getStatus(), record.getFavorite(), record.getCategory() });
            // This line is reached only if execSQL did not throw; without it, endTransaction rolls
            // the insert back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The failure is printed and swallowed, so the caller cannot tell that no row was
            // inserted.
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 更新数据
     */
    public void update(Record record) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Log.d("RecordService", "updateByIdRow()");
        db.beginTransaction();
        try {
            // Every column except id_row is overwritten from record, null fields included. id_row
            // is the last bind argument and selects the row, so a record whose idRow is null
            // matches no row and nothing changes.
            db.execSQL(
                "update record set id_record=?, lang_request=?, lang_result=?, "
                    + "time_request=?, time_result=?, format_request=?, format_result=?, "
                    + "url_request=?, url_result=?, status=?, is_favorite=?, "
                    + "category=? where id_row=?", new Object[] { record.getIdRecord(), record.getLangRequest(), record.getLangResult(),
                                                                 record.getTimeRequest(), record.getTimeResult(),
                                                                 record.getFormatRequest(), record.getFormatResult(),
                                                                 record.getUrlRequest(), record.getUrlResult(), record.getStatus(),
                                                                 record.getFavorite(), record.getCategory(), record.getIdRow() });
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 删除所有数据
     */
    public void deleteAllRecords() {
        SQLiteDatabase db = helper.getWritableDatabase();
        Log.d("RecordService", "deleteAll()");
        db.beginTransaction();
        try {
            db.execSQL("delete from record");
            // Clearing this sqlite_sequence entry resets the AUTOINCREMENT counter, so the next
            // inserted row's id_row starts again from 1. Both deletes share one transaction, so
            // either both apply or neither does.
            db.execSQL("delete from sqlite_sequence where name='record'");
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 根据主键查询
     */
    public Record findByIdRow(Integer idRow) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Log.d("RecordService", "findByIdRow() id_row = " + idRow);
        Cursor cursor = null;
        try {
            // idRow is bound as text; a null idRow becomes the string "null" and matches no row.
            cursor = db.rawQuery("select * from record where id_row=?", new String[] { String.valueOf(idRow)});
            // The column indexes assume select * returns id_row first and the other columns in the
            // order mapped below, so reordering the table's columns breaks this mapping. The loop
            // returns on the first row, so at most one record is read.
            while (cursor.moveToNext()) {
                Record record = new Record();
                record.setIdRow(cursor.getInt(0));
                record.setIdRecord(cursor.getString(1));
                record.setLangRequest(cursor.getString(2));
                record.setLangResult(cursor.getString(3));
                record.setTimeRequest(cursor.getString(4));
                record.setTimeResult(cursor.getString(5));
                record.setFormatRequest(cursor.getString(6));
                record.setFormatResult(cursor.getString(7));
                record.setUrlRequest(cursor.getString(8));
                record.setUrlResult(cursor.getString(9));
                record.setStatus(cursor.getString(10));
                record.setFavorite(cursor.getString(11));
                record.setCategory(cursor.getString(12));
                return record;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Null means either that no row matched or that the query threw.
        return null;
    }

    /**
     * 根据id_record查询数据
     */
    public Record findByIdRecord(String idRecord) {
        SQLiteDatabase db = helper.getReadableDatabase();
        Log.d("RecordService", "findByIdRecord() id_record = " + idRecord);
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from record where id_record=?", new String[] { idRecord });
            // If several rows share the same id_record, only the first row the cursor yields is
            // returned.
            while (cursor.moveToNext()) {
                Record record = new Record();
                record.setIdRow(cursor.getInt(0));
                record.setIdRecord(cursor.getString(1));
                record.setLangRequest(cursor.getString(2));
                record.setLangResult(cursor.getString(3));
                record.setTimeRequest(cursor.getString(4));
                record.setTimeResult(cursor.getString(5));
                record.setFormatRequest(cursor.getString(6));
                record.setFormatResult(cursor.getString(7));
                record.setUrlRequest(cursor.getString(8));
                record.setUrlResult(cursor.getString(9));
                record.setStatus(cursor.getString(10));
                record.setFavorite(cursor.getString(11));
                record.setCategory(cursor.getString(12));
                return record;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 获取数据的数量
     */
    public long count() {
        Cursor cursor = null;
        SQLiteDatabase db = helper.getReadableDatabase();
        try {
            cursor = db.rawQuery("select count(*) from record", null);
            // count(*) always yields exactly one row, so the loop body runs once. The trailing 0
            // is reached only if the query throws.
            while (cursor.moveToNext()) {
                Log.d("RecordService", "getCount() = " + String.valueOf(cursor.getLong(0)));
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * 查找所有数据id
     */
    public List<Integer> findAllIds() {
        Cursor cursor = null;
        List<Integer> ids = new ArrayList<Integer>();
        SQLiteDatabase db = helper.getReadableDatabase();
        try {
            // Every column of every row is fetched, but only column 0, id_row, is kept. The list
            // is empty for an empty table or a failed query.
            cursor = db.rawQuery("select * from record", null);
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Log.d("RecordService", "getAllCount() = " + String.valueOf(ids.size()));
        return ids;
    }

    /**
     * 查找收藏数据id
     * 
     * @return List<Integer>
     */
    public List<Integer> findFavoriteIds() {
        List<Integer> ids = new ArrayList<Integer>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // Rows whose is_favorite is null or holds any value other than "T" are left out.
            cursor = db.rawQuery("select * from record where is_favorite=?", new String[] { "T" });
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Log.d("RecordService", "getFavoriteCount() = " + String.valueOf(ids.size()));
        return ids;
    }

    /**
     * 按分类查找数据id
     * 
     * @return List<Integer>
     */
    public List<Integer> findIdsByCategory(String category) {
        List<Integer> ids = new ArrayList<Integer>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            // The category must match exactly, with no pattern or case folding.
            cursor = db.rawQuery("select * from record where category=?", new String[] { category });
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        Log.d("RecordService", "getCategoryCount() = " + String.valueOf(ids.size()));
        return ids;
    }

    /**
     * 关闭数据库
     */
    public void closeDb() {
        // The database object is fetched from the helper only so it can be closed. Every other
        // method asks the helper for a database again on each call.
        SQLiteDatabase db = helper.getWritableDatabase();
        Log.d("RecordService", "close()");
        db.close();
    }
}
