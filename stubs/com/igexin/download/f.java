// Stand-in for the push SDK's pass thread: while DownloadService.e is set, reads the download table in
// _id order beside the service's list c and hands each row to the service: a(Cursor, ...) for a row
// new to the list, b(Cursor, ...) for one already there, b(int) for an entry whose row is gone. A
// failed download waiting for its retry time gets a later pass.
package com.igexin.download;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

class f extends Thread {

    private final DownloadService service;

    f(DownloadService service) {
        super("DownloadService");
        this.service = service;
    }

    @Override
    public void run() {
        while (true) {
            synchronized (service) {
                if (!service.e) {
                    service.d = null;
                    return;
                }
                service.e = false;
            }
            ConnectivityManager manager = (ConnectivityManager) service
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
            boolean available = network != null && network.isConnected();
            boolean roaming = available && network.isRoaming();
            long now = System.currentTimeMillis();
            long wait = Long.MAX_VALUE;
            Cursor cursor = service.getContentResolver().query(Downloads.a, null, null, null, "_id");
            if (cursor == null) {
                continue;
            }
            try {
                int idColumn = cursor.getColumnIndexOrThrow("_id");
                cursor.moveToFirst();
                int i = 0;
                while (!cursor.isAfterLast() || i < service.c.size()) {
                    int rowId = cursor.isAfterLast() ? 0 : cursor.getInt(idColumn);
                    int listId = i < service.c.size() ? ((DownloadInfo) service.c.get(i)).mId : 0;
                    if (i < service.c.size() && (cursor.isAfterLast() || listId < rowId)) {
                        service.b(i);
                        continue;
                    }
                    if (i < service.c.size() && listId == rowId) {
                        service.b(cursor, i, available, roaming, now);
                    } else {
                        service.a(cursor, i, available, roaming, now);
                    }
                    if (service.d(i)) {
                        if (service.b()) {
                            DownloadService.access$1600(service, cursor, i);
                        } else if (!service.g) {
                            service.f.connect();
                        }
                    }
                    long delay = DownloadService.access$700(service, i, now);
                    if (delay > 0 && delay < wait) {
                        wait = delay;
                    }
                    i++;
                    cursor.moveToNext();
                }
            } finally {
                cursor.close();
            }
            if (wait != Long.MAX_VALUE) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        service.a();
                    }
                }, wait);
            }
        }
    }
}
