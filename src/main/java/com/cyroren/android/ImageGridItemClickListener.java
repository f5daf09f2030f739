/*
 * Opens the image editor for the tapped grid cell, passing that image's path as the imagePath
 * extra. This handler has no rapid-click throttle.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * {@link ImageGridActivity} item click listener.
 *
 */
class ImageGridItemClickListener implements AdapterView.OnItemClickListener {
    
    final ImageGridActivity activity;
    
    ImageGridItemClickListener(ImageGridActivity imageGridActivity) {
        activity = imageGridActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
        Intent intent = new Intent(activity, ImageEditActivity.class);
        // position indexes activity.imageList directly, so the list must stay in the same order as
        // the grid's items.
        intent.putExtra("imagePath", activity.imageList.get(position).imagePath);
        activity.startActivity(intent);
    }

} // End class
