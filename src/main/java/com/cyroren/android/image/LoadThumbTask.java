package com.cyroren.android.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.cyroren.android.AlbumGridActivity;

class LoadThumbTask extends Thread {
	final ImageLoader loader;
	private final boolean useLocalFile;
	private final String localPath;
	private final String remotePath;
	private final String cacheKey;
	private final ImageLoader.ImageCallback callback;
	private final ImageView imageView;
	Bitmap bitmap;

	LoadThumbTask(ImageLoader loader, boolean useLocalFile, String localPath,
			String remotePath, String cacheKey, ImageLoader.ImageCallback callback,
			ImageView imageView) {
		this.loader = loader;
		this.useLocalFile = useLocalFile;
		this.localPath = localPath;
		this.remotePath = remotePath;
		this.cacheKey = cacheKey;
		this.callback = callback;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		try {
			if (this.useLocalFile) {
				// The thumbnail file is decoded at full size. If that fails, the full image is
				// decoded downsampled.
				this.bitmap = BitmapFactory.decodeFile(this.localPath);
				if (this.bitmap == null)
					this.bitmap = loader.decodeSampled(this.remotePath);
			} else {
				this.bitmap = loader.decodeSampled(this.remotePath);
			}
		} catch (Exception e) {
		}

		// Decode errors are swallowed, so any failure ends with the placeholder, and the
		// placeholder is cached under the key too.
		if (this.bitmap == null) {
			this.bitmap = AlbumGridActivity.placeholderBitmap;
		}

		Log.e(loader.TAG, "-------thumb------" + this.bitmap);

		// Caching happens before the callback is posted, so a later display call for the same key
		// hits the cache.
		loader.putCache(this.cacheKey, this.bitmap);

		// deliver the bitmap to the callback on the loader's handler thread
		if (callback != null) {
			loader.handler.post(new ImageDisplayTask(this, this.callback,
					this.imageView, this.remotePath));
		}

	}
}
