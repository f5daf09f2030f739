/*
 * Title bar that inflates a layout holding a left image button, a right text button and a title
 * label, all invisible until configured. Each button is shown when given a resource or text plus a
 * listener, and onClick forwards clicks by id to the stored listener. Hidden views use INVISIBLE,
 * so they keep their layout space.
 */
package com.cyroren.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyroren.android.R;

public class TitleView extends FrameLayout implements View.OnClickListener {
	
	public static interface OnLeftClickListener {
		public void onLeftClick(View v);
	}
	
	public static interface OnRightClickListener {
		public void onRightClick(View v);
	}

	private TextView titleText;

	private ImageButton leftButton;
	private Button rightButton;

	private OnLeftClickListener leftListener;
	private OnRightClickListener rightListener;
	
	/**
	 * Shows the left button with the given drawable resource and replaces any earlier listener.
	 */
	public void setLeftButton(final int resid, final OnLeftClickListener listener) {
		leftButton.setImageResource(resid);
		leftButton.setVisibility(View.VISIBLE);
		leftListener = listener;
	}
	
	/**
	 * Unlike hideLeftButton, this also drops the listener, so a later showLeftButton shows a
	 * button whose clicks are ignored until setLeftButton runs again.
	 */
	public void clearLeftButton() {
		leftButton.setVisibility(View.INVISIBLE);
		leftListener = null;
	}
	
	/**
	 * Keeps the listener, so showLeftButton restores a working button.
	 */
	public void hideLeftButton() {
		leftButton.setVisibility(View.INVISIBLE);
	}
	
	public void showLeftButton() {
		leftButton.setVisibility(View.VISIBLE);
	}
	
	/**
	 * resid is a string resource id; setRightButtonTextString takes the text itself.
	 */
	public void setRightButtonText(final int resid, final OnRightClickListener listener) {
		rightButton.setText(resid);
		rightButton.setVisibility(View.VISIBLE);
		rightListener = listener;
	}
	
	public void setRightButtonTextString(final String text, final OnRightClickListener listener) {
		rightButton.setText(text);
		rightButton.setVisibility(View.VISIBLE);
		rightListener = listener;
	}

	/**
	 * Drops the listener as well, so showRightButton alone brings back a button that ignores
	 * clicks.
	 */
	public void clearRightButton() {
		rightButton.setVisibility(View.INVISIBLE);
		rightListener = null;
	}

	public void hideRightButton() {
		rightButton.setVisibility(View.INVISIBLE);
	}
	
	public void showRightButton() {
		rightButton.setVisibility(View.VISIBLE);
	}
	

	public TitleView(final Context context) {
		this(context, null);
	}

	public TitleView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TitleView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.title_view, this, true);

		leftButton = (ImageButton) findViewById(R.id.left_btn);
		leftButton.setVisibility(View.INVISIBLE);
		leftButton.setOnClickListener(this);

		rightButton = (Button) findViewById(R.id.right_btn);
		rightButton.setVisibility(View.INVISIBLE);
		// Fake bold draws thicker strokes with the current typeface, so no bold font is needed.
		rightButton.getPaint().setFakeBoldText(true);
		rightButton.setOnClickListener(this);
		
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setVisibility(View.INVISIBLE);
		titleText.getPaint().setFakeBoldText(true);
	}
	
	public void setTitle(final String title) {
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(title);
	}
	
	public void setTitle(final int resid) {
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(resid);
	}

	/**
	 * Only the two buttons have this view as their click listener; the title label sends no clicks
	 * here.
	 */
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			if (leftListener != null) {
				leftListener.onLeftClick(v);
			}
			break;
		case R.id.right_btn:
			if (rightListener != null) {
				rightListener.onRightClick(v);
			}
			break;
		}
	}
}
