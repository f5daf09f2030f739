/*
 * Submits a rejection of the current request to the same result endpoint that approvals use. A
 * typed reason is prefixed with a fixed notice to the requester and written to a new TXT file. For
 * non-TXT formats the recorded audio explanation is sent as it is. An empty reason or a missing
 * audio file aborts with a prompting toast. Otherwise the file, uuid, record id and isRejected=T
 * go out as a multipart form through SubmitTask.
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

/**
 * 拒绝任务
 */
class SendRejectionTextListener implements OnClickListener {

	final ServiceTranslateActivity activity;

	SendRejectionTextListener(ServiceTranslateActivity outerActivity) {
		activity = outerActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (activity.record.getFormatResult().equals("TXT")) {
			if ("".equals(activity.resultInput.getText().toString())) {
				ToastUtil
						.showToast(activity.getApplicationContext(), "请在文本框输入拒绝理由",
								Toast.LENGTH_SHORT);
				return;
			}
			activity.resultPath = FileUtil.getResultFilePath(activity, "TXT");
			String resultStr = "尊敬的用户，您好！您的翻译请求被译员认为不能翻译，理由如下：";
			// The notice is added only to the saved file; the text field keeps just the reason the
			// user typed.
			FileUtil.writeFile(resultStr
					+ activity.resultInput.getText().toString(),
					activity.resultPath);
		} else {
			// Both an empty path and a path whose file is gone count as having no spoken reason.
			if ("".equals(activity.audioPath)
					|| !FileUtil.fileExists(activity.audioPath)) {
				ToastUtil
						.showToast(activity.getApplicationContext(), "请用语音说明拒绝理由",
								Toast.LENGTH_SHORT);
				return;
			}
			activity.resultPath = activity.audioPath;
		}
		File resultFile = new File(activity.resultPath);

		MultipartEntity entity = new MultipartEntity(
				HttpMultipartMode.BROWSER_COMPATIBLE);

		entity.addPart("file", new FileBody(resultFile));
		Log.d("ServiceTranslateFragment", UserPrefs.getUuid(activity));
		try {
			entity.addPart("uuid",
					new StringBody(UserPrefs.getUuid(activity)));
			entity.addPart("id_record", new StringBody(
					activity.record.getIdRecord()));
			entity.addPart("isRejected", new StringBody("T"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		Log.d("ServiceTranslateFragment", "start send");
		activity.new SubmitTask().execute(activity.httpClient,
				"http://203.0.113.10:8080/AppServer2/sendResult.json",
				entity);
	}

}
