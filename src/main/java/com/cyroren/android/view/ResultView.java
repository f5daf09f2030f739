/*
 * Displays one result entry: a time label, a result area and an original-content area, plus send,
 * screen, favorite and two play controls, all inflated from a layout and hidden until a caller
 * turns them on. Callers show a control by passing its listener to the matching set method. They
 * fill the areas through the setText, setIcon and setImageOrin methods. The result area shows
 * either its text or its play button, and the original area shows one of its text, play button or
 * decoded image; whichever setter runs last decides. Clicks on the five controls all come through
 * onClick, which forwards each to the listener stored for that control's id.
 */
package com.cyroren.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyroren.android.R;
import com.cyroren.android.image.SampledBitmapDecoder;

import java.io.IOException;

public class ResultView extends FrameLayout implements View.OnClickListener {
	
	final String tag = this.getClass().getSimpleName();
	
	/**
	 * Each listener interface below receives the clicked view from onClick for one control; the
	 * setter that stores a listener also makes that control visible.
	 */
	public static interface OnSendClickListener {
		public void onSendClick(View v);
	}
	
	public static interface OnScreenClickListener {
		public void onScreenClick(View v);
	}


	public static interface OnPlayResultClickListener {
		public void onPlayResultClick(View v);
	}

	public static interface OnPlayOrinClickListener {
		public void onPlayOrinClick(View v);
	}
	
	public static interface OnFavoriteClickListener {
		public void onFavoriteClick(View v);
	}
	
	/**
	 * These views are public so callers can read or restyle them directly; the setters below are
	 * what keep the text, button and image choices of each area apart.
	 */
	public TextView datetimeText;
	private Button sendButton;
	private ImageButton screenButton;
	public CheckBox favoriteCheckBox;
	public TextView resultText;
	public TextView orinText;
	public ImageView resultIcon;
	public ImageView requestIcon;
	
	public ImageView orinImage;
	/**
	 * Bitmap decoded by setImageOrin and held by this view: it is recycled before the next decode,
	 * and it stays null after a failed decode.
	 */
	private Bitmap orinBitmap = null;
	
	private ImageButton playResultButton;

	private ImageButton playOrinButton;
	
	private OnSendClickListener sendListener;
	private OnScreenClickListener screenListener;

	private OnPlayResultClickListener playResultListener;
	
	private OnPlayOrinClickListener playOrinListener;
	
	private OnFavoriteClickListener favoriteListener;
	
	public ResultView(final Context context) {
		this(context, null);
	}

	public ResultView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ResultView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the layout's views become children of this FrameLayout and the
		// findViewById calls below can find them; a missing id would make the following
		// setVisibility call throw NullPointerException.
		inflater.inflate(R.layout.result_view, this, true);

		datetimeText = (TextView) findViewById(R.id.textView_resultview_datetime);
		datetimeText.setVisibility(View.GONE);
		
		sendButton = (Button) findViewById(R.id.button_resultview_send);
		// Replaces whatever label the layout gives the send button.
		sendButton.setText("投诉");
		sendButton.setVisibility(View.GONE);
		sendButton.setOnClickListener(this);

		screenButton = (ImageButton) findViewById(R.id.button_resultview_screen);
		screenButton.setVisibility(View.GONE);
		screenButton.setOnClickListener(this);
				
		favoriteCheckBox = (CheckBox) findViewById(R.id.CheckBox_resultview_favorite);
		// INVISIBLE rather than GONE, so the checkbox keeps its space in the layout while hidden;
		// every other optional view here starts GONE and takes no space.
		favoriteCheckBox.setVisibility(View.INVISIBLE);
		favoriteCheckBox.setOnClickListener(this);
		
		playResultButton = (ImageButton) findViewById(R.id.imageButton_resultview_play_result);
		playResultButton.setVisibility(View.GONE);
		playResultButton.setOnClickListener(this);
		resultText = (TextView) findViewById(R.id.textView_resultview_result);
		resultText.setVisibility(View.GONE);
		// Opaque ARGB colours: 0xFF333333 for the result text, and the lighter 0xFF666666 below
		// for the original text.
		resultText.setTextColor(0xFF333333);
		resultIcon = (ImageView) findViewById(R.id.ImageView_resultPanel_result);
		resultIcon.setVisibility(View.GONE); 
		
		playOrinButton = (ImageButton) findViewById(R.id.imageButton_resultview_play_orin);
		playOrinButton.setVisibility(View.GONE);
		playOrinButton.setOnClickListener(this);
		orinText = (TextView) findViewById(R.id.textView_resultview_orin);
		orinText.setVisibility(View.GONE);
		orinText.setTextColor(0xFF666666);
		orinImage = (ImageView) findViewById(R.id.ImageView_resultview_orin);
		orinImage.setVisibility(View.GONE);
		requestIcon = (ImageView) findViewById(R.id.ImageView_requestPanel_result);
		requestIcon.setVisibility(View.GONE);

		
	}
	
	/**
	 * Shows the button and stores the listener; with a null listener the button is still shown but
	 * onClick ignores its clicks, and no setter here hides it again.
	 */
	public void setSendButton(final OnSendClickListener listener) {
		sendButton.setVisibility(View.VISIBLE);
		sendListener = listener;
	}
	
	public void setScreenButton(final OnScreenClickListener listener) {
		screenButton.setVisibility(View.VISIBLE);
		screenListener = listener;
	}

	/**
	 * Switches the result area to its play button by hiding resultText; setTextResult does the
	 * reverse, so the later of the two calls wins.
	 */
	public void setPlayResultButton(final OnPlayResultClickListener listener) {
		playResultButton.setVisibility(View.VISIBLE);
		resultText.setVisibility(View.GONE);
		playResultListener = listener;
	}
	

	/**
	 * Switches the original area to its play button, hiding both the text and the image;
	 * setTextOrin and setImageOrin each hide this button again.
	 */
	public void setPlayOrinButton(final OnPlayOrinClickListener listener) {
		playOrinButton.setVisibility(View.VISIBLE);
		orinText.setVisibility(View.GONE);
		orinImage.setVisibility(View.GONE);
		playOrinListener = listener;
	}
	
	public void setCheckBoxFavorite(final OnFavoriteClickListener listener) {
		favoriteCheckBox.setVisibility(View.VISIBLE);
		favoriteListener = listener;
	}

	/**
	 * Routes by view id; only the five controls given this listener in the constructor reach here,
	 * and a click with no stored listener does nothing.
	 */
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.button_resultview_send:
			if (sendListener != null) {
				sendListener.onSendClick(v);
			}
			break;
		case R.id.button_resultview_screen:
			if (screenListener != null) {
				screenListener.onScreenClick(v);
			}
			break;

		case R.id.CheckBox_resultview_favorite:
			if (favoriteListener != null) {
				favoriteListener.onFavoriteClick(v);
			}
			break;
		case R.id.imageButton_resultview_play_result:
			if (playResultListener != null) {
				playResultListener.onPlayResultClick(v);
			}
			break;
		case R.id.imageButton_resultview_play_orin:
			if (playOrinListener != null) {
				playOrinListener.onPlayOrinClick(v);
			}
			break;
		}
	}

	public void setTextTime(String time) {
		datetimeText.setText(time);
		datetimeText.setVisibility(View.VISIBLE);
	}
	
	public void setTextResult(String text) {
		resultText.setText(text);
		resultText.setVisibility(View.VISIBLE);
		playResultButton.setVisibility(View.GONE);
	}
	
	public void setTextOrin(String text) {
		orinText.setText(text);
		orinText.setVisibility(View.VISIBLE);
		playOrinButton.setVisibility(View.GONE);
		orinImage.setVisibility(View.GONE);
	}
	
	public void setIconResult(int resid){
		resultIcon.setImageResource(resid);
		resultIcon.setVisibility(View.VISIBLE); 
	}
	
	/**
	 * Sets requestIcon, not orinImage, so this icon can show alongside whichever of text, button
	 * or image the original area holds.
	 */
	public void setIconOrin(int resid){
		requestIcon.setImageResource(resid);
		requestIcon.setVisibility(View.VISIBLE); 
	}
	
	public void setImageOrin(String fileName) {
		// The previous bitmap is recycled before the next decode to free its pixels, and
		// isRecycled prevents recycling it twice; the ImageView keeps pointing at it until
		// setImageBitmap below replaces it.
		if(orinBitmap!=null && !orinBitmap.isRecycled()){
			orinBitmap.recycle();
			orinBitmap = null;
		}
		// On IOException only a stack trace is printed; orinBitmap is then null, so the image view
		// is cleared but still made visible below.
		try {
			orinBitmap = SampledBitmapDecoder.decodeSampled(fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		orinImage.setImageBitmap(orinBitmap);
		orinText.setVisibility(View.GONE);
		playOrinButton.setVisibility(View.GONE);
		orinImage.setVisibility(View.VISIBLE);
	}
}
