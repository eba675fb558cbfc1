/*
 * Holds the view model slot and the views of the round selection screen (app bar, included loading
 * overlay, list, toolbar); the constructor only stores the views it is given.
 */
package com.fenratro.mobile;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenratro.mobile.feature.driver.mission.select.round.SelectRoundViewModel;

public abstract class SelectRoundFragmentBinding extends ViewDataBinding {
    public SelectRoundViewModel mViewModel;
    public final AppBarLayout appBar;
    public final LoadingOverlayBinding loadingOverlay;
    public final RecyclerView list;
    public final MaterialToolbar toolbar;

    public SelectRoundFragmentBinding(DataBindingComponent _bindingComponent, View _root
        , AppBarLayout appBar
        , LoadingOverlayBinding loadingOverlay
        , RecyclerView list
        , MaterialToolbar toolbar
    ) {
        // 4 is the number of local observable slots, matching the ids 0 to 3 handled by the
        // implementation's onFieldChange.
        super((Object) _bindingComponent, _root, 4);
        this.appBar = appBar;
        this.loadingOverlay = loadingOverlay;
        this.list = list;
        this.toolbar = toolbar;
    }
}
