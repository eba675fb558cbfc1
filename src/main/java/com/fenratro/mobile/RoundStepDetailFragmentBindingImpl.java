/*
 * Binds the round-step detail screen's views to a ParcelDetailViewModel and forwards its button
 * clicks back to that view model. The constructor captures the views and six included bindings,
 * creates seven numbered click callbacks and calls invalidateAll, which forces a first full pass.
 * After that, setVariable and every observed LiveData only set bits in mDirtyFlags and request a
 * rebind. executeBindings takes a snapshot of those bits and re-reads only the LiveData whose bit,
 * the view-model bit or the full bit is set, then pushes the values to views and included
 * bindings. Clicks land in _internalCallbackOnClick, which logs and posts Consumable events to the
 * view model's events LiveData.
 */
package com.fenratro.mobile;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenratro.core.model.Parcel;
import com.fenratro.core.model.RoundStep;
import com.fenratro.mobile.databinding.ViewStatusChipBinding;
import com.fenratro.mobile.feature.parcel.detail.ParcelDetailViewModel;
import com.fenratro.mobile.feature.rounds.preparation.itemdetail.TaskDetailUiModel;
import com.fenratro.mobile.feature.rounds.roundstep.detail.RoundStepDetailViewModel;
import com.fenratro.mobile.feature.sfs.extensions.NetworkDebounceExtensionKt;
import com.fenratro.mobile.generated.callback.OnClickListener;
import com.fenratro.mobile.shared.Consumable;
import com.fenratro.mobile.shared.binding.adapters.BindingAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ImageViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.TextViewAdaptersKt;
import com.fenratro.mobile.shared.binding.adapters.ViewAdaptersKt;
import com.fenratro.mobile.shared.color.PrimaryColorAdaptersKt;
import com.fenratro.mobile.shared.color.StyleAwareMaterialButton;

import dev.chrisbanes.insetter.InsetterBindingAdapters;

/**
 * Implements OnClickListener.Listener so that each mCallbackN object can route a click back here
 * with its own number N. Every shared mutation of mDirtyFlags happens inside synchronized(this)
 * blocks, so bits set from observers and from setVariable are never lost between executeBindings
 * snapshots.
 */
@SuppressWarnings("unchecked")
public class RoundStepDetailFragmentBindingImpl extends RoundStepDetailFragmentBinding implements OnClickListener.Listener {

    /**
     * Holds the 42 view slots that mapBindings fills: slots 0–24 are tagged views, 25–30 are
     * included layouts and 31–41 are views found only by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        // Registers six included layouts hosted by the ConstraintLayout at slot 4. The three
        // arrays line up by position: slots 25 and 26 are view_status_chip, 27–29 are view_label
        // and 30 is view_task_detail. The constructor casts exactly these slots to
        // ViewStatusChipBinding, LabelBinding and TaskDetailBinding, so the arrays and the casts
        // must change together.
        sIncludes.setIncludes(4, 
            new String[] {"view_status_chip", "view_status_chip", "view_label", "view_label", "view_label", "view_task_detail"},
            new int[] {25, 26, 27, 28, 29, 30},
            new int[] {R.layout.view_status_chip, R.layout.view_status_chip, R.layout.view_label, R.layout.view_label, R.layout.view_label, R.layout.view_task_detail});
        // Maps views that carry an id but no binding expression to slots 31–41. Slots 36, 37, 38
        // and 41 are passed to the base constructor; the guide, barrier, divider, button container
        // and completion slot entries only need a place in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.round_step_detail_guide_start, 31);
        sViewsWithIds.put(R.id.round_step_detail_guide_end, 32);
        sViewsWithIds.put(R.id.round_step_detail_guide_start_second, 33);
        sViewsWithIds.put(R.id.top_bottom_barrier, 34);
        sViewsWithIds.put(R.id.divider, 35);
        sViewsWithIds.put(R.id.service_categories, 36);
        sViewsWithIds.put(R.id.metadata, 37);
        sViewsWithIds.put(R.id.item_list, 38);
        sViewsWithIds.put(R.id.button_container, 39);
        sViewsWithIds.put(R.id.completion_slot, 40);
        sViewsWithIds.put(R.id.snackbar_place_holder, 41);
    }
    // views
    public final Group mboundView20;
    /**
     * mboundView20 (the Group at slot 20) and this TextView at slot 23 both receive visibility
     * bindings, but the base class exposes no field for either, so this class keeps its own
     * references.
     */
    public final TextView mboundView23;
    // listeners
    public final OnClickListener mCallback3;
    /**
     * Each callback is built with its own number, and _internalCallbackOnClick switches on that
     * number: 1 more details, 2 return items, 3 call, 4 mark as failed, 5 mark as successful, 6
     * identify recipient, 7 save metadata.
     */
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback1;
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback7;
    public final OnClickListener mCallback6;

    /**
     * mapBindings walks the inflated view tree and fills a 42-slot array, using sIncludes for the
     * included layouts and sViewsWithIds for the id-only views. The private constructor then
     * unpacks that array.
     */
    public RoundStepDetailFragmentBindingImpl(View view, DataBindingComponent component) {
        this(component, view, mapBindings(component, view, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The base constructor receives array slots in the order of its own parameters, not in slot
     * order. Slot 0, the root CoordinatorLayout, and slot 4, the ConstraintLayout that hosts the
     * includes, are not passed to it.
     */
    private RoundStepDetailFragmentBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view
            , (View) bindings[10]
            , (AppBarLayout) bindings[1]
            , (ExtendedFloatingActionButton) bindings[22]
            , (ImageView) bindings[24]
            , (ExtendedFloatingActionButton) bindings[17]
            , (ExtendedFloatingActionButton) bindings[19]
            , (ExtendedFloatingActionButton) bindings[18]
            , (ExtendedFloatingActionButton) bindings[16]
            , (View) bindings[13]
            , (ConstraintLayout) bindings[8]
            , (ViewStatusChipBinding) bindings[25]
            , (RecyclerView) bindings[12]
            , (ImageView) bindings[11]
            , (RecyclerView) bindings[38]
            , (RecyclerView) bindings[37]
            , (StyleAwareMaterialButton) bindings[14]
            , (LabelBinding) bindings[29]
            , (ViewStatusChipBinding) bindings[26]
            , (StyleAwareMaterialButton) bindings[15]
            , (LabelBinding) bindings[27]
            , (ExtendedFloatingActionButton) bindings[21]
            , (NestedScrollView) bindings[3]
            , (Flow) bindings[36]
            , (TextView) bindings[7]
            , (CoordinatorLayout) bindings[41]
            , (TaskDetailBinding) bindings[30]
            , (LabelBinding) bindings[28]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[6]
            , (MaterialToolbar) bindings[2]
            , (ImageView) bindings[5]
            );
        // Once a view has been captured, its tag is cleared so that the layout's binding tags do
        // not stay on the views.
        this.headerDivider.setTag(null);
        this.appBar.setTag(null);
        this.secondaryActionButton.setTag(null);
        this.headerIcon.setTag(null);
        this.markAsFailedButton.setTag(null);
        this.identifyRecipientButton.setTag(null);
        this.markAsSuccessfulButton.setTag(null);
        this.callButton.setTag(null);
        this.detailsDivider.setTag(null);
        this.onSiteContainer.setTag(null);
        // Included layouts are registered as contained bindings instead of having their tags
        // cleared, which links them to this binding for the lifecycle owner and for rebinds.
        setContainedBinding(this.primaryChip);
        this.detailsList.setTag(null);
        this.detailsIcon.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView20 = (Group) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        ((ConstraintLayout) bindings[4]).setTag(null);
        this.moreDetailsButton.setTag(null);
        setContainedBinding(this.sequenceLabel);
        setContainedBinding(this.secondaryChip);
        this.returnItemsButton.setTag(null);
        setContainedBinding(this.roundNameLabel);
        this.saveMetadataButton.setTag(null);
        this.scrollView.setTag(null);
        this.onSiteText.setTag(null);
        setContainedBinding(this.taskDetail);
        setContainedBinding(this.taskIdLabel);
        this.headerList.setTag(null);
        this.subtitleText.setTag(null);
        this.toolbar.setTag(null);
        this.statusImage.setTag(null);
        // Ties this binding to the root view so that it can be looked up from that view later.
        setRootTag(view);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback7 = new OnClickListener(this, 7);
        mCallback6 = new OnClickListener(this, 6);
        // Sets only the full-rebind bit, so the first executeBindings also runs the one-time setup
        // block for listeners, labels, colors and insets.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000000L;
        }
        primaryChip.invalidateAll();
        secondaryChip.invalidateAll();
        roundNameLabel.invalidateAll();
        taskIdLabel.invalidateAll();
        sequenceLabel.invalidateAll();
        taskDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any of the six included
        // bindings does; the first true found returns immediately.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (primaryChip.hasPendingBindings()) {
            return true;
        }
        if (secondaryChip.hasPendingBindings()) {
            return true;
        }
        if (roundNameLabel.hasPendingBindings()) {
            return true;
        }
        if (taskIdLabel.hasPendingBindings()) {
            return true;
        }
        if (sequenceLabel.hasPendingBindings()) {
            return true;
        }
        if (taskDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 42 is the view model variable
        if (42 == variableId) {
            mViewModel = (ParcelDetailViewModel) variable;
            synchronized(this) {
                // Bit 0x80000000 is part of every guard mask in executeBindings, so a new view
                // model makes every LiveData be re-read and re-registered against the new
                // instance.
                mDirtyFlags |= 0x80000000L;
            }
            notifyPropertyChanged(42);
            // The property notification goes to observers of this binding, and requestRebind
            // schedules executeBindings, where the new view model takes effect.
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        primaryChip.setLifecycleOwner(owner);
        secondaryChip.setLifecycleOwner(owner);
        roundNameLabel.setLifecycleOwner(owner);
        taskIdLabel.setLifecycleOwner(owner);
        sequenceLabel.setLifecycleOwner(owner);
        taskDetail.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // each observed field sets the dirty bit matching its local id
        switch (localFieldId) {
            case 0:
                // Local id 0 is registered for deliveryLazy in executeBindings, so its changes set
                // 0x1, the bit tested by mask 0x180000001.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                        return true;
                    }
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                        return true;
                    }
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                        return true;
                    }
                }
                return false;
            case 6:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                        return true;
                    }
                }
                return false;
            case 7:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                        return true;
                    }
                }
                return false;
            case 8:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                        return true;
                    }
                }
                return false;
            case 9:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                        return true;
                    }
                }
                return false;
            case 10:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                        return true;
                    }
                }
                return false;
            case 11:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800L;
                        return true;
                    }
                }
                return false;
            case 12:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                        return true;
                    }
                }
                return false;
            case 13:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                        return true;
                    }
                }
                return false;
            case 14:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                        return true;
                    }
                }
                return false;
            case 15:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                        return true;
                    }
                }
                return false;
            case 16:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                        return true;
                    }
                }
                return false;
            case 17:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                        return true;
                    }
                }
                return false;
            case 18:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                        return true;
                    }
                }
                return false;
            case 19:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                        return true;
                    }
                }
                return false;
            case 20:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                        return true;
                    }
                }
                return false;
            case 21:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                        return true;
                    }
                }
                return false;
            case 22:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                        return true;
                    }
                }
                return false;
            case 23:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                        return true;
                    }
                }
                return false;
            case 24:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000000L;
                        return true;
                    }
                }
                return false;
            case 25:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000000L;
                        return true;
                    }
                }
                return false;
            case 26:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4000000L;
                        return true;
                    }
                }
                return false;
            case 27:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8000000L;
                        return true;
                    }
                }
                return false;
            case 28:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10000000L;
                        return true;
                    }
                }
                return false;
            case 29:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20000000L;
                        return true;
                    }
                }
                return false;
            case 30:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40000000L;
                        return true;
                    }
                }
                return false;
            default:
                // Unknown local ids leave the flags untouched and request no rebind.
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes the bits and clears them under the lock. A change that arrives while binding is
        // running then sets a fresh bit and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads mViewModel once into a local, so one pass always uses a single view model even if
        // setVariable runs during it.
        ParcelDetailViewModel viewModel = mViewModel;
        int surfaceColorAttr;
        int errorColorRes;
        // These two constants are consumed only in the full-rebind block below, which is guarded
        // by the same 0x100000000 bit, so the 0 fallbacks are never applied to a view.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            surfaceColorAttr = R.attr.colorSurface;
            errorColorRes = R.color.error;
        } else {
            surfaceColorAttr = 0;
            errorColorRes = 0;
        }
        boolean statusIconHidden;
        String platformLazyValue;
        boolean voipEnabledSourceValue;
        TaskDetailUiModel taskDetailValue;
        String returnStateValue;
        boolean dialogLazyValue;
        String statusValue;
        boolean statusLazyValue;
        boolean deliveryLazyValue;
        String taskIdValue;
        boolean taskModelLazyValue;
        String platformColor;
        boolean recipientValue;
        boolean dialogStateValue;
        int distanceStateValue;
        Integer parcelIdLazyValue;
        String taskValue;
        boolean notReturnLazyValue;
        boolean metadataListLazyValue;
        int voipEnabledStateValue;
        boolean voipStateValue;
        boolean statusShown;
        boolean onSiteLazyValue;
        boolean roundStepValue;
        String markAsFailedText;
        boolean stringLazyValue;
        boolean contactLazyValue;
        Integer recipientLazyValue;

        // 0x1bbcf7f7f is the union of every bit tested inside this block, including the view-model
        // and full bits. If none of them is set, the else block gives every local its default.
        // Each inner test combines one local-id bit with 0x80000000 and 0x100000000; for example,
        // 0x180000001 is bit 0, or a new view model, or a full rebind.
        if ((0x1bbcf7f7fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x180000001L) != 0L) {
                // The view-model field holds a lazy holder whose getValue returns the LiveData
                // itself. Registering that LiveData under local id 0 is what makes its later
                // changes set bit 0x1. safeUnbox turns a null Boolean into false, so a missing
                // value hides the save-metadata button.
                LiveData deliveryLazy = viewModel != null ? (LiveData) viewModel.deliveryLazy.getValue() : null;
                updateLiveDataRegistration(0, deliveryLazy);
                deliveryLazyValue = ViewDataBinding.safeUnbox(deliveryLazy != null ? (Boolean) deliveryLazy.getValue() : null);
            } else {
                deliveryLazyValue = false;
            }
            if ((dirtyFlags & 0x180000002L) != 0L) {
                // The title LiveData is read into statusValue, which becomes the toolbar title; a
                // null value is passed on as is.
                LiveData statusLiveData = viewModel != null ? viewModel.getTitleLiveData() : null;
                updateLiveDataRegistration(1, statusLiveData);
                statusValue = statusLiveData != null ? (String) statusLiveData.getValue() : null;
            } else {
                statusValue = null;
            }
            if ((dirtyFlags & 0x180000004L) != 0L) {
                // Reads the platform theme string from the metadata view model. The string is used
                // as the color for the app bar and for six buttons.
                LiveData platformColorLiveData = viewModel != null ? viewModel.getMetadataViewModel().getPlatformTheme() : null;
                updateLiveDataRegistration(2, platformColorLiveData);
                platformColor = platformColorLiveData != null ? (String) platformColorLiveData.getValue() : null;
            } else {
                platformColor = null;
            }
            if ((dirtyFlags & 0x180000008L) != 0L) {
                LiveData metadataListLazy = viewModel != null ? (LiveData) viewModel.metadataListLazy.getValue() : null;
                updateLiveDataRegistration(3, metadataListLazy);
                metadataListLazyValue = ViewDataBinding.safeUnbox(metadataListLazy != null ? (Boolean) metadataListLazy.getValue() : null);
            } else {
                metadataListLazyValue = false;
            }
            if ((dirtyFlags & 0x180000010L) != 0L) {
                LiveData voipEnabledState = viewModel != null ? viewModel.voipEnabledState : null;
                updateLiveDataRegistration(4, voipEnabledState);
                // A null Integer becomes 0 here, and this int is passed to setTextRes on the
                // more-details button.
                voipEnabledStateValue = ViewDataBinding.safeUnbox(voipEnabledState != null ? (Integer) voipEnabledState.getValue() : null);
            } else {
                voipEnabledStateValue = 0;
            }
            if ((dirtyFlags & 0x180000020L) != 0L) {
                LiveData onSiteLazy = viewModel != null ? (LiveData) viewModel.onSiteLazy.getValue() : null;
                updateLiveDataRegistration(5, onSiteLazy);
                onSiteLazyValue = ViewDataBinding.safeUnbox(onSiteLazy != null ? (Boolean) onSiteLazy.getValue() : null);
            } else {
                onSiteLazyValue = false;
            }
            if ((dirtyFlags & 0x180000040L) != 0L) {
                LiveData recipientLazy = viewModel != null ? (LiveData) viewModel.recipientLazy.getValue() : null;
                updateLiveDataRegistration(6, recipientLazy);
                // Unlike the Boolean reads, this value stays a boxed Integer that may be null, and
                // it goes to primaryChip.setTextRes unchanged.
                recipientLazyValue = recipientLazy != null ? (Integer) recipientLazy.getValue() : null;
            } else {
                recipientLazyValue = null;
            }
            if ((dirtyFlags & 0x180000100L) != 0L) {
                // Local id 8 controls visibility of the Group at slot 20; a null value hides it.
                LiveData roundStepLiveData = viewModel != null ? viewModel.getArrivalGroupShown() : null;
                updateLiveDataRegistration(8, roundStepLiveData);
                roundStepValue = ViewDataBinding.safeUnbox(roundStepLiveData != null ? (Boolean) roundStepLiveData.getValue() : null);
            } else {
                roundStepValue = false;
            }
            if ((dirtyFlags & 0x180000200L) != 0L) {
                LiveData recipientLiveData = viewModel != null ? viewModel.getRecipientLiveData() : null;
                updateLiveDataRegistration(9, recipientLiveData);
                recipientValue = ViewDataBinding.safeUnbox(recipientLiveData != null ? (Boolean) recipientLiveData.getValue() : null);
            } else {
                recipientValue = false;
            }
            if ((dirtyFlags & 0x180000400L) != 0L) {
                // The address string becomes the subtitle text.
                LiveData returnState = viewModel != null ? viewModel.getAddressLiveData() : null;
                updateLiveDataRegistration(10, returnState);
                returnStateValue = returnState != null ? (String) returnState.getValue() : null;
            } else {
                returnStateValue = null;
            }
            if ((dirtyFlags & 0x180000800L) != 0L) {
                // This Boolean shows or hides the details divider, list and icon. Click 1 also
                // reads it to decide the new expanded state.
                LiveData voipEnabledSource = viewModel != null ? viewModel.voipEnabledSource : null;
                updateLiveDataRegistration(11, voipEnabledSource);
                voipEnabledSourceValue = ViewDataBinding.safeUnbox(voipEnabledSource != null ? (Boolean) voipEnabledSource.getValue() : null);
            } else {
                voipEnabledSourceValue = false;
            }
            if ((dirtyFlags & 0x180001000L) != 0L) {
                // Controls visibility of the secondary action button.
                LiveData dialogState = viewModel != null ? viewModel.getDialogState() : null;
                updateLiveDataRegistration(12, dialogState);
                dialogStateValue = ViewDataBinding.safeUnbox(dialogState != null ? (Boolean) dialogState.getValue() : null);
            } else {
                dialogStateValue = false;
            }
            if ((dirtyFlags & 0x180002000L) != 0L) {
                // Enables or disables both the identify-recipient and mark-as-successful buttons.
                LiveData dialogLazy = viewModel != null ? (LiveData) viewModel.dialogLazy.getValue() : null;
                updateLiveDataRegistration(13, dialogLazy);
                dialogLazyValue = ViewDataBinding.safeUnbox(dialogLazy != null ? (Boolean) dialogLazy.getValue() : null);
            } else {
                dialogLazyValue = false;
            }
            if ((dirtyFlags & 0x180004000L) != 0L) {
                // A RoundStepDetailViewModel supplies its own task detail LiveData; any other view
                // model uses the base getTaskDetailLiveData. The task id is taken from the UI
                // model's parcel and is null whenever the model, the parcel or the id is missing.
                LiveData taskDetailLiveData = viewModel instanceof RoundStepDetailViewModel ? ((RoundStepDetailViewModel) viewModel).getTaskDetailUiModel() : viewModel != null ? viewModel.getTaskDetailLiveData() : null;
                updateLiveDataRegistration(14, taskDetailLiveData);
                taskDetailValue = taskDetailLiveData != null ? (TaskDetailUiModel) taskDetailLiveData.getValue() : null;
                Parcel taskDetailParcel = taskDetailValue != null ? taskDetailValue.getParcel() : null;
                taskIdValue = taskDetailParcel != null ? taskDetailParcel.getTaskId() : null;
            } else {
                taskDetailValue = null;
                taskIdValue = null;
            }
            if ((dirtyFlags & 0x180010000L) != 0L) {
                // The status image resource id; with setImageResourceIfNonZero, a null value
                // unboxed to 0 leaves the image as it is.
                LiveData distanceState = viewModel != null ? viewModel.getDistanceState() : null;
                updateLiveDataRegistration(16, distanceState);
                distanceStateValue = ViewDataBinding.safeUnbox(distanceState != null ? (Integer) distanceState.getValue() : null);
            } else {
                distanceStateValue = 0;
            }
            if ((dirtyFlags & 0x180020000L) != 0L) {
                // A boxed and possibly null color resource that goes to the primary chip.
                LiveData parcelIdLazy = viewModel != null ? (LiveData) viewModel.parcelIdLazy.getValue() : null;
                updateLiveDataRegistration(17, parcelIdLazy);
                parcelIdLazyValue = parcelIdLazy != null ? (Integer) parcelIdLazy.getValue() : null;
            } else {
                parcelIdLazyValue = null;
            }
            if ((dirtyFlags & 0x180040000L) != 0L) {
                // Decides whether the mark-as-failed button is enabled; null disables it.
                LiveData stringLazy = viewModel != null ? (LiveData) viewModel.stringLazy.getValue() : null;
                updateLiveDataRegistration(18, stringLazy);
                stringLazyValue = ViewDataBinding.safeUnbox(stringLazy != null ? (Boolean) stringLazy.getValue() : null);
            } else {
                stringLazyValue = false;
            }
            if ((dirtyFlags & 0x180080000L) != 0L) {
                // The round name becomes the value of the round-name label.
                LiveData taskLiveData = viewModel != null ? viewModel.getRoundNameLiveData() : null;
                updateLiveDataRegistration(19, taskLiveData);
                taskValue = taskLiveData != null ? (String) taskLiveData.getValue() : null;
            } else {
                taskValue = null;
            }
            if ((dirtyFlags & 0x180400000L) != 0L) {
                // Controls visibility of the mark-as-successful button.
                LiveData statusLazy = viewModel != null ? (LiveData) viewModel.statusLazy.getValue() : null;
                updateLiveDataRegistration(22, statusLazy);
                statusLazyValue = ViewDataBinding.safeUnbox(statusLazy != null ? (Boolean) statusLazy.getValue() : null);
            } else {
                statusLazyValue = false;
            }
            if ((dirtyFlags & 0x180800000L) != 0L) {
                // Controls visibility of both the header divider and the header list.
                LiveData taskModelLazy = viewModel != null ? (LiveData) viewModel.taskModelLazy.getValue() : null;
                updateLiveDataRegistration(23, taskModelLazy);
                taskModelLazyValue = ViewDataBinding.safeUnbox(taskModelLazy != null ? (Boolean) taskModelLazy.getValue() : null);
            } else {
                taskModelLazyValue = false;
            }
            if ((dirtyFlags & 0x181000000L) != 0L) {
                // The value is inverted so that saving is enabled only while returnLazy is not
                // true. For example, true gives false and disables the button, while false or null
                // unboxes to false and gives true, which enables it.
                LiveData returnLazy = viewModel != null ? (LiveData) viewModel.returnLazy.getValue() : null;
                updateLiveDataRegistration(24, returnLazy);
                notReturnLazyValue = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(returnLazy != null
                        ? (Boolean) returnLazy.getValue() : null)));
            } else {
                notReturnLazyValue = false;
            }
            if ((dirtyFlags & 0x1a2000000L) != 0L) {
                // Mask 0x1a2000000 covers bit 25 for contactLazy and bit 29 for voipAvailable,
                // plus the view-model and full bits. A voipAvailable change therefore re-runs this
                // branch, which sets the 0x200000000 bit again so that voipAvailable is re-read
                // below.
                LiveData contactLazy = viewModel != null ? (LiveData) viewModel.contactLazy.getValue() : null;
                updateLiveDataRegistration(25, contactLazy);
                contactLazyValue = ViewDataBinding.safeUnbox(contactLazy != null ? (Boolean) contactLazy.getValue() : null);
                // VoIP availability is only read when there is no contact
                if (contactLazyValue) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            } else {
                contactLazyValue = false;
            }
            if ((dirtyFlags & 0x188000000L) != 0L) {
                // Picks the mark-as-failed label from the button's own resources: true gives
                // task_detail_cant_complete_task and false or null gives
                // task_detail_mark_as_failed. The same Boolean shows or hides the
                // identify-recipient button.
                LiveData voipState = viewModel != null ? viewModel.getVoipState() : null;
                updateLiveDataRegistration(27, voipState);
                voipStateValue = ViewDataBinding.safeUnbox(voipState != null ? (Boolean) voipState.getValue() : null);
                dirtyFlags |= voipStateValue ? 0x1000000000L : 0x800000000L;
                View markAsFailed = this.markAsFailedButton;
                if (voipStateValue) {
                    markAsFailedText = markAsFailed.getResources().getString(R.string.task_detail_cant_complete_task);
                } else {
                    markAsFailedText = markAsFailed.getResources().getString(R.string.task_detail_mark_as_failed);
                }
            } else {
                markAsFailedText = null;
                voipStateValue = false;
            }
            if ((dirtyFlags & 0x190000000L) != 0L) {
                // This string becomes the value of the sequence label.
                LiveData platformLazy = viewModel != null ? (LiveData) viewModel.platformLazy.getValue() : null;
                updateLiveDataRegistration(28, platformLazy);
                platformLazyValue = platformLazy != null ? (String) platformLazy.getValue() : null;
            } else {
                platformLazyValue = null;
            }
            // isStatusShown is a plain method call with no LiveData behind it. Its result is
            // re-evaluated only on a new view model or a full rebind. The header icon uses the
            // inverted value.
            if ((dirtyFlags & 0x180000000L) != 0L) {
                statusShown = viewModel != null && viewModel.isStatusShown();
                statusIconHidden = !statusShown;
            } else {
                statusIconHidden = false;
                statusShown = false;
            }
        } else {
            // Nothing in the outer mask is dirty. Every local still needs a value because Java
            // requires definite assignment before the view updates below, even though none of
            // their guards will pass.
            parcelIdLazyValue = null;
            markAsFailedText = null;
            recipientLazyValue = null;
            platformColor = null;
            statusValue = null;
            returnStateValue = null;
            taskDetailValue = null;
            taskValue = null;
            platformLazyValue = null;
            taskIdValue = null;
            voipEnabledSourceValue = false;
            onSiteLazyValue = false;
            stringLazyValue = false;
            dialogLazyValue = false;
            statusLazyValue = false;
            dialogStateValue = false;
            taskModelLazyValue = false;
            voipStateValue = false;
            statusShown = false;
            distanceStateValue = 0;
            notReturnLazyValue = false;
            contactLazyValue = false;
            metadataListLazyValue = false;
            recipientValue = false;
            voipEnabledStateValue = 0;
            roundStepValue = false;
            statusIconHidden = false;
            deliveryLazyValue = false;
        }
        boolean voipAvailableValue;
        // This bit is never stored in mDirtyFlags. It is set on the local copy only when the
        // contact branch just found no contact, so voipAvailable is observed only in that case.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            LiveData voipAvailable = viewModel != null ? viewModel.getVoipAvailable() : null;
            updateLiveDataRegistration(29, voipAvailable);
            voipAvailableValue = ViewDataBinding.safeUnbox(voipAvailable != null ? (Boolean) voipAvailable.getValue() : null);
        } else {
            voipAvailableValue = false;
        }
        // Reuses the contact mask so that the call button is recomputed whenever contact, VoIP
        // availability or the view model changes. For example, contact true shows the button;
        // contact false with voipAvailable true shows it; both false hide it.
        boolean contactChanged = (dirtyFlags & 0x1a2000000L) != 0L;
        boolean callButtonVisible;
        if (contactChanged) {
            callButtonVisible = contactLazyValue ? true : voipAvailableValue;
        } else {
            callButtonVisible = false;
        }
        if ((dirtyFlags & 0x180800000L) != 0L) {
            ViewAdaptersKt.setVisible(this.headerDivider, taskModelLazyValue);
            ViewAdaptersKt.setVisible(this.headerList, taskModelLazyValue);
        }
        if ((dirtyFlags & 0x180000004L) != 0L) {
            // The same platform color string is applied to the app bar background and to the
            // primary color of every action button except the success and failure buttons; it may
            // be null.
            PrimaryColorAdaptersKt.applyBackgroundColor(this.appBar, platformColor);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.secondaryActionButton, platformColor);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.identifyRecipientButton, platformColor);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.callButton, platformColor);
            PrimaryColorAdaptersKt.applyPrimary(this.moreDetailsButton, platformColor);
            PrimaryColorAdaptersKt.applyPrimary(this.returnItemsButton, platformColor);
            PrimaryColorAdaptersKt.applyPrimaryColor(this.saveMetadataButton, platformColor);
        }
        if ((dirtyFlags & 0x180001000L) != 0L) {
            ViewAdaptersKt.setVisible(this.secondaryActionButton, dialogStateValue);
        }
        if ((dirtyFlags & 0x180000000L) != 0L) {
            // The header icon uses INVISIBLE rather than GONE, so it keeps its layout space, while
            // the slot-23 text goes through the setVisible adapter.
            this.headerIcon.setVisibility(statusIconHidden ? View.INVISIBLE : View.VISIBLE);
            ViewAdaptersKt.setVisible(this.mboundView23, statusShown);
        }
        // One-time setup that runs only on the first pass and after invalidateAll, not when the
        // view model changes. The call and save-metadata buttons get network-debounced listeners;
        // the other buttons get plain click listeners.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            InsetterBindingAdapters.a(this.headerIcon, false, true, false, false, false, false, false);
            this.markAsFailedButton.setOnClickListener(mCallback4);
            BindingAdaptersKt.setFabColors(this.markAsFailedButton, getColorFromResource(this.markAsFailedButton, R.color.error), 0);
            // surfaceColorAttr holds R.attr.colorSurface here, because it was computed under the
            // same full-rebind bit.
            BindingAdaptersKt.setFabBackgroundAttr(this.markAsFailedButton, surfaceColorAttr);
            this.identifyRecipientButton.setOnClickListener(mCallback6);
            this.markAsSuccessfulButton.setOnClickListener(mCallback5);
            BindingAdaptersKt.setFabColors(this.markAsSuccessfulButton, 0, getColorFromResource(this.markAsSuccessfulButton, R.color.success));
            NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.callButton, mCallback3);
            this.moreDetailsButton.setOnClickListener(mCallback1);
            this.sequenceLabel.setLabel(getRoot().getResources().getString(R.string.sequence_has_changed));
            // The secondary chip always uses the error color, unlike the primary chip, whose color
            // follows parcelIdLazy.
            this.secondaryChip.setColorRes(errorColorRes);
            this.returnItemsButton.setOnClickListener(mCallback2);
            this.roundNameLabel.setLabel(getRoot().getResources().getString(R.string.round_name));
            NetworkDebounceExtensionKt.setOnNetworkDebouncedClickListener(this.saveMetadataButton, mCallback7);
            InsetterBindingAdapters.a(this.scrollView, false, true, false, false, false, false, false);
            // The task detail include is forced visible on every full rebind.
            ViewAdaptersKt.setVisible(this.taskDetail.getRoot(), true);
            this.taskIdLabel.setLabel(getRoot().getResources().getString(R.string.task_id));
            InsetterBindingAdapters.a(this.toolbar, false, false, false, false, true, false, false);
        }
        if ((dirtyFlags & 0x180040000L) != 0L) {
            this.markAsFailedButton.setEnabled(stringLazyValue);
        }
        if ((dirtyFlags & 0x188000000L) != 0L) {
            // Guarded by the same mask as the read above, so the text is always one of the two
            // string resources picked there.
            TextViewBindingAdapter.setText(this.markAsFailedButton, markAsFailedText);
            ViewAdaptersKt.setVisible(this.identifyRecipientButton, voipStateValue);
        }
        if ((dirtyFlags & 0x180002000L) != 0L) {
            this.identifyRecipientButton.setEnabled(dialogLazyValue);
            this.markAsSuccessfulButton.setEnabled(dialogLazyValue);
        }
        if ((dirtyFlags & 0x180400000L) != 0L) {
            ViewAdaptersKt.setVisible(this.markAsSuccessfulButton, statusLazyValue);
        }
        if (contactChanged) {
            ViewAdaptersKt.setVisible(this.callButton, callButtonVisible);
        }
        if ((dirtyFlags & 0x180000800L) != 0L) {
            ViewAdaptersKt.setVisible(this.detailsDivider, voipEnabledSourceValue);
            ViewAdaptersKt.setVisible(this.detailsList, voipEnabledSourceValue);
            ViewAdaptersKt.setVisible(this.detailsIcon, voipEnabledSourceValue);
        }
        if ((dirtyFlags & 0x180000020L) != 0L) {
            ViewAdaptersKt.setVisible(this.onSiteContainer, onSiteLazyValue);
            ViewAdaptersKt.setVisible(this.onSiteText, onSiteLazyValue);
        }
        if ((dirtyFlags & 0x180020000L) != 0L) {
            // A boxed value that may be null, as read above.
            this.primaryChip.setColorRes(parcelIdLazyValue);
        }
        if ((dirtyFlags & 0x180000040L) != 0L) {
            this.primaryChip.setTextRes(recipientLazyValue);
        }
        if ((dirtyFlags & 0x180000100L) != 0L) {
            ViewAdaptersKt.setVisible(this.mboundView20, roundStepValue);
        }
        if ((dirtyFlags & 0x180000010L) != 0L) {
            // The resource id for the more-details text comes from voipEnabledState; 0 when the
            // LiveData or its value is null.
            TextViewAdaptersKt.setTextRes(this.moreDetailsButton, voipEnabledStateValue);
        }
        if ((dirtyFlags & 0x180000200L) != 0L) {
            // The sequence-changed label is visible only while the recipient LiveData holds true.
            ViewAdaptersKt.setVisible(this.sequenceLabel.getRoot(), recipientValue);
        }
        if ((dirtyFlags & 0x190000000L) != 0L) {
            this.sequenceLabel.setValue(platformLazyValue);
        }
        if ((dirtyFlags & 0x180000008L) != 0L) {
            ViewAdaptersKt.setVisible(this.returnItemsButton, metadataListLazyValue);
        }
        if ((dirtyFlags & 0x180080000L) != 0L) {
            this.roundNameLabel.setValue(taskValue);
        }
        if ((dirtyFlags & 0x181000000L) != 0L) {
            this.saveMetadataButton.setEnabled(notReturnLazyValue);
        }
        if ((dirtyFlags & 0x180000001L) != 0L) {
            ViewAdaptersKt.setVisible(this.saveMetadataButton, deliveryLazyValue);
        }
        // The task detail model and the task id derived from it are always pushed together, since
        // both come from one read.
        if ((dirtyFlags & 0x180004000L) != 0L) {
            this.taskDetail.setTaskDetail(taskDetailValue);
            this.taskIdLabel.setValue(taskIdValue);
        }
        if ((dirtyFlags & 0x180000400L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, returnStateValue);
        }
        if ((dirtyFlags & 0x180000002L) != 0L) {
            this.toolbar.setTitle(statusValue);
        }
        if ((dirtyFlags & 0x180010000L) != 0L) {
            ImageViewAdaptersKt.setImageResourceIfNonZero(this.statusImage, distanceStateValue);
        }
        // The included bindings run after this binding's own updates, so the labels, values and
        // chip resources set above appear in the same pass.
        executeBindingsOn(primaryChip);
        executeBindingsOn(secondaryChip);
        executeBindingsOn(roundNameLabel);
        executeBindingsOn(taskIdLabel);
        executeBindingsOn(sequenceLabel);
        executeBindingsOn(taskDetail);
    }

    @Override
    public final void _internalCallbackOnClick(View view, int sourceId) {
        // Shared fallback for the sequence number in TaskDependencyNotCompleted: it stays -1 when
        // there is no dependent step or the step has no sequence.
        int dependency = -1;
        switch (sourceId) {
            // Sets moreDetailsExpanded to the inverse of voipEnabledSource's current value, so
            // true becomes false; a null value is stored as null.
            case 1: {
                ParcelDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelDetailViewModel", "onMoreDetailsClicked");
                    MutableLiveData moreDetailsExpanded = viewModel.moreDetailsExpanded;
                    Boolean expanded = (Boolean) viewModel.voipEnabledSource.getValue();
                    moreDetailsExpanded.setValue(expanded != null ? Boolean.valueOf(!expanded.booleanValue()) : null);
                }
                break;
            }
            // Sends the parcel id with the return-items event, using an empty string when there is
            // no parcel or it has no id. The event is wrapped in a Consumable before it is posted.
            case 2: {
                ParcelDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelDetailViewModel", "onReturnItemsClicked");
                    MutableLiveData events = viewModel.getEvents();
                    Parcel parcel = (Parcel) viewModel.getParcelLiveData().getValue();
                    String parcelId = null;
                    if (parcel != null) {
                        parcelId = parcel.getId();
                    }
                    if (parcelId == null) {
                        parcelId = "";
                    }
                    ParcelDetailViewModel.Event.OnReturnItemsClick click = new ParcelDetailViewModel.Event.OnReturnItemsClick(parcelId);
                    events.setValue(new Consumable<>(click));
                    return;
                }
                break;
            }
            // Delegates entirely to onCallClicked; unlike the other cases, no user action is
            // logged here.
            case 3: {
                ParcelDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onCallClicked();
                    return;
                }
                break;
            }
            // An incomplete dependency blocks the failure event. For example, a dependent step
            // with sequence 3 posts TaskDependencyNotCompleted(3), and a missing step posts it
            // with -1. Otherwise the OnMarkAsFailed singleton is posted.
            case 4: {
                ParcelDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelDetailViewModel", "onMarkAsFailedClicked");
                    boolean incompleteDependency = viewModel.hasIncompleteDependency();
                    MutableLiveData events = viewModel.getEvents();
                    if (incompleteDependency) {
                        RoundStep step = viewModel.getDependentStep();
                        if (step != null) {
                            Integer dependsOn = step.getSequence();
                            if (dependsOn != null) {
                                dependency = dependsOn;
                            }
                        }
                        ParcelDetailViewModel.Event.TaskDependencyNotCompleted notCompleted = new ParcelDetailViewModel.Event.TaskDependencyNotCompleted(dependency);
                        events.setValue(new Consumable<>(notCompleted));
                        return;
                    }
                    ParcelDetailViewModel.Event.OnMarkAsFailed markAsFailed = ParcelDetailViewModel.Event.OnMarkAsFailed.INSTANCE;
                    events.setValue(new Consumable<>(markAsFailed));
                    return;
                }
                break;
            }
            // Follows the same dependency check as case 4, but posts the OnMarkedAsSuccessful
            // singleton when nothing blocks it.
            case 5: {
                ParcelDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelDetailViewModel", "onMarkAsSuccessfulClicked");
                    boolean incompleteDependency = viewModel.hasIncompleteDependency();
                    MutableLiveData events = viewModel.getEvents();
                    if (incompleteDependency) {
                        RoundStep step = viewModel.getDependentStep();
                        if (step != null) {
                            Integer dependsOn = step.getSequence();
                            if (dependsOn != null) {
                                dependency = dependsOn;
                            }
                        }
                        ParcelDetailViewModel.Event.TaskDependencyNotCompleted notCompleted = new ParcelDetailViewModel.Event.TaskDependencyNotCompleted(dependency);
                        events.setValue(new Consumable<>(notCompleted));
                        return;
                    }
                    ParcelDetailViewModel.Event.OnMarkedAsSuccessful markedAsSuccessful = ParcelDetailViewModel.Event.OnMarkedAsSuccessful.INSTANCE;
                    events.setValue(new Consumable<>(markedAsSuccessful));
                    return;
                }
                break;
            }
            // The action is logged before the parcel is checked, so a null parcel still produces a
            // log entry but no event.
            case 6: {
                ParcelDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    MutableLiveData events = viewModel.getEvents();
                    FenratroLogService logService = (FenratroLogService) viewModel.getLogService();
                    logService.logUserAction("ParcelDetailViewModel", "onIdentifyRecipientClicked");
                    Parcel parcel = (Parcel) viewModel.getParcelLiveData().getValue();
                    if (parcel == null) {
                        break;
                    }
                    String parcelId = parcel.getId();
                    // The dependency check comes after the parcel check, so a missing parcel ends
                    // the case before any TaskDependencyNotCompleted event is posted.
                    if (viewModel.hasIncompleteDependency()) {
                        RoundStep step = viewModel.getDependentStep();
                        if (step != null) {
                            Integer dependsOn = step.getSequence();
                            if (dependsOn != null) {
                                dependency = dependsOn;
                            }
                        }
                        ParcelDetailViewModel.Event.TaskDependencyNotCompleted notCompleted = new ParcelDetailViewModel.Event.TaskDependencyNotCompleted(dependency);
                        events.setValue(new Consumable<>(notCompleted));
                        return;
                    }
                    // A null or empty identification code only logs a warning with the parcel id;
                    // the IdentifyRecipient event is still posted.
                    String identificationCode = parcel.getRecipientIdentificationPin();
                    if (identificationCode == null || identificationCode.length() == 0) {
                        logService.logWarning("ParcelDetailViewModel",
                                "Task " + parcelId + " requires recipient identification but has no identification code", null);
                    }
                    ParcelDetailViewModel.Event.IdentifyRecipient recipient = new ParcelDetailViewModel.Event.IdentifyRecipient(parcelId);
                    events.setValue(new Consumable<>(recipient));
                    return;
                }
                break;
            }
            // Logs the action, then hands saving to the view model without posting an event.
            case 7: {
                ParcelDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    ((FenratroLogService) viewModel.getLogService()).logUserAction("ParcelDetailViewModel", "onSaveMetadataClicked");
                    viewModel.saveMetadata();
                    return;
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flags: 0x80000000 marks the view model, 0x100000000 a full rebind
    public long mDirtyFlags = -1L;
}
