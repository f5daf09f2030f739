/*
 * Opens the image grid for a tapped album: the tapped position indexes the album activity's
 * imageList, and that entry's items travel to ImageGridActivity as the "imagelist" extra.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final AlbumGridActivity albumActivity;

	AlbumItemClickListener(AlbumGridActivity activity) {
		this.albumActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(albumActivity, ImageGridActivity.class);
		// The cast needs items to be Serializable at runtime, or it throws ClassCastException.
		intent.putExtra("imagelist",
				(Serializable) albumActivity.imageList.get(position).items);
		albumActivity.startActivity(intent);
	}
}
