// Stand-in for the push SDK's media scanner client: connects the media scanner that DownloadService
// keeps in h_2 (g is true while connecting) and starts a pass once it is there.
package com.igexin.download;

import android.media.MediaScannerConnection;
import android.net.Uri;

class e implements MediaScannerConnection.MediaScannerConnectionClient {

    private final DownloadService service;
    private MediaScannerConnection connection;

    e(DownloadService service) {
        this.service = service;
    }

    void connect() {
        synchronized (service) {
            service.g = true;
            connection = new MediaScannerConnection(service, this);
            connection.connect();
        }
    }

    @Override
    public void onMediaScannerConnected() {
        synchronized (service) {
            service.h_2 = connection;
            service.g = false;
        }
        service.a();
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
