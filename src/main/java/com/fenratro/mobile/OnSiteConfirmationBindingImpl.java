/*
 * Implements the on-site confirmation binding: it wires three button click callbacks to the view
 * model and tints the buttons with the view model's theme color. The constructor maps the inflated
 * views, creates the callbacks and calls invalidateAll, and every later update flows through dirty
 * bits: 0x1 when the theme LiveData changes, 0x2 when a new view model is set and 0x4 for a full
 * invalidation. executeBindings clears the bits under the lock, re-registers the theme LiveData
 * and applies the color. Clicks arrive in _internalCallbackOnClick keyed by a source id and act on
 * whatever view model is current at click time.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenratro.mobile.feature.rounds.roundstep.onsite.OnSiteConfirmationViewModel;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

public class OnSiteConfirmationBindingImpl extends OnSiteConfirmationBinding implements OnClickListener.Listener {

    /**
     * Maps ids of views that have no binding expression to their index in the array returned by
     * mapBindings; the title text gets index 4, while the root and the three buttons take 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
    }
    // click callbacks
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback1;
    /**
     * Starts as -1, with all bits set, until the constructor's invalidateAll sets it to just 0x4.
     */
    public long mDirtyFlags = -1L;

    public OnSiteConfirmationBindingImpl(View root, DataBindingComponent bindingComponent) {
        // 5 is the size of the bindings array: the root, the three buttons and the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private OnSiteConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ExtendedFloatingActionButton) bindings[3], (StyleAwareMaterialButton) bindings[1], (StyleAwareMaterialButton) bindings[2]);
        // initialize
        TextView mboundView4 = (TextView) bindings[4];

        // The inflated views carry binding tags that mapBindings uses to find them; once they are
        // found the tags are cleared and the root receives this binding's tag.
        this.cancelButton.setTag(null);
        this.correctButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.incorrectButton.setTag(null);
        setRootTag(root);
        // These ids are the sourceId values that _internalCallbackOnClick switches on: 1 is correct, 2 is
        // incorrect and 3 is cancel.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Marks the binding dirty and schedules the first executeBindings pass, which attaches the
        // click listeners and applies the initial color.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            case 42:
                this.viewModel = (OnSiteConfirmationViewModel) value;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(42);
                super.requestRebind();
                return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelGetThemeColor = null;
        final OnSiteConfirmationViewModel viewModel = this.viewModel;
        java.lang.String viewModelBooleanTypeGetValueGetThemeColor07091 = null;

        // 0x7 covers all three causes, so the theme is re-read on a new view model, a theme change
        // or a full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.themeColor
                viewModelGetThemeColor = viewModel.getThemeLiveData();
            }
            // Registers the LiveData in observer slot 0, replacing any earlier one; with no view
            // model this passes null and drops the old registration.
            updateLiveDataRegistration(0, viewModelGetThemeColor);

            // A LiveData with no value yet leaves the color null, and that null is handed to the
            // color adapters as is.
            if (viewModelGetThemeColor != null) {
                // read viewModel.themeColor value
                viewModelBooleanTypeGetValueGetThemeColor07091 = viewModelGetThemeColor.getValue();
            }
        }
        // Listeners only need attaching once, so they are set on a full invalidation (0x4) and not
        // on every theme change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cancelButton.setOnClickListener(mCallback3);
            this.correctButton.setOnClickListener(mCallback1);
            this.incorrectButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            PrimaryColorAdaptersKt.applyPrimaryColor(this.cancelButton, viewModelBooleanTypeGetValueGetThemeColor07091);
            PrimaryColorAdaptersKt.applyPrimary(this.correctButton, viewModelBooleanTypeGetValueGetThemeColor07091);
            PrimaryColorAdaptersKt.applyPrimary(this.incorrectButton, viewModelBooleanTypeGetValueGetThemeColor07091);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the theme LiveData, is observed. A change there sets bit 0x1, and returning
        // true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetThemeColor((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // The view model is read at click time, so a click before one is set does nothing. Correct
        // and incorrect log the action and pass true or false to updateParcelWithOnSiteInfo, while
        // cancel logs and posts a CancelDialog event wrapped in Consumable.
        switch(sourceId) {
                case 1:  {
                    final OnSiteConfirmationViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        ((FenratroLogService) viewModel.getLogService()).logUserAction("OnSiteConfirmationViewModel", "onCorrectClicked");
                        viewModel.updateParcelWithOnSiteInfo(true);
                    }
                    break;
                }
                case 2:  {
                    final OnSiteConfirmationViewModel viewModel1 = this.viewModel;
                    if (viewModel1 != null) {
                        ((FenratroLogService) viewModel1.getLogService()).logUserAction("OnSiteConfirmationViewModel", "onIncorrectClicked");
                        viewModel1.updateParcelWithOnSiteInfo(false);
                    }
                    break;
                }
                case 3:  {
                    final OnSiteConfirmationViewModel viewModel2 = this.viewModel;
                    if (viewModel2 != null) {
                        ((FenratroLogService) viewModel2.getLogService()).logUserAction("OnSiteConfirmationViewModel", "onCancelClicked");
                        // setValue must run on the main thread, which is where click callbacks are
                        // delivered.
                        viewModel2.getEvents().setValue(new Consumable<>(OnSiteConfirmationViewModel.Event.CancelDialog.INSTANCE));
                    }
                    break;
                }
        }
    }

    private boolean onChangeViewModelGetThemeColor(LiveData<String> viewModelGetThemeColor,
                                                   int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a change of the whole observed value, which is the case a
            // LiveData reports; other ids are ignored.
            case 0: {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }
}
