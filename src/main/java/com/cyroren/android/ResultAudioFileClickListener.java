/*
 * Plays the original recording behind the shown record, which is the file at its request URL, in
 * AudioPlayerActivity with SINGLE_TOP. If that file is missing, a fixed toast is shown instead.
 * ResultAudioClickListener is the counterpart that plays the result file.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cyroren.android.util.FileUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.view.ResultView;

class ResultAudioFileClickListener implements ResultView.OnPlayOrinClickListener {
	final TranslateResultActivity resultActivity;

	ResultAudioFileClickListener(TranslateResultActivity activity) {
		this.resultActivity = activity;
	}

	@Override
	public void onPlayOrinClick(View v) {
		if (FileUtil.fileExists(resultActivity.record.getUrlRequest())) {
			Intent i = new Intent(resultActivity,
					AudioPlayerActivity.class);
			i.putExtra("filePath", resultActivity.record.getUrlRequest());
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			resultActivity.startActivity(i);
		} else {
			ToastUtil.showToast(resultActivity.getApplicationContext(), "未找到相关文件，文件可能被破坏！", Toast.LENGTH_SHORT);
		}

	}

}
