/*
 * Declares the view references for the round map screen: app bar, toolbar, two floating buttons,
 * an included loading overlay, the map view and a pager. It also holds the RoundMapViewModel
 * variable that the implementation reads.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.here.sdk.mapview.MapView;
import com.fenratro.mobile.feature.rounds.map.RoundMapViewModel;

public abstract class RoundMapBinding extends ViewDataBinding {

	public RoundMapViewModel viewModel;
	public final AppBarLayout appBarLayout;
	public final FloatingActionButton locateButton;
	public final FloatingActionButton navigateButton;
	public final LoadingOverlayBinding loadingOverlay;
	public final MapView mapView;
	public final ViewPager2 viewPager;
	public final MaterialToolbar toolbar;

	public RoundMapBinding(DataBindingComponent bindingComponent, View root, AppBarLayout appBarLayout, FloatingActionButton locateButton, FloatingActionButton navigateButton, LoadingOverlayBinding loadingOverlay, MapView mapView, ViewPager2 viewPager, MaterialToolbar toolbar) {
		// Seven local fields are reserved, matching ids 0 to 6 that RoundMapBindingImpl routes in
		// onFieldChange.
		super((Object) bindingComponent, root, 7);
		this.appBarLayout = appBarLayout;
		this.locateButton = locateButton;
		this.navigateButton = navigateButton;
		this.loadingOverlay = loadingOverlay;
		this.mapView = mapView;
		this.viewPager = viewPager;
		this.toolbar = toolbar;
	}
}
