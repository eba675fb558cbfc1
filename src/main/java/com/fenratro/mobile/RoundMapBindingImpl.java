/*
 * Binds the round map screen to a RoundMapViewModel. Six of its LiveData values drive the label
 * text, the button and overlay visibility, the loading title, the primary colour and the pager
 * visibility. Two button clicks turn the selected step into a map event. setVariable and the
 * LiveData change callbacks only set bits in mDirtyFlags. executeBindings then re-registers
 * observers for the affected LiveData, reads their values, writes only the views whose bits are
 * set, and finally binds the included loading overlay.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.here.sdk.mapview.MapView;
import com.fenratro.core.model.RoundStep;
import com.fenratro.mobile.analytics.services.AnalyticsService;
import com.fenratro.mobile.feature.rounds.map.RoundMapViewModel;
import com.fenratro.mobile.feature.rounds.map.RoundStepUiModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

import java.util.List;

public class RoundMapBindingImpl extends RoundMapBinding implements OnClickListener.Listener {

    /**
     * Ten bound views. Index 4 hosts the loading overlay include at index 8, and the map view,
     * which carries no binding expression, is found by id at index 9.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    // variables
    public long mDirtyFlags = -1L;
    // views
    public final TextView mboundView3;
    public final ConstraintLayout mboundView4;
    // listeners
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;

    static {
        sIncludes.setIncludes(4, new String[] {"view_loading_overlay"}, new int[] {8}, new int[] {R.layout.view_loading_overlay});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 9);
    }

    /**
     * mapBindings walks the inflated hierarchy and fills an array of ten views, ordered by the
     * indices declared above.
     */
    public RoundMapBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The array order is fixed and the casts depend on it: 0 root, 1 app bar, 2 toolbar, 3 label
     * text view, 4 overlay container, 5 pager, 6 navigate button, 7 locate button, 8 overlay
     * binding, 9 map view.
     */
    private RoundMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[1],
                (FloatingActionButton) bindings[7], (FloatingActionButton) bindings[6],
                (LoadingOverlayBinding) bindings[8], (MapView) bindings[9],
                (ViewPager2) bindings[5], (MaterialToolbar) bindings[2]);
        // The tags used to locate views during mapping are cleared once the views are captured.
        appBarLayout.setTag(null);
        locateButton.setTag(null);
        navigateButton.setTag(null);
        // Marks the overlay binding as contained in this one, so its rebinds are driven from here.
        setContainedBinding(loadingOverlay);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (ConstraintLayout) bindings[4];
        mboundView4.setTag(null);
        viewPager.setTag(null);
        toolbar.setTag(null);
        setRootTag(root);
        // Created once and reused. They are attached to the buttons only on a full rebind.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Schedules the first full rebind, so the views are populated on the first executeBindings
        // even before a view model is set.
        invalidateAll();
    }

    /**
     * Sets exactly bit 0x100, which every LiveData mask includes, so all observers are
     * re-registered and all views rewritten. The overlay is invalidated too.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256;
        }
        loadingOverlay.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists when this binding has any dirty bit or when the overlay still has
     * unapplied changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 42 takes the view model. Bit 0x80 forces every LiveData to be re-read and re-registered
     * from the new model, which replaces the observers on the old one. Other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (42 == variableId) {
            this.viewModel = (RoundMapViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * The owner is also passed to the overlay. The LiveData registered in executeBindings is
     * observed only once an owner is set.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingOverlay.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local field id is the first argument given to updateLiveDataRegistration for that
     * LiveData; for example, pagerHidden is registered as 6 and arrives here as case 6. Id 1 is
     * the included overlay binding.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLabelText((LiveData<String>) object, fieldId);
            case 1:
                return onChangeLoadingOverlay((LoadingOverlayBinding) object, fieldId);
            case 2:
                return onChangeButtonsVisible((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeLoadingTitle((LiveData<String>) object, fieldId);
            case 4:
                return onChangeOverlayVisible((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangePrimaryColor((LiveData<String>) object, fieldId);
            case 6:
                return onChangePagerHidden((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each helper below sets its own bit when field id 0 reports a change, and returns true to
     * request a rebind; any other field id is ignored.
     */
    private boolean onChangeLoadingTitle(LiveData<String> loadingTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePagerHidden(LiveData<Boolean> pagerHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonsVisible(LiveData<Boolean> buttonsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelText(LiveData<String> labelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is outside every mask in executeBindings, so an overlay change reaches its views
     * only through executeBindingsOn at the end.
     */
    private boolean onChangeLoadingOverlay(LoadingOverlayBinding loadingOverlay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryColor(LiveData<String> primaryColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOverlayVisible(LiveData<Boolean> overlayVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock. For each LiveData whose own bit, the
     * view-model bit 0x80 or the full-rebind bit 0x100 is set, it then re-registers that LiveData
     * and reads its current value.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoundMapViewModel viewModel = this.viewModel;
        boolean buttonsVisible;
        boolean overlayVisible;
        boolean pagerVisible;
        String loadingTitle;
        String primaryColor;
        String labelText;

        // 0x1fd is every bit except the overlay bit 0x2; when only that bit is set, no value is
        // read.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // Mask 0x181 is the label text bit plus the view-model and full-rebind bits. Each
            // block below follows the same pattern with its own bit.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData viewModelLabelText;
                if (viewModel != null) {
                    viewModelLabelText = viewModel.labelText;
                } else {
                    viewModelLabelText = null;
                }
                // Registering id 0 even when the LiveData is null drops any observer left on a
                // previous view model.
                updateLiveDataRegistration(0, viewModelLabelText);
                if (viewModelLabelText != null) {
                    labelText = (String) viewModelLabelText.getValue();
                } else {
                    labelText = null;
                }
            } else {
                labelText = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData viewModelButtonsVisible;
                if (viewModel != null) {
                    viewModelButtonsVisible = viewModel.buttonsVisible;
                } else {
                    viewModelButtonsVisible = null;
                }
                updateLiveDataRegistration(2, viewModelButtonsVisible);
                // safeUnbox turns a null Boolean into false, so the buttons stay hidden until the
                // LiveData holds true.
                buttonsVisible = ViewDataBinding.safeUnbox(viewModelButtonsVisible != null ? (Boolean) viewModelButtonsVisible.getValue() : null);
            } else {
                buttonsVisible = false;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData viewModelLoadingTitle;
                if (viewModel != null) {
                    viewModelLoadingTitle = viewModel.loadingTitle;
                } else {
                    viewModelLoadingTitle = null;
                }
                updateLiveDataRegistration(3, viewModelLoadingTitle);
                if (viewModelLoadingTitle != null) {
                    loadingTitle = (String) viewModelLoadingTitle.getValue();
                } else {
                    loadingTitle = null;
                }
            } else {
                loadingTitle = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData viewModelOverlayVisible;
                if (viewModel != null) {
                    viewModelOverlayVisible = viewModel.overlayVisible;
                } else {
                    viewModelOverlayVisible = null;
                }
                updateLiveDataRegistration(4, viewModelOverlayVisible);
                overlayVisible = ViewDataBinding.safeUnbox(viewModelOverlayVisible != null ? (Boolean) viewModelOverlayVisible.getValue() : null);
            } else {
                overlayVisible = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData viewModelPrimaryColor;
                if (viewModel != null) {
                    viewModelPrimaryColor = viewModel.primaryColor;
                } else {
                    viewModelPrimaryColor = null;
                }
                updateLiveDataRegistration(5, viewModelPrimaryColor);
                if (viewModelPrimaryColor != null) {
                    primaryColor = (String) viewModelPrimaryColor.getValue();
                } else {
                    primaryColor = null;
                }
            } else {
                primaryColor = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData viewModelPagerHidden;
                if (viewModel != null) {
                    viewModelPagerHidden = viewModel.pagerHidden;
                } else {
                    viewModelPagerHidden = null;
                }
                // The null cases are inverted too: with no view model or an unset value, safeUnbox
                // gives false, and the negation makes the pager visible.
                updateLiveDataRegistration(6, viewModelPagerHidden);
                // the pager is shown while it is not hidden
                pagerVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelPagerHidden != null
                        ? (Boolean) viewModelPagerHidden.getValue() : null)));
            } else {
                pagerVisible = false;
            }
        } else {
            // Reached only when the overlay bit alone is set. These values are never applied,
            // because every view block below needs another bit.
            pagerVisible = false;
            buttonsVisible = false;
            primaryColor = null;
            loadingTitle = null;
            overlayVisible = false;
            labelText = null;
        }
        // One colour is applied to the app bar background, the navigate button and the overlay's
        // progress indicator.
        if ((dirtyFlags & 0x1a0L) != 0) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBarLayout, primaryColor);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.navigateButton, primaryColor);
            this.loadingOverlay.setIndicatorColor(primaryColor);
        }
        // The click listeners and inset handling depend on no data, so they are set only on a full
        // rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.locateButton.setOnClickListener(mCallback2);
            this.navigateButton.setOnClickListener(mCallback1);
            InsetterBindingAdapters.a(this.mboundView4, false, false, false, false, true, false, false);
            InsetterBindingAdapters.a(this.viewPager, false, false, false, false, false, false, true);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewAdaptersKt.setVisible(this.locateButton, buttonsVisible);
            ViewAdaptersKt.setVisible(this.navigateButton, buttonsVisible);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // Visibility is set on the overlay's root view, while the title is passed through the
            // overlay's own setter below.
            ViewAdaptersKt.setVisible(this.loadingOverlay.getRoot(), overlayVisible);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.loadingOverlay.setTitle(loadingTitle);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, labelText);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewAdaptersKt.setVisible(this.viewPager, pagerVisible);
        }
        // Runs the overlay's pending bindings last, so the title and indicator colour set above
        // take effect in this pass.
        executeBindingsOn(loadingOverlay);
    }

    // Callback 1 launches navigation to the next stop, callback 2 centres the map on its marker
    @Override
    public final void _internalCallbackOnClick(View callbackArg, int sourceId) {
        // Both branches resolve the target the same way. They read selectedStep, take its
        // RoundStep, scan markers, and keep the first marker whose round steps contain it. A null
        // at any point, or no matching marker, makes the click do nothing.
        if (sourceId == 1) {
            RoundMapViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                RoundStepUiModel selectedStep = (RoundStepUiModel) viewModel.selectedStep.getValue();
                if (selectedStep != null) {
                    RoundStep roundStep = selectedStep.getStep();
                    if (roundStep != null) {
                        // Each element is cast to RoundStepMarker, so the list may hold only that
                        // type. For example, with markers [A, B] that both contain the step, A is
                        // used.
                        List<?> markers = (List<?>) viewModel.markers.getValue();
                        if (markers != null) {
                            RoundMapViewModel.RoundStepMarker roundStepMarker = null;
                            for (Object candidate : markers) {
                                if (((RoundMapViewModel.RoundStepMarker) candidate).getRoundSteps().contains(roundStep)) {
                                    roundStepMarker = (RoundMapViewModel.RoundStepMarker) candidate;
                                    break;
                                }
                            }
                            if (roundStepMarker != null) {
                                // The analytics event is recorded only when a marker was found,
                                // and before the navigation event is posted.
                                AnalyticsService.trackEvent(viewModel.analyticsService, "RoundMapViewModel", "user_did_launch_navigation_app");
                                // setValue delivers synchronously, which LiveData allows only on
                                // the main thread, where click callbacks run. Consumable wraps the
                                // event so it can be taken once.
                                viewModel.events.setValue(new Consumable<>(new RoundMapViewModel.Event.NavigateToNextStop(roundStepMarker.getCoordinates())));
                            }
                        }
                    }
                }
            }
        } else if (sourceId == 2) {
            RoundMapViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                RoundStepUiModel selectedStep = (RoundStepUiModel) viewModel.selectedStep.getValue();
                if (selectedStep != null) {
                    RoundStep roundStep = selectedStep.getStep();
                    if (roundStep != null) {
                        List<?> markers = (List<?>) viewModel.markers.getValue();
                        if (markers != null) {
                            RoundMapViewModel.RoundStepMarker roundStepMarker = null;
                            for (Object candidate : markers) {
                                if (((RoundMapViewModel.RoundStepMarker) candidate).getRoundSteps().contains(roundStep)) {
                                    roundStepMarker = (RoundMapViewModel.RoundStepMarker) candidate;
                                    break;
                                }
                            }
                            if (roundStepMarker != null) {
                                // Same lookup as the navigate branch, but with no analytics; it
                                // posts LocateNextStopMarker with the marker's coordinates.
                                viewModel.events.setValue(new Consumable<>(new RoundMapViewModel.Event.LocateNextStopMarker(roundStepMarker.getCoordinates())));
                            }
                        }
                    }
                }
            }
        }
    }
}
