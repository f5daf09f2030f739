// Stand-in for the push SDK's download thread: fetches one row's uri over HTTP into the row's _data
// file (a file in the app's files folder when the row names none) and writes the status and byte
// counts back through DownloadProvider. A failed connection is tried again later (status 193) up to
// MAX_FAILURES times; an HTTP error code becomes the row's status.
package com.igexin.download;

import android.content.ContentUris;
import android.content.ContentValues;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class g extends Thread {

    static final int MAX_FAILURES = 5;
    /** Least time between two progress writes. */
    private static final long PROGRESS_INTERVAL = 1000L;

    private final DownloadService service;
    private final DownloadInfo info;

    g(DownloadService service, DownloadInfo info) {
        super("DownloadThread " + info.mId);
        this.service = service;
        this.info = info;
    }

    @Override
    public void run() {
        String fileName = info.mFileName != null ? info.mFileName
                : new File(service.getFilesDir(), "download_" + info.mId).getPath();
        int numFailed = info.mNumFailed;
        int bytes = 0;
        int total = -1;
        int status;
        String mimeType = info.mMimeType;
        String eTag = info.mETag;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(info.mUri).openConnection();
            if (info.mUserAgent != null)
                connection.setRequestProperty("User-Agent", info.mUserAgent);
            if (info.mCookies != null)
                connection.setRequestProperty("Cookie", info.mCookies);
            if (info.mReferer != null)
                connection.setRequestProperty("Referer", info.mReferer);
            int code = connection.getResponseCode();
            if (code >= 400 && code < 600) {
                status = code;
            } else if (code < 200 || code >= 300) {
                status = Downloads.STATUS_UNHANDLED_HTTP_CODE;
            } else {
                total = connection.getContentLength();
                if (mimeType == null)
                    mimeType = connection.getContentType();
                if (connection.getHeaderField("ETag") != null)
                    eTag = connection.getHeaderField("ETag");
                InputStream in = connection.getInputStream();
                OutputStream out;
                try {
                    out = new FileOutputStream(fileName);
                } catch (IOException ex) {
                    in.close();
                    throw new FileFailure();
                }
                try {
                    byte[] buffer = new byte[8192];
                    long lastWrite = System.currentTimeMillis();
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (info.mStatus == Downloads.STATUS_CANCELED) {
                            out.close();
                            new File(fileName).delete();
                            return;
                        }
                        try {
                            out.write(buffer, 0, n);
                        } catch (IOException ex) {
                            throw new FileFailure();
                        }
                        bytes += n;
                        if (System.currentTimeMillis() - lastWrite >= PROGRESS_INTERVAL) {
                            lastWrite = System.currentTimeMillis();
                            ContentValues progress = new ContentValues();
                            progress.put("current_bytes", bytes);
                            progress.put("total_bytes", total);
                            write(progress);
                        }
                    }
                } finally {
                    in.close();
                    out.close();
                }
                total = bytes;
                status = Downloads.STATUS_SUCCESS;
            }
        } catch (FileFailure ex) {
            status = Downloads.STATUS_FILE_ERROR;
        } catch (IOException ex) {
            numFailed++;
            status = numFailed < MAX_FAILURES ? Downloads.STATUS_WAITING_TO_RETRY
                    : Downloads.STATUS_HTTP_DATA_ERROR;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
        if (info.mStatus == Downloads.STATUS_CANCELED) {
            new File(fileName).delete();
            return;
        }
        info.mStatus = status;
        ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("numfailed", numFailed);
        values.put("current_bytes", bytes);
        values.put("total_bytes", total);
        values.put("lastmod", System.currentTimeMillis());
        values.put("_data", fileName);
        values.put("mimetype", mimeType);
        values.put("etag", eTag);
        write(values);
        info.mHasActiveThread = false;
    }

    private void write(ContentValues values) {
        service.getContentResolver().update(ContentUris.withAppendedId(Downloads.a, info.mId),
                values, null, null);
    }

    /** The _data file could not be written. */
    private static class FileFailure extends IOException {
    }
}
