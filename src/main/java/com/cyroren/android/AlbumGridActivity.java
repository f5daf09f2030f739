/*
 * Shows the device's image groups in a grid and can take a new photo with the camera app. onCreate
 * restores a pending photo path, registers a broadcast receiver, sets up the title buttons, then
 * loads the groups from the ImageManager singleton before building the grid adapter. openCamera
 * picks a file under external storage, remembers its path in imagePath and starts the capture.
 * When the capture returns OK, onActivityResult opens ImageEditActivity with that path.
 * onSaveInstanceState keeps the path across activity recreation while the camera app is in front.
 */
package com.cyroren.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.widget.GridView;

import com.cyroren.android.image.ImageBucketAdapter;
import com.cyroren.android.image.ImageGroup;
import com.cyroren.android.image.ImageManager;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.view.TitleView;

import java.io.File;
import java.util.List;

public class AlbumGridActivity extends Activity {
	
	public static final String EXTRA_IMAGE_PATH = "imagePath";
	public static final String EXTRA_IMAGE_LIST = "imagelist";
	/**
	 * Static, so one decoded bitmap is shared by every instance and replaced on each loadImages
	 * call.
	 */
	public static Bitmap placeholderBitmap ;
	
	/**
	 * Request code that onActivityResult matches to recognise the camera reply.
	 */
	private final static int REQUEST_CAMERA = 6;
	
	private TitleView titleView;
	
	private GridView gridView;
	ImageBucketAdapter adapter;	
	
	List<ImageGroup> imageList;
	ImageManager mediaManager;
	
	private Uri imageUri;
	/**
	 * Path of the photo being captured; it must outlive the camera round trip, hence the saved
	 * state.
	 */
	private String imagePath = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_album_grid);
		
		((MyApplication) getApplication()).addActivity(this);
		// Restoring here matters because the activity may be recreated while the camera app runs,
		// and onActivityResult would otherwise pass an empty path.
		if (savedInstanceState != null) {
			imagePath = savedInstanceState.getString(EXTRA_IMAGE_PATH);
		}
		
		// The action string must match what the sender broadcasts; sendReceiver is already set
		// because field initializers run before onCreate.
		IntentFilter filter = new IntentFilter();
		filter.addAction("send_succeed_broadcast");
		registerReceiver(sendReceiver, filter);
		
		titleView = (TitleView)findViewById(R.id.title_album_grid);
		titleView.setTitle(R.string.title_album_grid);
		titleView.setLeftButton(R.drawable.ic_back_white, new AlbumGridBackListener(this));
		titleView.setRightButtonText(R.string.butt_txt_camera, new AlbumTitleClickListener(this));
		
		// init must run before loadGroups, which loadImages calls next.
		mediaManager = ImageManager.getInstance();
		mediaManager.init(getApplicationContext());
		
		// The list must be loaded first, since initGrid hands it to the adapter.
		loadImages();
		initGrid();
	}
	
	public BroadcastReceiver sendReceiver = new AlbumGridCloseReceiver(this);
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(EXTRA_IMAGE_PATH, imagePath);
	}
	
	@Override
    public void onDestroy()
    {
        super.onDestroy();
        
        // Pairs with the registration in onCreate; the receiver stays active until this point.
        unregisterReceiver(sendReceiver);
        
        ((MyApplication)getApplication()).removeActivity(this);
    }
	
	private void loadImages() {
		imageList = mediaManager.loadGroups(false);		
		placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_addpic_unfocused);
	}

	private void initGrid() {
		gridView = (GridView) findViewById(R.id.gridview_album_grid);
		adapter = new ImageBucketAdapter(this, imageList);
		
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AlbumItemClickListener(this));
	}
	
	public void openCamera() {
		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			String status = Environment.getExternalStorageState();  
			File file = null;
			// The directory under external storage that holds captured photos; it is created on
			// first use.
			String path = Environment.getExternalStorageDirectory().getPath()+"/demoTemp/";
	        // Without mounted storage, file stays null and the camera is never started.
	        if (Environment.MEDIA_MOUNTED.equals(status)) {
	           final File dir = new File(path);  
	           if(!dir.exists()){
	        	   dir.mkdirs();
	           }
	           // A millisecond timestamp names each photo, for example demo_1000.jpg, so repeated
	           // captures do not overwrite each other.
	           file = new File(path+"demo_"+System.currentTimeMillis()+".jpg");
	        }
	        
			if(file != null){
				// Stored before launch so the same path can be saved and later passed to the
				// editor.
				imagePath = file.getPath();
				imageUri = Uri.fromFile(file);
				// EXTRA_OUTPUT makes the camera app write the full image to this file instead of
				// returning a thumbnail.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				startActivityForResult(intent, REQUEST_CAMERA);
			}
		} catch (Exception e) {
			// Any failure while preparing or launching the capture is only logged, and the user
			// stays on the grid.
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CAMERA:
			// A cancelled capture opens no editor.
			if (resultCode == RESULT_OK){
				Intent intent = new Intent(AlbumGridActivity.this, ImageEditActivity.class);
				intent.putExtra(EXTRA_IMAGE_PATH, imagePath);
				startActivity(intent);
			}
			break;
		}
	}
}
