/*
 * Sets a loaded bitmap on its ImageView only when the image path passed as params[0] equals the
 * view's tag. ImageBucketAdapter tags each row with its image path, so a bitmap that arrives after
 * the row was recycled for another bucket is dropped and logged.
 */
package com.cyroren.android.image;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

class BucketImageCallback implements ImageLoader.ImageCallback {
	final ImageBucketAdapter adapter;

	BucketImageCallback(ImageBucketAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onBitmapLoaded(ImageView ivImg, Bitmap bitmap, Object... params) {
		if (bitmap != null && ivImg != null) {
			String tag = (String) params[0];
			String path = (String) ivImg.getTag();
			if (tag != null && tag.equals(path)) {
				ivImg.setImageBitmap(bitmap);
			} else {
				Log.e(adapter.TAG, "callback, bmp not match");
			}
		} else {
			Log.e(adapter.TAG, "callback, bmp null");
		}
	}
}
