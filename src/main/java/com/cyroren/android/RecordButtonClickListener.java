/*
 * Drives the recorder's single button through three states stored in the activity. Idle starts a
 * new MediaRecorder that writes AAC in an MPEG-4 container to filePath and posts the timerTask.
 * Recording stops and releases the recorder, removes the timer and shows the send button. Finished
 * opens the player on the recorded file. RecordTimerTask can also end a recording and move to the
 * same finished state.
 */
package com.cyroren.android;

import android.content.Intent;
import android.media.MediaRecorder;
import android.view.View;

import com.cyroren.android.util.ClickThrottle;

import java.io.IOException;

class RecordButtonClickListener implements View.OnClickListener {
	final AudioRecorderActivity recorderActivity;

	RecordButtonClickListener(AudioRecorderActivity activity) {
		this.recorderActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!ClickThrottle.isRapidClick()) {
			switch (recorderActivity.state) {
			case AudioRecorderActivity.STATE_IDLE: // idle & start
				// MediaRecorder requires this order: source, output format, encoder and file, then
				// prepare and start; out of order it throws IllegalStateException.
				recorderActivity.mediaRecorder = new MediaRecorder();
				try {
					recorderActivity.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
					recorderActivity.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
					recorderActivity.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
					recorderActivity.mediaRecorder.setOutputFile(recorderActivity.filePath);
					recorderActivity.mediaRecorder.prepare();
					recorderActivity.mediaRecorder.start();
				} catch (IllegalStateException e) {
					e.printStackTrace();
					recorderActivity.mediaRecorder.release();
					recorderActivity.mediaRecorder = null;
				} catch (IOException e) {
					e.printStackTrace();
					recorderActivity.mediaRecorder.release();
					recorderActivity.mediaRecorder = null;
				} catch (Exception e) {
					e.printStackTrace();
					recorderActivity.mediaRecorder.release();
					recorderActivity.mediaRecorder = null;
				}

				if (recorderActivity.mediaRecorder != null) {
					recorderActivity.handler.post(recorderActivity.timerTask);
					recorderActivity.recordHint.setText(recorderActivity.recordingHint);
					recorderActivity.state = AudioRecorderActivity.STATE_RECORDING;
				}
				break;
			case AudioRecorderActivity.STATE_RECORDING: // recording & finish
				if (recorderActivity.mediaRecorder != null) {
					recorderActivity.mediaRecorder.stop();
					recorderActivity.handler.removeCallbacks(recorderActivity.timerTask);
					recorderActivity.mediaRecorder.release();
				}
				recorderActivity.recordHint.setText(recorderActivity.doneHint);
				recorderActivity.state = AudioRecorderActivity.STATE_FINISHED;
				recorderActivity.sendButton.setVisibility(View.VISIBLE);
				break;
			case AudioRecorderActivity.STATE_FINISHED: // done & play
				Intent i = new Intent(recorderActivity,
						AudioPlayerActivity.class);
				i.putExtra("filePath", recorderActivity.filePath);
				// SINGLE_TOP reuses a player that is already on top instead of stacking another
				// one.
				i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				recorderActivity.startActivity(i);
				break;
			default:
				break;
			}
		}
	}

}
