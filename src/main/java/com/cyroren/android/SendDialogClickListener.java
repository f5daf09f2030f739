package com.cyroren.android;

import a.a.a.a.a.d;

import android.content.DialogInterface;
import android.util.Log;

import com.cyroren.android.util.UserPrefs;

import java.io.File;
import java.io.UnsupportedEncodingException;

class SendDialogClickListener implements DialogInterface.OnClickListener {
	final TranslateSendActivity sendActivity;

	SendDialogClickListener(TranslateSendActivity activity) {
		this.sendActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		File file = new File(sendActivity.fileUrl);
		a.a.a.a.a.g entity = new a.a.a.a.a.g(d.BROWSER_COMPATIBLE);
		
		entity.a("file", new a.a.a.a.a.a.e(file));
		Log.d("TranslateSendActivity", "build request");
		try {
			entity.a("uuid", new a.a.a.a.a.a.g(UserPrefs.getUuid(sendActivity)));
			entity.a("lang_request", new a.a.a.a.a.a.g(sendActivity.sourceLanguage));
			entity.a("lang_result", new a.a.a.a.a.a.g(sendActivity.targetLanguage));
			entity.a("format_request", new a.a.a.a.a.a.g(sendActivity.formatRequest));
			entity.a("format_result", new a.a.a.a.a.a.g(sendActivity.fileType));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		Log.d("TranslateSendActivity", "start send");
		sendActivity.new SendRequestTask().execute(sendActivity.httpClient,
				"http://203.0.113.10:8080/HiYiServer2/sendRequest.json", entity);
	}

}
