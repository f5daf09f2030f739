/*
 * Fragment with register and login buttons and an underlined terms link, titled with the translate
 * title. newInstance stores an index in the arguments Bundle and getIndex reads it back. Views are
 * looked up in onActivityCreated, after onCreateView has inflated the layout. Each click listener
 * receives this fragment.
 */
package com.cyroren.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyroren.android.view.TitleView;

public class LoginAlertFragment extends Fragment {
	private View rootView;
	FragmentActivity activity;
	
	private TitleView titleView;
	private Button registerButton, loginButton;
	private TextView termTextView;
	
	/**
	 * Keeping the index in the arguments Bundle lets it survive when the framework recreates the
	 * fragment, which a constructor field would not.
	 */
	public static LoginAlertFragment newInstance(int index) {
        LoginAlertFragment fragment = new LoginAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }
	 
	public int getIndex() {
        // Needs an instance built by newInstance; otherwise getArguments returns null and this
        // throws.
        return getArguments().getInt("index", 0);
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view to the container
		// itself.
		return inflater.inflate(R.layout.fragment_login_alert, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		rootView = this.getView();
		activity = this.getActivity();
		
		// 标题栏
		titleView = (TitleView) rootView.findViewById(R.id.title_loginalert);
		titleView.setTitle(R.string.title_translate);
		
		// 注册按钮
        registerButton = (Button) rootView.findViewById(R.id.button_register_loginalert);
        registerButton.setOnClickListener(new LoginAlertRegisterClickListener(this));
		
        // 登陆按钮
        loginButton = (Button) rootView.findViewById(R.id.button_login_loginalert);
        loginButton.setOnClickListener(new LoginAlertLoginClickListener(this));
        
        // 服务条款
        termTextView = (TextView) rootView.findViewById(R.id.TextView_term_loginalert);
        // The HTML only underlines the text so it reads as a link; the click is handled by the
        // listener below.
        termTextView.setText(Html.fromHtml("<u>《飞语服务条款》</u>"));
        termTextView.setOnClickListener(new LoginAlertTermsClickListener(this));
	}
}
