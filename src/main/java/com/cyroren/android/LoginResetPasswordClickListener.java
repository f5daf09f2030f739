/*
 * Throttled handler on the login screen that starts the password reset activity. The login screen
 * stays on the back stack below it.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;

import com.cyroren.android.util.ClickThrottle;

/**
 * {@link LoginActivity} reset password listener.
 *
 */
class LoginResetPasswordClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginResetPasswordClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        if(!ClickThrottle.isRapidClick()){
            Intent intent = new Intent(activity, ResetPasswordActivity.class);
            activity.startActivity(intent);
        }
    }

} // End class
