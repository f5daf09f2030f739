/*
 * Plays the shown record's translated audio. If the file at its result URL exists,
 * AudioPlayerActivity opens on it with SINGLE_TOP, reusing a player already on top. Otherwise a
 * file-not-found toast appears. There is no rapid-tap check here.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cyroren.android.util.FileUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.view.ResultView;

class ResultAudioClickListener implements ResultView.OnPlayResultClickListener {
	final TranslateResultActivity resultActivity;

	ResultAudioClickListener(TranslateResultActivity activity) {
		this.resultActivity = activity;
	}

	@Override
	public void onPlayResultClick(View v) {
		if (FileUtil.fileExists(resultActivity.record
				.getUrlResult())) {
			Intent i = new Intent(resultActivity,
					AudioPlayerActivity.class);
			i.putExtra("filePath", resultActivity.record
					.getUrlResult());
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			resultActivity.startActivity(i);
		} else {
			ToastUtil.showToast(resultActivity.getApplicationContext(),
					R.string.common_file_not_found, Toast.LENGTH_SHORT);
		}
	}
}
