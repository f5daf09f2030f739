// Stand-in for the push SDK's download table provider (authority com.cyroren.android.downloads): one
// SQLite table with the columns DownloadService reads, at Downloads.a and Downloads.a/<_id>. A new row
// is waiting (status 190) unless it says otherwise; every change is announced on its Uri.
package com.igexin.download;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class DownloadProvider extends ContentProvider {

    private static final String TABLE = "downloads";
    private static final int DOWNLOADS = 1;
    private static final int DOWNLOAD_ID = 2;
    private static final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        matcher.addURI(Downloads.a.getAuthority(), "download", DOWNLOADS);
        matcher.addURI(Downloads.a.getAuthority(), "download/#", DOWNLOAD_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return match(uri) == DOWNLOADS ? "vnd.android.cursor.dir/download"
                : "vnd.android.cursor.item/download";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        int match = match(uri);
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, where(match, selection),
                whereArgs(match, uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (match(uri) != DOWNLOADS)
            throw new IllegalArgumentException("Cannot insert into " + uri);
        ContentValues row = new ContentValues(values);
        long now = System.currentTimeMillis();
        if (!row.containsKey("lastmod"))
            row.put("lastmod", now);
        if (!row.containsKey("createmod"))
            row.put("createmod", now);
        long id = helper.getWritableDatabase().insert(TABLE, null, row);
        if (id == -1)
            return null;
        Uri rowUri = ContentUris.withAppendedId(Downloads.a, id);
        getContext().getContentResolver().notifyChange(rowUri, null);
        return rowUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = match(uri);
        int count = helper.getWritableDatabase().update(TABLE, values, where(match, selection),
                whereArgs(match, uri, selectionArgs));
        if (count > 0)
            getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = match(uri);
        int count = helper.getWritableDatabase().delete(TABLE, where(match, selection),
                whereArgs(match, uri, selectionArgs));
        if (count > 0)
            getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private static int match(Uri uri) {
        int match = matcher.match(uri);
        if (match == UriMatcher.NO_MATCH)
            throw new IllegalArgumentException("Unknown URI " + uri);
        return match;
    }

    private static String where(int match, String selection) {
        return match == DOWNLOAD_ID ? DatabaseUtils.concatenateWhere("_id = ?", selection) : selection;
    }

    private static String[] whereArgs(int match, Uri uri, String[] selectionArgs) {
        if (match != DOWNLOAD_ID)
            return selectionArgs;
        String[] id = { String.valueOf(ContentUris.parseId(uri)) };
        return selectionArgs == null ? id : DatabaseUtils.appendSelectionArgs(id, selectionArgs);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, "downloads.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT,"
                    + " no_integrity INTEGER DEFAULT 0, hint TEXT, _data TEXT, mimetype TEXT,"
                    + " destination INTEGER DEFAULT 0, visibility INTEGER DEFAULT 0,"
                    + " control INTEGER DEFAULT 0, status INTEGER DEFAULT 190,"
                    + " numfailed INTEGER DEFAULT 0, method INTEGER DEFAULT 0, lastmod INTEGER,"
                    + " createmod INTEGER, extras TEXT, cookiedata TEXT, useragent TEXT, referer TEXT,"
                    + " total_bytes INTEGER DEFAULT -1, current_bytes INTEGER DEFAULT 0, etag TEXT,"
                    + " data_1 TEXT, data_2 TEXT, data_3 TEXT, data_4 TEXT, data_5 TEXT, data_6 TEXT,"
                    + " data_7 TEXT, data_8 TEXT, data_9 TEXT, data_10 INTEGER DEFAULT 0,"
                    + " iswebicon INTEGER DEFAULT 0, scanned INTEGER DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
