/*
 * Seeks the audio player when the user drags the seek bar. The fromUser flag filters out progress
 * set by code, such as AudioProgressTask's updates, so those don't seek.
 */
package com.cyroren.android;

import android.widget.SeekBar;

class AudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final AudioPlayerActivity playerActivity;

	AudioSeekBarListener(AudioPlayerActivity activity) {
		this.playerActivity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser && playerActivity.mediaPlayer != null) {
			try {
				playerActivity.mediaPlayer.seekTo(progress);
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

}
