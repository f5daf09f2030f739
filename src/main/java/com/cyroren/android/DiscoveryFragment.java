/*
 * Discovery tab: once the activity exists it finds three entries in its inflated layout and gives
 * each a click listener that opens its own screen; the listeners start activities through the
 * package-private activity field.
 */
package com.cyroren.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyroren.android.view.TitleView;

/**
 * Tab 2: entries to the samples, the favorites and sharing.
 */
public class DiscoveryFragment extends Fragment {
	private View rootView;
	/**
	 * Set in onActivityCreated; the listeners read it, so it is null before that.
	 */
	FragmentActivity activity;

	private TitleView titleView;
	private View sampleView, favoriteView, snsShareView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_discovery, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getView returns the view made in onCreateView, so the lookups below must wait until now.
		rootView = this.getView();
		activity = this.getActivity();

		// 标题栏
		titleView = (TitleView) rootView.findViewById(R.id.title_discovery);
		titleView.setTitle("发现");

		// 例句
		sampleView = rootView.findViewById(R.id.sample_discovery);
		sampleView.setOnClickListener(new OpenSampleClickListener(this));

		// 我的收藏
		favoriteView = rootView.findViewById(R.id.favorite_discovery);
		favoriteView.setOnClickListener(new OpenFavoriteClickListener(this));

		// 分享
		snsShareView = rootView.findViewById(R.id.snsshare_discovery);
		snsShareView.setOnClickListener(new OpenSocialShareClickListener(this));
	}
}
