/*
 * Stops playback and leaves the player screen: it disables the play button, stops and releases the
 * media player, cancels progress polling, and finishes the activity.
 */
package com.cyroren.android;

import android.view.View;

class AudioStopClickListener implements View.OnClickListener {
	final AudioPlayerActivity playerActivity;

	AudioStopClickListener(AudioPlayerActivity activity) {
		this.playerActivity = activity;
	}

	@Override
	public void onClick(View v) {
		playerActivity.playButton.setClickable(false);
		if (playerActivity.mediaPlayer != null) {
			playerActivity.mediaPlayer.stop();
			playerActivity.mediaPlayer.release();

			// Without this, the poller would keep calling the released player.
			playerActivity.handler.removeCallbacks(playerActivity.progressUpdater);
		}

		playerActivity.finish();
	}
}
