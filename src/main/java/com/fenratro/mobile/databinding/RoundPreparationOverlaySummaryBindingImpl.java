/*
 * Binds the round preparation summary overlay. It reads LiveData from a
 * RoundPreparationSummaryViewModel and its shared view model, and writes the values into an app
 * bar, a toolbar, three text views, a swipe refresh layout and an included summary item binding.
 * Each change sets a bit in mDirtyFlags: setVariable, invalidateAll and every observed LiveData
 * have their own bit. executeBindings then takes and clears the whole mask under the lock and
 * redoes only the work whose mask overlaps it. A pull-to-refresh gesture goes through
 * refreshCallback to _internalCallbackOnRefresh, which asks the shared view model to refresh; its
 * refreshing LiveData then drives the spinner.
 */
package com.fenratro.mobile.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.internal.ThrowHelpers;
import com.fenratro.api.models.LengthUnit;
import com.fenratro.mobile.R;
import com.fenratro.mobile.RoundPrepSummaryItemBinding;
import com.fenratro.mobile.analytics.services.AnalyticsService;
import com.fenratro.mobile.feature.rounds.preparation.RoundPreparationSharedViewModel;
import com.fenratro.mobile.feature.rounds.preparation.model.RoundPreparationSummaryUiModel;
import com.fenratro.mobile.feature.rounds.preparation.summary.RoundPreparationSummaryViewModel;
import com.fenratro.mobile.generated.callback.OnRefreshListener;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.util.UnitUtilKt;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

public class RoundPreparationOverlaySummaryBindingImpl extends RoundPreparationOverlaySummaryBinding implements OnRefreshListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change mask: 0x1 fabIconData, 0x2 fabLabelData, 0x4 fabVisibilityData, 0x8
     * fabEnabledData, 0x10 refreshing, 0x20 the LiveData from getPrimaryColor, 0x40
     * completionData, 0x80 the included summary item, 0x100 viewModel set, 0x200 full rebind. It
     * starts as all ones, and the constructor's invalidateAll then replaces it with 0x200.
     */
    public long mDirtyFlags = -1L;
    /**
     * Held here rather than in the base binding; it receives the refresh colours, the refreshing
     * state and the refresh listener.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Forwards refresh gestures with source id 1 to _internalCallbackOnRefresh. It is created once
     * in the constructor and attached only on a full-rebind pass.
     */
    public final OnRefreshListener refreshCallback;

    static {
        // Include table for 12 binding slots. The view in slot 4 holds an item_round_prep_summary
        // include, whose binding is stored in slot 8 and cast by the constructor to
        // RoundPrepSummaryItemBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(4,
                new String[]{"item_round_prep_summary"},
                new int[]{8},
                new int[]{R.layout.item_round_prep_summary});
        // Views found by id rather than by binding tag are stored in slots 9 to 11, inside the 12
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.round_prep_summary_guide_start, 9);
        sViewsWithIds.put(R.id.round_prep_summary_guide_end, 10);
        sViewsWithIds.put(R.id.estimated_distance_label, 11);
    }

    /**
     * mapBindings walks the view tree under root and fills a 12-slot array of views plus the
     * included binding, which the private constructor then unpacks by slot.
     */
    public RoundPreparationOverlaySummaryBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RoundPreparationOverlaySummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type and handed to the base binding, which holds the view
        // fields used below.
        super(bindingComponent, root
                , (AppBarLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (RoundPrepSummaryItemBinding) bindings[8]
                , (MaterialToolbar) bindings[2]
        );
        // Clears the tags that mapBindings used to locate each view.
        this.appBar.setTag(null);
        this.totalText.setTag(null);
        this.doneText.setTag(null);
        this.leftText.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.swipeRefreshLayout.setTag(null);
        ((ConstraintLayout) bindings[4]).setTag(null);
        // Links the included summary item binding to this one as its container.
        setContainedBinding(this.summaryItem);
        this.toolbar.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        refreshCallback = new OnRefreshListener(this, 1);
        // Runs last so that every field, including refreshCallback, exists before the first bind
        // is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the mask. 0x200 alone is enough because every mask tested
            // in executeBindings includes 0x200, so the next pass redoes all bindings.
            mDirtyFlags = 0x200L;
        }
        // The included binding is invalidated too, because its pending state is kept apart from
        // this mask.
        summaryItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if any bit of this binding is set or the included summary
            // binding still has work, so callers see the combined state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summaryItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 42 is accepted, cast to RoundPreparationSummaryViewModel; any other id
        // returns false so the caller knows it was not handled. Setting it marks bit 0x100, which
        // every LiveData block in executeBindings tests, so all registrations move to the new view
        // model's LiveData.
        if (42 == variableId) {
            this.viewModel = (RoundPreparationSummaryViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(42);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to the included binding as well, so its LiveData is observed with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        summaryItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to its dirty bit. Ids 0 to 6 are the LiveData registered
        // through updateLiveDataRegistration in executeBindings, and 7 is the included summary
        // item. Returning true marks this binding for a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFabIconData((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelFabLabelData((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelFabVisibilityData((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelFabEnabledData((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelRefreshing((LiveData) object, fieldId);
            case 5:
                return onChangeViewModelStepsData((LiveData) object, fieldId);
            case 6:
                return onChangeViewModelCompletionData((LiveData) object, fieldId);
            case 7:
                return onChangeSummaryItem((RoundPrepSummaryItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a change of the whole value, sets the bit; other field ids return false.
     * Each handler below repeats this pattern with its own bit.
     */
    private boolean onChangeViewModelFabIconData(LiveData ViewModelFabIconData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFabLabelData(LiveData ViewModelFabLabelData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFabVisibilityData(LiveData ViewModelFabVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelFabEnabledData(LiveData ViewModelFabEnabledData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * This LiveData belongs to the shared view model, not to this binding's view model.
     */
    private boolean onChangeViewModelRefreshing(LiveData ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelStepsData(LiveData ViewModelStepsData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelCompletionData(LiveData ViewModelCompletionData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 is outside 0x37f, so it triggers no reads here. The included binding is brought up
     * to date by executeBindingsOn at the end of every pass.
     */
    private boolean onChangeSummaryItem(RoundPrepSummaryItemBinding SummaryItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the mask in one locked step. A change that arrives during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RoundPreparationSummaryViewModel viewModel = this.viewModel;
        // Starts at 0.0 and keeps that value when its block is skipped; safeUnbox also turns a
        // null Double into 0.0.
        double viewModelFabVisibilityDataGetValue = 0.0;
        String viewModelFabIconDataGetValue;
        boolean viewModelFabLabelDataGetValue;
        LengthUnit viewModelFabEnabledDataGetValue;
        String viewModelStepsDataGetValue;
        RoundPreparationSummaryUiModel viewModelCompletionDataGetValue;
        boolean viewModelRefreshingGetValue;

        // 0x37f covers every bit except 0x80, so a change in only the included summary item skips
        // all reads here.
        if ((dirtyFlags & 0x37fL) != 0L) {
            // Each block re-registers its LiveData under its local field id before reading it, so
            // a new or null view model is picked up; with null, values fall back to null or false.
            // Example: a new fabIconData value sets 0x1, and 0x1 & 0x301 is non-zero, so only this
            // block and the doneText update below run for it.
            if ((dirtyFlags & 0x301L) != 0L) {
                LiveData viewModelFabIconData = viewModel != null ? viewModel.fabIconData : null;
                updateLiveDataRegistration(0, viewModelFabIconData);
                viewModelFabIconDataGetValue = viewModelFabIconData != null ? (String) viewModelFabIconData.getValue() : null;
            } else {
                viewModelFabIconDataGetValue = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData viewModelFabLabelData = viewModel != null ? viewModel.fabLabelData : null;
                updateLiveDataRegistration(1, viewModelFabLabelData);
                // safeUnbox turns a missing or null Boolean into false.
                viewModelFabLabelDataGetValue = ViewDataBinding.safeUnbox(viewModelFabLabelData != null ? (Boolean) viewModelFabLabelData.getValue() : null);
            } else {
                viewModelFabLabelDataGetValue = false;
            }
            // fabVisibilityData (a Double distance) and fabEnabledData (a LengthUnit) are read
            // together because the total text needs both. A change in either, bit 0x4 or 0x8,
            // recomputes both values.
            if ((dirtyFlags & 0x30cL) != 0L) {
                LiveData viewModelFabVisibilityData;
                LiveData viewModelFabEnabledData;
                if (viewModel != null) {
                    viewModelFabVisibilityData = viewModel.fabVisibilityData;
                    viewModelFabEnabledData = viewModel.fabEnabledData;
                } else {
                    viewModelFabVisibilityData = null;
                    viewModelFabEnabledData = null;
                }
                updateLiveDataRegistration(2, viewModelFabVisibilityData);
                updateLiveDataRegistration(3, viewModelFabEnabledData);
                Double distance = viewModelFabVisibilityData != null ? (Double) viewModelFabVisibilityData.getValue() : null;
                viewModelFabEnabledDataGetValue = viewModelFabEnabledData != null ? (LengthUnit) viewModelFabEnabledData.getValue() : null;
                viewModelFabVisibilityDataGetValue = ViewDataBinding.safeUnbox(distance);
            } else {
                viewModelFabEnabledDataGetValue = null;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                // getPrimaryColor supplies the string under field id 5 that the colour adapters
                // below receive.
                LiveData viewModelStepsData = viewModel != null ? viewModel.getPrimaryColor() : null;
                updateLiveDataRegistration(5, viewModelStepsData);
                viewModelStepsDataGetValue = viewModelStepsData != null ? (String) viewModelStepsData.getValue() : null;
            } else {
                viewModelStepsDataGetValue = null;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                LiveData viewModelCompletionData = viewModel != null ? viewModel.getCompletionData() : null;
                updateLiveDataRegistration(6, viewModelCompletionData);
                viewModelCompletionDataGetValue = viewModelCompletionData != null ? (RoundPreparationSummaryUiModel) viewModelCompletionData.getValue() : null;
            } else {
                viewModelCompletionDataGetValue = null;
            }
            // The shared view model is reached through this view model; if either is null, the
            // refreshing value falls back to false.
            if ((dirtyFlags & 0x310L) != 0L) {
                RoundPreparationSharedViewModel viewModelSharedViewModel = viewModel != null ? viewModel.getSharedViewModel() : null;
                LiveData viewModelSharedViewModelRefreshing = viewModelSharedViewModel != null ? viewModelSharedViewModel.refreshing : null;
                updateLiveDataRegistration(4, viewModelSharedViewModelRefreshing);
                viewModelRefreshingGetValue = ViewDataBinding.safeUnbox(viewModelSharedViewModelRefreshing != null ? (Boolean) viewModelSharedViewModelRefreshing.getValue() : null);
            } else {
                viewModelRefreshingGetValue = false;
            }
        } else {
            viewModelFabIconDataGetValue = null;
            viewModelStepsDataGetValue = null;
            viewModelFabEnabledDataGetValue = null;
            viewModelCompletionDataGetValue = null;
            viewModelRefreshingGetValue = false;
            viewModelFabLabelDataGetValue = false;
        }
        // The same colour string goes to the app bar background and to the swipe refresh colours.
        if ((dirtyFlags & 0x320L) != 0L) {
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, viewModelStepsDataGetValue);
            PrimaryColorAdaptersKt.applySwipeRefreshColors(this.swipeRefreshLayout, viewModelStepsDataGetValue);
        }
        if ((dirtyFlags & 0x30cL) != 0L) {
            // Formats the estimated distance in the selected length unit
            TextView totalText = this.totalText;
            String text;
            // A null unit gives empty text. Otherwise KM selects R.string.x_km and MILES selects
            // R.string.x_mi. The format is filled with UnitUtilKt.convertDistance of the distance
            // for that unit, and a missing distance enters the conversion as 0.0.
            if (viewModelFabEnabledDataGetValue != null) {
                Resources resources = totalText.getResources();
                int formatRes;
                switch (viewModelFabEnabledDataGetValue) {
                    case KM:
                        formatRes = R.string.x_km;
                        break;
                    case MILES:
                        formatRes = R.string.x_mi;
                        break;
                    default:
                        ThrowHelpers.throwNoWhenBranchMatched();
                        return;
                }
                text = resources.getString(formatRes, Double.valueOf(UnitUtilKt.convertDistance(viewModelFabVisibilityDataGetValue, viewModelFabEnabledDataGetValue)));
                if (text == null) {
                    text = "";
                }
            } else {
                text = "";
            }
            totalText.setText(text);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            // The one Boolean from fabLabelData shows or hides both doneText and leftText.
            ViewAdaptersKt.setVisible(this.doneText, viewModelFabLabelDataGetValue);
            ViewAdaptersKt.setVisible(this.leftText, viewModelFabLabelDataGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            // doneText shows the String from fabIconData through the standard data binding text
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doneText, viewModelFabIconDataGetValue);
        }
        // Runs only on a full rebind (bit 0x200 from invalidateAll). It attaches the refresh
        // listener and calls the insetter adapter on the toolbar with a fixed flag pattern; a
        // viewModel change alone does not repeat this.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.swipeRefreshLayout.setOnRefreshListener(this.refreshCallback);
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            // Keeps the spinner in step with the shared view model's refreshing value.
            this.swipeRefreshLayout.setRefreshing(viewModelRefreshingGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            // Hands the new completion model, possibly null, to the included item.
            this.summaryItem.bindModel(viewModelCompletionDataGetValue);
        }
        // Runs the included binding's pending work within this pass, so the model just passed in
        // shows without waiting for a separate rebind.
        ViewDataBinding.executeBindingsOn(summaryItem);
    }

    @Override
    public final void _internalCallbackOnRefresh() {
        // viewModel is read when the gesture happens, and with none set the gesture is ignored.
        // Otherwise the refresh action is logged to the analytics service and the shared view
        // model is asked to refresh. Its refreshing LiveData then reaches the spinner through bit
        // 0x10.
        RoundPreparationSummaryViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.getAnalyticsService().logEvent("RoundPreparationSummaryViewModel", "round_preparation_refresh_action", null);
            viewModel.getSharedViewModel().refresh();
        }
    }
}
