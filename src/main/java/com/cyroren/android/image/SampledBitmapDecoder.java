/*
 * Decodes an image file scaled down by a power of two so that both sides are at most 500 pixels.
 * It reads the file once for the bounds and again to decode.
 */
package com.cyroren.android.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class SampledBitmapDecoder {

	public static Bitmap decodeSampled(String path) throws IOException {
		BufferedInputStream boundsStream = new BufferedInputStream(
				new FileInputStream(new File(path)));

		BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
		boundsOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(boundsStream, null,
				boundsOptions);
		boundsStream.close();

		// smallest power-of-two shift that fits both sides within 500px
		int i = 0;
		while (true) {
			if ((boundsOptions.outWidth >> i <= 500)
					&& (boundsOptions.outHeight >> i <= 500))
				break;
			i += 1;
		}

		BufferedInputStream decodeStream = new BufferedInputStream(
				new FileInputStream(new File(path)));

		BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		// For a 1000 x 600 image the loop stops at i = 1 (500 x 300), so inSampleSize is 2. For
		// 4000 x 3000 it stops at i = 3 (500 x 375), giving 8. Zero or negative bounds end the
		// loop at i = 0, a sample size of 1.
		decodeOptions.inSampleSize = ((int) Math.pow(2.0D, i));
		decodeOptions.inJustDecodeBounds = false;
		// A null from the decoder, when the data cannot be decoded, is passed straight back to the
		// caller.
		Bitmap bitmap = BitmapFactory.decodeStream(
				decodeStream, null, decodeOptions);
		decodeStream.close();

		return bitmap;
	}

}
