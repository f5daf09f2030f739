/*
 * Worker thread that decodes one bitmap for ImageLoader.display, stores it in the loader's cache
 * and hands it on for the view's callback.
 */
package com.cyroren.android.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.cyroren.android.AlbumGridActivity;

class LoadThumbTask extends Thread {
	final ImageLoader loader;
	private final boolean useThumb;
	private final String thumbPath;
	private final String imagePath;
	private final String cacheKey;
	private final ImageLoader.ImageCallback callback;
	private final ImageView imageView;
	Bitmap bitmap;

	LoadThumbTask(ImageLoader loader, boolean useThumb, String thumbPath,
			String imagePath, String cacheKey, ImageLoader.ImageCallback callback,
			ImageView imageView) {
		this.loader = loader;
		this.useThumb = useThumb;
		this.thumbPath = thumbPath;
		this.imagePath = imagePath;
		this.cacheKey = cacheKey;
		this.callback = callback;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		try {
			// A thumbnail is decoded at full size. If that file yields no bitmap, the original
			// image is decoded with sampling instead.
			if (this.useThumb) {
				this.bitmap = BitmapFactory.decodeFile(this.thumbPath);
				if (this.bitmap == null)
					this.bitmap = loader.decodeSampled(this.imagePath);
			} else {
				this.bitmap = loader.decodeSampled(this.imagePath);
			}
		} catch (Exception e) {
		}

		// Any failure, including decodeSampled throwing on a missing file, yields the placeholder.
		// The placeholder is then cached under the key, so later displays of that key hit the
		// cache rather than retry.
		if (this.bitmap == null) {
			this.bitmap = AlbumGridActivity.placeholderBitmap;
		}

		Log.e(loader.TAG, "-------thumb------" + this.bitmap);

		loader.putCache(this.cacheKey, this.bitmap);

		// deliver the bitmap to the callback on the loader's handler thread
		if (callback != null) {
			loader.handler.post(new ImageDisplayTask(this, this.callback,
					this.imageView, this.imagePath));
		}

	}
}
