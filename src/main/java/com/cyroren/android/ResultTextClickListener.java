/*
 * Shows the translated text full screen, but only while the record's result file still exists. The
 * text passed is what resultView's resultText displays now; it is not read from the file. A
 * missing file gives a not-found toast.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cyroren.android.util.FileUtil;
import com.cyroren.android.util.ToastUtil;

class ResultTextClickListener implements View.OnClickListener {
	final TranslateResultActivity resultActivity;

	ResultTextClickListener(TranslateResultActivity activity) {
		this.resultActivity = activity;
	}

	@Override
	public void onClick(View v) {

		if (FileUtil.fileExists(resultActivity.record.getUrlResult())) {
			Intent i = new Intent(resultActivity, ResultFullScreenActivity.class);
			i.putExtra("txt", resultActivity.resultView.resultText.getText());
			resultActivity.startActivity(i);
		} else {
			ToastUtil.showToast(resultActivity.getApplicationContext(),
					R.string.common_file_not_found, Toast.LENGTH_SHORT);
		}
	}

}
