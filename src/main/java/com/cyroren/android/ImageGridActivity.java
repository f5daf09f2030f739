/*
 * Shows a grid of images passed as a serialized list in the intent. onCreate reads the list,
 * registers sendSucceedReceiver for "send_succeed_broadcast", sets up the title bar with a back
 * button, initialises the ImageManager singleton with the application context, and then builds the
 * GridView. The adapter gets the list and item clicks go to ImageGridItemClickListener. onDestroy
 * unregisters the same receiver instance registered in onCreate.
 */
package com.cyroren.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.widget.GridView;

import com.cyroren.android.image.ImageGridAdapter;
import com.cyroren.android.image.ImageItem;
import com.cyroren.android.image.ImageManager;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.view.TitleView;

import java.util.List;

/**
 * 图片选择器
 *
 */
public class ImageGridActivity extends Activity {
	public static final String EXTRA_IMAGE_LIST = "imagelist";
	public static final String EXTRA_IMAGE_PATH = "imagePath";

	private TitleView titleView;
	private GridView gridView;
	List<ImageItem> imageList;
	ImageGridAdapter adapter;
	ImageManager imageManager;
	/**
	 * Created once per activity; the same instance must be passed to both registerReceiver and
	 * unregisterReceiver.
	 */
	public BroadcastReceiver sendSucceedReceiver = new ImageGridCloseReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);
		// Unchecked cast; if the extra is missing the list is null and goes to the adapter as is.
		imageList = (List<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGE_LIST);
		((MyApplication) getApplication()).addActivity(this);
		
		// 注册广播
		IntentFilter filter = new IntentFilter();
		// The action string must equal the one the sender broadcasts exactly, or the receiver
		// never fires.
		filter.addAction("send_succeed_broadcast");
		registerReceiver(sendSucceedReceiver, filter);
		
		// 标题栏
		titleView = (TitleView) findViewById(R.id.title_image_grid);
		titleView.setTitle(R.string.title_image_grid);
		titleView.setLeftButton(R.drawable.ic_back_white, new ImageGridBackListener(this));
		
		// 初始化标准公共资源
		imageManager = ImageManager.getInstance();
		imageManager.init(getApplicationContext());
		
		// 初始化图片网格
		initGridView();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// 取消广播注册
		unregisterReceiver(sendSucceedReceiver);
		
		((MyApplication) getApplication()).removeActivity(this);
	}
	
	/**
	 * 初始化GridView
	 */
	private void initGridView() {
		gridView = (GridView) findViewById(R.id.gridview_image_grid);
		adapter = new ImageGridAdapter(ImageGridActivity.this, imageList);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ImageGridItemClickListener(this));
	}
}
