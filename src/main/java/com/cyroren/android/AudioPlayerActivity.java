/*
 * Plays the audio file named by the "filePath" intent extra as soon as the screen opens and shows
 * progress on a seek bar. onCreate prepares and starts a MediaPlayer synchronously; if that fails,
 * the player is released and set to null. A Handler runs progressUpdater to move the bar, and the
 * play button and seek bar get listener classes that receive this activity. onDestroy removes the
 * queued updater before it releases the player. The back key is swallowed with a toast.
 */
package com.cyroren.android;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyroren.android.util.MyApplication;
import com.cyroren.android.util.ToastUtil;

import java.io.IOException;

public class AudioPlayerActivity extends Activity {

	View playButton;
	
	ImageView playIcon;
	private TextView playingText;
	SeekBar progressBar;
	
	MediaPlayer mediaPlayer;
	/**
	 * Starts true because playback begins in onCreate.
	 */
	boolean playing = true;
	
	private String filePath = "";
	
	/**
	 * Created on the UI thread, so posted runnables such as progressUpdater run there and may
	 * touch views.
	 */
	Handler handler = new Handler();
	
	Runnable progressUpdater = new AudioProgressTask(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_player);
		
		((MyApplication)getApplication()).addActivity(this);
		
		// Read as a Serializable extra and cast to String; a missing extra leaves null,
		// setDataSource then fails, and the catch blocks drop the player.
		filePath = (String)getIntent().getSerializableExtra("filePath");
		Log.d("AudioPlayerActivity", "filePath="+filePath);
		
		playIcon = (ImageView)findViewById(R.id.ImageView_player);
		playIcon.setImageResource(R.drawable.ic_player_play_big);
		
		playingText = (TextView)findViewById(R.id.TextView_1_player);
		playingText.setText(R.string.activity_player_playing);
		progressBar = (SeekBar)findViewById(R.id.seekBar_audio);
		
		mediaPlayer = new MediaPlayer();
        // On any failure the player is released and dropped, so nothing below or in the listeners uses it.
        try {
        	mediaPlayer.setDataSource(filePath);
        	// prepare blocks until the file is ready, so getDuration below returns a real length.
        	mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			mediaPlayer.release();
			mediaPlayer = null;
		} catch (SecurityException e) {
			e.printStackTrace();
			mediaPlayer.release();
			mediaPlayer = null;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			mediaPlayer.release();
			mediaPlayer = null;
		} catch (IOException e) {
			e.printStackTrace();
			mediaPlayer.release();
			mediaPlayer = null;
		}
        
		// False when preparing the player failed.
		if(mediaPlayer != null){
			// The bar's range is the duration in milliseconds, for example 0 to 5000 for a
			// five-second clip, so bar positions map directly to player positions.
			progressBar.setMax(mediaPlayer.getDuration());
			handler.post(progressUpdater);
		}
		
		
		playButton = findViewById(R.id.play_player);
		playButton.setOnClickListener(new AudioStopClickListener(this));
		progressBar.setOnSeekBarChangeListener(new AudioSeekBarListener(this));
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removed first so that no queued update is left once the player is released and nulled.
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        
        ((MyApplication)getApplication()).removeActivity(this);
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back is consumed and only shows a toast, so this screen cannot be left with the back
		// key.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			ToastUtil.showToast(getApplicationContext(), R.string.activity_player_toast_playing, Toast.LENGTH_SHORT);
			ret = true;
		}else{
			ret = super.onKeyDown(keyCode, event);
		}
		
		return ret;
	}
		
}
