/*
 * Ticks once a second while recording: it bumps the seconds counter, shows it after the duration
 * prefix, and swaps the record icon on each tick so it blinks. At 20 it stops and releases the
 * recorder and sets the finished state, as the record button's stop path does.
 */
package com.cyroren.android;

import android.view.View;

class RecordTimerTask implements Runnable {
	final AudioRecorderActivity recorderActivity;

	RecordTimerTask(AudioRecorderActivity activity) {
		this.recorderActivity = activity;
	}

	@Override
	public void run() {
		if (recorderActivity.mediaRecorder == null)
			return;
		recorderActivity.seconds++;

		recorderActivity.durationText.setText(recorderActivity.durationPrefix
				+ recorderActivity.seconds + "秒");

		// Each tick below 20 reschedules itself 1000 ms later. The tick that brings seconds to 20
		// ends the recording instead.
		if (recorderActivity.seconds < 20) {
			recorderActivity.handler.postDelayed(this, 1000);
			if (recorderActivity.ready) {
				recorderActivity.ready = false;
				recorderActivity.recordIcon.setImageResource(R.drawable.ic_player_stop_big);
			} else {
				recorderActivity.ready = true;
				recorderActivity.recordIcon.setImageResource(R.drawable.ic_player_play_big);
			}
		} else {
			recorderActivity.mediaRecorder.stop();
			recorderActivity.handler.removeCallbacks(recorderActivity.timerTask);
			recorderActivity.mediaRecorder.release();
			recorderActivity.recordHint.setText(recorderActivity.doneHint);
			recorderActivity.state = AudioRecorderActivity.STATE_FINISHED;
			recorderActivity.sendButton.setVisibility(View.VISIBLE);

			recorderActivity.ready = false;
			recorderActivity.recordIcon.setImageResource(R.drawable.ic_player_stop_big);

		}
	}
}
