/*
 * A fragment for the service translation tab that builds its layout and attaches listeners to the
 * auto-refresh checkbox and the refresh button. newInstance stores an index in the arguments, and
 * getIndex reads it back. Views are looked up in onActivityCreated, once getView returns the
 * layout inflated in onCreateView.
 */
package com.cyroren.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.cyroren.android.util.UserPrefs;
import com.cyroren.android.view.TitleView;

public class ServiceTranslateFragment extends Fragment {

  private View rootView;
  private TitleView titleView;
  private CheckBox autoRefreshBox;
  private Button refreshButton;

  /**
   * The host activity, cached in onActivityCreated; it is null before that.
   */
  FragmentActivity activity;

  public static ServiceTranslateFragment newInstance(int index) {
    ServiceTranslateFragment f = new ServiceTranslateFragment();

    // Supply index input as an argument.
    Bundle args = new Bundle();
    args.putInt("index", index);
    f.setArguments(args);

    return f;
  }

  public int getIndex() {
    // Returns 0 if the key is absent, but getArguments is non-null only when the fragment was
    // built through newInstance.
    return getArguments().getInt("index", 0);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_service_translate, container, false);
  }

  @Override
  public void onActivityCreated(Bundle saveInstanceState) {
    super.onActivityCreated(saveInstanceState);

    rootView = getView();
    activity = getActivity();

    titleView = (TitleView) rootView
            .findViewById(R.id.title_strans_frag);
    titleView.setTitle(R.string.title_stranslate_frag);

    autoRefreshBox = (CheckBox) rootView
            .findViewById(R.id.CheckBox_auto_refresh_strans_frag);
    // Starts from the stored auto-get preference, the same one the activity's checkbox uses.
    autoRefreshBox.setChecked(UserPrefs
            .isAutoGet(activity));
    autoRefreshBox
            .setOnClickListener(new FragmentRepeatPollingToggleListener(this));

    refreshButton = (Button) rootView
            .findViewById(R.id.button_refresh_strans_frag);
    // The listener gets this fragment rather than the activity.
    refreshButton.setOnClickListener(new SinglePollingClickListener(this));

  }
}
