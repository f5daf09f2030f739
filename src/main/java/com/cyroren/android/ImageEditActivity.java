/*
 * Loads the image whose path arrives in the intent, turns landscape images upright and scales them
 * to fit above the buttons, then lets the user draw translucent red strokes on it by touch.
 * loadImage decodes into sourceBitmap, builds editedBitmap through a rotate-then-scale matrix,
 * frees the source and binds canvas to editedBitmap. onTouch draws on that canvas, so touch
 * drawing depends on loadImage having succeeded. The back key and the cancel button route to
 * listener classes that receive this activity, and showCancelDialog asks before leaving. onDestroy
 * recycles whichever bitmaps remain.
 */
package com.cyroren.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyroren.android.util.DisplayUtil;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.ToastUtil;

/**
 * 图片编辑器
 */
public class ImageEditActivity extends Activity implements View.OnTouchListener {
	/**
	 * Intent extra key; the value is read with getSerializableExtra and cast to String.
	 */
	public static final String EXTRA_IMAGE_PATH = "imagePath";

	private ImageView imageView;
	private Button helpButton;
	private Button cancelButton;
	private Button okButton;

	private Bitmap sourceBitmap;
	/**
	 * Scaled and possibly rotated copy that both canvas writes into and imageView shows, so it
	 * must stay unrecycled while the screen is visible.
	 */
	Bitmap editedBitmap;
	private Canvas canvas;
	private Paint paint;
	private Matrix matrix;
	
	/**
	 * Start point of the next segment; each move draws from here to the new point and then
	 * advances here, so a stroke is a chain of short lines.
	 */
	private float downX = 0.0f;
	private float downY = 0.0f;
	private float upX = 0.0f;
	private float upY = 0.0f;
	String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_edit);
		((MyApplication) getApplication()).addActivity(this);
		
		
		Intent intent = getIntent();
		// A failed decode of this path is handled inside loadImage by a toast and finish().
		String imagePath = (String) intent.getSerializableExtra(EXTRA_IMAGE_PATH);
		
		// 图片
		imageView = (ImageView) findViewById(R.id.imageView_image_edit);
		imageView.setOnTouchListener(this);
		loadImage(imagePath);
		
		// 帮助按钮
		helpButton = (Button) findViewById(R.id.btn_help_image_edit);
		helpButton.setOnClickListener(new ImageEditHelpClickListener(this));
		
		// 取消按钮
		cancelButton = (Button) findViewById(R.id.btn_cancel_image_edit);
		cancelButton.setOnClickListener(new ImageEditActionClickListener(this));
		
		// 确定按钮
		okButton = (Button) findViewById(R.id.btn_ok_image_edit);
		okButton.setOnClickListener(new ImageEditSendClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// 释放图像资源
		if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
			sourceBitmap.recycle();
			sourceBitmap = null;
		}
		
		if (editedBitmap != null && !editedBitmap.isRecycled()) {
			editedBitmap.recycle();
			editedBitmap = null;
		}
		
		System.gc();
		((MyApplication) getApplication()).removeActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true swallows the back key so the activity does not close at once; the dialog
		// decides instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showCancelDialog(ImageEditActivity.this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 显示并且适应屏幕的大小
	 * @param imagePath
	 */
	private void loadImage(String imagePath) {
		// 读取图片信息
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A full decode, not a bounds-only one, so the same call yields both the pixels and
		// outWidth/outHeight.
		options.inJustDecodeBounds = false;
		sourceBitmap = BitmapFactory.decodeFile(imagePath, options);
		int sourceHeight = options.outHeight;
		int sourceWidth = options.outWidth;
		// 如果图像读取错误，则退出
		if (sourceBitmap == null || sourceHeight <= 0 || sourceWidth <= 0) {
			ToastUtil.showToast(getApplicationContext(), "图片读取错误", Toast.LENGTH_SHORT);
			this.finish();
			return;
		}
		
		// 计算适配屏幕的大小(以竖屏为基础，留出空间用于显示按钮)
		int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Usable area: screen width minus 10dp, and screen height minus the status bar minus 130dp
		// kept for the buttons.
		int dw = dm.widthPixels - DisplayUtil.dpToPx(this, 10.0F);
		int dh = dm.heightPixels - statusBarHeight - DisplayUtil.dpToPx(this, 130.0F);
		Log.d("ImageEditActivity/statusBarHeight", String.valueOf(statusBarHeight));
		Log.d("ImageEditActivity/dw", String.valueOf(dw));
		Log.d("ImageEditActivity/dh", String.valueOf(dh));
		
		// 计算屏幕的大小与图像大小的比例
		int height;
		int width;
		// The longer side is matched against dh and the shorter against dw, because landscape
		// images are rotated to stand upright. Example: 4000x3000 with dw=1060, dh=1700 gives
		// height=4000, width=3000.
		if (sourceHeight > sourceWidth) {
			// 现在图片和现有屏幕都是以竖屏为基础的，所以，竖图就以高度为基准，长图以宽度为基准
			height = sourceHeight;
			width = sourceWidth;
		} else {
			height = sourceWidth;
			width = sourceHeight;
		}
		float scaleHeight = (float) dh / height;
		float scaleWidth = (float) dw / width;
		// The smaller ratio makes both sides fit: 1700/4000=0.425 and 1060/3000≈0.353, so
		// scale≈0.353 and the rotated result is about 1060x1413. A small image gets a ratio above
		// 1 and is enlarged.
		float scale = (scaleHeight > scaleWidth) ? scaleWidth : scaleHeight;
		
		// 根据比例，对图像进行缩放
		scaleWidth = scale;
		scaleHeight = scale;
		matrix = new Matrix();
		matrix.reset();
		// 如果读取出来的图片是长图，就旋转90度
		if (sourceWidth > sourceHeight) {
			// setRotate comes first and postScale after it, so rotation is applied before the
			// uniform scale.
			matrix.setRotate(90);
		}
		matrix.postScale(scaleWidth, scaleHeight);
		Log.d("ImageEditActivity/scaleWidth", String.valueOf(scaleWidth));
		Log.d("ImageEditActivity/scaleHeight", String.valueOf(scaleHeight));
		// The last argument turns on filtering so the scaled pixels are smoothed.
		editedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceWidth, sourceHeight, matrix, true);
		
		// 释放原始图像的资源
		if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
			sourceBitmap.recycle();
			sourceBitmap = null;
		}
		
		// 把bitmap加载到canvas中，在canvas上绘画
		canvas = new Canvas(editedBitmap);
		paint = new Paint();
		// ARGB value with alpha 0x66 over pure red, giving translucent red strokes 10 pixels wide
		// on the bitmap.
		paint.setColor(0x66ff0000);
		paint.setStrokeWidth(10);
		imageView.setImageBitmap(editedBitmap);
	}
	
	/**
	 * 手指点击方法
	 *
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// DOWN records the start, MOVE draws one segment and moves the start forward, UP draws the
		// last segment. Returning true for every event keeps the rest of the gesture coming to
		// this listener.
		switch (event.getAction()) {
			// 如果手指接触屏幕  获取开了x,y坐标
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
				upX = event.getX();
				upY = event.getY();
				// 开始绘画
				canvas.drawLine(downX, downY, upX, upY, paint);
				// 绘画完要更新imageview控件
				imageView.invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				upX = event.getX();
				upY = event.getY();
				canvas.drawLine(downX, downY, upX, upY, paint);
				imageView.invalidate();
				downX = upX;
				downY = upY;
				break;
		}
		return true;
	}
	
	/**
	 * 显示取消的对话框
	 * 
	 * @param context
	 */
	void showCancelDialog(Context context) {
		// Both buttons get listener objects that are handed this activity; the dialog text warns
		// that edits are lost.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("取消");
		builder.setMessage("取消后不能保存编辑后的图片，是否确定取消?");
		builder.setPositiveButton("确定", new ImageEditExitListener(this));
		builder.setNegativeButton("取消", new ImageEditDismissListener(this));
		builder.show();
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		switch (requestCode) {
			case TranslateSendActivity.REQUEST_CODE:
				// Only the send screen's RESULT_CODE closes this editor as well. Other codes are
				// ignored.
				if (resultCode == TranslateSendActivity.RESULT_CODE) {
					finish();
				}
				break;
		}
	}
}
