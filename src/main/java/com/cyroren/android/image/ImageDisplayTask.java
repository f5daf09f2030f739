/*
 * Runnable that passes the bitmap held by its owning LoadThumbTask, with the stored view and key,
 * to an ImageCallback; the bitmap is read from the owner when run executes, not when the task is
 * built.
 */
package com.cyroren.android.image;

import android.widget.ImageView;

class ImageDisplayTask implements Runnable {

    private final String key;
    private final ImageView view;
    private final ImageLoader.ImageCallback callback;
    final LoadThumbTask owner;

    ImageDisplayTask(LoadThumbTask owner, ImageLoader.ImageCallback callback, ImageView view,
        String key) {
        this.owner = owner;
        this.callback = callback;
        this.view = view;
        this.key = key;
    }

    @Override
    public void run() {
        callback.onBitmapLoaded(view, owner.bitmap, key);
    }

}
