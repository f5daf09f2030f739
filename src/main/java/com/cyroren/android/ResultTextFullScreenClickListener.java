/*
 * Shows the original text full screen. The existence check uses the record's request file, while
 * the "txt" extra comes from resultView's orinText. A missing file gives a fixed toast instead.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cyroren.android.util.FileUtil;
import com.cyroren.android.util.ToastUtil;

class ResultTextFullScreenClickListener implements View.OnClickListener {
	final TranslateResultActivity resultActivity;

	ResultTextFullScreenClickListener(TranslateResultActivity activity) {
		this.resultActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (FileUtil.fileExists(resultActivity.record.getUrlRequest())) {
			Intent i = new Intent(resultActivity, ResultFullScreenActivity.class);
			i.putExtra("txt", resultActivity.resultView.orinText.getText());
			resultActivity.startActivity(i);
		} else {
			ToastUtil.showToast(resultActivity.getApplicationContext(), "未找到相关文件，文件可能被破坏！", Toast.LENGTH_SHORT);
		}

	}

}
