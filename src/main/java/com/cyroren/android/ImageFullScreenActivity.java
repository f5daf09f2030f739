/*
 * Shows the image file named in the intent full screen and closes on a single tap. onCreate
 * decodes the file at full size into bitmap and shows it; touch events that reach the activity go
 * to a GestureDetector whose GestureListener calls finish() on tap-up. onDestroy recycles the
 * bitmap and removes the activity from MyApplication's list.
 */
package com.cyroren.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.cyroren.android.util.MyApplication;

public class ImageFullScreenActivity extends Activity {
	public static final String EXTRA_IMAGE_PATH = "imagePath";
	
	private ImageView imageView;
	
	private Bitmap bitmap;
	private GestureDetector gestureDetector;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_full_screen);
		((MyApplication) getApplication()).addActivity(this);
		
		gestureDetector = new GestureDetector(this, new GestureListener());
		
		Intent intent = getIntent();
		String imagePath = (String) intent.getSerializableExtra(EXTRA_IMAGE_PATH);
		
		imageView = (ImageView) findViewById(R.id.imageView_image_screen);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = false;
		// Decoded with no downsampling; if decoding fails bitmap is null and the view shows
		// nothing.
		bitmap = BitmapFactory.decodeFile(imagePath, options);
		imageView.setImageBitmap(bitmap);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// 释放图像资源
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
			bitmap = null;
		}
		
		System.gc();
		((MyApplication) getApplication()).removeActivity(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector's return value is passed back as whether the event was consumed.
		return gestureDetector.onTouchEvent(event);
	}
	
	/**
	 * 手势监听
	 * 
	 */
	class GestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			// Fires when a tap is released without a scroll or long press; finishing returns to
			// the previous screen.
			finish();
			return true;
		}

		@Override
		public void onLongPress(MotionEvent e) {
		}

		@Override
		public void onShowPress(MotionEvent e) {
		}
	}
}
