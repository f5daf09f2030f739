/*
 * Throttled handler on the login screen that starts the registration activity. The login screen
 * stays on the back stack below it.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;

import com.cyroren.android.util.ClickThrottle;

/**
 * {@link LoginActivity} register listener.
 *
 */
class LoginRegisterClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        if(!ClickThrottle.isRapidClick()){
            Intent intent = new Intent(activity, RegisterActivity.class);
            activity.startActivity(intent);
        }
    }

} // End class
