/*
 * Abstract data-binding holder for the return-to-hub scan screen. It keeps the non-null app bar,
 * button, recycler view, progress indicator and toolbar of the inflated layout, plus the view
 * model that FragmentReturnToHubScanBindingImpl reads when it binds them.
 */
package com.fenratro.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenratro.mobile.feature.rounds.completion.returntohub.ReturnToHubScanViewModel;

public abstract class FragmentReturnToHubScanBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final MaterialToolbar toolbar;
    /**
     * Assigned through setVariable in the implementation. While it is null, every bound value
     * falls back to its default (0, false or null).
     */
    public ReturnToHubScanViewModel mViewModel;
    public FragmentReturnToHubScanBinding(DataBindingComponent _bindingComponent, View _root,
        AppBarLayout appBar, MaterialButton button, RecyclerView recyclerView,
        LinearProgressIndicator progressIndicator,
        MaterialToolbar toolbar) {
        // The 4 is the number of LiveData slots the implementation observes; its registrations use
        // local field ids 0 to 3.
        super((Object) _bindingComponent, _root, 4);
        this.appBar = appBar;
        this.button = button;
        this.recyclerView = recyclerView;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
    }
}
