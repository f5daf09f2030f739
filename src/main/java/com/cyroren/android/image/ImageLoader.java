/*
 * Loads bitmaps for ImageViews, with a soft-reference memory cache in front of a background
 * thread. display uses the thumbnail path as the cache key when there is one, otherwise the image
 * path. A cache hit sets the bitmap at once; a miss clears the view and starts a LoadThumbTask,
 * which decodes, caches and posts the result back through handler. decodeSampled shrinks large
 * images by a power of two before decoding them.
 */
package com.cyroren.android.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ImageLoader {
	/**
	 * Created on the thread that constructs the loader, so posted results run on that thread's
	 * looper.
	 */
	public Handler handler = new Handler();
	public final String TAG = getClass().getSimpleName();
	/**
	 * Soft references let the system reclaim bitmaps under memory pressure, and a cleared entry is
	 * treated as a miss in display.
	 */
	private HashMap<String, SoftReference<Bitmap>> memoryCache = new HashMap<String, SoftReference<Bitmap>>();

	public interface ImageCallback {
		void onBitmapLoaded(ImageView ivImage, Bitmap bmp, Object... params);
	}

	public void putCache(String key, Bitmap bitmap) {
		// Empty keys and null bitmaps are ignored, so nothing is stored for a load that has no
		// paths.
		if ((!TextUtils.isEmpty(key)) && (bitmap != null))
			this.memoryCache.put(key, new SoftReference<Bitmap>(bitmap));
	}

	public void display(ImageView ivImage, String thumbPath,
			String imagePath, ImageCallback callback) {
		if ((TextUtils.isEmpty(thumbPath))
				&& (TextUtils.isEmpty(imagePath)))
			Log.e(TAG, "no paths pass in");
		String key;
		boolean useThumb;
		if (!TextUtils.isEmpty(thumbPath)) {
			key = thumbPath;
			useThumb = true;
		} else if (!TextUtils.isEmpty(imagePath)) {
			key = imagePath;
			useThumb = false;
		} else {
			return;
		}

		if (this.memoryCache.containsKey(key)) {
			Bitmap bitmap = this.memoryCache.get(key).get();
			if (bitmap != null) {
				// The callback receives imagePath rather than the cache key as its first
				// parameter, which is the value callers tag their views with.
				if (callback != null)
					callback.onBitmapLoaded(ivImage, bitmap,
							new Object[] { imagePath });

				ivImage.setImageBitmap(bitmap);

				Log.d(TAG, "hit cache");

				return;
			}
		}

		// Clears the view so a recycled row does not show its previous picture while the new load
		// runs. Each cache miss starts its own thread.
		ivImage.setImageBitmap(null);

		new LoadThumbTask(this, useThumb, thumbPath, imagePath, key,
				callback, ivImage).start();
	}

	/**
	 * Reads the file twice: first for its dimensions only, then to decode it with the chosen
	 * sample size.
	 */
	public Bitmap decodeSampled(String path) throws IOException {
		BufferedInputStream boundsStream = new BufferedInputStream(
				new FileInputStream(new File(path)));

		BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
		boundsOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(boundsStream, null,
				boundsOptions);
		boundsStream.close();

		// smallest power-of-two shift that fits both sides within 256px
		int i = 0;
		while (true) {
			if ((boundsOptions.outWidth >> i <= 256)
					&& (boundsOptions.outHeight >> i <= 256))
				break;
			i += 1;
		}

		BufferedInputStream decodeStream = new BufferedInputStream(
				new FileInputStream(new File(path)));

		BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		// Math.pow(2, i) equals 1 << i. For a 4000 x 3000 image the loop stops at i = 4 (250 x
		// 187), giving a sample size of 16. Zero or negative bounds stop the loop at i = 0, a
		// sample size of 1.
		decodeOptions.inSampleSize = ((int) Math.pow(2.0D, i));
		decodeOptions.inJustDecodeBounds = false;

		Bitmap bitmap = BitmapFactory.decodeStream(decodeStream, null,
				decodeOptions);
		decodeStream.close();
		return bitmap;
	}

}
