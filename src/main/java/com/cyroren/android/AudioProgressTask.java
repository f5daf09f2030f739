/*
 * Polls the audio player about every 100 ms: each run copies the media player's position into the
 * progress bar, reposts the activity's progressUpdater on the shared handler, and keeps the
 * playing flag and play icon in step with the player.
 */
package com.cyroren.android;

class AudioProgressTask implements Runnable {
	final AudioPlayerActivity playerActivity;

	AudioProgressTask(AudioPlayerActivity activity) {
		this.playerActivity = activity;
	}

	@Override
	public void run() {
		// Returning here without reposting ends the polling chain.
		if (playerActivity.mediaPlayer == null) {
			return;
		}

		playerActivity.progressBar.setProgress(playerActivity.mediaPlayer
				.getCurrentPosition());
		playerActivity.handler.postDelayed(playerActivity.progressUpdater, 100);

		if (playerActivity.mediaPlayer.isPlaying()) {
			if (!playerActivity.playing) {
				playerActivity.playing = true;
				// The icon is only reset on the change into playing, not on every tick.
				playerActivity.playIcon.setImageResource(R.drawable.ic_player_play_big);
			}
		} else {
			playerActivity.playing = false;
			playerActivity.playIcon.setImageResource(R.drawable.ic_player_stop_big);
		}
	}
}
