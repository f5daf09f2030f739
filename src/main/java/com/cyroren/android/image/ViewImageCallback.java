/*
 * Image callback shared by a grid adapter's cells: it puts a bitmap on its view only when the
 * first extra argument equals the view's current tag, and otherwise logs under the adapter's tag.
 */
package com.cyroren.android.image;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

class ViewImageCallback implements ImageLoader.ImageCallback {
    
    final ImageGridAdapter adapter;
    
    ViewImageCallback(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBitmapLoaded(ImageView view, Bitmap bmp, Object... objs) {
        if (view != null && bmp != null) {
            String key = (String) objs[0];
            // A key that differs from the tag means the view now shows another item; for example,
            // key "a.jpg" with tag "b.jpg" is dropped, and a null key is dropped too.
            if (key == null || !key.equals(view.getTag())) {
                Log.e(adapter.tag, "callback, bmp not match");
            } else {
                view.setImageBitmap(bmp);
            }
        } else {
            Log.e(adapter.tag, "callback, bmp null");
        }
    }
}
