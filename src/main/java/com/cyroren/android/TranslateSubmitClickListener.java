/*
 * Submits typed text for translation. Empty input gives a toast. Otherwise the text is written to
 * a fresh request file from FileUtil, and TranslateSendActivity opens with format "TXT" and that
 * path. The fragment itself calls startActivityForResult, so the result returns to it under
 * TranslateSendActivity.REQUEST_CODE.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.FileUtil;
import com.cyroren.android.util.ToastUtil;

class TranslateSubmitClickListener implements View.OnClickListener {
	final TranslateFragment translateFragment;

	TranslateSubmitClickListener(TranslateFragment fragment) {
		this.translateFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (!ClickThrottle.isRapidClick()) {
            if ("".equals(translateFragment.inputText.getText().toString())){
				ToastUtil.showToast(translateFragment.hostActivity.getApplicationContext(),
						"\u8bf7\u5148\u8f93\u5165\u6587\u5b57\u6216\u8bed\u97f3\u624d\u80fd\u4e0b\u5355\u54e6",
						Toast.LENGTH_SHORT);
            } else{
                // The path is kept in the fragment's textPath field, so it outlives this call.
                translateFragment.textPath = FileUtil.getRequestFilePath(
                        translateFragment.hostActivity, "TXT");
                FileUtil.writeFile(translateFragment.inputText.getText().toString(),
                        translateFragment.textPath);

				Intent i = new Intent(translateFragment.hostActivity,
						TranslateSendActivity.class);
				i.putExtra("format_request", "TXT");
                i.putExtra("url_request", translateFragment.textPath);

				translateFragment.startActivityForResult(i, TranslateSendActivity.REQUEST_CODE);
			}
        }
	}
}
