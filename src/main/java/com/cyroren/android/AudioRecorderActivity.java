/*
 * Runs a record screen with three states held in state (idle, recording, finished), which decide
 * what the back key does. onCreate gets the output path from the intent, or from FileUtil when
 * none is given, and sets up the hint, the duration counter and a send button that starts hidden.
 * The record, send, title and dialog actions are handled by listener classes that receive this
 * activity and work on its package-visible fields. A Handler drives timerTask, and seconds holds
 * the elapsed count. The send screen's reply in onActivityResult can close this activity.
 */
package com.cyroren.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyroren.android.util.FileUtil;
import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.ToastUtil;
import com.cyroren.android.view.TitleView;

public class AudioRecorderActivity extends Activity {

	private TitleView titleView;

	/**
	 * The values 0, 1 and 2 are stored in state and checked in onKeyDown.
	 */
	public static final int STATE_IDLE = 0, STATE_RECORDING = 1,
			STATE_FINISHED = 2;

	private View recordButton;

	ImageView recordIcon;

	TextView recordHint;

	TextView durationText;

	Button sendButton;

	MediaRecorder mediaRecorder;

	/**
	 * Starts true; the listener classes read and change it.
	 */
	boolean ready = true;

	String filePath = "";

	int seconds = 0;

	int state = STATE_IDLE;

	/**
	 * Idle label set on the record hint in onCreate; the recording and done labels are used by the
	 * listeners.
	 */
	private String idleHint = "点击开始录音。";

	String recordingHint = "正在录音，点击停止。",
			doneHint = "录音已完成，点击可以播放。";

	/**
	 * Prefix for the counter text; onCreate shows it followed by a zero-second count.
	 */
	String durationPrefix = "录音长度：";

	Handler handler = new Handler();

	Runnable timerTask = new RecordTimerTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_recorder);

		((MyApplication) getApplication()).addActivity(this);

		titleView = (TitleView)findViewById(R.id.title_recorder);
		titleView.setTitle(R.string.title_recorder);
		titleView.setLeftButton(R.drawable.ic_back_white, new RecordTitleClickListener(this));
		
		// A translator's spoken reply is recorded to the path ServiceTranslateActivity hands over.
		filePath = getIntent().getStringExtra("filePath");
		if (filePath == null) {
			// Without a supplied path, the recording goes to a new file from FileUtil tagged
			// "AUD".
			filePath = FileUtil.getRequestFilePath(this, "AUD");
		}
		Log.d("AudioRecorderActivity", "filePath=" + filePath);

		recordIcon = (ImageView) findViewById(R.id.ImageView_button_recorder);
		recordIcon.setImageResource(R.drawable.ic_player_play_big);

		recordHint = (TextView) findViewById(R.id.TextView_button_recorder);
		recordHint.setText(idleHint);

		durationText = (TextView) findViewById(R.id.TextView_counter_recorder);
		durationText.setText(durationPrefix + "0秒");

		recordButton = findViewById(R.id.record_recorder);
		recordButton.setOnClickListener(new RecordButtonClickListener(this));

		sendButton = (Button) findViewById(R.id.button_send_recorder);
		// Hidden until there is a finished recording to send.
		sendButton.setVisibility(View.GONE);
		sendButton.setOnClickListener(new RecordSendClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		((MyApplication) getApplication()).removeActivity(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Idle back exits at once, recording blocks exit with a toast, and a finished
			// recording asks first, because leaving would lose it.
			if (state == STATE_IDLE) {
				finish();
			} else if (state == STATE_RECORDING) {
				ToastUtil.showToast(getApplicationContext(),R.string.activity_recorder_toast_recording, Toast.LENGTH_SHORT);
			} else {
				showCancelDialog(this);
			}
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}

		return ret;
	}

	/**
	 * Confirm hands the decision to RecordFinishDialogListener and cancel to
	 * DismissDialogListener, both bound to this activity.
	 */
	final void showCancelDialog(Context context) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setTitle("取消");
		dialog.setMessage("取消后不能保存录音，是否确定取消?");
		dialog.setPositiveButton("确定", new RecordFinishDialogListener(this));
		dialog.setNegativeButton("取消", new DismissDialogListener(this));

		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case TranslateSendActivity.REQUEST_CODE:
			// This screen closes only when the send screen returns its RESULT_CODE; other replies
			// are ignored.
			if (resultCode == TranslateSendActivity.RESULT_CODE) {
				finish();
			}
			break;
		}
	}

}
