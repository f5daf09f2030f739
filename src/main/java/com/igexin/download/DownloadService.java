/*
 * Keeps an in-memory list c of DownloadInfo entries built from rows of the Downloads.a content
 * provider, and decides row by row whether each download may start. a(Cursor, ...) creates and
 * inserts an entry at a given index, b(Cursor, ...) refreshes the entry already there, and b(int)
 * drops one; all rely on the caller keeping list positions in step with the rows. Starting an
 * entry writes status 192 to the provider and starts a g for it, provided the count of status-192
 * rows is under SdkDownLoader.a. Otherwise the row is set to status 190. onStart calls a(), which
 * keeps one f in d; binding is refused.
 */
package com.igexin.download;

import android.app.Service;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.CharArrayBuffer;
import android.database.Cursor;
import android.os.IBinder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public class DownloadService extends Service
{

    public DownloadService()
    {
    }

    // Delay until the download may be retried: -1 when finished, 0 when it may run now.
    private long a(int i, long l)
    {
        // Looks up by list position, so i must index an entry inserted by a(Cursor, ...) and not
        // yet removed by b(int).
        DownloadInfo downloaddata = (DownloadInfo)c.get(i);
        if (Downloads.isStatusCompleted(downloaddata.mStatus))
            return -1L;
        // Only status 193 with at least one failure waits: with restartTime 5000 and now 3000 this
        // returns 2000, and with now 6000 it returns 0.
        if (downloaddata.mStatus == 193 && downloaddata.mNumFailed != 0) {
            long l1 = downloaddata.restartTime();
            if (l1 <= l)
                return 0L;
            else
                return l1 - l;
        } else
            return 0L;
    }

    /**
     * Static bridge that lets other classes in the package reach the private delay calculation.
     */
    static long access$700(DownloadService downloadservice, int i, long l)
    {
        return downloadservice.a(i, l);
    }

    // Keeps the old string when the column still holds the same characters.
    private String a(String s, Cursor cursor, String s1)
    {
        int columnIndex = cursor.getColumnIndexOrThrow(s1);
        // With no previous value there is nothing to reuse, so the column is read directly.
        if (s == null)
        {
            s = cursor.getString(columnIndex);
        } else
        {
            // j is created once with room for 128 characters and reused by later calls;
            // copyStringToBuffer reports the copied length in sizeCopied.
            if (j == null)
                j = new CharArrayBuffer(128);
            cursor.copyStringToBuffer(columnIndex, j);
            int sizeCopied = j.sizeCopied;
            // A different length means a different value, so a new string is read without
            // comparing characters.
            if (sizeCopied != s.length())
                return cursor.getString(columnIndex);
            if (i == null || i.sizeCopied < sizeCopied)
                i = new CharArrayBuffer(sizeCopied);
            char ac[] = i.data;
            char ac2[] = j.data;
            // Copies the old value into i's array so the two can be compared character by
            // character.
            s.getChars(0, sizeCopied, ac, 0);
            // Scans from the last character: old "abc" against column "abd" mismatches at k=2 and
            // returns "abd" built from j; when every character matches, the old instance s is
            // returned and no new string is made.
            for (int k = sizeCopied - 1; k >= 0; k--)
            {
                if (ac[k] != ac2[k])
                    return new String(ac2, 0, sizeCopied);
            }
        }
        return s;
    }

    final void a()
    {
        // Under the service lock, sets e and creates and starts an f only when d holds none;
        // within this class d is assigned only here, so calls after the first just set e.
        synchronized (this) {
            e = true;
            if (d == null)
            {
                d = new f(this);
                d.start();
            }
        }
    }

    final void a(Cursor cursor, int i, boolean flag, boolean flag1, long l)
    {
        // Here j and k are local column indices and hide the fields of the same names.
        int j = cursor.getColumnIndexOrThrow("status");
        int k = cursor.getColumnIndexOrThrow("numfailed");
        // The "method" column packs the retry delay (low 28 bits) and the redirect count (high bits).
        int i1 = cursor.getInt(cursor.getColumnIndexOrThrow("method"));
        DownloadInfo downloaddata = new DownloadInfo(cursor.getInt(cursor.getColumnIndexOrThrow("_id")), cursor.getString(cursor.getColumnIndexOrThrow("uri")), cursor.getInt(cursor.getColumnIndexOrThrow("no_integrity")) == 1, cursor.getString(cursor.getColumnIndexOrThrow("hint")), cursor.getString(cursor.getColumnIndexOrThrow("_data")), cursor.getString(cursor.getColumnIndexOrThrow("mimetype")), cursor.getInt(cursor.getColumnIndexOrThrow("destination")), cursor.getInt(cursor.getColumnIndexOrThrow("visibility")), cursor.getInt(cursor.getColumnIndexOrThrow("control")), cursor.getInt(j), cursor.getInt(k), i1 & 0xfffffff, i1 >> 28, cursor.getLong(cursor.getColumnIndexOrThrow("lastmod")), cursor.getLong(cursor.getColumnIndexOrThrow("createmod")), cursor.getString(cursor.getColumnIndexOrThrow("extras")), cursor.getString(cursor.getColumnIndexOrThrow("cookiedata")), cursor.getString(cursor.getColumnIndexOrThrow("useragent")), cursor.getString(cursor.getColumnIndexOrThrow("referer")), cursor.getInt(cursor.getColumnIndexOrThrow("total_bytes")), cursor.getInt(cursor.getColumnIndexOrThrow("current_bytes")), cursor.getString(cursor.getColumnIndexOrThrow("etag")), cursor.getString(cursor.getColumnIndexOrThrow("data_1")), cursor.getString(cursor.getColumnIndexOrThrow("data_2")), cursor.getString(cursor.getColumnIndexOrThrow("data_3")), cursor.getString(cursor.getColumnIndexOrThrow("data_4")), cursor.getString(cursor.getColumnIndexOrThrow("data_5")), cursor.getString(cursor.getColumnIndexOrThrow("data_6")), cursor.getString(cursor.getColumnIndexOrThrow("data_7")), cursor.getString(cursor.getColumnIndexOrThrow("data_8")), cursor.getString(cursor.getColumnIndexOrThrow("data_9")), cursor.getLong(cursor.getColumnIndexOrThrow("data_10")), cursor.getInt(cursor.getColumnIndexOrThrow("iswebicon")), cursor.getInt(cursor.getColumnIndexOrThrow("scanned")) == 1);
        // Inserts at position i, shifting later entries up by one, so the list order must follow
        // the order in which the caller walks the rows.
        c.add(i, downloaddata);
        // Three gates: canUseNetwork with the two flags, then h.b(this) must return true when
        // mData9 is "wifi", then isReadyToStart at time l; failing any of them leaves the row's
        // status untouched.
        if (downloaddata.canUseNetwork(flag, flag1) && (!"wifi".equals(downloaddata.mData9) || h.b(this)) && downloaddata.isReadyToStart(l))
        {
            // If the status-192 count is under SdkDownLoader.a the entry starts now; otherwise
            // control falls through to the status 190 write.
            if (a(SdkDownLoader.a))
            {
                // An entry with mHasActiveThread set returns here with no status write and no new
                // g.
                if (downloaddata.mHasActiveThread)
                    return;
                // Writes status 192 to the provider only when the entry holds another value, so an
                // unchanged row is not updated again.
                if (downloaddata.mStatus != 192)
                {
                    downloaddata.mStatus = 192;
                    ContentValues contentvalues = new ContentValues();
                    contentvalues.put("status", Integer.valueOf(downloaddata.mStatus));
                    getContentResolver().update(ContentUris.withAppendedId(Downloads.a, downloaddata.mId), contentvalues, null, null);
                }
                g g1 = new g(this, downloaddata);
                // The flag is set before start(), so a later pass that reaches the check above for
                // this entry returns instead of creating a second g.
                downloaddata.mHasActiveThread = true;
                g1.start();
                downloaddata.mNotice = false;
                return;
            }
            // When the entry is not started, the row is moved to status 190 once; if it already
            // holds 190, nothing is written.
            if (downloaddata.mStatus != 190)
            {
                downloaddata.mStatus = 190;
                ContentValues contentvalues1 = new ContentValues();
                contentvalues1.put("status", Integer.valueOf(downloaddata.mStatus));
                getContentResolver().update(ContentUris.withAppendedId(Downloads.a, downloaddata.mId), contentvalues1, null, null);
                return;
            }
        }
    }

    // True when fewer than the given number of downloads are running.
    private boolean a(int i)
    {
        Cursor cursor;
        int j;
        boolean flag;
        flag = false;
        // Counts rows whose status column equals 192: with an argument of 3 and two such rows this
        // returns true, and with three rows it returns false.
        cursor = getContentResolver().query(Downloads.a, new String[] {
            "_id"
        }, "status == '192'", null, null);
        // A null cursor counts as no room, so nothing new starts.
        if (cursor == null)
            return false;
        j = cursor.getCount();
        if (j < i)
            flag = true;
        cursor.close();
        return flag;
    }

    private boolean a(Cursor cursor, int i)
    {
        // The entry is looked up before the lock is taken; the reflective scan and the provider
        // write run while holding the service lock.
        DownloadInfo downloaddata = (DownloadInfo)c.get(i);
        synchronized (this)
        {
            if (h_2 != null)
            {
                try
                {
                    // Looks up scanFile(String, String) at run time on whatever object h_2 holds,
                    // passing the entry's file name and MIME type.
                    java.lang.reflect.Method method = h_2.getClass().getMethod("scanFile", String.class, String.class);
                    method.invoke(h_2, downloaddata.mFileName, downloaddata.mMimeType);
                    downloaddata.mMediaScanned = true;
                    // The scanned flag is written for the _id of the cursor's current row, not the
                    // entry's mId, so the caller must pass a cursor positioned on this entry's
                    // row, or null to mark the entry in memory only.
                    if (cursor != null)
                    {
                        ContentValues contentvalues = new ContentValues();
                        contentvalues.put("scanned", Integer.valueOf(1));
                        getContentResolver().update(ContentUris.withAppendedId(Downloads.a, cursor.getLong(cursor.getColumnIndexOrThrow("_id"))), contentvalues, null, null);
                    }
                    return true;
                }
                catch (SecurityException securityexception) { }
                catch (NoSuchMethodException nosuchmethodexception) { }
                catch (IllegalArgumentException illegalargumentexception) { }
                catch (IllegalAccessException illegalaccessexception) { }
                catch (InvocationTargetException invocationtargetexception) { }
                catch (Exception exception) { }
            }
        }
        // Any exception is swallowed and yields false, as does a null h_2; if only the provider
        // write fails, the entry is already marked scanned in memory.
        return false;
    }

    /**
     * Static bridge to the private scan method.
     */
    static boolean access$1600(DownloadService downloadservice, Cursor cursor, int i)
    {
        return downloadservice.a(cursor, i);
    }

    private boolean a(String s)
    {
        return true;
    }

    final void b(int i)
    {
        // For status 192 the entry is marked 490 in memory only and its file is kept; otherwise a
        // file at a non-zero destination is deleted, and a failed delete is ignored. Either way
        // the entry leaves the list, shifting later indices down by one.
        DownloadInfo downloaddata = (DownloadInfo)c.get(i);
        if (downloaddata.mStatus == 192)
            downloaddata.mStatus = 490;
        else
        if (downloaddata.mDestination != 0 && downloaddata.mFileName != null)
        {
            File file = new File(downloaddata.mFileName);
            file.delete();
        }
        c.remove(i);
    }

    final void b(Cursor cursor, int i, boolean flag, boolean flag1, long l)
    {
        // Refreshes the entry at position i in place rather than building a new one, so the same
        // DownloadInfo object that was passed to any g started for it keeps receiving the new
        // values.
        DownloadInfo downloaddata = (DownloadInfo)c.get(i);
        int j = cursor.getColumnIndexOrThrow("status");
        int k = cursor.getColumnIndexOrThrow("numfailed");
        downloaddata.mId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        // String fields go through a(String, Cursor, String), which keeps the existing instance
        // when the column text is unchanged; the data_1 to data_10, iswebicon and scanned columns
        // read by a(Cursor, ...) are not refreshed here.
        downloaddata.mUri = a(downloaddata.mUri, cursor, "uri");
        downloaddata.mNoIntegrity = cursor.getInt(cursor.getColumnIndexOrThrow("no_integrity")) == 1;
        downloaddata.mHint = a(downloaddata.mHint, cursor, "hint");
        downloaddata.mFileName = a(downloaddata.mFileName, cursor, "_data");
        downloaddata.mMimeType = a(downloaddata.mMimeType, cursor, "mimetype");
        downloaddata.mDestination = cursor.getInt(cursor.getColumnIndexOrThrow("destination"));
        downloaddata.mVisibility = cursor.getInt(cursor.getColumnIndexOrThrow("visibility"));
        // mControl is written while holding the entry's own monitor; the other fields are written
        // without it.
        synchronized (downloaddata)
        {
            downloaddata.mControl = cursor.getInt(cursor.getColumnIndexOrThrow("control"));
        }
        downloaddata.mStatus = cursor.getInt(j);
        downloaddata.mNumFailed = cursor.getInt(k);
        int i1 = cursor.getInt(cursor.getColumnIndexOrThrow("method"));
        downloaddata.mRetryAfter = i1 & 0xfffffff;
        downloaddata.mRedirectCount = i1 >> 28;
        downloaddata.mLastMod = cursor.getLong(cursor.getColumnIndexOrThrow("lastmod"));
        downloaddata.mCreateMod = cursor.getLong(cursor.getColumnIndexOrThrow("createmod"));
        downloaddata.mCookies = a(downloaddata.mCookies, cursor, "cookiedata");
        downloaddata.mExtras = a(downloaddata.mExtras, cursor, "extras");
        downloaddata.mUserAgent = a(downloaddata.mUserAgent, cursor, "useragent");
        downloaddata.mReferer = a(downloaddata.mReferer, cursor, "referer");
        downloaddata.mTotalBytes = cursor.getInt(cursor.getColumnIndexOrThrow("total_bytes"));
        downloaddata.mCurrentBytes = cursor.getInt(cursor.getColumnIndexOrThrow("current_bytes"));
        downloaddata.mETag = a(downloaddata.mETag, cursor, "etag");
        // Same gates as a(Cursor, ...), except that isReadyToRestart replaces isReadyToStart.
        if (downloaddata.canUseNetwork(flag, flag1) && (!"wifi".equals(downloaddata.mData9) || h.b(this)) && downloaddata.isReadyToRestart(l))
        {
            if (a(SdkDownLoader.a))
            {
                if (downloaddata.mHasActiveThread)
                    return;
                // Unlike the insert path, status 192 is written here even when the entry already
                // holds that value.
                downloaddata.mStatus = 192;
                ContentValues contentvalues = new ContentValues();
                contentvalues.put("status", Integer.valueOf(downloaddata.mStatus));
                getContentResolver().update(ContentUris.withAppendedId(Downloads.a, downloaddata.mId), contentvalues, null, null);
                g g1 = new g(this, downloaddata);
                downloaddata.mHasActiveThread = true;
                g1.start();
                downloaddata.mNotice = false;
                return;
            }
            if (downloaddata.mStatus != 190)
            {
                downloaddata.mStatus = 190;
                ContentValues contentvalues1 = new ContentValues();
                contentvalues1.put("status", Integer.valueOf(downloaddata.mStatus));
                getContentResolver().update(ContentUris.withAppendedId(Downloads.a, downloaddata.mId), contentvalues1, null, null);
                return;
            }
        }
    }

    final boolean b()
    {
        return h_2 != null;
    }

    final boolean c(int i)
    {
        return ((DownloadInfo)c.get(i)).hasCompletionNotification();
    }

    final boolean d(int i)
    {
        DownloadInfo downloaddata = (DownloadInfo)c.get(i);
        return !downloaddata.mMediaScanned && downloaddata.mDestination == 0 && Downloads.isStatusSuccess(downloaddata.mStatus) && !a(downloaddata.mMimeType);
    }

    public IBinder onBind(Intent intent)
    {
        // Binding always throws, so the service can only be started, and each start reaches a()
        // through onStart.
        throw new UnsupportedOperationException("Cannot bind to Download Manager Service");
    }

    public void onCreate()
    {
        super.onCreate();
        try
        {
            // Tries to obtain the list by calling Lists.newArrayList through reflection; each
            // listed failure is ignored, and the null check below falls back to a plain ArrayList.
            Class class1 = Class.forName("com.google.android.collect.Lists");
            java.lang.reflect.Method method = class1.getMethod("newArrayList", null);
            c = (ArrayList)method.invoke(null);
        }
        catch (ClassNotFoundException classnotfoundexception) { }
        catch (SecurityException securityexception) { }
        catch (NoSuchMethodException nosuchmethodexception) { }
        catch (IllegalArgumentException illegalargumentexception) { }
        catch (IllegalAccessException illegalaccessexception) { }
        catch (InvocationTargetException invocationtargetexception) { }
        if (c == null)
        {
            c = new ArrayList();
        }
        b = new d(this);
        // notifyForDescendants is true, so changes notified for any URI under Downloads.a,
        // including the per-row URIs this class updates, reach observer b; onDestroy unregisters
        // it.
        getContentResolver().registerContentObserver(Downloads.a, true, b);
        h_2 = null;
        g = false;
        f = new e(this);
    }

    public void onDestroy()
    {
        getContentResolver().unregisterContentObserver(b);
        super.onDestroy();
    }

    public void onStart(Intent intent, int i)
    {
        super.onStart(intent, i);
        a();
    }

    static boolean a;
    private d b;
    /**
     * Download entries addressed by position: the index i passed to the a, b, c and d methods must
     * stay in step with the inserts and removals made on this list.
     */
    ArrayList c;
    f d;
    boolean e;
    e f;
    boolean g;
    // Media scanner, called through reflection.
    Object h_2;
    /**
     * Scratch buffers reused by a(String, Cursor, String): j receives the column text and i a copy
     * of the old value.
     */
    CharArrayBuffer i;
    CharArrayBuffer j;

    static 
    {
        a = false;
    }
}
