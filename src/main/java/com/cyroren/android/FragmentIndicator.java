package com.cyroren.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The main screen's tab bar: four tabs (translate, history, discovery, settings). A click tells
 * the OnIndicateListener which tab; setIndicator marks the tab shown.
 */
public class FragmentIndicator extends LinearLayout implements View.OnClickListener {

	public static interface OnIndicateListener {
		public void onIndicate(View v, int which);
	}

	/**
	 * Static because setIndicator is; they belong to the indicator made last.
	 */
	private static View[] tabs;

	private OnIndicateListener onIndicateListener;

	public FragmentIndicator(final Context context) {
		this(context, null);
	}

	public FragmentIndicator(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_indicator, this, true);
		tabs = new View[] { findViewById(R.id.tab_indicator0), findViewById(R.id.tab_indicator1),
				findViewById(R.id.tab_indicator2), findViewById(R.id.tab_indicator3) };
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setTag(i);
			tabs[i].setOnClickListener(this);
		}
		setIndicator(0);
	}

	public static void setIndicator(int which) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == which);
		}
	}

	public void setOnIndicateListener(OnIndicateListener listener) {
		onIndicateListener = listener;
	}

	@Override
	public void onClick(View v) {
		if (onIndicateListener != null) {
			onIndicateListener.onIndicate(v, (Integer) v.getTag());
		}
	}
}
