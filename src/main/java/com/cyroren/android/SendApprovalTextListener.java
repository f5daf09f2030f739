/*
 * Submits an approved translation result for the current record. For a TXT request the typed text
 * is written to a fresh TXT file; for any other format the recorded audio file is reused. Either
 * way the path is kept in activity.resultPath. The file, uuid, record id and isRejected=F are
 * packed into a browser-compatible multipart form and posted through the activity's SubmitTask
 * with its shared HTTP client. Empty text or a missing audio file ends the click with a toast, and
 * nothing is sent.
 */
package com.cyroren.android;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.util.Log;
import android.widget.Toast;

import com.cyroren.android.util.FileUtil;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.util.UserPrefs;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

class SendApprovalTextListener implements OnClickListener {

	final ServiceTranslateActivity activity;

	SendApprovalTextListener(ServiceTranslateActivity outerActivity) {
		activity = outerActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		// Only the exact string TXT selects the text branch; every other format value, including a
		// lowercase one, is handled as audio.
		if (activity.record.getFormatResult().equals("TXT")) {
			if ("".equals(activity.resultInput.getText().toString())) {
				ToastUtil.showToast(activity.getApplicationContext(), "输入为空",
						Toast.LENGTH_SHORT);
				return;
			}
			activity.resultPath = FileUtil.getResultFilePath(activity, "TXT");
			FileUtil.writeFile(activity.resultInput.getText().toString(),
					activity.resultPath);
		} else {
			// An empty audioPath means nothing was recorded; a set path whose file no longer
			// exists is refused too.
			if ("".equals(activity.audioPath)
					|| !FileUtil.fileExists(activity.audioPath)) {
				ToastUtil.showToast(activity.getApplicationContext(),
						"语音文件不存在", Toast.LENGTH_SHORT);
				return;
			}
			activity.resultPath = activity.audioPath;
		}

		File resultFile = new File(activity.resultPath);

		MultipartEntity multipartEntity = new MultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE);

		multipartEntity.addPart("file", new FileBody(resultFile));
		Log.d("ServiceTranslateFragment", UserPrefs.getUuid(activity));
		try {
			multipartEntity.addPart("uuid",
					new StringBody(UserPrefs.getUuid(activity)));
			multipartEntity.addPart("id_record", new StringBody(
					activity.record.getIdRecord()));
			// F marks an approval; the rejection listener posts T to the same endpoint.
			multipartEntity.addPart("isRejected", new StringBody("F"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		Log.d("ServiceTranslateFragment", "start send");
		activity.new SubmitTask().execute(activity.httpClient,
				"http://203.0.113.10:8080/AppServer2/sendResult.json",
				multipartEntity);
	}

}
