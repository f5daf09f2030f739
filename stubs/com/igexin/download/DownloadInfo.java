// Stand-in for the push SDK's in-memory copy of one row of the download table (DownloadService keeps
// them in its list c, in _id order).
package com.igexin.download;

public class DownloadInfo {

    /** Wait before trying a failed download again, per failure so far, when the row gives none. */
    static final long RETRY_DELAY = 30000L;
    /** visibility value: show a notification when the download is done. */
    static final int VISIBILITY_NOTIFY_COMPLETED = 1;

    public int mId;
    public String mUri;
    public boolean mNoIntegrity;
    public String mHint;
    public String mFileName;
    public String mMimeType;
    public int mDestination;
    public int mVisibility;
    public int mControl;
    public volatile int mStatus;
    public int mNumFailed;
    public int mRetryAfter;
    public int mRedirectCount;
    public long mLastMod;
    public long mCreateMod;
    public String mExtras;
    public String mCookies;
    public String mUserAgent;
    public String mReferer;
    public int mTotalBytes;
    public int mCurrentBytes;
    public String mETag;
    public String mData9;
    public boolean mMediaScanned;
    public volatile boolean mHasActiveThread;
    public boolean mNotice;

    /**
     * The columns in DownloadService's order. data_1 to data_8, data_10 and iswebicon belong to the
     * push SDK's callers; nothing here reads them.
     */
    public DownloadInfo(int id, String uri, boolean noIntegrity, String hint, String fileName,
            String mimeType, int destination, int visibility, int control, int status,
            int numFailed, int retryAfter, int redirectCount, long lastMod, long createMod,
            String extras, String cookies, String userAgent, String referer, int totalBytes,
            int currentBytes, String eTag, String data1, String data2, String data3, String data4,
            String data5, String data6, String data7, String data8, String data9, long data10,
            int isWebIcon, boolean mediaScanned) {
        mId = id;
        mUri = uri;
        mNoIntegrity = noIntegrity;
        mHint = hint;
        mFileName = fileName;
        mMimeType = mimeType;
        mDestination = destination;
        mVisibility = visibility;
        mControl = control;
        mStatus = status;
        mNumFailed = numFailed;
        mRetryAfter = retryAfter;
        mRedirectCount = redirectCount;
        mLastMod = lastMod;
        mCreateMod = createMod;
        mExtras = extras;
        mCookies = cookies;
        mUserAgent = userAgent;
        mReferer = referer;
        mTotalBytes = totalBytes;
        mCurrentBytes = currentBytes;
        mETag = eTag;
        mData9 = data9;
        mMediaScanned = mediaScanned;
    }

    /** A download needs a connection, and does not run while roaming. */
    public boolean canUseNetwork(boolean available, boolean roaming) {
        return available && !roaming;
    }

    /**
     * For a row this service has not seen before: waiting, left running by an earlier service, or
     * due to be tried again.
     */
    public boolean isReadyToStart(long now) {
        return mStatus == 0 || mStatus == Downloads.STATUS_PENDING
                || mStatus == Downloads.STATUS_RUNNING || isDueForRetry(now);
    }

    /** For a row already in the list: waiting, or due to be tried again. */
    public boolean isReadyToRestart(long now) {
        return mStatus == 0 || mStatus == Downloads.STATUS_PENDING || isDueForRetry(now);
    }

    private boolean isDueForRetry(long now) {
        return mStatus == Downloads.STATUS_WAITING_TO_RETRY
                && (mNumFailed == 0 || restartTime() <= now);
    }

    /** When a failed download may be tried again: the row's own delay, else one that grows per failure. */
    public long restartTime() {
        return mLastMod + (mRetryAfter > 0 ? mRetryAfter : RETRY_DELAY * mNumFailed);
    }

    public boolean hasCompletionNotification() {
        return Downloads.isStatusCompleted(mStatus) && mVisibility == VISIBILITY_NOTIFY_COMPLETED;
    }
}
