/*
 * Feeds a list of ImageGroup buckets into a list view, one row per bucket showing a name, a count
 * and the first item's thumbnail. Rows are recycled through a ViewHolder stored as the row's tag.
 * The ImageView's own tag holds the image path that BucketImageCallback checks before it shows an
 * asynchronously loaded bitmap. One ImageLoader is created per adapter, so its bitmap cache is
 * shared by the rows of this adapter only.
 */
package com.cyroren.android.image;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyroren.android.R;

import java.util.List;

public class ImageBucketAdapter extends BaseAdapter {
	final String TAG = getClass().getSimpleName();

	Activity activity;
	ImageLoader imageLoader;
	/**
	 * 图片集列表
	 */
	List<ImageGroup> buckets;
	/**
	 * Shared by every row; it reads TAG from this adapter for its log lines.
	 */
	ImageLoader.ImageCallback callback = new BucketImageCallback(this);

	public ImageBucketAdapter(Activity activity, List<ImageGroup> buckets) {
		this.activity = activity;
		this.buckets = buckets;
		imageLoader = new ImageLoader();
	}

	@Override
	public int getCount() {
		// A null list shows no rows instead of failing.
		return buckets != null ? buckets.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The child views are inflated and looked up only for a new row; a recycled row reuses the
		// holder from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(activity,
					R.layout.item_image_bucket, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.image_item_ib);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name_item_ib);
			holder.countView = (TextView) convertView
					.findViewById(R.id.count_item_ib);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ImageGroup bucket = buckets.get(position);
		// Concatenating with an empty string turns the count into text before it is set.
		holder.countView.setText("" + bucket.count);
		holder.nameView.setText(bucket.title);

		if (bucket.items != null && bucket.items.size() > 0) {
			String thumb = bucket.items.get(0).thumbnailPath;
			String image = bucket.items.get(0).imagePath;
			// The tag is set before display is called, so a cache hit, which calls back
			// synchronously, already matches.
			holder.imageView.setTag(image);
			imageLoader.display(holder.imageView, thumb, image, callback);
		} else {
			// Clears the recycled row's old picture and path for an empty bucket.
			holder.imageView.setImageBitmap(null);
			holder.imageView.setTag(null);
			Log.e(TAG, "no images in bucket " + bucket.title);
		}

		return convertView;
	}

	class ViewHolder {
		private ImageView imageView;
		private TextView nameView;
		private TextView countView;
	}

}
