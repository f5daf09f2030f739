/*
 * Closes the login screen when the title bar's left button is tapped, by calling finish on the
 * activity it was built with.
 */
package com.cyroren.android;

import android.view.View;

import com.cyroren.android.view.TitleView;

/**
 * {@link LoginActivity} click listener.
 *
 */
class LoginBackListener implements TitleView.OnLeftClickListener {

    final LoginActivity activity;
    
    LoginBackListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onLeftClick(View v) {
        activity.finish();
    }

} // End class
