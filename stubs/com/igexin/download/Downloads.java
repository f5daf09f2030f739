// Stand-in for the push SDK's download table contract: the table's content Uri and its status codes.
package com.igexin.download;

import android.net.Uri;

public final class Downloads {

    /** The download table (DownloadProvider). */
    public static final Uri a = Uri.parse("content://com.cyroren.android.downloads/download");

    /** Waiting to start. */
    public static final int STATUS_PENDING = 190;
    /** Downloading. */
    public static final int STATUS_RUNNING = 192;
    /** Failed for want of a connection, waits to be tried again. */
    public static final int STATUS_WAITING_TO_RETRY = 193;
    public static final int STATUS_SUCCESS = 200;
    /** The row was deleted while downloading. */
    public static final int STATUS_CANCELED = 490;
    /** The file could not be written. */
    public static final int STATUS_FILE_ERROR = 492;
    /** The server answered with a code that is neither success nor an HTTP error. */
    public static final int STATUS_UNHANDLED_HTTP_CODE = 494;
    /** The connection failed too often. */
    public static final int STATUS_HTTP_DATA_ERROR = 495;

    private Downloads() {
    }

    public static boolean isStatusSuccess(int status) {
        return status >= 200 && status < 300;
    }

    /** Finished, with success or an error (4xx, 5xx); a finished row is not downloaded again. */
    public static boolean isStatusCompleted(int status) {
        return isStatusSuccess(status) || (status >= 400 && status < 600);
    }
}
