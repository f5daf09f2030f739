/*
 * Adapter that builds grid cells for a list of ImageItem and starts a thumbnail load for each
 * visible cell. Each cell's ImageView is tagged with its item's full image path before a load is
 * requested. One shared ViewImageCallback then shows a delivered bitmap only if its key still
 * equals that tag. A recycled cell that was rebound to another item therefore ignores a late
 * result for the item it showed before. The list is used as given and is not copied.
 */
package com.cyroren.android.image;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyroren.android.R;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    final String tag = getClass().getSimpleName();

    List<ImageItem> items;
    Activity activity;
    ImageLoader.ImageCallback callback;
    ImageLoader loader;

    public ImageGridAdapter(Activity activity, List<ImageItem> items) {
        callback = new ViewImageCallback(this);
        this.activity = activity;
        this.items = items;
        loader = new ImageLoader();
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so getView is not asked for any position.
        return items != null ? items.size() : 0;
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
        // Only a newly inflated cell gets a ViewHolder; a recycled convertView already carries one
        // in its tag, which saves repeating the findViewById lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(activity, R.layout.item_image_grid, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // tag the view with the image path, then load the thumbnail into it
        ImageItem item = items.get(position);
        // The tag is replaced before display is called, so the callback's key check compares
        // against this position's path and not the path of the item the cell showed earlier.
        holder.imageView.setTag(item.imagePath);
        loader.display(holder.imageView, item.thumbnailPath, item.imagePath, callback);

        return convertView;
    }

    class ViewHolder {

        private ImageView imageView;
    }

}
