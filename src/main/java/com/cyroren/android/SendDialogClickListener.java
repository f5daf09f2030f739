/*
 * Builds and sends a translation request when the send dialog is confirmed. The file at the
 * activity's filePath becomes the multipart part "file", followed by text parts for the uuid, the
 * source and target languages, and the request and result formats. The entity then goes to a fixed
 * server URL through the activity's SendRequestTask and its shared httpClient.
 */
package com.cyroren.android;

import android.content.DialogInterface;
import android.util.Log;

import com.cyroren.android.util.UserPrefs;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

class SendDialogClickListener implements DialogInterface.OnClickListener {
	final TranslateSendActivity sendActivity;

	SendDialogClickListener(TranslateSendActivity activity) {
		this.sendActivity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		File file = new File(sendActivity.filePath);
		MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
		
		entity.addPart("file", new FileBody(file));
		Log.d("TranslateSendActivity", "build request");
		// StringBody's constructor declares UnsupportedEncodingException. If it is thrown, the
		// parts after the failing one are absent, but the request is still sent.
		try {
			entity.addPart("uuid", new StringBody(UserPrefs.getUuid(sendActivity)));
			entity.addPart("lang_request", new StringBody(sendActivity.sourceLanguage));
			entity.addPart("lang_result", new StringBody(sendActivity.targetLanguage));
			entity.addPart("format_request", new StringBody(sendActivity.formatRequest));
			entity.addPart("format_result", new StringBody(sendActivity.formatResult));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		Log.d("TranslateSendActivity", "start send");
		sendActivity.new SendRequestTask().execute(sendActivity.httpClient,
				"http://203.0.113.10:8080/HiYiServer2/sendRequest.json", entity);
	}

}
