// Stand-in for the push SDK's table observer: any change to the download table starts another pass
// of DownloadService.
package com.igexin.download;

import android.database.ContentObserver;

class d extends ContentObserver {

    private final DownloadService service;

    d(DownloadService service) {
        super(null);
        this.service = service;
    }

    @Override
    public void onChange(boolean selfChange) {
        service.a();
    }
}
