/*
 * Throttled handler in the login prompt fragment that opens the registration screen. The intent is
 * built from the fragment's activity but started through the fragment itself.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;

import com.cyroren.android.util.ClickThrottle;

/**
 * {@link LoginAlertFragment} register listener.
 *
 */
class LoginAlertRegisterClickListener implements View.OnClickListener {
    
    final LoginAlertFragment fragment;

    LoginAlertRegisterClickListener(LoginAlertFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        if(!ClickThrottle.isRapidClick()){
            Intent intent = new Intent(fragment.activity, RegisterActivity.class);
            fragment.startActivity(intent);
        }
    }
} // End class
