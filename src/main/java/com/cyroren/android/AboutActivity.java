/*
 * Shows a static about screen with two bold text views, and closes it on a single tap anywhere.
 * The activity registers itself with MyApplication in onCreate and removes itself in onDestroy.
 * All touches go from onTouchEvent to a GestureDetector, whose TapListener calls finish on tap-up.
 */
package com.cyroren.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.TextView;

import com.cyroren.android.util.MyApplication;

public class AboutActivity extends Activity {

	private TextView bigTextView, smallTextView;

	private GestureDetector gestureDetector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		((MyApplication)getApplication()).addActivity(this);
		
		// Must be built before any touch arrives, because onTouchEvent uses it without a null
		// check.
		gestureDetector = new GestureDetector(this, new TapListener());
		
		bigTextView = (TextView)findViewById(R.id.textView_big_about);
		smallTextView = (TextView)findViewById(R.id.textView_small_about);
		
		// Fake bold draws the stroke thicker through the Paint, so no bold typeface is needed.
		bigTextView.getPaint().setFakeBoldText(true);
		smallTextView.getPaint().setFakeBoldText(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
    public void onDestroy()
    {
        super.onDestroy();
        ((MyApplication)getApplication()).removeActivity(this);
    }
	
	@Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The detector's result becomes the return value, so a tap is consumed only when the
        // listener handles it.
        return gestureDetector.onTouchEvent(event);
    }
    
    class TapListener extends GestureDetector.SimpleOnGestureListener
    {

        @Override
        public boolean onSingleTapUp(MotionEvent event)
        {
            // Returning true marks the tap as handled after the activity is asked to close.
            finish();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event)
        {
        }

        @Override
        public void onShowPress(MotionEvent event)
        {
        }
    }
}
